/*
 * Binds the single countdown TextView of TruckSplashActivity and forwards its clicks, debounced,
 * to onViewClicked; unbind clears the field and the listener.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TruckSplashActivity_ViewBinding implements Unbinder {
  public TruckSplashActivity target;

  public View view2131362862;

  @UiThread
  public TruckSplashActivity_ViewBinding(final TruckSplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131362862, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, 2131362862, "field 'tvCountDown'", TextView.class);
    view2131362862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckSplashActivity target = this.target;
    // A null target means unbind already ran; the reference is cleared before the field, so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;

    view2131362862.setOnClickListener(null);
    view2131362862 = null;
  }
}
