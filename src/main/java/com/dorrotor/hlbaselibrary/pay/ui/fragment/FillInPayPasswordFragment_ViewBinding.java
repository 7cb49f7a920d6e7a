/*
 * Binds FillInPayPasswordFragment's PayView into its payView field and sends clicks on next_step
 * to onViewClicked through a debouncing listener. next_step is not stored on the fragment, only in
 * nextStepView here. unbind clears payView and detaches the listener, and throws if called again.
 */
package com.dorrotor.hlbaselibrary.pay.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.PayView;

public class FillInPayPasswordFragment_ViewBinding implements Unbinder {
  public FillInPayPasswordFragment target;

  /**
   * The only reference to next_step, kept so unbind can remove its listener.
   */
  public View nextStepView;

  @UiThread
  public FillInPayPasswordFragment_ViewBinding(FillInPayPasswordFragment target, View source) {
    this.target = target;

    target.payView = Utils.findRequiredViewAsType(source, R.id.payView,"field 'payView'", PayView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_step,"method 'onViewClicked'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets payView be cleared after this.target is nulled to mark the bindings as
    // cleared.
    FillInPayPasswordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.payView = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;

  }
}
