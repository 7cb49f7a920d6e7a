/*
 * Binds CreditInfoActivity's toolbar, month input, photo grid and submit view from a root view,
 * and sends debounced clicks on the submit view to onViewClicked. The required-view lookups throw
 * if a view is missing or has the wrong type. unbind clears every bound field and the click
 * listener, and throws if it is called a second time.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.R;

public class CreditInfoActivity_ViewBinding implements Unbinder {
  public CreditInfoActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's fields are cleared.
   */
  public View submitView;

  @UiThread
  public CreditInfoActivity_ViewBinding(final CreditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.cvUrgentContact = Utils.findRequiredViewAsType(source, 2131362109, "field 'cvUrgentContact'", CommonInputView.class);
    target.rvCredit = Utils.findRequiredViewAsType(source, 2131362646, "field 'rvCredit'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131362965, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, 2131362965, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps starts only one
    // final submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvUrgentContact = null;
    target.rvCredit = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
