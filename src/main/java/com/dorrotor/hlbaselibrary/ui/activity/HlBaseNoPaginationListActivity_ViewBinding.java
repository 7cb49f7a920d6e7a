/*
 * Connects a HlBaseNoPaginationListActivity to its views. The constructor looks up the
 * RecyclerView and SwipeRefreshLayout by id in the given root and assigns them to the activity's
 * fields, failing if either is missing or of the wrong type, and unbind clears those fields.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class HlBaseNoPaginationListActivity_ViewBinding implements Unbinder {
    public HlBaseNoPaginationListActivity target;

    @UiThread
    public HlBaseNoPaginationListActivity_ViewBinding(HlBaseNoPaginationListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HlBaseNoPaginationListActivity target = this.target;
        // Because target is nulled on the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
