/*
 * Records a single path from touch events and draws it with a round-capped black stroke 3 dp wide.
 * Each move adds a quadratic curve that ends midway between the previous and the current finger
 * positions, which smooths the line. clear empties the path, and getTouched reports whether
 * anything has been drawn since.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Signature pad: records finger strokes and draws them in black. The image is saved by capturing
 * the surrounding layout, so this view only draws.
 */
public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Last finger position, used as the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;
    /** True once a stroke has been drawn since the last clear. */
    private boolean touched;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(ConvertUtils.dp2px(3));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with the last point at (10, 20) and the finger now at (30, 40), the
                // curve bends toward (10, 20) and ends at (20, 30). The remaining half is drawn on
                // the next move.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                touched = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Draws straight to where the finger lifted, because the last curve stopped
                // halfway there.
                path.lineTo(x, y);
                touched = true;
                invalidate();
                return true;
            // Other actions, such as cancel, leave both the path and touched unchanged.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * Drops every stroke and resets touched, so getTouched stays false until the next stroke.
     */
    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    public boolean getTouched() {
        return touched;
    }
}
