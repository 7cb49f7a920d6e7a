/*
 * Trims an EditText's content after each change so the integer and fractional parts stay within
 * the configured digit counts. Each delete edits the Editable in place, which makes Android call
 * afterTextChanged again until the text fits.
 */
package com.dorrotor.hlbaselibrary.util;

import android.text.Editable;

/**
 * 用法：
 * editText.addTextChangedListener(new NumberTextWatcher(decimal, decimalFraction));
 * <p>
 * 功能：限制输入的长度和个数
 *
 * @param decimal         整数部分可以输入的长度
 * @param decimalFraction 小数部分可以输入的长度
 */
public class NumberTextWatcher extends SimpleTextWatcher {
    public int decimal;
    public int decimalFraction;
    public NumberTextWatcher(int decimal, int decimalFraction) {
        this.decimal = decimal;
        this.decimalFraction = decimalFraction;
        // Negative limits are clamped to zero.
        if (decimal < 0)
            this.decimal = 0;
        if (decimalFraction < 0)
            this.decimalFraction = 0;
    }

    public NumberTextWatcher() {
        this(9, 3);
    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.toString().indexOf(".");
        if (len > -1) {
            if (len == 0) {
                s.insert(0, "0");
            }
            // 保证小数部分不大于规定的位数
            if (len < s.length() - 1) {
                int decimalLen = s.subSequence(len + 1, s.length()).length();// 小数部分的长度
                // Example with limits 9 and 3: "12.34567" has the dot at index 2 and five fraction
                // digits, so everything from index 6 on is deleted, leaving "12.345".
                if (decimalLen > decimalFraction)
                    s.delete(decimalFraction + len + 1, s.length());
            }
            // 整数部分不大于规定的长度
            if (len > decimal)
                s.delete(decimal, len);
        } else {
            // Without a dot, text longer than decimal is cut to its first decimal characters; with
            // the default of 9, "1234567890" becomes "123456789".
            if (s.length() > decimal) {
                s.delete(decimal, s.length());
            }
        }
    }
}
