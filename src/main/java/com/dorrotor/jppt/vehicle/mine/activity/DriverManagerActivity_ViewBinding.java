/*
 * Finds the toolbar, tab strip, pager and submit view in the given root and stores them in the
 * activity's fields. It also wires the submit click to onClick. getFragments and initView then
 * depend on those fields. unbind nulls the fields and removes the listener, and it can succeed
 * only once.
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

public class DriverManagerActivity_ViewBinding extends HLBaseTopTabActivity_ViewBinding {
  public DriverManagerActivity target;

  public View submitView;

  @UiThread
  public DriverManagerActivity_ViewBinding(final DriverManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", HLCommonToolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // A single lookup serves both as the tvSubmit field and as the click target.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // Debounced so quick repeated taps don't each open the search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DriverManagerActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSubmit = null;

    // The listener is removed so the view no longer holds the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
