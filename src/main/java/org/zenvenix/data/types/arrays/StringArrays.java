/*
 * Static helpers for String arrays: joining with a separator, fixed-width splitting, element
 * removal, reversal and per-element case changes. Reversal and removal return a new array built
 * from a list copy, while the case methods overwrite the given array's elements.
 */
package org.zenvenix.data.types.arrays;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.zenvenix.data.types.Strings;

public class StringArrays {
	public static String[] getEmptyArray() {
		return new String[0];
	}

	public static boolean isNullOrEmpty(String[] input) {
		if (Objects.isNull(input)) {
			return true;
		}
		return input.length == 0;
	}

	public static String[] reverse(String[] input) {
		List<String> list = new ArrayList<String>(Arrays.asList(input));
		Collections.reverse(list);
		return list.toArray(new String[0]);
	}

	/**
	 * A null array gives the empty string. The separator goes only between elements, so
	 * {"a","b","c"} with "," gives "a,b,c", and a null separator joins them with nothing.
	 */
	public static String arrayToString(String[] array, String split) {
		if (Objects.isNull(array)) {
			return Strings.getEmptyString();
		}
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < array.length; i++) {
			sb.append(array[i]);
			if (!Objects.isNull(split) && i + 1 < array.length) {
				sb.append(split);
			}
		}
		return sb.toString();
	}

	public static StringBuilder arrayToStringBuilder(String[] array, String split) {
		return new StringBuilder(arrayToString(array, split));
	}

	public static String[] removeElement(String[] input, int index, boolean checkIndex) {
		// With checkIndex set, an index past the end is moved to the last slot: length 3 with
		// index 7 removes element 2.
		if (checkIndex && index >= input.length) {
			index = input.length - 1;
		}
		ArrayList<String> items = new ArrayList<String>(Arrays.asList(input));
		items.remove(index);
		return items.toArray(String[]::new);
	}

	public static String[] removeElement(String[] input, String key) {
		ArrayList<String> items = new ArrayList<String>(Arrays.asList(input));
		// Only the first element equal to key is removed; with no match the copy keeps every
		// element.
		items.remove(key);
		return items.toArray(String[]::new);
	}

	public static String[] split(String input, int length, boolean removeWhiteSpaces) {
		// Only space characters are stripped; tabs and other whitespace stay.
		if (removeWhiteSpaces) {
			input = input.replace(" ", Strings.getEmptyString());
		}
		// Each chunk has length characters except possibly the last: "abcdefg" with 3 gives "abc",
		// "def", "g".
		return Iterables.toArray(Splitter.fixedLength(length).split(input), String.class);
	}

	public static String[] toLowerCase(String[] input) {
		// Changes the caller's array in place and returns that same array, not a copy.
		for (int i = 0; i < input.length; i++) {
			input[i] = input[i].toLowerCase();
		}
		return input;
	}

	public static String[] toUpperCase(String[] input) {
		for (int i = 0; i < input.length; i++) {
			input[i] = input[i].toUpperCase();
		}
		return input;
	}

	public static String[] capitalize(String[] input) {
		for (int i = 0; i < input.length; i++) {
			input[i] = Strings.capitalize(input[i]);
		}
		return input;
	}

	public static String[] deCapitalize(String[] input) {
		for (int i = 0; i < input.length; i++) {
			input[i] = Strings.deCapitalize(input[i]);
		}
		return input;
	}
}
