/*
 * Keeps an ordered list of strings behind synchronized methods, storing each input as its toString
 * text. A duplicates flag given at construction decides whether add skips text already present,
 * and readFromFile reuses removeDuplicates to restore that rule after loading. Besides list
 * operations, it offers lexicographic and length-based extremes, in-place transforms of every
 * element (case changes, suffixing, capitalizing, formatting), and file save, load and append.
 * Equality and hashing follow the element strings in order.
 */
package org.zenvenix.data.threads.lists;

import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.Vector;

import org.zenvenix.data.exceptions.InvalidFormatException;
import org.zenvenix.data.types.Strings;

public class StringVector implements Iterable<String>, Serializable, Comparable<StringVector> {

    /**
     * Replaced wholesale by removeDuplicates and readFromFile; iterators read this field on every
     * call and so follow the new list.
     */
    private volatile Vector<String> values;
    private volatile boolean duplicates;
    private volatile int index;

    public StringVector(boolean duplicates) {
        this.duplicates = duplicates;
        values = new Vector<>();
        index = 0;
    }

    public synchronized StringVector add(Object value) {
        // A null value fails here with NullPointerException, which nothing catches.
        String val = value.toString();
        if (!duplicates) {
            if (!values.contains(val)) {
                values.add(val);
            }
        } else values.add(val);
        return this;
    }

    public synchronized StringVector add(Object[] values) {
        for (Object value : values) {
            // Each element goes through add, so the duplicates rule applies inside the array as
            // well: with duplicates off, [a,a,b] adds only a and b.
            add(value);
        }
        return this;
    }

    public synchronized StringVector add(StringVector values) {
        // Takes an array copy first, so passing this vector loops over a fixed snapshot while add
        // changes the list.
        for (Object value : values.toArray()) {
            add(value);
        }
        return this;
    }

    public synchronized StringVector remove(Object value) {
        values.remove(value.toString());
        return this;
    }

    public synchronized StringVector remove(Object[] values) {
        for (Object value : values) {
            // Removes only the first matching string for each element, so removing [x] from [x,x]
            // leaves [x].
            this.values.remove(value.toString());
        }
        return this;
    }

    public synchronized StringVector remove(StringVector values) {
        for (Object value : values.toArray()) {
            this.values.remove(value.toString());
        }
        return this;
    }

    public synchronized StringVector set(int i, Object key) {
        // Writes without the duplicates check that add applies, so this can place a second copy of
        // an existing string.
        values.set(i, key.toString());
        return this;
    }

    public synchronized String get(int i) {
        return values.get(i);
    }

    public synchronized StringVector clear() {
        values.clear();
        return this;
    }

    public boolean contains(Object value) {
        return values.contains(value.toString());
    }

    /**
     * Keeps the first occurrence of each repeated string and the order of the rest, so [b,a,b]
     * becomes [b,a].
     */
    public synchronized StringVector removeDuplicates() {
        Vector<String> vals = new Vector<>();
        for (String value : values) {
            if (count(value) > 1) {
                if (!vals.contains(value))
                    vals.add(value);
            } else
                vals.add(value);
        }
        values = vals;
        return this;
    }

    public int count(Object key) {
        String k = key.toString();
        return Collections.frequency(values, k);
    }

    public synchronized ArrayList<String> getDuplicates() {
        ArrayList<String> duplicates = new ArrayList<>();
        for (String value : values) {
            if (count(value) > 1) {
                if (!duplicates.contains(value))
                    duplicates.add(value);
            }
        }
        return duplicates;
    }

    public synchronized ArrayList<Integer> indexesOf(Object value) {
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Uses an exact, case-sensitive match on the argument's text form.
            if (values.get(i).equals(value.toString())) indexes.add(i);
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
        return values.indexOf(value.toString());
    }

    public String[] toArray() {
        return values.toArray(String[]::new);
    }

    public StringVector sort() {
        // Natural String order compares UTF-16 code units, so capitals sort before lowercase
        // letters: [b,B,a] becomes [B,a,b].
        Collections.sort(values);
        return this;
    }

    public StringVector reverse() {
        Collections.reverse(values);
        return this;
    }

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
        // readAllLines runs before the assignment, so a read failure leaves the current list
        // untouched; empty lines are kept as empty strings.
        if (eraseList)
            values = new Vector<>(Files.readAllLines(Paths.get(filePath)));
        else
            values.addAll(Files.readAllLines(Paths.get(filePath)));
        // Deduplication covers the whole list, including elements present before the read.
        if (!duplicates)
            removeDuplicates();
        return true;
    }

    public boolean appendToFile(String filePath, String separator) throws IOException {
        StringBuilder sb = new StringBuilder();
        String content = new String(Files.readAllBytes(Paths.get(filePath)));
        // Adds a leading separator only when there is something to append and the file has content
        // that does not already end with it, so a file holding a;b with [c] and ";" ends as a;b;c.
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

    public synchronized String getBiggestByLength() {
        if (values.isEmpty())
            return null;
        return values.stream().max(Comparator.comparingInt(String::length)).get();
    }

    public synchronized String getSmallestByLength() {
        if (values.isEmpty())
            return "";
        return values.stream().min(Comparator.comparingInt(String::length)).get();
    }

    public synchronized String getBiggest() {
        // Starting from the empty string means an empty list returns "", and any non-empty string
        // replaces it on the first comparison.
        String biggest = "";
        for (String value : values) {
            // compareTo is lexicographic by code unit, so "b" beats "abc" and "Z" loses to "a".
            if (value.compareTo(biggest) > 0)
                biggest = value;
        }
        return biggest;
    }

    public synchronized String getSmallest() {
        if (values.isEmpty())
            return "";
        String smallest = values.get(0);
        for (String value : values) {
            if (value.compareTo(smallest) < 0)
                smallest = value;
        }
        return smallest;
    }

    public synchronized int getBiggestByLengthIndex() {
        if (values.isEmpty())
            return -1;
        // indexOf finds the first string equal to the longest one, which is that element or an
        // earlier copy of it.
        return values.indexOf(values.stream().max(Comparator.comparingInt(String::length)).get());
    }

    public synchronized int getSmallestByLengthIndex() {
        if (values.isEmpty())
            return -1;
        return values.indexOf(values.stream().min(Comparator.comparingInt(String::length)).get());
    }

    public synchronized int getBiggestIndex() {
        if (values.isEmpty())
            return -1;
        return values.indexOf(getBiggest());
    }

    public synchronized int getSmallestIndex() {
        if (values.isEmpty())
            return -1;
        return values.indexOf(getSmallest());
    }

    public synchronized void toLowerCase() {
        for (int i = 0; i < values.size(); i++) {
            // toLowerCase without a locale uses the default locale, so the result for some letters
            // depends on where the code runs.
            values.set(i, values.get(i).toLowerCase());
        }
    }

    public synchronized void toUpperCase() {
        for (int i = 0; i < values.size(); i++) {
            values.set(i, values.get(i).toUpperCase());
        }
    }

    public synchronized void concat(String value) {
        // Leaves every element unchanged when Strings.isNullOrEmpty accepts the suffix.
        if (Strings.isNullOrEmpty(value))
            return;
        for (int i = 0; i < values.size(); i++) {
            values.set(i, values.get(i).concat(value));
        }
    }

    public synchronized void concat(String value, int index) {
        if (Strings.isNullOrEmpty(value))
            return;
        // An index outside the list throws ArrayIndexOutOfBoundsException from the Vector.
        values.set(index, values.get(index).concat(value));
    }

    public synchronized void capitalize() {
        for (int i = 0; i < values.size(); i++) {
            // Each element is replaced by whatever Strings.capitalize returns for it.
            values.set(i, Strings.capitalize(values.get(i)));
        }
    }

    public synchronized void deCapitalize() {
        for (int i = 0; i < values.size(); i++) {
            values.set(i, Strings.deCapitalize(values.get(i)));
        }
    }

    public synchronized StringVector formatBy(String format, boolean throwInvalidFormatException) {
        // Returns before the format is checked, so an empty list accepts any format without
        // throwing.
        if (values.isEmpty())
            return this;

        // Only the presence of %s is checked; a format with two specifiers such as "%s-%s" still
        // throws MissingFormatArgumentException from String.format, since each element is the only
        // argument.
        if (!format.contains("%s")) {
            if (throwInvalidFormatException) throw new InvalidFormatException("The format doesn't contains %s.");
            else return this;
        }

        for (int i = 0; i < values.size(); i++) {
            // Each element fills the format in place, so "<%s>" turns [a,b] into [<a>,<b>].
            values.set(i, String.format(format, values.get(i)));
        }
        return this;
    }

    @Override
    public synchronized Iterator<String> iterator() {
        return new Iterator<>() {
            // each iterator keeps its own position so the vector can be iterated again
            private int cursor = 0;

            @Override
            public boolean hasNext() {
                // Reads the live list on each call, so elements added during iteration are
                // visited.
                return cursor < values.size();
            }

            @Override
            public String next() {
                return values.get(cursor++);
            }
        };
    }

    @Override
    public synchronized String toString() {
        // Produces [a,b] with no spaces; commas inside elements are not escaped, so the single
        // element "a,b" prints the same way.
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
        // Compares element strings in order, and the duplicates flag plays no part in equality.
        return Arrays.equals(((StringVector) o).toArray(), toArray());
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }

    @Override
    public int compareTo(StringVector o) {
        // Every pair compares as equal, so sorting a list of these vectors keeps its order.
        return 0;
    }
}
