/*
 * Keeps an ordered list of BigDecimal values behind synchronized methods, with two flags set at
 * construction. The duplicates flag allows repeated values, and castErrors decides whether a value
 * that cannot be parsed is skipped quietly or reported as a NumberFormatException with an empty
 * message. Every input, whatever its type, becomes a number through its toString text, and
 * equality follows BigDecimal.equals, so 2 and 2.0 count as different values. Bulk add and remove
 * loop over the single-value versions, readFromFile reuses removeDuplicates to restore the
 * no-duplicates rule, and file methods join values with a separator while reading expects one
 * number per line.
 */
package org.zenvenix.data.threads.lists;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

public class NumberVector implements Iterable<BigDecimal>, Serializable, Comparable<NumberVector> {

    /**
     * Reassigned wholesale by removeDuplicates; iterators read this field on every call and so
     * follow the new list.
     */
    private volatile Vector<BigDecimal> values;
    private volatile int index;
    private volatile boolean duplicates, castErrors;

    public NumberVector(boolean duplicates, boolean castErrors) {
        this.duplicates = duplicates;
        this.castErrors = castErrors;
        values = new Vector<>();
        index = 0;
    }

    public synchronized NumberVector add(Object value, boolean clearList) {
        try {
            // Parsing happens before the optional clear, so a value that fails to parse leaves the
            // existing list intact even when clearList is true.
            BigDecimal val = new BigDecimal(value.toString());
            if (clearList)
                values.clear();
            // The check uses BigDecimal.equals, so with duplicates off, adding 2 and then 2.0
            // stores both.
            if (!duplicates) {
                if (!values.contains(val)) {
                    values.add(val);
                }
            } else {
                values.add(val);
            }
        } catch (Exception e) {
            if (!castErrors) {
                throw new NumberFormatException("");
            }
        }
        return this;
    }

    public synchronized NumberVector add(Object[] values, boolean clearList) {
        try {
            // Here the list is cleared before any element is parsed, so with castErrors off a bad
            // element throws after the clear and after the elements ahead of it were added.
            if (clearList)
                this.values.clear();
            for (Object value : values) {
                add(value, false);
            }
        } catch (Exception e) {
            if (!castErrors) {
                throw new NumberFormatException("");
            }
        }
        return this;
    }

    public synchronized NumberVector add(NumberVector values, boolean clearList) {
        try {
            // Takes a copy of the source first, so passing this vector with clearList true re-adds
            // its own elements instead of clearing them before they are read.
            Object[] copy = values.toArray();
            if (clearList)
                this.values.clear();
            for (Object value : copy) {
                add(value, false);
            }
        } catch (Exception e) {
            if (!castErrors) {
                throw new NumberFormatException("");
            }
        }
        return this;
    }

    public synchronized NumberVector remove(Object value) {
        try {
            // Vector.remove drops only the first equal element, so [5,5] becomes [5]; equality is
            // scale-sensitive, so removing 5.0 leaves 5 in place.
            values.remove(new BigDecimal(value.toString()));
        } catch (Exception e) {
            if (!castErrors) {
                throw new NumberFormatException("");
            }
        }
        return this;
    }

    public synchronized NumberVector remove(Object[] values) {
        try {
            for (Object value : values) {
                remove(value);
            }
        } catch (Exception e) {
            if (!castErrors) {
                throw new NumberFormatException("");
            }
        }
        return this;
    }

    public synchronized NumberVector remove(NumberVector values) {
        try {
            for (Object value : values.toArray()) {
                this.values.remove(new BigDecimal(value.toString()));
            }
        } catch (Exception e) {
            if (!castErrors) {
                throw new NumberFormatException("");
            }
        }
        return this;
    }

    /**
     * Parse failures here are not caught, whatever castErrors says. With duplicates off, the write
     * is skipped silently if the value exists anywhere, including at the target index, and an
     * index outside the list throws ArrayIndexOutOfBoundsException.
     */
    public synchronized NumberVector set(int index, Object key) {
        BigDecimal value = new BigDecimal(key.toString());
        if (!duplicates) {
            if (!values.contains(value))
                values.set(index, value);
        } else
            values.set(index, value);
        return this;
    }

    public synchronized BigDecimal get(int index) {
        return values.get(index);
    }

    public synchronized NumberVector clear() {
        values.clear();
        return this;
    }

    /**
     * Parses the argument, so text that is not a number throws NumberFormatException here
     * regardless of castErrors.
     */
    public boolean contains(Object value) {
        return values.contains(new BigDecimal(value.toString()));
    }

    /**
     * Keeps the first occurrence of each repeated value and the order of the rest, so [3,1,3,2,1]
     * becomes [3,1,2]; each count call scans the whole list, which makes the pass quadratic in
     * size.
     */
    public synchronized NumberVector removeDuplicates() {
        Vector<BigDecimal> vals = new Vector<>();
        for (BigDecimal value : values) {
            if (count(value) > 1) {
                if (!vals.contains(value))
                    vals.add(value);
            } else
                vals.add(value);
        }
        values = vals;
        return this;
    }

    /**
     * Lists each value seen more than once a single time, in order of first appearance, so
     * [3,1,3,2,1] gives [3,1].
     */
    public synchronized ArrayList<BigDecimal> getDuplicates() {
        ArrayList<BigDecimal> duplicates = new ArrayList<>();
        for (BigDecimal value : values) {
            if (count(value) > 1) {
                if (!duplicates.contains(value))
                    duplicates.add(value);
            }
        }
        return duplicates;
    }

    public int count(Object key) {
        return Collections.frequency(values, new BigDecimal(key.toString()));
    }

    public synchronized ArrayList<Integer> indexesOf(Object value) {
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Matches by text rather than by parsing, so any object works: the Integer 2 matches a
            // stored 2 but not 2.0, and non-numeric text yields an empty list.
            if (values.get(i).toString().equals(value.toString()))
                indexes.add(i);
        }
        return indexes;
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public int indexOf(Object value) {
        return values.indexOf(new BigDecimal(value.toString()));
    }

    public Object[] toArray() {
        return values.toArray(BigDecimal[]::new);
    }

    public NumberVector sort() {
        // A descending sort followed by a reversal gives ascending order; values equal by
        // compareTo but different in scale end in the reverse of their earlier order, so [2.0,2]
        // becomes [2,2.0].
        values.sort(Collections.reverseOrder());
        Collections.reverse(values);
        return this;
    }

    public NumberVector reverse() {
        Collections.reverse(values);
        return this;
    }

    /**
     * Puts the separator between values but not at the end and replaces any existing file content;
     * with a null separator the numbers run together. It returns true on success, and write
     * failures surface as IOException.
     */
    public boolean saveInFile(String filePath, String separator) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            if (!Objects.isNull(separator)) {
                if (i + 1 < values.size())
                    sb.append(separator);
            }
        }
        Files.write(Paths.get(filePath), sb.toString().getBytes());
        return true;
    }

    public synchronized boolean readFromFile(String filePath, boolean eraseList) throws IOException {
        // Each line must hold exactly one number, so a file saved with "," as 1,2,3 fails to
        // parse, while one saved with a line separator reads back.
        List<String> fileContent = Files.readAllLines(Paths.get(filePath));
        // The file is read before this clear, so an I/O failure leaves the list intact, but a bad
        // line with castErrors off leaves only the lines added before it.
        if (eraseList)
            values.clear();
        for (String line : fileContent) {
            try {
                values.add(new BigDecimal(line));
            } catch (Exception e) {
                if (!castErrors)
                    throw new NumberFormatException("");
            }
        }

        // Deduplication covers the whole list, including elements present before the read.
        if (!duplicates)
            removeDuplicates();
        return true;
    }

    public boolean appendToFile(String filePath, String separator) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Reading first requires the file to exist; the append also needs an existing file, since
        // only APPEND is passed.
        String content = new String(Files.readAllBytes(Paths.get(filePath)));
        // Adds a leading separator only when both sides have content and the file does not already
        // end with it, so a file holding 1,2 with [3,4] and "," ends as 1,2,3,4.
        if (!Objects.isNull(separator) && !values.isEmpty() && !content.isEmpty() && !content.endsWith(separator))
            sb.append(separator);
        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            if (!Objects.isNull(separator)) {
                if (i + 1 < values.size())
                    sb.append(separator);
            }
        }
        Files.write(Paths.get(filePath), sb.toString().getBytes(), StandardOpenOption.APPEND);
        return true;
    }

    public synchronized BigDecimal getBiggest() {
        // An empty list yields -1, the same result as a list whose biggest element is -1.
        if (values.isEmpty())
            return new BigDecimal("-1");
        BigDecimal biggest = values.get(0);
        for (BigDecimal value : values) {
            // BigDecimal.max keeps the current value when the two compare equal, so the earliest
            // of equal values is kept.
            biggest = biggest.max(value);
        }
        return biggest;
    }

    public synchronized BigDecimal getSmallest() {
        if (values.isEmpty())
            return new BigDecimal("-1");
        BigDecimal smallest = values.get(0);
        for (BigDecimal value : values) {
            smallest = smallest.min(value);
        }
        return smallest;
    }

    public synchronized int getBiggestIndex() {
        // The result is an element taken from the list, so indexOf finds it or an earlier equal
        // element; an empty list gives -1 because the sentinel is then absent.
        return values.indexOf(getBiggest());
    }

    public synchronized int getSmallestIndex() {
        return values.indexOf(getSmallest());
    }

    public synchronized BigDecimal sum() {
        // An empty list sums to zero, and the addition is exact, with no rounding.
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal value : values) {
            sum = sum.add(value);
        }
        return sum;
    }

    public synchronized NumberVector sum(Object number) {
        for (int i = 0; i < values.size(); i++)
            values.set(i, values.get(i).add(new BigDecimal(number.toString())));
        return this;
    }

    public synchronized ArrayList<BigDecimal> getEvens() {
        ArrayList<BigDecimal> evens = new ArrayList<>();
        values.forEach(number -> {
            // Uses the double value, so a fraction such as 2.5 leaves a remainder of 0.5 and lands
            // in getOdds; [1,2,2.5] gives evens [2] and odds [1,2.5].
            if (number.doubleValue() % 2 == 0)
                evens.add(number);
        });
        return evens;
    }

    public synchronized ArrayList<BigDecimal> getOdds() {
        ArrayList<BigDecimal> odds = new ArrayList<>();
        values.forEach(number -> {
            if (number.doubleValue() % 2 != 0)
                odds.add(number);
        });
        return odds;
    }

    public boolean isDuplicates() {
        return duplicates;
    }

    public void setDuplicates(boolean duplicates) {
        this.duplicates = duplicates;
    }

    public boolean isCastErrors() {
        return castErrors;
    }

    public void setCastErrors(boolean castErrors) {
        this.castErrors = castErrors;
    }

    @Override
    public int compareTo(NumberVector o) {
        // Every pair of vectors compares as equal, so a stable sort of them leaves their order
        // unchanged.
        return 0;
    }

    @Override
    public synchronized Iterator<BigDecimal> iterator() {
        return new Iterator<>() {
            // each iterator keeps its own position so the vector can be iterated again
            private int cursor = 0;

            @Override
            public boolean hasNext() {
                // Reads the live list on each call, so elements added during iteration are
                // visited; remove falls back to Iterator's default, which throws
                // UnsupportedOperationException.
                return cursor < values.size();
            }

            @Override
            public BigDecimal next() {
                return values.get(cursor++);
            }
        };
    }

    @Override
    public synchronized String toString() {
        // Produces [1,2,3] with no spaces, or [] when empty.
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            if (i + 1 < values.size()) {
                sb.append(",");
            }
        }
        return sb.append("]").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Compares elements in order with BigDecimal.equals and ignores both flags, so [2] and
        // [2.0] differ.
        return Arrays.equals(((NumberVector) o).toArray(), toArray());
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }
}
