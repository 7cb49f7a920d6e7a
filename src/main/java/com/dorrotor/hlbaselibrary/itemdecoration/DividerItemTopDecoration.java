/*
 * Draws a thin strip above each visible RecyclerView row. getItemOffsets reserves one pixel at the
 * top of every item and sets dividerHeight to 1. onDrawOver then paints a rectangle into that gap,
 * spanning the parent's width minus its horizontal padding, with the paint that init sets up once.
 */
package com.dorrotor.hlbaselibrary.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemTopDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read only by init, so changing it after construction has no effect until init runs again.
     */
    public int dividerColor = Color.parseColor("#3F3F3F");
    public float dividerHeight;
    public Paint paint;

    public DividerItemTopDecoration() {
        init();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //这里对他上方空出1像素
        outRect.top = 1;
        dividerHeight = 1;
    }

    public final void init() {
        paint = new Paint();
        paint.setColor(dividerColor);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        //在方格内重新绘制
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Despite its name, this holds the strip's top edge. For example, a child whose top is
            // 100 and a height of 1 give a strip from 99 to 100, inside the reserved gap.
            float left = child.getTop() - dividerHeight;
            float l = parent.getPaddingLeft();
            c.drawRect(
                    l,
                    left,
                    parent.getWidth() - parent.getPaddingRight(),
                    child.getTop(),
                    paint);
        }

    }
}
