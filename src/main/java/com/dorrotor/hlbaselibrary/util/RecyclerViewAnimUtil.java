/*
 * Turns off RecyclerView item animations by zeroing the durations of the view's current item
 * animator and disabling change animations, through one shared instance.
 */
package com.dorrotor.hlbaselibrary.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * 解决RecyclerView刷新时出现的刷新动画
 */
public class RecyclerViewAnimUtil {
    public static final RecyclerViewAnimUtil instance = new RecyclerViewAnimUtil();

    public static RecyclerViewAnimUtil getInstance() {
        return instance;
    }


    public void closeDefaultAnimator(RecyclerView mRecyclerView) {
        if (mRecyclerView == null) {
            return;
        }
        // The view must already have an item animator that is a SimpleItemAnimator; the null check
        // covers only the view itself.
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
