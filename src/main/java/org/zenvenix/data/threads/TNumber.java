/*
 * Holds one arbitrary-precision decimal that several threads can change in place; each arithmetic
 * step takes a string operand and returns the same instance, so calls can be chained. Every
 * mutating method is synchronized and swaps the volatile BigDecimal reference for a new immutable
 * result. Readers such as toString, pow and the getXValue conversions read that reference once,
 * without locking. Two flags, both off after construction, change how add, subtract, multiply and
 * divide treat their operand: one turns null or empty operands into a no-op, and the other sends
 * non-numeric text through Strings helpers instead of the BigDecimal constructor.
 */
package org.zenvenix.data.threads;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Objects;

import org.zenvenix.data.types.Strings;

public class TNumber {

    /**
     * Replaced, never mutated, on each change; volatile so an unsynchronized reader sees the
     * latest result.
     */
    private volatile BigDecimal decimal;
    /**
     * While checkCastError is false, operands go straight to new BigDecimal(string), which throws
     * NumberFormatException for text it cannot parse.
     */
    private volatile boolean checkCastError, checkNullInput;

    public TNumber(String string) {
        // Throws NumberFormatException for text that is not a decimal literal, so a TNumber never
        // exists without a value.
        decimal = new BigDecimal(string);
        checkCastError = false;
        checkNullInput = false;
    }

    public synchronized TNumber increment() {
        decimal = decimal.add(BigDecimal.ONE);
        return this;
    }

    public synchronized TNumber decrement() {
        decimal = decimal.subtract(BigDecimal.ONE);
        return this;
    }

    public synchronized TNumber add(String string) {
        // Checked before the cast flag, so with both flags on an empty operand is ignored rather
        // than scanned for numbers.
        if (checkNullInput &&
                (Strings.isNullOrEmpty(string))) return this;

        if (checkCastError) {
            // For non-numeric text, each element from Strings.getIntegerNumbers is added in turn
            // as its int value; if none come back, the value stays as it was.
            if (Strings.isNumber(string)) decimal = decimal.add(new BigDecimal(string));
            else Strings.getIntegerNumbers(string).forEach(n -> decimal = decimal.add(new BigDecimal(n.intValue())));
        } else decimal = decimal.add(new BigDecimal(string));
        return this;
    }

    public synchronized TNumber subtract(String string) {
        if (checkNullInput &&
                (Strings.isNullOrEmpty(string))) return this;

        if (checkCastError) {
            if (Strings.isNumber(string)) decimal = decimal.subtract(new BigDecimal(string));
            else Strings.getIntegerNumbers(string).forEach(n -> decimal = decimal.subtract(new BigDecimal(n.intValue())));
        } else decimal = decimal.subtract(new BigDecimal(string));
        return this;
    }

    public synchronized TNumber divide(String string) {
        if (checkNullInput &&
                (Strings.isNullOrEmpty(string))) return this;

        if (checkCastError) {
            // DECIMAL128 rounds to 34 significant digits, half-even, so 1 divided by 3 stores
            // 0.333… with 34 threes instead of throwing for a non-terminating quotient; a zero
            // divisor still throws ArithmeticException.
            if (Strings.isNumber(string)) decimal = decimal.divide(new BigDecimal(string), MathContext.DECIMAL128);
            else Strings.getIntegerNumbers(string).forEach(n -> decimal = decimal.divide(new BigDecimal(n.intValue()), MathContext.DECIMAL128));
        } else decimal = decimal.divide(new BigDecimal(string), MathContext.DECIMAL128);
        return this;
    }

    public synchronized TNumber multiply(String string) {
        if (checkNullInput &&
                (Strings.isNullOrEmpty(string))) return this;

        if (checkCastError) {
            if (Strings.isNumber(string)) decimal = decimal.multiply(new BigDecimal(string));
            else Strings.getIntegerNumbers(string).forEach(n -> decimal = decimal.multiply(new BigDecimal(n.intValue())));
        } else decimal = decimal.multiply(new BigDecimal(string));
        return this;
    }

    /**
     * Returns the power as text and leaves the stored value unchanged; BigDecimal.pow throws
     * ArithmeticException for a negative exponent.
     */
    public String pow(int pow) {
        return decimal.pow(pow).toString();
    }

    public String abs() {
        return decimal.abs().toString();
    }

    /**
     * Parses the decimal's text, so a fraction or trailing scale fails: 2.0, 3.5 and values
     * outside int range all give -1, the same result as a stored -1.
     */
    public int getIntegerValue() {
        try {
            return Integer.parseInt(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public short getShortValue() {
        try {
            return Short.parseShort(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public byte getByteValue() {
        try {
            return Byte.parseByte(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public long getLongValue() {
        try {
            return Long.parseLong(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Double parsing accepts fractional text, so 3.5 converts here although getIntegerValue gives
     * -1 for it.
     */
    public double getDoubleValue() {
        try {
            return Double.parseDouble(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public float getFloatValue() {
        try {
            return Float.parseFloat(toString());
        } catch (Exception e) {
            return -1;
        }
    }

    public boolean isCheckCastError() {
        return checkCastError;
    }

    public TNumber setCheckCastError(boolean checkCastError) {
        this.checkCastError = checkCastError;
        return this;
    }

    public boolean isCheckNullInput() {
        return checkNullInput;
    }

    public TNumber setCheckNullInput(boolean checkNullInput) {
        this.checkNullInput = checkNullInput;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (Objects.isNull(obj)) return false;
        if (obj.getClass() != this.getClass()) return false;
        // Compares text forms, which keep the BigDecimal scale, so a value built from "2.0" does
        // not equal one built from "2".
        return obj.toString().equals(toString());
    }

    @Override
    public String toString() {
        return decimal.toString();
    }

    @Override
    public int hashCode() {
        // BigDecimal's hash also depends on scale, which matches the text comparison in equals.
        return Objects.hash(decimal);
    }
}
