/*
 * Exercises a list of strings whose single constructor flag admits duplicates when true. The tests
 * cover lookups, ordering, file round trips, case and concat edits, and printf-style formatting.
 * Non-string input such as the number 1 is stored as its text, so get and contains work on that
 * text.
 */
package org.zenvenix.data.structures.lists;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.zenvenix.data.exceptions.InvalidFormatException;

class StringListTest {

    @Test
    void keepsValues() {
        // The chained adds take a string, an array with a number in it, and another list, giving
        // [b,a,1,b,c].
        StringList list = new StringList(true).add("b").add(new Object[]{"a", 1, "b"}).add(new StringList(true).add("c"));
        assertEquals("[b,a,1,b,c]", list.toString());
        assertEquals("1", list.get(2));
        assertTrue(list.contains(1));
        assertEquals(2, list.count("b"));
        assertEquals(1, list.indexOf("a"));
        assertEquals(List.of(0, 3), list.indexesOf("b"));
        assertEquals(List.of("b"), list.getDuplicates());
        // Trace: removeDuplicates drops the later b, giving [b,a,1,c], then set replaces the 1 at
        // index 2 with d.
        assertEquals("[b,a,d,c]", list.removeDuplicates().set(2, "d").toString());
        assertEquals("[a,b,c,d]", list.sort().toString());
        assertEquals("[d,c,b,a]", list.reverse().toString());
        // Removing by value, by array and by list leaves only b.
        list.remove("d").remove(new Object[]{"c"}).remove(new StringList(true).add("a"));
        List<String> iterated = new ArrayList<>();
        list.forEach(iterated::add);
        assertEquals(List.of("b"), iterated);
        assertArrayEquals(new String[]{"b"}, list.toArray());
        // The duplicate-free list built from b, b holds a single b, so it equals this list even
        // though the flags differ.
        assertEquals(new StringList(false).add(new Object[]{"b", "b"}), list);
        assertEquals("[b,b]", list.add(list).toString());
        // The two loops run separate iterators over [b,b], appending bb four times.
        for (String first : list) for (String second : list) iterated.add(first + second);
        assertEquals(List.of("b", "bb", "bb", "bb", "bb"), iterated);
        // Removing the list from itself empties it.
        assertEquals("[]", list.remove(list).toString());
    }

    @Test
    void savesAppendsAndReadsWithoutRepeats(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("words.txt");
        StringList list = new StringList(false).add(new Object[]{"x", "y"});
        // The newline written after saving makes the file end with the separator, so appending
        // adds no blank line.
        list.saveInFile(file.toString(), "\n");
        Files.writeString(file, "\n", StandardOpenOption.APPEND);
        list.appendToFile(file.toString(), "\n");
        assertEquals("x\ny\nx\ny", Files.readString(file));
        // Reading into the duplicate-free list adds nothing, since x and y are already there.
        list.readFromFile(file.toString(), false);
        assertEquals("[x,y]", list.toString());
        StringList read = new StringList(true).add("z");
        // Clearing first drops z, and because duplicates are kept, all four lines load.
        read.readFromFile(file.toString(), true);
        assertEquals("[x,y,x,y]", read.toString());
        list.appendToFile(file.toString(), "\n");
        assertEquals("x\ny\nx\ny\nx\ny", Files.readString(file));
    }

    @Test
    void ranksByOrderAndByLength() {
        // Biggest and smallest compare lexically, while the length-based queries compare string
        // lengths.
        StringList list = new StringList(true).add(new Object[]{"pear", "fig", "banana", "apple"});
        assertEquals("pear", list.getBiggest());
        assertEquals(0, list.getBiggestIndex());
        assertEquals("apple", list.getSmallest());
        assertEquals(3, list.getSmallestIndex());
        assertEquals("banana", list.getBiggestByLength());
        assertEquals(2, list.getBiggestByLengthIndex());
        assertEquals("fig", list.getSmallestByLength());
        assertEquals(1, list.getSmallestByLengthIndex());
        StringList empty = new StringList(true);
        // On an empty list the lexical extremes and the shortest-by-length query give an empty
        // string, and every index query gives -1.
        assertEquals("", empty.getBiggest());
        assertEquals("", empty.getSmallest());
        assertNull(empty.getBiggestByLength());
        assertEquals("", empty.getSmallestByLength());
        assertEquals(-1, empty.getBiggestIndex());
        assertEquals(-1, empty.getSmallestIndex());
        assertEquals(-1, empty.getBiggestByLengthIndex());
        assertEquals(-1, empty.getSmallestByLengthIndex());
    }

    @Test
    void editsItsValues() {
        StringList list = new StringList(true).add(new Object[]{"Ab", "cD"});
        list.toLowerCase();
        assertEquals("[ab,cd]", list.toString());
        list.toUpperCase();
        assertEquals("[AB,CD]", list.toString());
        list.deCapitalize();
        assertEquals("[aB,cD]", list.toString());
        // capitalize raises only the first letter of aB and cD. concat without an index appends to
        // every value, and with index 1 appends only to that value.
        list.capitalize();
        list.concat("!");
        list.concat("?", 1);
        assertEquals("[AB!,CD!?]", list.toString());
        // formatBy puts each value into the pattern in place of %s.
        assertEquals("[<AB!>,<CD!?>]", list.formatBy("<%s>", true).toString());
    }

    @Test
    void formatWithoutPlaceholderThrowsWhenAskedElseLeavesTheList() {
        StringList list = new StringList(true).add("a");
        // A pattern with no %s throws when the flag is true, and leaves the values as they were
        // when the flag is false.
        assertThrows(InvalidFormatException.class, () -> list.formatBy("<>", true));
        assertEquals("[a]", list.formatBy("<>", false).toString());
    }
}
