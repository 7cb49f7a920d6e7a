package com.dorrotor.hlbaselibrary.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.dorrotor.hlbaselibrary.widget.BorderLinearLayout;

/**
 * Draws the border lines of a BorderLinearLayout. Which lines show is a bit set (linePosition):
 * {@link #TOP}, {@link #BOTTOM}, {@link #LEFT}, {@link #RIGHT}; 0 draws none. The top and bottom
 * lines can be inset from the left and right ends; the side lines use the top color.
 */
public class BorderHelper {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    private final View view;
    /**
     * One Paint serves all four lines. Each draw sets its color first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int position;
    private float lineWidth;
    /**
     * These defaults apply until setLineStatus is called. position starts at 0, so nothing is
     * drawn before then.
     */
    private int lineTopColor = 0xFFE5E5E5;
    private int lineBottomColor = 0xFFE5E5E5;
    private int topLeft;
    private int topRight;
    private int bottomLeft;
    private int bottomRight;

    public BorderHelper(BorderLinearLayout view) {
        this.view = view;
        // Half a dp, but never thinner than one pixel.
        this.lineWidth = Math.max(1f, view.getResources().getDisplayMetrics().density * 0.5f);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getLineTopColor() {
        return lineTopColor;
    }

    public int getLineBottomColor() {
        return lineBottomColor;
    }

    /**
     * Line thickness in pixels.
     */
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Sets which lines show (bits of TOP, BOTTOM, LEFT, RIGHT), their thickness in pixels and the
     * top and bottom colors, then redraws.
     */
    public void setLineStatus(int position, float lineWidth, int lineTopColor, int lineBottomColor) {
        this.position = position;
        // Replaces the width computed in the constructor with no one-pixel floor, so 0.5 stays
        // 0.5.
        this.lineWidth = lineWidth;
        this.lineTopColor = lineTopColor;
        this.lineBottomColor = lineBottomColor;
        view.invalidate();
    }

    /**
     * Pixel insets of the top line from the left and right edges, then those of the bottom line.
     */
    public void setLinePosition(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        view.invalidate();
    }

    public void drawTop(Canvas canvas) {
        if ((position & TOP) != 0) {
            paint.setColor(lineTopColor);
            // The insets shorten the line at each end. With width 100, topLeft 10 and topRight 20,
            // the line runs from x 10 to 80.
            canvas.drawRect(topLeft, 0, view.getWidth() - topRight, lineWidth, paint);
        }
    }

    public void drawBottom(Canvas canvas) {
        if ((position & BOTTOM) != 0) {
            paint.setColor(lineBottomColor);
            int height = view.getHeight();
            // The bottom line lies inside the view, with its top edge lineWidth above the bottom.
            canvas.drawRect(bottomLeft, height - lineWidth, view.getWidth() - bottomRight, height, paint);
        }
    }

    public void drawLeft(Canvas canvas) {
        if ((position & LEFT) != 0) {
            // Side lines span the full height, ignore the insets, and overlap the top and bottom
            // lines at the corners.
            paint.setColor(lineTopColor);
            canvas.drawRect(0, 0, lineWidth, view.getHeight(), paint);
        }
    }

    public void drawRight(Canvas canvas) {
        if ((position & RIGHT) != 0) {
            paint.setColor(lineTopColor);
            int width = view.getWidth();
            canvas.drawRect(width - lineWidth, 0, width, view.getHeight(), paint);
        }
    }
}
