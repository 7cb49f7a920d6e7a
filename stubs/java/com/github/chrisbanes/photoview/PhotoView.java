// Stand-in for PhotoView (not served by any registry): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that reports taps through {@link OnPhotoTapListener}. It shows the image as a
 * plain ImageView does (no zoom).
 */
public class PhotoView extends AppCompatImageView {

    private OnPhotoTapListener photoTapListener;
    private float lastTouchX = -1;
    private float lastTouchY = -1;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
        setOnClickListener(listener == null ? null : v -> notifyPhotoTap());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** Reports the last touch point relative to the shown photo; a click without a touch reports its centre. */
    private void notifyPhotoTap() {
        RectF bounds = getDisplayRect();
        float x = 0.5f;
        float y = 0.5f;
        if (lastTouchX >= 0 && bounds.width() > 0 && bounds.height() > 0) {
            x = (lastTouchX - bounds.left) / bounds.width();
            y = (lastTouchY - bounds.top) / bounds.height();
        }
        lastTouchX = -1;
        lastTouchY = -1;
        photoTapListener.onPhotoTap(this, x, y);
    }

    /** Where the drawable is drawn in this view's coordinates, or the whole view without one. */
    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
