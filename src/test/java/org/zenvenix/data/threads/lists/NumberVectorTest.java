/*
 * Four threads add values to one shared number vector while reading its maximum, and the result
 * must hold every value exactly once. A second test repeats the duplicate, skip-on-bad-input and
 * clear-before-add rules, including while reading a file.
 */
package org.zenvenix.data.threads.lists;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NumberVectorTest {

    @Test
    void keepsEveryValueAddedFromSeveralThreads(@TempDir Path dir) throws Exception {
        NumberVector vector = new NumberVector(false, false);
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            // Each thread takes its own block of 250 values, so together the threads cover 0 to
            // 999 with no overlap.
            int first = t * 250;
            threads.add(new Thread(() -> {
                for (int i = first; i < first + 250; i++) {
                    // Each value is offered twice, and since duplicates are refused, only one copy
                    // may survive even under concurrent adds.
                    vector.add(i, false).add(new Object[]{i}, false);
                    vector.getBiggest();
                }
            }));
        }
        for (Thread thread : threads) thread.start();
        for (Thread thread : threads) thread.join();
        assertEquals(1000, vector.size());
        // The sum of 0 through 999 is 999 × 1000 / 2 = 499500.
        assertEquals(new BigDecimal("499500"), vector.sum());
        // After sorting, the largest value 999 sits at the last index, 999.
        assertEquals(new BigDecimal("999"), vector.sort().getBiggest());
        assertEquals(999, vector.getBiggestIndex());
        assertEquals(500, vector.getEvens().size());
        String file = dir.resolve("numbers.txt").toString();
        vector.saveInFile(file, "\n");
        NumberVector read = new NumberVector(false, false);
        read.readFromFile(file, true);
        assertEquals(vector, read);
    }

    @Test
    void followsTheCastErrorsDuplicatesAndClearListRules(@TempDir Path dir) throws Exception {
        assertThrows(NumberFormatException.class, () -> new NumberVector(true, false).add("abc", false));
        // The bad entry is skipped, the repeated 1 is refused, and set(0, 2) changes nothing
        // because 2 is already present.
        NumberVector vector = new NumberVector(false, true).add(new Object[]{1, "abc", 1, 2}, false).set(0, 2);
        assertEquals("[1,2]", vector.toString());
        assertEquals("[3,4]", vector.add(new Object[]{3, 4}, true).toString());
        Path file = dir.resolve("numbers.txt");
        Files.writeString(file, "5\nx\n5");
        vector.readFromFile(file.toString(), false);
        assertEquals("[3,4,5]", vector.toString());
        assertEquals("[4,5]", vector.remove(new Object[]{"x", 3}).toString());
        assertEquals("[4]", vector.add(4, true).toString());
        vector.appendToFile(file.toString(), "\n");
        assertEquals("5\nx\n5\n4", Files.readString(file));
        // Without skipping, the x line makes reading throw.
        assertThrows(NumberFormatException.class, () -> new NumberVector(true, false).readFromFile(file.toString(), true));
    }
}
