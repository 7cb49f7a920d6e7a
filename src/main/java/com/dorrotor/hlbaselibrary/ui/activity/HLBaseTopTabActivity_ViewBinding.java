/*
 * Binds HLBaseTopTabActivity's toolbar, tab layout and pager from the given view. The toolbar
 * lookup is optional while the other two views must exist, and unbind clears all three fields.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import butterknife.internal.Utils;

public class HLBaseTopTabActivity_ViewBinding implements Unbinder {
    public HLBaseTopTabActivity target;

    @UiThread
    public HLBaseTopTabActivity_ViewBinding(HLBaseTopTabActivity target, View source) {
        this.target = target;

        // An optional lookup: a layout without titleBar leaves the field null instead of failing,
        // matching its @Nullable declaration.
        target.titleBar = Utils.findOptionalViewAsType(source, R.id.titleBar, "field 'titleBar'", HLCommonToolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HLBaseTopTabActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
