/*
 * Checks the static text helpers: classification, splitting into numbers, letters, words and
 * lines, simple edits, match counting and random text generation.
 */
package org.zenvenix.data.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class StringsTest {

	@Test
	void inspectsText() {
		assertTrue(Strings.isNullOrEmpty(null));
		assertTrue(Strings.isNullOrEmpty(""));
		// A single space counts as neither null nor empty.
		assertFalse(Strings.isNullOrEmpty(" "));
		assertTrue(Strings.isNumber("-1.5"));
		assertFalse(Strings.isNumber("1a"));
		assertTrue(Strings.isText("abc"));
		assertFalse(Strings.isText("ab3"));
		assertEquals("", Strings.getEmptyString());
	}

	@Test
	void takesTextApart() {
		// Each digit counts as its own number, so 23 yields 2 and 3, while getCharacters keeps
		// only the letters.
		assertEquals(List.of(1, 2, 3), Strings.getIntegerNumbers("a1b23"));
		assertEquals(List.of('a', 'b'), Strings.getCharacters("a1b2"));
		// Runs of spaces and tabs split the text only once each, leaving no empty words.
		assertEquals(List.of("one", "two", "three"), Strings.getWords("one  two\tthree"));
		assertEquals(List.of("a b", "c"), Strings.getLines("a b" + System.lineSeparator() + "c"));
	}

	@Test
	void editsText() {
		assertEquals("", Strings.replace("", "a", "b"));
		assertEquals("a+b+c", Strings.replace("a-b-c", "-", "+"));
		assertEquals("cba", Strings.reverse("abc"));
		assertEquals("Hello", Strings.capitalize("hello"));
		assertEquals("H", Strings.capitalize("h"));
		assertEquals("hELLO", Strings.deCapitalize("HELLO"));
		assertEquals("", Strings.capitalize(""));
		assertEquals("", Strings.deCapitalize(""));
	}

	@Test
	void countsMatchesWholeOrAsSubstringsWithOrWithoutCase() {
		// The fourth argument compares whole separator-delimited entries and the fifth ignores
		// case, so an exact b matches once, while b and B match twice.
		assertEquals(1, Strings.countMatches("b,B,bb", "b", ",", true, false));
		assertEquals(2, Strings.countMatches("b,B,bb", "b", ",", true, true));
		// With no separator, occurrences are counted inside the text: one b plus two in bb make 3,
		// and ignoring case adds B for 4.
		assertEquals(3, Strings.countMatches("b,B,bb", "b", null, false, false));
		assertEquals(4, Strings.countMatches("b,B,bb", "b", null, false, true));
		// Empty text gives -1.
		assertEquals(-1, Strings.countMatches("", "b", ",", true, true));
	}

	@Test
	void generatesRandomTextInEachCaseMode() {
		for (int i = 0; i < 200; i++) {
			// Mode -1 must give lowercase output, and the loop repeats to cover many random draws.
			String lower = Strings.generateRandomText(20, -1);
			assertEquals(20, lower.length());
			assertEquals(lower.toLowerCase(), lower);
		}
		String upper = Strings.generateRandomText(10, 1);
		assertEquals(10, upper.length());
		assertEquals(upper.toUpperCase(), upper);
		// A negative length yields text longer than 1000 characters, and a mode outside -1 to 1
		// throws.
		assertTrue(Strings.generateRandomText(-1, 0).length() > 1000);
		RuntimeException e = assertThrows(RuntimeException.class, () -> Strings.generateRandomText(5, 3));
		assertEquals("The case sensitive mode is invalid.([-1:1]).", e.getMessage());
	}
}
