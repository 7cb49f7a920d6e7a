package com.dorrotor.baselibrary.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Text checks and masks for form input. Every check returns false for null.
 */
public class StringUtil {

    /**
     * 11 digits starting with 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * Area code (0 plus 2 or 3 digits), an optional "-", 7 or 8 digits, and an optional "-"
     * extension of 1 to 4 digits, e.g. 010-12345678 or 0571-1234567-123.
     */
    private static final Pattern TELEPHONE_OR_FAX = Pattern.compile("^0\\d{2,3}-?\\d{7,8}(-\\d{1,4})?$");

    /**
     * Single characters, placed inside a character class in PLATE.
     */
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

    /**
     * Chinese plates: province abbreviation, the city letter, then either 5 letters or digits
     * (the last may be 挂, 学, 警, 港 or 澳), or for new-energy plates 6 characters: D/F and 5
     * digits (small cars) or 5 digits and D/F (large vehicles). Letters I and O are not used.
     */
    private static final Pattern PLATE = Pattern.compile("^[" + PROVINCES + "][A-HJ-NP-Z]"
            + "(?:[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]"
            + "|[DF][A-HJ-NP-Z0-9][0-9]{4}"
            + "|[0-9]{5}[DF])$");

    /**
     * Only the basic CJK ideograph range; Chinese punctuation and extension characters do not
     * count.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private static final Pattern LETTER = Pattern.compile("[A-Za-z]");
    private static final Pattern DIGIT = Pattern.compile("[0-9]");
    /**
     * ASCII punctuation, the printable characters other than letters, digits and space.
     */
    private static final Pattern PUNCTUATION = Pattern.compile("[!-/:-@\\[-`{-~]");

    public static boolean isMobileNumber(String text) {
        // Only the shape is checked: any 11 digits starting with 1 pass, such as 10000000000.
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * A landline or fax number, see TELEPHONE_OR_FAX.
     */
    public static boolean isTelePhoneOrFax(String text) {
        return text != null && TELEPHONE_OR_FAX.matcher(text).matches();
    }

    /**
     * A Chinese vehicle plate, ordinary or new-energy; letters must be upper case.
     */
    public static boolean isPlateNumber(String text) {
        return text != null && PLATE.matcher(text).matches();
    }

    /**
     * True when the text contains at least one Chinese character.
     */
    public static boolean isChinese(String text) {
        // find, not matches: one Chinese character anywhere is enough, so "abc中" gives true.
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * The password rule the forms announce: 6 to 20 characters, only letters, digits and ASCII
     * punctuation (no spaces), with at least two of those three kinds.
     */
    public static boolean isQualifiedPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return false;
        }
        // Letters, digits and the PUNCTUATION ranges; a space or any non-ASCII character fails the
        // whole password.
        if (!password.matches("[A-Za-z0-9!-/:-@\\[-`{-~]+")) {
            return false;
        }
        int kinds = 0;
        if (LETTER.matcher(password).find()) {
            kinds++;
        }
        if (DIGIT.matcher(password).find()) {
            kinds++;
        }
        if (PUNCTUATION.matcher(password).find()) {
            kinds++;
        }
        // "abc123" passes with letters and digits; "abcdefg" fails with one kind; "abc 123"
        // already failed above.
        return kinds >= 2;
    }

    /**
     * Masks the middle four digits of a mobile number, e.g. 185****6666. Anything that is not a
     * mobile number gives "".
     */
    public static String hiddenPhoneNumPd(String phone) {
        if (!isMobileNumber(phone)) {
            return "";
        }
        // Keeps the first 3 and last 4 of the 11 digits: 18512346666 gives 185****6666.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Drops trailing zeros of a decimal, and the point when nothing is left after it: "30.0" gives
     * "30", "12.50" gives "12.5", "100" stays "100". Text that is not a number comes back trimmed
     * but otherwise unchanged; null gives "".
     */
    public static String deleteZero(String number) {
        if (number == null) {
            return "";
        }
        String text = number.trim();
        if (text.isEmpty()) {
            // Blank input comes back as "".
            return text;
        }
        try {
            // Exponent forms parse too: "1.50E2" gives "150".
            BigDecimal value = new BigDecimal(text).stripTrailingZeros();
            // stripTrailingZeros turns 100 into 1E+2, so scale is put back to at least 0.
            if (value.scale() < 0) {
                value = value.setScale(0);
            }
            return value.toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
