/*
 * Four threads add prefixed words to a shared string vector, offering each word twice, and the
 * duplicate-free vector must end with 1000 entries. The rest checks ordering, a file round trip
 * and formatting.
 */
package org.zenvenix.data.threads.lists;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenvenix.data.exceptions.InvalidFormatException;

class StringVectorTest {

    @Test
    void keepsEveryValueAddedFromSeveralThreads(@TempDir Path dir) throws Exception {
        StringVector vector = new StringVector(false);
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            String prefix = "w" + t + "-";
            threads.add(new Thread(() -> {
                for (int i = 0; i < 250; i++) {
                    vector.add(prefix + i).add(new Object[]{prefix + i});
                    vector.getBiggestByLength();
                }
            }));
        }
        for (Thread thread : threads) thread.start();
        for (Thread thread : threads) thread.join();
        assertEquals(1000, vector.size());
        assertEquals("w0-0", vector.getSmallest());
        // Ordering is lexical, so w3-99 ranks above w3-249.
        assertEquals("w3-99", vector.getBiggest());
        // Several words share the shortest length of four, and after sorting w0-0 is the one the
        // query returns.
        assertEquals("w0-0", vector.sort().getSmallestByLength());
        String file = dir.resolve("words.txt").toString();
        vector.saveInFile(file, "\n");
        StringVector read = new StringVector(true);
        read.readFromFile(file, true);
        assertEquals(vector, read);
        assertEquals(2000, read.add(read).size());
        // capitalize leaves <w0-0> as is because its first character is not a letter.
        read.formatBy("<%s>", true).capitalize();
        assertEquals("<w0-0>", read.get(0));
        assertThrows(InvalidFormatException.class, () -> read.formatBy("-", true));
    }
}
