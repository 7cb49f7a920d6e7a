/*
 * Assigns HLBaseTabActivity's pager, divider and tab layout from the given view by id, failing if
 * any is missing, and clears them again on unbind.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dorrotor.hlbaselibrary.R;

import butterknife.internal.Utils;

public class HLBaseTabActivity_ViewBinding implements Unbinder {
    public HLBaseTabActivity target;

    @UiThread
    public HLBaseTabActivity_ViewBinding(HLBaseTabActivity target, View source) {
        this.target = target;

        target.hlBaseTabVP = Utils.findRequiredViewAsType(source, R.id.hlBaseTabVP, "field 'hlBaseTabVP'", ViewPager2.class);
        // The divider is a plain View, so no type cast is checked.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.mainTabLayout, "field 'mainTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HLBaseTabActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hlBaseTabVP = null;
        target.divider = null;
        target.mainTabLayout = null;
    }
}
