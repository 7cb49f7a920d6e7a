/*
 * Gives RecyclerView grid items a top gap of spacing pixels, plus a left gap for every column
 * except the first, chosen from the item's adapter position modulo spanCount.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView宫格间隔
 */
public class GridSpace extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    public GridSpace(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // With spanCount 3, positions 0, 3 and 6 get only the top gap, while position 4 (4 % 3 =
        // 1) gets both left and top; spanCount must be nonzero or the modulo throws.
        if (itemPosition % spanCount == 0) {
            outRect.set(0, spacing, 0, 0);
        } else {
            outRect.set(spacing, spacing, 0, 0);
        }
    }
}
