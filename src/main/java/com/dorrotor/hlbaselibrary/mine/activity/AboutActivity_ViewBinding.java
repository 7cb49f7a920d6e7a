/*
 * Connects AboutActivity to its layout. The constructor finds the two text views and three
 * clickable views in source and stores them. It sends each click through a debouncing listener to
 * target.onViewClicked, passing the clicked view. unbind undoes this by clearing the target's
 * fields, removing the listeners and nulling the target, so a second call throws
 * IllegalStateException.
 */
package com.dorrotor.hlbaselibrary.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is also the already-cleared marker.
     */
    public AboutActivity target;

    /**
     * Kept only so unbind can remove its listener, and the same holds for the other two view
     * fields.
     */
    public View view2064;

    public View view2066;

    public View view2701;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        view2064 = Utils.findRequiredView(source, R.id.aboutCompanyHistory, "method 'onViewClicked'");
        // The listener passes the clicked view through, so onViewClicked can tell the three
        // sources apart by id.
        view2064.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2066 = Utils.findRequiredView(source, R.id.aboutPartner, "method 'onViewClicked'");
        view2066.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2701 = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        view2701.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProtocol = null;
        target.tvVersion = null;

        view2064.setOnClickListener(null);
        view2064 = null;
        view2066.setOnClickListener(null);
        view2066 = null;
        view2701.setOnClickListener(null);
        view2701 = null;
    }
}
