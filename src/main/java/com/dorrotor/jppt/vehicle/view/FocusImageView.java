package com.dorrotor.jppt.vehicle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Tap-to-focus marker over the camera preview: a square centred on the tapped point, white while
 * focusing, green on success and red on failure, hidden shortly after the result.
 */
public class FocusImageView extends AppCompatImageView {
    private static final long HIDE_DELAY = 800;
    private static final int COLOR_FOCUSING = Color.WHITE;
    private static final int COLOR_SUCCESS = Color.GREEN;
    private static final int COLOR_FAILED = Color.RED;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Posted by showResult and removed by startFocus, so a hide left from an earlier result cannot
     * close a new marker.
     */
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ConvertUtils.dp2px(1.5f));
        paint.setColor(COLOR_FOCUSING);
        // Gives the marker a size when the layout leaves it at wrap_content without an image.
        setMinimumWidth(ConvertUtils.dp2px(70));
        setMinimumHeight(ConvertUtils.dp2px(70));
        setVisibility(GONE);
    }

    /**
     * Shows the marker centred on point, in the parent's coordinates.
     */
    public void startFocus(Point point) {
        // Without this, a hide still pending from the previous tap would make the new marker
        // vanish while it is still focusing.
        removeCallbacks(hideRunnable);
        paint.setColor(COLOR_FOCUSING);
        setVisibility(VISIBLE);
        // Measured size is known after the first layout; before that the minimum size is used.
        int width = getWidth() > 0 ? getWidth() : getMinimumWidth();
        int height = getHeight() > 0 ? getHeight() : getMinimumHeight();
        // With a 70 dp minimum at density 2 (140 px), a tap at x = 500 puts the left edge at 430.
        // The scale below pivots on the view centre by default, so the shrink keeps the marker on
        // the point.
        setX(point.x - width / 2f);
        setY(point.y - height / 2f);
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        invalidate();
    }

    public void onFocusSuccess() {
        showResult(COLOR_SUCCESS);
    }

    public void onFocusFailed() {
        showResult(COLOR_FAILED);
    }

    private void showResult(int color) {
        paint.setColor(color);
        invalidate();
        removeCallbacks(hideRunnable);
        // Replaces any earlier hide, so two results in a row still stay visible for the full 800
        // ms.
        postDelayed(hideRunnable, HIDE_DELAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the frame only when no image was given in the layout.
        if (getDrawable() == null) {
            // A stroke straddles its path, so insetting by half its width keeps the whole line
            // inside the view bounds.
            float inset = paint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        }
    }
}
