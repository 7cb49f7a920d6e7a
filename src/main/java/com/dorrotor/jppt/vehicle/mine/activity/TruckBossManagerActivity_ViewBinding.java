/*
 * Extends the base top-tab binding. The base constructor runs first; then this class binds the
 * toolbar, tabs, pager and submit button, and wires the submit click to onClick. unbind clears
 * these fields and then lets the base class clear its own.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseTopTabActivity_ViewBinding;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;

public class TruckBossManagerActivity_ViewBinding extends HLBaseTopTabActivity_ViewBinding {
  public TruckBossManagerActivity target;

  public View submitView;

  @UiThread
  public TruckBossManagerActivity_ViewBinding(final TruckBossManagerActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", HLCommonToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // The same view is both the tvSubmit field and the click source. It is looked up once, then
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // Quick repeated taps are ignored, so only one search page opens per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TruckBossManagerActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    // The base unbind runs last, after this class has released its own fields and listener.
    super.unbind();
  }
}
