/*
 * A LinearLayout that paints configurable border lines over its content. Each constructor passes
 * through the three-argument one, which builds a BorderHelper and loads line position, colors,
 * width and per-end offsets from XML attributes into it. draw paints the layout and its children
 * first and then asks the helper to draw each side.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.util.BorderHelper;

public class BorderLinearLayout extends LinearLayout {

    public BorderHelper borderHelper;

    public BorderLinearLayout(Context context) {
        // Chains with a null AttributeSet, so the helper is still built and falls back to its own
        // defaults.
        this(context, null);
    }

    public BorderLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        // Built before the attributes are read because its getters supply the default colors and
        // width when the XML leaves them out.
        borderHelper = new BorderHelper(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BorderLinearLayout);
        // Position and the four offsets default to 0 when the attributes are missing.
        int position = typedArray.getInt(R.styleable.BorderLinearLayout_linePosition, 0);
        int lineTopColor = typedArray.getColor(R.styleable.BorderLinearLayout_lineTopColor, borderHelper.getLineTopColor());
        int lineBottomColor = typedArray.getColor(R.styleable.BorderLinearLayout_lineBottomColor, borderHelper.getLineBottomColor());
        float lineWidth = typedArray.getDimension(R.styleable.BorderLinearLayout_lineWidth, borderHelper.getLineWidth());
        int topLeft = typedArray.getDimensionPixelSize(R.styleable.BorderLinearLayout_lineTopLeft, 0);
        int topRight = typedArray.getDimensionPixelSize(R.styleable.BorderLinearLayout_lineTopRight, 0);
        int bottomLeft = typedArray.getDimensionPixelSize(R.styleable.BorderLinearLayout_lineBottomLeft, 0);
        int bottomRight = typedArray.getDimensionPixelSize(R.styleable.BorderLinearLayout_lineBottomRight, 0);
        // Recycled only once every value has been copied out into locals.
        typedArray.recycle();

        borderHelper.setLineStatus(position, lineWidth, lineTopColor, lineBottomColor);
        borderHelper.setLinePosition(topLeft, topRight, bottomLeft, bottomRight);
    }

    @Override
    public void draw(Canvas canvas) {
        // Lines are drawn after super.draw so they sit on top of the background and children.
        super.draw(canvas);
        borderHelper.drawTop(canvas);
        borderHelper.drawBottom(canvas);
        borderHelper.drawLeft(canvas);
        borderHelper.drawRight(canvas);
    }

    /**
     * Lets callers change the border at runtime through the same helper used for drawing.
     */
    public BorderHelper getBorderHelper() {
        return borderHelper;
    }
}
