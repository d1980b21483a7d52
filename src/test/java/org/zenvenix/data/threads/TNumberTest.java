/*
 * Checks a mutable decimal number whose arithmetic methods change it in place and return it for
 * chaining, while pow and abs return text. It also covers relaxed input handling and narrowing
 * conversions.
 */
package org.zenvenix.data.threads;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TNumberTest {

    @Test
    void doesArithmetic() {
        TNumber number = new TNumber("10").increment().increment().decrement();
        assertEquals("11", number.toString());
        // Trace: 11+5=16, 16−10=6, 6×3=18, 18÷3=6.
        assertEquals("6", number.add("5").subtract("10").multiply("3").divide("3").toString());
        assertEquals("36", number.pow(2));
        // A quotient with no exact decimal form is rounded to a fixed number of digits rather than
        // throwing.
        assertEquals("0.3333333333333333333333333333333333", new TNumber("1").divide("3").toString());
        assertEquals("6", new TNumber("-6").abs());
    }

    @Test
    void checkNullInputAndCheckCastErrorRelaxTheInput() {
        TNumber number = new TNumber("1");
        assertThrows(NumberFormatException.class, () -> number.add(""));
        assertThrows(NumberFormatException.class, () -> number.add("a2b3"));
        // With both flags set, empty and null operands change nothing, and text mixing letters and
        // digits reads as its digits added. For example, a2b3 adds 2+3=5, taking 1 to 6, and 1a9
        // subtracts 1+9=10, giving -4.
        number.setCheckNullInput(true).setCheckCastError(true);
        assertEquals("1", number.add("").multiply(null).toString());
        assertEquals("6", number.add("a2b3").toString());
        assertEquals("-4", number.subtract("1a9").toString());
    }

    @Test
    void convertsOrGivesMinusOneWhereTheValueDoesNotFit() {
        TNumber number = new TNumber("300");
        assertEquals(300, number.getIntegerValue());
        assertEquals(300, number.getShortValue());
        // Conversions give -1 when the value falls outside the target type, as 300 does for a
        // byte, or has a fraction, as 2.5 does for an int.
        assertEquals(-1, number.getByteValue());
        assertEquals(300L, number.getLongValue());
        assertEquals(300.0, number.getDoubleValue());
        assertEquals(300f, number.getFloatValue());
        assertEquals(-1, new TNumber("2.5").getIntegerValue());
        assertEquals(2.5, new TNumber("2.5").getDoubleValue());
        assertEquals(new TNumber("300"), number);
        assertNotEquals(new TNumber("3"), number);
        // Equality compares numeric value and fails for a plain string.
        assertFalse(number.equals("300"));
    }
}
