package com.dorrotor.jppt.vehicle.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that writes its text top to bottom, one character per line (e.g. "修改" in a narrow
 * side column).
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every setText goes through stack, including the one made for text set in the layout.
        super.setText(stack(text), type);
    }

    /**
     * "修改" becomes "修\n改"; line breaks already in the text are kept once.
     */
    private static CharSequence stack(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Breaks in the input are removed first, so "修\n改" and "修改" both become "修\n改". toString
        // drops any spans.
        String plain = text.toString().replace("\n", "");
        StringBuilder builder = new StringBuilder(plain.length() * 2);
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(plain.charAt(i));
        }
        return builder.toString();
    }
}
