/*
 * Exercises a list of BigDecimal values built from mixed input, tracing each operation through
 * concrete values. The first constructor flag admits duplicates when true, and the second makes
 * unparsable entries get skipped instead of throwing NumberFormatException. The boolean passed to
 * add empties the list before adding. Later tests cover writing to and reading from a text file,
 * and the max, min, sum and parity queries.
 */
package org.zenvenix.data.structures.lists;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NumberListTest {

    @Test
    void keepsValues() {
        // Strings, doubles, ints and another list all go in, in order: 3, then 1, 2.5, 3, then 7.
        NumberList list = new NumberList(true, false).add(3, false).add(new Object[]{"1", 2.5, 3}, false)
                .add(new NumberList(true, false).add(7, false), false);
        assertEquals("[3,1,2.5,3,7]", list.toString());
        assertEquals(new BigDecimal("2.5"), list.get(2));
        // Lookups compare by numeric value, so the strings "7" and "3" match stored numbers, and 3
        // is found at indexes 0 and 3.
        assertTrue(list.contains("7"));
        assertEquals(2, list.count(3));
        assertEquals(1, list.indexOf(1));
        assertEquals(List.of(0, 3), list.indexesOf("3"));
        assertEquals(List.of(new BigDecimal("3")), list.getDuplicates());
        // Trace: dropping the second 3 gives [3,1,2.5,7], set puts 9 at index 1, remove(9) deletes
        // that value, and 1 is appended at the end.
        assertEquals("[3,2.5,7,1]", list.removeDuplicates().set(1, 9).remove(9).add(1, false).toString());
        assertEquals("[1,2.5,3,7]", list.sort().toString());
        assertEquals("[7,3,2.5,1]", list.reverse().toString());
        // Removing by array and by list leaves [7,3].
        list.remove(new Object[]{2.5}).remove(new NumberList(true, false).add(1, false));
        List<BigDecimal> iterated = new ArrayList<>();
        list.forEach(iterated::add);
        assertEquals(List.of(new BigDecimal("7"), new BigDecimal("3")), iterated);
        assertArrayEquals(new BigDecimal[]{new BigDecimal("7"), new BigDecimal("3")}, list.toArray());
        // Equality goes by contents, so a list built with other flags still equals this one.
        assertEquals(new NumberList(false, true).add(new Object[]{7, 3}, false), list);
        // The nested loops over the same list each get their own iterator: 7+7, 7+3, 3+7 and 3+3
        // are appended after 7 and 3.
        for (BigDecimal first : list) for (BigDecimal second : list) iterated.add(first.add(second));
        assertEquals("[7, 3, 14, 10, 10, 6]", iterated.toString());
        // Adding the list to itself doubles it. With clearing on, the result stays [7,3,7,3], so
        // the values are taken before the list is emptied.
        assertEquals("[7,3,7,3]", list.add(list, false).toString());
        assertEquals("[7,3,7,3]", list.add(list, true).toString());
    }

    @Test
    void addFollowsTheCastErrorsDuplicatesAndClearListRules() {
        assertThrows(NumberFormatException.class, () -> new NumberList(true, false).add("abc", false));
        // With the second flag on, "abc" is skipped and the valid entries stay.
        assertEquals("[1,2]", new NumberList(true, true).add(new Object[]{"1", "abc", "2"}, false).toString());
        // Without duplicates the second 1 is refused, and set(0, 2) leaves the list as is because
        // 2 is already present.
        NumberList unique = new NumberList(false, false).add(new Object[]{1, 2, 1}, false).set(0, 2);
        assertEquals("[1,2]", unique.toString());
        assertEquals("[3,4]", unique.add(new Object[]{3, 4}, true).toString());
        assertEquals("[5]", unique.add(5, true).toString());
        // 6 is appended, then the clearing add of 5 leaves only 5.
        assertEquals("[5]", unique.add(6, false).add(5, true).toString());
        // remove skips the unparsable "x" because the second flag is on.
        assertEquals("[3]", new NumberList(true, true).add(new Object[]{1, 2, 3}, false).remove(new Object[]{"x", 1, 2}).toString());
    }

    @Test
    void savesAppendsAndReads(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("numbers.txt");
        Files.writeString(file, "1\n");
        NumberList list = new NumberList(false, false).add(new Object[]{1, 2}, false);
        // The file already ends with a newline, so appending joins 1 and 2 with the separator and
        // adds no blank line.
        list.appendToFile(file.toString(), "\n");
        assertEquals("1\n1\n2", Files.readString(file));
        // Reading with clearing on loads 1, 1, 2, but the duplicate-free list keeps only [1,2].
        list.readFromFile(file.toString(), true);
        assertEquals("[1,2]", list.toString());
        // saveInFile overwrites the file, leaving just 3.
        list.add(3, true).saveInFile(file.toString(), "\n");
        NumberList read = new NumberList(true, false).add(4, false);
        // Reading without clearing appends to the existing 4.
        read.readFromFile(file.toString(), false);
        assertEquals("[4,3]", read.toString());
        read.readFromFile(file.toString(), true);
        assertEquals("[3]", read.toString());
        // Here the file ends without a separator, so one is written before the appended 3 and 4.
        read.add(4, false).appendToFile(file.toString(), "\n");
        assertEquals("3\n3\n4", Files.readString(file));
    }

    @Test
    void givesItsFigures() {
        NumberList list = new NumberList(true, false).add(new Object[]{4, -2, 7, 3}, false);
        assertEquals(new BigDecimal("7"), list.getBiggest());
        assertEquals(2, list.getBiggestIndex());
        assertEquals(new BigDecimal("-2"), list.getSmallest());
        assertEquals(1, list.getSmallestIndex());
        assertEquals(new BigDecimal("12"), list.sum());
        // sum(n) adds n to every element in place and returns the list, so the parity checks below
        // see 5, -1, 8 and 4.
        assertEquals("[5,-1,8,4]", list.sum(1).toString());
        assertEquals(List.of(new BigDecimal("8"), new BigDecimal("4")), list.getEvens());
        assertEquals(List.of(new BigDecimal("5"), new BigDecimal("-1")), list.getOdds());
        NumberList empty = new NumberList(true, false);
        // An empty list reports -1 for both extremes and for both indexes.
        assertEquals(new BigDecimal("-1"), empty.getBiggest());
        assertEquals(new BigDecimal("-1"), empty.getSmallest());
        assertEquals(-1, empty.getBiggestIndex());
        assertEquals(-1, empty.getSmallestIndex());
    }
}
