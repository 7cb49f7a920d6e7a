package com.dorrotor.baselibrary.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input helpers for EditText.
 */
public class EditHelper {

    /**
     * Rejects an edit that would leave more than {@code digits} places after the decimal point or
     * a second point. With digits 0 no point is accepted. The integer part is not limited.
     */
    public static class DecimalInputFilter implements InputFilter {

        private final int digits;

        public DecimalInputFilter(int digits) {
            this.digits = Math.max(0, digits);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (start == end) {
                // Deletions cannot add places or points.
                return null;
            }
            // The text as it would read after the edit: dest "12.3" with "4" typed at the end
            // gives "12.34".
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            if (dot < 0) {
                return null;
            }
            // With digits 2, "12.345" has three places after the point and is rejected.
            if (digits == 0 || result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits) {
                // "" drops the inserted text so the field keeps its old value; null accepts the
                // edit.
                return "";
            }
            return null;
        }
    }
}
