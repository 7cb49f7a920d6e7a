/*
 * A text view whose constructors only forward to AppCompatTextView and whose single override
 * changes how focus is reported.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字跑马灯，始终视为已获得焦点，使系统跑马灯效果持续滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * TextView runs its marquee only while focused or selected, so always answering true keeps it
     * scrolling; this has an effect only when ellipsize is set to marquee.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
