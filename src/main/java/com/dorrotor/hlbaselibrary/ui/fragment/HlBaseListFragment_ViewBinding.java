/*
 * View binding for HlBaseListFragment: the constructor finds recyclerView and refreshLayout in the
 * fragment's inflated view and assigns them, and unbind clears them again.
 */
package com.dorrotor.hlbaselibrary.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class HlBaseListFragment_ViewBinding implements Unbinder {
    public HlBaseListFragment target;

    @UiThread
    public HlBaseListFragment_ViewBinding(HlBaseListFragment target, View source) {
        this.target = target;

        // Fails with the quoted field name when the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HlBaseListFragment target = this.target;
        // The target is cleared first, so a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's fields are null, which is why its stopRefreshing checks
        // refreshLayout.
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
