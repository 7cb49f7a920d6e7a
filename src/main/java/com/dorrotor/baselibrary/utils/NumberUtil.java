package com.dorrotor.baselibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text for display: no grouping separators, "." as the decimal point. Rounding works on the
 * shortest decimal form of the double (2.675 rounds to 2.68). NaN and infinities are returned as
 * Java prints them.
 */
public class NumberUtil {

    /**
     * The whole-number part only: the fraction is dropped, not rounded (1200.0 and 1200.9 both give
     * "1200"). Binary noise such as 29.999999999999996 still counts as 30.
     */
    public static String formatInteger(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Rounding to six places first absorbs binary noise: 29.999999999999996 becomes 30.000000,
        // then truncates to 30.
        return BigDecimal.valueOf(value)
                .setScale(6, RoundingMode.HALF_UP)
                .setScale(0, RoundingMode.DOWN)
                .toPlainString();
    }

    /**
     * Rounded half-up to a whole number.
     */
    public static String format0f(double value) {
        return fixed(value, 0);
    }

    /**
     * Rounded half-up to exactly two decimals, e.g. 30 gives "30.00".
     */
    public static String format2f(double value) {
        return fixed(value, 2);
    }

    /**
     * Rounded half-up to exactly six decimals, e.g. 2 gives "2.000000".
     */
    public static String format6f(double value) {
        return fixed(value, 6);
    }

    private static String fixed(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // BigDecimal.valueOf uses the double's shortest text, so 2.675 rounds up; toPlainString
        // avoids exponent forms such as 1E+7.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
