/*
 * Lowercases a single char by delegating to Character.toLowerCase.
 */
package org.zenvenix.data.types;

public class Characters {
	public static char toLowerCase(char input) {
		return Character.toLowerCase(input);
	}
}
