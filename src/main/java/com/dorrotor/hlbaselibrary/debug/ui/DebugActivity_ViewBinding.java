/*
 * Wires DebugActivity's views. The constructor finds the log and user-info views by R.id and
 * stores the log view into target.tvNetworkErrorLog. It gives both views a
 * DebouncingOnClickListener that forwards to target.onClick, and unbind undoes all of this.
 */
package com.dorrotor.hlbaselibrary.debug.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DebugActivity_ViewBinding implements Unbinder {
    /**
     * The first unbind sets this to null, which is how a second unbind is detected and rejected.
     */
    public DebugActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners attached in the
     * constructor.
     */
    public View networkErrorLogView;
    public View currentUserInfoView;

    @UiThread
    public DebugActivity_ViewBinding(DebugActivity target, View source) {
        this.target = target;

        View view;
        target.tvNetworkErrorLog = Utils.castView(view = Utils.findRequiredView(source, R.id.tvNetworkErrorLog,
                "field 'tvNetworkErrorLog' and method 'onClick'"), R.id.tvNetworkErrorLog, "field 'tvNetworkErrorLog'", TextView.class);
        networkErrorLogView = view;
        // The log view also receives a long-click listener in DebugActivity.initView; this binding
        // sets only its click listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        (currentUserInfoView = Utils.findRequiredView(source, R.id.tvCurrentUserInfo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DebugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNetworkErrorLog = null;

        // Detaching the listeners drops their references to the activity, so the views no longer
        // call back into it.
        networkErrorLogView.setOnClickListener(null);
        networkErrorLogView = null;
        currentUserInfoView.setOnClickListener(null);
        currentUserInfoView = null;
    }
}
