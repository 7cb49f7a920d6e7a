/*
 * Binds SettlementCashierActivity's layout views into its fields and sends clicks on ivEdit and
 * tvSubmit to its onViewClicked, each through a DebouncingOnClickListener. The constructor looks
 * up every view by id inside source, and unbind later reverses it. unbind clears the activity's
 * view fields and detaches both listeners. Because unbind nulls target, it can run only once; a
 * second call throws IllegalStateException.
 */
package com.dorrotor.hlbaselibrary.pay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class SettlementCashierActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  public SettlementCashierActivity target;

  /**
   * Holds the ivEdit view separately from target.ivEdit so unbind can still detach its listener
   * after clearing the activity's field.
   */
  public View ivEditView;

  public View tvSubmitView;

  @UiThread
  public SettlementCashierActivity_ViewBinding(SettlementCashierActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown,"field 'tvCountDown'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney,"field 'tvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivEdit,"field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit,"field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // ivEdit and tvSubmit both call the same onViewClicked, so the activity must tell them apart
    // by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tvPayNum,"field 'tvPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit,"field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit,"field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // A local copy keeps the activity reachable for the clearing below after this.target has been
    // set to null.
    SettlementCashierActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.recyclerView = null;
    target.tvCountDown = null;
    target.tvMoney = null;
    target.ivEdit = null;
    target.tvPayNum = null;
    target.tvSubmit = null;

    // Each anonymous listener captures the activity, so removing it means the views no longer
    // reference the activity.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

  }
}
