/*
 * Static string helpers for emptiness checks, digit-based classification and splitting, word and
 * line splitting, match counting, case changes and random text. isText, getIntegerNumbers and
 * getCharacters all test characters against the shared numbers list. generateRandomText builds
 * seed text from instance toString output, deletes random character pairs, breaks up repeated
 * neighbours, then trims the result and sets its case.
 */
package org.zenvenix.data.types;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class Strings {
	/**
	 * The ten ASCII digits as one-character strings; membership is tested via String.valueOf(c),
	 * so only 0-9 count.
	 */
	private static final List<String> numbers = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0");

	public static String getEmptyString() {
		return "";
	}

	public static boolean isNullOrEmpty(String input) {
		if (Objects.isNull(input)) {
			return true;
		}
		return input.isEmpty();
	}

	/**
	 * BigDecimal decides: "1e3" and "-2.5" pass, while null, "" and " 12" make the constructor
	 * throw, which is swallowed into false.
	 */
	public static boolean isNumber(String input) {
		try {
			new BigDecimal(input);
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * True when no character is a digit, so "" gives true and "a1" gives false.
	 */
	public static boolean isText(String input) {
		for (char c : input.toCharArray()) {
			if (numbers.contains(String.valueOf(c))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each digit becomes its own Integer, so "a12" yields [1, 2], not 12.
	 */
	public static List<Integer> getIntegerNumbers(String input) {
		List<Integer> numbers = new ArrayList<>();
		for (char c : input.toCharArray()) {
			String charValue = String.valueOf(c);
			if (Strings.numbers.contains(charValue)) {
				numbers.add(Integer.parseInt(charValue));
			}
		}
		return numbers;
	}

	/**
	 * Complement of getIntegerNumbers: keeps every non-digit, spaces included.
	 */
	public static List<Character> getCharacters(String input) {
		List<Character> characters = new ArrayList<Character>();
		for (char c : input.toCharArray()) {
			String charValue = String.valueOf(c);
			if (!Strings.numbers.contains(charValue)) {
				characters.add(c);
			}
		}
		return characters;
	}

	/**
	 * Leading whitespace yields an empty first element (" a b" gives "", "a", "b"); split drops
	 * trailing empties.
	 */
	public static List<String> getWords(String input) {
		List<String> words = new ArrayList<>();
		Collections.addAll(words, input.split("\\s+"));
		return words;
	}

	public static List<String> getLines(String input) {
		List<String> lines = new ArrayList<>();
		// The platform line separator acts as a regex, so "\n"-separated text stays one element
		// where the separator is "\r\n".
		Collections.addAll(lines, input.split(System.lineSeparator()));
		return lines;
	}

	public static String replace(String input, String oldW, String newW) {
		if (isNullOrEmpty(input)) {
			return getEmptyString();
		}
		return input.replace(oldW, newW);
	}

	/**
	 * Returns -1 for null or empty input. With match, the input is split on the separator regex
	 * and whole pieces are compared, so "a,A,b" with "," and key "a" gives 2 when toLowerCase is
	 * set and 1 otherwise. Without match, substring occurrences are counted.
	 */
	public static int countMatches(String input, String key, String separator, boolean match, boolean toLowerCase) {
		if (isNullOrEmpty(input)) {
			return -1;
		}
		if (match) {
			String[] array = input.split(separator);
			int count = 0;
			for (String s : array) {
				if (toLowerCase) {
					if (s.equalsIgnoreCase(key)) {
						count++;
					}
				} else {
					if (s.equals(key)) {
						count++;
					}
				}
			}
			return count;
		} else {
			if (toLowerCase) {
				input = input.toLowerCase();
				key = key.toLowerCase();
			}
			return StringUtils.countMatches(input, key);
		}
	}

	public static String reverse(String input) {
		return new StringBuilder(input).reverse().toString();
	}

	public static String capitalize(String input) {
		// Input of length 0 or 1 is case-converted whole; longer input only has its first
		// character changed.
		if (input.length() <= 1) {
			return input.toUpperCase();
		}
		return input.substring(0, 1).toUpperCase() + input.substring(1);
	}

	public static String deCapitalize(String input) {
		if (input.length() <= 1) {
			return input.toLowerCase();
		}
		return input.substring(0, 1).toLowerCase() + input.substring(1);
	}

	public static String generateRandomText(int length, int caseSensitiveMode) {
		StringBuilder builder = new StringBuilder();
		List<Long> generatedRandoms = new ArrayList<>();
		String tmp = null;
		long fCharIndex = 0;
		long sCharIndex = 0;
		final int OBJECT_GENERATE_SIZE = 100;

		// Seed text from the default toString() of fresh instances (class name plus hash code)
		for (int i = 0; i < OBJECT_GENERATE_SIZE; i++) {
			builder.append(new Strings());
		}

		// Dropping "@" and "." leaves letters and hex hash digits; reversing puts the hash digits
		// first.
		builder = new StringBuilder(builder.toString().replace("@", getEmptyString()).replace(".", getEmptyString())).reverse();

		for (int i = 0; i < OBJECT_GENERATE_SIZE * 2; i++) {
			// Pick two ascending, previously unused positions
			while (fCharIndex == sCharIndex || sCharIndex < fCharIndex || generatedRandoms.contains(fCharIndex) || generatedRandoms.contains(sCharIndex)) {
				fCharIndex = Numbers.generateRandomNumber(0, builder.length());
				sCharIndex = Numbers.generateRandomNumber(0, builder.length());
			}

			generatedRandoms.add(fCharIndex);
			generatedRandoms.add(sCharIndex);

			// Removes the characters at fCharIndex and sCharIndex, shortening the text by two,
			// e.g. "abcde" with 1 and 3 becomes "ace".
			tmp = builder.substring(0, (int) fCharIndex).concat(builder.substring((int) (fCharIndex + 1), (int) sCharIndex)).concat(builder.substring((int) (sCharIndex + 1)));
			builder = new StringBuilder(tmp);
		}

		// Replace a character that repeats its predecessor (ignoring case) with a random digit
		for (int i = 0; i < builder.length(); i++) {
			if (i + 1 < builder.length()) {
				char currentCharacter = builder.charAt(i);
				char nextCharacter = builder.charAt(i + 1);
				// A replaced character is then compared with its own successor on the next pass.
				if (currentCharacter == nextCharacter || Characters.toLowerCase(currentCharacter) == Characters.toLowerCase(nextCharacter)) {
					tmp = String.valueOf(Numbers.generateRandomNumber(0, 9));
					builder.setCharAt(i + 1, tmp.charAt(0));
				}
			}
		}

		// -1 keeps the full text; larger lengths are clamped to what is available.
		if (length != -1) {
			if (length >= builder.length()) {
				length = builder.length();
			}
			builder = new StringBuilder(builder.substring(0, length));
		}

		// -1 lowercases, 0 keeps case, 1 uppercases; any other value throws.
		switch (caseSensitiveMode) {
			case -1:
				return builder.toString().toLowerCase();
			case 0:
				return builder.toString();
			case 1:
				return builder.toString().toUpperCase();
			default:
				throw new RuntimeException("The case sensitive mode is invalid.([-1:1]).");
		}
	}
}
