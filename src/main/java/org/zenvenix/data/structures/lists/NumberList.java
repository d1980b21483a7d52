package org.zenvenix.data.structures.lists;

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

/**
 * The NumberList data type.
 * Users can save numbers in a list.
 * */
public class NumberList implements Iterable<BigDecimal>, Serializable, Comparable<NumberList> {

    /**
     * The list values.
     * */
    private ArrayList<BigDecimal> values;

    /**
     * Kept for the serialized form; each iterator keeps its own position.
     * */
    private int index;

    /**
     * The list it's allow the words duplicates.
     * */
    private boolean duplicates;

    /**
     * When true, values that can't be converted to numbers are ignored instead of throwing.
     * */
    private boolean castErrors;

    /**
     * Constructor to create the list.
     *
     * @param duplicates Define if the list it's allow the words duplicates.
     * @param castErrors Define if conversion errors are ignored.
     * */
    public NumberList(boolean duplicates, boolean castErrors){
        // Both flags are only read when values are added, removed, set or loaded. Changing them
        // later does not touch values already stored.
        this.duplicates = duplicates;
        this.castErrors = castErrors;
        values = new ArrayList<>();
        index = 0;
    }

    /**
     * Add a new value to the list.
     *
     * @param value Value to add to the list.
     * @return This NumberList instance.
     * */
    public NumberList add(Object value, boolean clearList){
        try {
            // Parsing happens before the clear, so a value that can't be parsed leaves the list
            // unchanged even when clearList is true. BigDecimal keeps scale: "1.0" and "1.00" are
            // stored as distinct values.
            BigDecimal val = new BigDecimal(value.toString());
            if(clearList) values.clear();
            // Duplicates are judged by BigDecimal.equals, which is scale-sensitive. With
            // duplicates off, adding "2" to [2.0] still adds it.
            if(!duplicates){
                if(!values.contains(val)) {
                    values.add(val);
                }
            } else {
                values.add(val);
            }
        } catch (Exception e) {
            // Any failure, including a null value, becomes a NumberFormatException with an empty
            // message unless castErrors is set.
            if(!castErrors) throw new NumberFormatException("");
        }
        return this;
    }

    /**
     * Add multiple values to the list.
     *
     * @param values Values to add to the list.
     * @return This NumberList instance.
     * */
    public NumberList add(Object[] values, boolean clearList){
        try {
            // The clear happens before any value is parsed. If castErrors is off and an element
            // fails, the list stays cleared and keeps only the values added before the failure.
            if(clearList) this.values.clear();
            for (Object value : values) add(value, false);
        } catch (Exception e) {
            if(!castErrors) throw new NumberFormatException("");
        }
        return this;
    }

    /**
     * Add another list values to this list.
     *
     * @param values Values to add to the list.
     * @return This NumberList instance.
     * */
    public NumberList add(NumberList values, boolean clearList){
        try {
            // The copy is taken before clearing. Otherwise list.add(list, true) would clear its
            // own source and end up empty.
            Object[] copy = values.toArray();
            if(clearList) this.values.clear();
            for (Object value : copy) add(value, false);
        } catch (Exception e) {
            if(!castErrors) throw new NumberFormatException("");
        }
        return this;
    }

    /**
     * Remove a specific value from the list.
     *
     * @param value The value to remove from the list.
     * @return This NumberList instance.
     * */
    public NumberList remove(Object value){
        try {
            // Only the first occurrence is removed, and only an equal value of the same scale
            // matches.
            this.values.remove(new BigDecimal(value.toString()));
        } catch (Exception e) {
            if(!castErrors) throw new NumberFormatException("");
        }
        return this;
    }

    /**
     * Remove multiple specific values from the list.
     *
     * @param values The values to remove from the list.
     * @return This NumberList instance.
     * */
    public NumberList remove(Object[] values){
        try {
            // Each entry removes at most one occurrence, so removing [1] from [1,1] leaves [1].
            for (Object value : values) remove(value);
        } catch (Exception e) {
            if(!castErrors) throw new NumberFormatException("");
        }
        return this;
    }

    /**
     * Remove multiple specific values from the list.
     *
     * @param values The list of values to remove from the list.
     * @return This NumberList instance.
     * */
    public NumberList remove(NumberList values){
        try {
            for (Object value : values.toArray()) this.values.remove(new BigDecimal(value.toString()));
        } catch (Exception e) {
            if(!castErrors) throw new NumberFormatException("");
        }
        return this;
    }

    /**
     * Sets a new value at a specific list index.
     *
     * @param index Index where the value will set.
     * @param key Value to set.
     * @return This NumberList instance.
     * */
    public NumberList set(int index, Object key){
        BigDecimal value = new BigDecimal(key.toString());
        // With duplicates off, the call does nothing if the value exists anywhere, including at
        // the target index itself. No error is raised.
        if(!duplicates){
            if(!values.contains(value))
                values.set(index, value);
        } else {
            values.set(index, value);
        }
        return this;
    }

    /**
     * Returns the value stores at a specific index.
     *
     * @param index Index where the value will be returned.
     * @return The value stores at the specific index.
     * */
    public BigDecimal get(int index){
        return values.get(index);
    }

    /**
     * Clears the list.
     *
     * @return This NumberList instance.
     * */
    public NumberList clear(){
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
        return values.contains(new BigDecimal(value.toString()));
    }

    /**
     * Remove all duplicates values from the list.
     *
     * @return This NumberList instance.
     * */
    public NumberList removeDuplicates() {
        ArrayList<BigDecimal> vals = new ArrayList<>();
        // Keeps the first occurrence of each value in its original order, e.g. [2,1,2,3] becomes
        // [2,1,3]. Each step calls count, so the cost is quadratic.
        for (BigDecimal value : values) {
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
     * Return all duplicates values from this list.
     *
     * @return The list of duplicate values.
     * */
    public ArrayList<BigDecimal> getDuplicates(){
        ArrayList<BigDecimal> duplicates = new ArrayList<>();
        for (BigDecimal value : values) {
            // Each repeated value is reported once, in order of its first appearance.
            if(count(value) > 1)
                if (!duplicates.contains(value)) duplicates.add(value);
        }
        return duplicates;
    }

    /**
     * Return the number of appearance of a specific value.
     *
     * @param key Specific value.
     * @return The number of appealances of the value.
     * */
    public int count(Object key)
    {
        return Collections.frequency(values, new BigDecimal(key.toString()));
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
            // Comparing string forms is also scale-sensitive: "2.0" and "2" do not match.
            if(values.get(i).toString().equals(new BigDecimal(value.toString()).toString())) indexes.add(i);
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
        return values.indexOf(new BigDecimal(value.toString()));
    }

    /**
     * Returns an array with all the values in the list.
     *
     * @return an array containing all of the elements in this list in proper sequence.
     * */
    public BigDecimal[] toArray(){
        return values.toArray(BigDecimal[]::new);
    }

    /**
     * Sort the values in the list.
     * Sorts by reverse order and then reverses the list, giving ascending order.
     *
     * @return This NumberList instance.
     * */
    public NumberList sort(){
        // The descending stable sort followed by a reversal gives ascending order. Values that
        // compare equal but differ in scale, such as 1.0 and 1.00, end up in reverse insertion
        // order.
        values.sort(Collections.reverseOrder());
        Collections.reverse(values);
        return this;
    }

    /**
     * Reverse the list order values.
     *
     * @return This NumberList instance.
     * */
    public NumberList reverse(){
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
            // No separator is written after the last value. A null separator joins the values with
            // nothing between them.
            if(!Objects.isNull(separator) && i + 1 < values.size()) sb.append(separator);
        }
        // Default options create or truncate the file. Bytes use the platform default charset.
        Files.write(Paths.get(filePath), sb.toString().getBytes());
        return true;
    }

    /**
     * Read numbers from a file.
     *
     * @param filePath The file to store the list at.
     * @param eraseList will erase the list and replace it with the file content.
     * @return boolean to indicate if the values read successfully.
     * @throws IOException will throw exception if can't find the file path.
     * */
    public boolean readFromFile(String filePath, boolean eraseList) throws IOException {
        // Each line must hold one number in a form BigDecimal accepts. A file written with a
        // separator other than a line break reads back as a single line.
        List<String> fileContent = Files.readAllLines(Paths.get(filePath));
        if(eraseList) values.clear();
        for (String line : fileContent) {
            try{
                add(line, false);
            } catch (Exception e) {
                if(!castErrors) throw new NumberFormatException("");
            }
        }
        // Also removes duplicates that were already in the list before reading, e.g. ones added
        // while duplicates was on.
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
        // it, e.g. "1,2" plus [3] with "," gives "1,2,3".
        if(!Objects.isNull(separator) && !values.isEmpty() && !content.isEmpty() && !content.endsWith(separator)) sb.append(separator);
        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            if(!Objects.isNull(separator) && i + 1 < values.size()) sb.append(separator);
        }
        Files.write(Paths.get(filePath), sb.toString().getBytes(), StandardOpenOption.APPEND);
        return true;
    }

    /**
     * Returns the biggest number in the list.
     *
     * @return The biggest number in the list.
     * */
    public BigDecimal getBiggest(){
        // Check if there is no values in the list and return -1
        if(values.isEmpty()) return new BigDecimal("-1");

        BigDecimal biggest = values.get(0);

        for (BigDecimal value : values) {
            // BigDecimal.max returns the current value when both are equal by compareTo, so the
            // first of equal values is kept.
            biggest = biggest.max(value);
        }

        return biggest;
    }

    /**
     * Returns the smallest number in the list.
     *
     * @return The smallest number in the list.
     * */
    public BigDecimal getSmallest(){
        // Check if there is no values in the list and return -1
        if(values.isEmpty()) return new BigDecimal("-1");

        BigDecimal smallest = values.get(0);

        for (BigDecimal value : values) {
            smallest = smallest.min(value);
        }

        return smallest;
    }

    /**
     * Returns the biggest number index in the list.
     *
     * @return The biggest number index in the list.
     * */
    public int getBiggestIndex(){
        // The result is the element object itself, so indexOf finds its first position. On an
        // empty list, searching for the -1 sentinel returns -1.
        return values.indexOf(getBiggest());
    }

    /**
     * Returns the smallest number index in the list.
     *
     * @return The smallest number index in the list.
     * */
    public int getSmallestIndex(){
        return values.indexOf(getSmallest());
    }

    /**
     * @return the sum of numbers in the list.
     * */
    public BigDecimal sum(){
        // An empty list sums to 0. The result takes the largest scale among the values, e.g. 1.5 +
        // 2 = 3.5.
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal value : values) {
            sum = sum.add(value);
        }
        return sum;
    }

    /**
     * Add a specific number to all the list numbers.
     *
     * @param number The number to add to all list numbers.
     * @return This NumberList instance.
     * */
    public NumberList sum(Object number){
        for (int i = 0; i < values.size(); i++) {
            // The argument is parsed on every pass, before set runs. An unparseable number throws
            // NumberFormatException on the first element, leaving the list unchanged, whatever
            // castErrors says.
            values.set(i, values.get(i).add(new BigDecimal(number.toString())));
        }
        return this;
    }

    /**
     * Returns all the even numbers in the list.
     *
     * @return a number list with all the even numbers.
     * */
    public ArrayList<BigDecimal> getEvens(){
        ArrayList<BigDecimal> evens = new ArrayList<>();

        values.forEach((number) -> {
            // The test uses the double value, so 4.0 counts as even while 2.5 gives remainder 0.5
            // and lands in getOdds.
            if (number.doubleValue() % 2 == 0) evens.add(number);
        });

        return evens;
    }

    /**
     * Returns all the odd numbers in the list.
     *
     * @return a number list with all the odd numbers.
     * */
    public ArrayList<BigDecimal> getOdds(){
        ArrayList<BigDecimal> odds = new ArrayList<>();

        values.forEach((number) -> {
            if (!(number.doubleValue() % 2 == 0)) odds.add(number);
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
    public int compareTo(NumberList o) {
        return 0;
    }

    @Override
    public Iterator<BigDecimal> iterator() {
        return new Iterator<>() {
            // each iterator keeps its own position so the list can be iterated again
            private int cursor = 0;

            @Override
            public boolean hasNext() {
                // Reads the current values field on each call, so it follows any later change to
                // the list, including the replacement done by removeDuplicates.
                return cursor < values.size();
            }

            @Override
            public BigDecimal next() {
                return values.get(cursor++);
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");

        for (int i = 0; i < values.size(); i++) {
            sb.append(values.get(i));
            // Values are joined with a bare comma and no spaces, e.g. "[1,2.5]".
            if(i + 1 < values.size()) sb.append(",");
        }

        return sb.append("]").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NumberList that = (NumberList) o;
        // Compares values element-wise, in order and scale-sensitively. The duplicates and
        // castErrors flags do not take part.
        return Arrays.equals(that.toArray(), toArray());
    }

    @Override
    public int hashCode() {
        // The hash is derived from the same values that equals compares, so lists that are equal
        // hash alike.
        return Objects.hash(values);
    }
}
