/*
 * Connects a PrivacyPolicyActivity to its three text views and routes taps on the cancel and agree
 * views to its onClick method. The constructor finds each view by id in the given root and fails
 * if one is missing or of the wrong type. It keeps the two clickable views so unbind can remove
 * their listeners and clear every field it set.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    public PrivacyPolicyActivity target;

    public View cancelView;
    public View agreeView;

    @UiThread
    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before passing the view on, so
        // the activity's onClick can tell the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onClick'");
        target.tvAgree = Utils.castView(view2, R.id.tvAgree, "field 'tvAgree'", TextView.class);
        agreeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the listener fields after
        // they were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPolicy = null;
        target.tvCancel = null;
        target.tvAgree = null;

        // Removing the listeners drops their references to the activity along with the released
        // views.
        cancelView.setOnClickListener(null);
        cancelView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }

}
