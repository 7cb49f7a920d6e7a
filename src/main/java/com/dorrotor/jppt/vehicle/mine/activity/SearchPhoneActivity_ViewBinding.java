/*
 * Binds SearchPhoneActivity's input and toolbar fields and routes taps on the submit view to its
 * onClick, then reverses all of it on unbind.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;

public class SearchPhoneActivity_ViewBinding implements Unbinder {
  public SearchPhoneActivity target;

  public View submitView;

  @UiThread
  public SearchPhoneActivity_ViewBinding(final SearchPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type, so a broken layout fails here rather than later.
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cv_phone, "field 'cvPhone'", CommonInputView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener drops quick repeated taps, which keeps a double tap from sending two
    // lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPhoneActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvPhone = null;
    target.toolbar = null;

    // Removing the listener releases the closure that captures the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
