/*
 * Draws a thin horizontal divider across the RecyclerView under each visible item except the last.
 * The color comes from a color string, an int, or the default #EEEEEE.
 */
package com.dorrotor.hlbaselibrary.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Paint mPaint;
    public int color;


    public DividerItemDecoration(String s) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise.
        this.color = Color.parseColor(s);
        init();
    }

    public DividerItemDecoration( int color) {
        this.color = color;
        init();
    }

    public DividerItemDecoration() {
        this.color = Color.parseColor("#EEEEEE");
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the last attached child, so with three visible children the lines go under the
            // first two only. The line sits on the child's bottom pixel row because no item
            // offsets reserve extra space.
            if(i<childCount-1) {
                c.drawLine(0, child.getBottom() - 1, parent.getRight(), child.getBottom() - 1, mPaint);
            }
        }
    }
}
