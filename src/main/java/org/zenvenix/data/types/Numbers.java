/*
 * Returns a random long, min inclusive and max exclusive; min must be below max.
 */
package org.zenvenix.data.types;

import java.util.concurrent.ThreadLocalRandom;

public class Numbers {
	public static long generateRandomNumber(long min, long max) {
		return ThreadLocalRandom.current().nextLong(min, max);
	}
}
