/*
 * Checks static helpers that reverse, join, remove from, split and change the case of string
 * arrays.
 */
package org.zenvenix.data.types.arrays;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StringArraysTest {

	@Test
	void editsStringArrays() {
		String[] words = {"ab", "Cd", "ef"};
		// reverse leaves its argument as it was, since words is still ab, Cd, ef in the next join.
		assertArrayEquals(new String[] {"ef", "Cd", "ab"}, StringArrays.reverse(words));
		assertEquals("ab, Cd, ef", StringArrays.arrayToString(words, ", "));
		assertEquals("abCdef", StringArrays.arrayToStringBuilder(words, null).toString());
		assertArrayEquals(new String[] {"ab", "ef"}, StringArrays.removeElement(words, 1, false));
		assertArrayEquals(new String[] {"ab", "ef"}, StringArrays.removeElement(words, "Cd"));
		// Splitting cuts every two characters, keeping the space in " c". With the flag true the
		// space is left out, giving ab and cd.
		assertArrayEquals(new String[] {"ab", " c", "d"}, StringArrays.split("ab cd", 2, false));
		assertArrayEquals(new String[] {"ab", "cd"}, StringArrays.split("ab cd", 2, true));
		assertArrayEquals(new String[] {"ab", "cd", "ef"}, StringArrays.toLowerCase(words.clone()));
		assertArrayEquals(new String[] {"AB", "CD", "EF"}, StringArrays.toUpperCase(words.clone()));
		assertArrayEquals(new String[] {"Ab", "Cd", "Ef"}, StringArrays.capitalize(words.clone()));
		assertArrayEquals(new String[] {"ab", "cd", "ef"}, StringArrays.deCapitalize(words.clone()));
	}

	@Test
	void removeElementPastTheEndTakesTheLastOnlyWithCheckIndex() {
		String[] words = {"a", "b", "c"};
		// An index past the end removes the last element when the flag is true, and throws when it
		// is false.
		assertArrayEquals(new String[] {"a", "b"}, StringArrays.removeElement(words, 7, true));
		assertThrows(IndexOutOfBoundsException.class, () -> StringArrays.removeElement(words, 7, false));
	}
}
