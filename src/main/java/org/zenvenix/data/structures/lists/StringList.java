package org.zenvenix.data.structures.lists;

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

import org.zenvenix.data.exceptions.InvalidFormatException;
import org.zenvenix.data.types.Strings;

/**
 * The String list data type.
 * Users can save strings in a list.
 * */
public class StringList implements Iterable<String>, Serializable, Comparable<StringList> {

    /**
     * The list values.
     * */
    private ArrayList<String> values;

    /**
     * The list it's allow the words duplicates.
     * */
    private boolean duplicates;

    /**
     * Kept for the serialized form; each iterator keeps its own position.
     * */
    private int index;

    /**
     * Constructor to create the list.
     *
     * @param duplicates Define if the list it's allow the words duplicates.
     * */
    public StringList(boolean duplicates){
        // The flag is only checked by add and readFromFile. It does not reorder or clean values
        // already present.
        this.duplicates = duplicates;
        values = new ArrayList<>();
        index = 0;
    }

    /**
     * Add a new value to the list.
     *
     * @param value Value to add to the list.
     * @return This StringList instance.
     * */
    public StringList add(Object value){
        // A null value throws NullPointerException. Comparison is exact and case-sensitive.
        String val = value.toString();
        if(!duplicates){
            if(!values.contains(val)) values.add(val);
        } else {
            values.add(val);
        }
        return this;
    }

    /**
     * Add multiple values to the list.
     *
     * @param values Values to add to the list.
     * @return This StringList instance.
     * */
    public StringList add(Object[] values){
        for (Object value : values) {
            add(value);
        }
        return this;
    }

    /**
     * Add another list values to this list.
     *
     * @param values Values to add to the list.
     * @return This StringList instance.
     * */
    public StringList add(StringList values){
        // The source is copied into an array first, so adding a list to itself iterates a fixed
        // snapshot.
        for (Object value : values.toArray()) {
            add(value);
        }
        return this;
    }

    /**
     * Remove a specific value from the list.
     *
     * @param value The value to remove from the list.
     * @return This StringList instance.
     * */
    public StringList remove(Object value){
        this.values.remove(value.toString());
        return this;
    }

    /**
     * Remove multiple specific values from the list.
     *
     * @param values The values to remove from the list.
     * @return This StringList instance.
     * */
    public StringList remove(Object[] values){
        for (Object value : values) {
            // Each entry removes at most one occurrence, so removing ["a"] from [a,a] leaves [a].
            this.values.remove(value.toString());
        }
        return this;
    }

    /**
     * Remove multiple specific values from the list.
     *
     * @param values The list of values to remove from the list.
     * @return This StringList instance.
     * */
    public StringList remove(StringList values){
        for (Object value : values.toArray()) {
            this.values.remove(value.toString());
        }
        return this;
    }

    /**
     * Sets a new value at a specific list index.
     *
     * @param index Index where the value will set.
     * @param key Value to set.
     * @return This StringList instance.
     * */
    public StringList set(int index, Object key){
        String val = key.toString();
        // Unlike add, the duplicates flag is not consulted here, so this can place a second copy
        // of a value.
        values.set(index, val);
        return this;
    }

    /**
     * Returns the value stores at a specific index.
     *
     * @param index Index where the value will be returned.
     * @return The value stores at the specific index.
     * */
    public String get(int index){
        return values.get(index);
    }

    /**
     * Clears the list.
     *
     * @return This StringList instance.
     * */
    public StringList clear(){
        values.clear();
        return this;
    }

    /**
     * Check if the list contains a specific value.
     *
     * @param value The value to check.
     * @return a boolean indicate if the list contains the specific value.
     * */
    public boolean contains(Object value){
        return values.contains(value.toString());
    }

    /**
     * Remove all duplicates values from the list.
     *
     * @return This StringList instance.
     * */
    public StringList removeDuplicates() {
        ArrayList<String> vals = new ArrayList<>();
        // Keeps the first occurrence of each string in its original order, e.g. [b,a,b] becomes
        // [b,a].
        for (String value : values) {
            if (count(value) > 1) {
                if (!vals.contains(value)) vals.add(value);
            } else {
                vals.add(value);
            }
        }
        values = vals;
        return this;
    }

    /**
     * Return the number of appearance of a specific value.
     *
     * @param key Specific value.
     * @return The number of appealances of the value.
     * */
    public int count(Object key)
    {
        String k = key.toString();
        return Collections.frequency(values, k);
    }

    /**
     * Return all duplicates values from this list.
     *
     * @return The list of duplicate values.
     * */
    public ArrayList<String> getDuplicates(){
        ArrayList<String> duplicates = new ArrayList<>();
        for (String value : values) {
            if(count(value) > 1)
                if (!duplicates.contains(value)) duplicates.add(value);
        }
        return duplicates;
    }

    /**
     * Returns list of indexes that the value appears in.
     *
     * @param value The value to know it's indexes.
     * @return All indexes where the value appears.
     * */
    public ArrayList<Integer> indexesOf(Object value){
        ArrayList<Integer> indexes = new ArrayList<>();
        for(int i = 0; i < values.size(); i++){
            // Exact, case-sensitive match: "A" does not match "a".
            if(values.get(i).equals(value.toString())) indexes.add(i);
        }
        return indexes;
    }

    /**
     * Returns the list size.
     *
     * @return The number of values in the list.
     * */
    public int size(){
        return values.size();
    }

    /**
     * Checks if the list it's empty.
     *
     * @return A boolean to indicate if the list it's empty.
     * */
    public boolean isEmpty(){
        return values.isEmpty();
    }

    /**
     * Gets the fist index of a value.
     *
     * @param value The value to find the index of.
     * @return The index of the value.
     * */
    public int indexOf(Object value){
        return values.indexOf(value.toString());
    }

    /**
     * Returns an array with all the values in the list.
     *
     * @return an array containing all of the elements in this list in proper sequence.
     * */
    public String[] toArray(){
        return values.toArray(String[]::new);
    }

    /**
     * Sort the values in the list.
     * Will sort by natural order.
     *
     * @return This StringList instance.
     * */
    public StringList sort(){
        // Natural String order compares UTF-16 code units, so uppercase sorts before lowercase,
        // e.g. "B" before "a".
        Collections.sort(values);
        return this;
    }

    /**
     * Reverse the list order values.
     *
     * @return This StringList instance.
     * */
    public StringList reverse(){
        Collections.reverse(values);
        return this;
    }

    /**
     * Saves the list in a file.
     *
     * @param filePath The file to store the list at.
     * @param separator The values separator.
     * @return boolean to indicate if the list was store successfully.
     * @throws IOException will throw exception if can't find the file path.
     * */
    public boolean saveInFile(String filePath, String separator) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            // No separator is written after the last value. A null separator joins the strings
            // with nothing between them.
            if(!Objects.isNull(separator) && i + 1 < values.size()) sb.append(separator);
        }
        // Default options create or truncate the file. Bytes use the platform default charset.
        Files.write(Paths.get(filePath), sb.toString().getBytes());
        return true;
    }

    /**
     * Read strings from a file.
     *
     * @param filePath The file to store the list at.
     * @param eraseList will erase the list and replace it with the file content.
     * @return boolean to indicate if the values read successfully.
     * @throws IOException will throw exception if can't find the file path.
     * */
    public boolean readFromFile(String filePath, boolean eraseList) throws IOException {
        // Every line is taken as-is, empty lines included, without going through add.
        if(eraseList) values = (ArrayList<String>) Files.readAllLines(Paths.get(filePath));
        else values.addAll(Files.readAllLines(Paths.get(filePath)));
        // Duplicate lines are removed only after loading, keeping each first occurrence.
        if(!duplicates) removeDuplicates();
        return true;
    }

    /**
     * Saves the list in a file by append to it's content (if file already exists and has content).
     *
     * @param filePath The file to store the list at.
     * @param separator The values separator.
     * @return boolean to indicate if the list was store successfully.
     * @throws IOException will throw exception if can't find the file path.
     * */
    public boolean appendToFile(String filePath, String separator) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The whole file is read first. The file must already exist, because the APPEND write
        // below does not create it.
        String content = new String(Files.readAllBytes(Paths.get(filePath)));
        // Adds a leading separator only when the file has content that doesn't already end with
        // it, e.g. "a;b" plus [c] with ";" gives "a;b;c".
        if(!Objects.isNull(separator) && !values.isEmpty() && !content.isEmpty() && !content.endsWith(separator)) sb.append(separator);
        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            if(!Objects.isNull(separator) && i + 1 < values.size()) sb.append(separator);
        }
        Files.write(Paths.get(filePath), sb.toString().getBytes(), StandardOpenOption.APPEND);
        return true;
    }

    /**
     * Returns the biggest string in the list by length.
     *
     * @return The biggest string in the list.
     * */
    public String getBiggestByLength(){
        // An empty list gives null here, while getSmallestByLength gives "".
        if(values.isEmpty()) return null;
        // Stream.max keeps the earlier element on equal lengths, so the first longest string wins.
        return values.stream().max(Comparator.comparingInt(String::length)).get();
    }

    /**
     * Returns the smallest string in the list by length.
     *
     * @return The smallest string in the list.
     * */
    public String getSmallestByLength(){
        if(values.isEmpty()) return "";
        // Stream.min keeps the earlier element on equal lengths, so the first shortest string
        // wins.
        return values.stream().min(Comparator.comparingInt(String::length)).get();
    }

    /**
     * Returns the lexicographically biggest string in the list.
     *
     * @return The biggest string in the list.
     * */
    public String getBiggest(){
        // Starting from "" means an empty list yields "". The strict comparison keeps the first of
        // equal strings.
        String biggest = "";
        for (String value : values) {
            if(value.compareTo(biggest) > 0) biggest = value;
        }
        return biggest;
    }

    /**
     * Returns the lexicographically smallest string in the list.
     *
     * @return The smallest string in the list.
     * */
    public String getSmallest(){
        if(values.isEmpty()) return "";
        String smallest = values.get(0);
        for (String value : values) {
            // The strict comparison keeps the first of equal strings, which the index method
            // relies on.
            if(value.compareTo(smallest) < 0) smallest = value;
        }
        return smallest;
    }

    /**
     * Returns the biggest string index in the list by length.
     *
     * @return The biggest string index in the list.
     * */
    public int getBiggestByLengthIndex(){
        if(values.isEmpty()) return -1;
        // Both the max and indexOf resolve ties to the first occurrence, so this is the position
        // of the value getBiggestByLength returns.
        return values.indexOf(values.stream().max(Comparator.comparingInt(String::length)).get());
    }

    /**
     * Returns the smallest string index in the list by length.
     *
     * @return The smallest string index in the list.
     * */
    public int getSmallestByLengthIndex(){
        if(values.isEmpty()) return -1;
        return values.indexOf(values.stream().min(Comparator.comparingInt(String::length)).get());
    }

    /**
     * Returns the index of the lexicographically biggest string in the list.
     *
     * @return The biggest string index in the list.
     * */
    public int getBiggestIndex(){
        if(values.isEmpty()) return -1;
        return values.indexOf(getBiggest());
    }

    /**
     * Returns the index of the lexicographically smallest string in the list.
     *
     * @return The smallest string index in the list.
     * */
    public int getSmallestIndex(){
        if(values.isEmpty()) return -1;
        return values.indexOf(getSmallest());
    }

    /**
     * To lower case every string in the list.
     * */
    public void toLowerCase(){
        for (int i = 0; i < values.size(); i++) {
            // Uses the default locale, so results can differ between locales.
            values.set(i, values.get(i).toLowerCase());
        }
    }

    /**
     * To upper case every string in the list.
     * */
    public void toUpperCase(){
        for (int i = 0; i < values.size(); i++) {
            values.set(i, values.get(i).toUpperCase());
        }
    }

    /**
     * Concat to every string in the list the specific string.
     *
     * @param value The string to concat the list strings with.
     * */
    public void concat(String value){
        // A null or empty suffix returns before any change.
        if(Strings.isNullOrEmpty(value)) return;
        for (int i = 0; i < values.size(); i++) {
            values.set(i, values.get(i).concat(value));
        }
    }

    /**
     * Concat the specific string to the string at the given index.
     *
     * @param value The string to concat the list string with.
     * @param index The index to concat the value to it's string.
     * */
    public void concat(String value, int index){
        // The early return comes before the index is used, so an out-of-range index is only
        // detected when the value is non-empty.
        if(Strings.isNullOrEmpty(value)) return;
        values.set(index, values.get(index).concat(value));
    }

    /**
     * Capitalizing the list values first char.
     * */
    public void capitalize(){
        for (int i = 0; i < values.size(); i++) {
            values.set(i, Strings.capitalize(values.get(i)));
        }
    }

    /**
     * Replace the list values first char with lower case char.
     * */
    public void deCapitalize(){
        for (int i = 0; i < values.size(); i++) {
            values.set(i, Strings.deCapitalize(values.get(i)));
        }
    }

    /**
     * Format the strings list by a specific format.
     *
     * @param format The format to use.
     * @param throwInvalidFormatException Throw error if format is invalid.
     * @return This StringList instance.
     * @throws InvalidFormatException if the format is invalid and the boolean was set to true.
     * */
    public StringList formatBy(String format, boolean throwInvalidFormatException){
        // An empty list returns before the format is checked, so no exception is thrown even for a
        // format without %s.
        if(values.isEmpty()) return this;
        // Only the presence of %s is checked. A format that needs more than one argument, such as
        // "%s-%s", still fails in String.format.
        if(!format.contains("%s")){
            if(throwInvalidFormatException){
                throw new InvalidFormatException("The format doesn't contains %s.");
            } else {
                return this;
            }
        }
        for (int i = 0; i < values.size(); i++) {
            // Each string is passed as the single argument, e.g. "<%s>" turns "a" into "<a>". If a
            // call throws, strings before it have already been replaced.
            values.set(i, String.format(format, values.get(i)));
        }
        return this;
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<>() {
            // each iterator keeps its own position so the list can be iterated again
            private int cursor = 0;

            @Override
            public boolean hasNext() {
                // Reads the current values field on each call, so it follows later changes,
                // including the replacement done by removeDuplicates or readFromFile.
                return cursor < values.size();
            }

            @Override
            public String next() {
                return values.get(cursor++);
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");

        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            // Strings are joined with a bare comma, so a value that itself contains a comma can't
            // be told apart in the output.
            if(i + 1 < values.size()) sb.append(",");
        }

        return sb.append("]").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StringList that = (StringList) o;
        // Compares strings in order and case-sensitively. The duplicates flag does not take part.
        return Arrays.equals(that.toArray(), toArray());
    }

    @Override
    public int hashCode() {
        return Objects.hash(values);
    }

    @Override
    public int compareTo(StringList o) {
        return 0;
    }
}
