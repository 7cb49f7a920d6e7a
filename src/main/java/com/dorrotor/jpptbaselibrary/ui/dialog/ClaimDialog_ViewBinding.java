/*
 * Connects a ClaimDialog's view fields to the views of its inflated layout and routes clicks on
 * the confirm and cancel views to its onClick. The constructor looks up each view by resource id,
 * and unbind clears every field and both listeners. Each binding can be unbound once.
 */
package com.dorrotor.jpptbaselibrary.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jpptbaselibrary.R;

public class ClaimDialog_ViewBinding implements Unbinder {
  public ClaimDialog target;

  public View sureView;

  public View tvCancelView;

  @UiThread
  public ClaimDialog_ViewBinding(final ClaimDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the string names the field in
    // that error.
    target.timeSelectorParent = Utils.findRequiredView(source, R.id.llTimeSelector, "field 'timeSelectorParent'");
    target.dateFrom = Utils.findRequiredViewAsType(source, R.id.dateFrom, "field 'dateFrom'", TextView.class);
    target.dateTo = Utils.findRequiredViewAsType(source, R.id.dateTo, "field 'dateTo'", TextView.class);
    target.tipTransport = Utils.findRequiredViewAsType(source, R.id.tipTransport, "field 'tipTransport'", TextView.class);
    target.transportRecycler = Utils.findRequiredViewAsType(source, R.id.transportRecycler, "field 'transportRecycler'", RecyclerView.class);
    target.carTypeRecycler = Utils.findRequiredViewAsType(source, R.id.carTypeRecycler, "field 'carTypeRecycler'", RecyclerView.class);
    target.carLengthTip = Utils.findRequiredViewAsType(source, R.id.carLengthTip, "field 'carLengthTip'", TextView.class);
    target.carLengthRecycler = Utils.findRequiredViewAsType(source, R.id.carLengthRecycler, "field 'carLengthRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSelectorParent = null;
    target.dateFrom = null;
    target.dateTo = null;
    target.tipTransport = null;
    target.transportRecycler = null;
    target.carTypeRecycler = null;
    target.carLengthTip = null;
    target.carLengthRecycler = null;
    target.sure = null;
    target.tip = null;
    target.tvCancel = null;

    // Both listeners capture target, so clearing them keeps the views from holding the dialog
    // after its view is destroyed.
    sureView.setOnClickListener(null);
    sureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
