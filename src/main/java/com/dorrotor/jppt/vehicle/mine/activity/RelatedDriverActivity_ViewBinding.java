/*
 * Connects RelatedDriverActivity's annotated fields to views found in the given root, and routes
 * submit-button clicks to onViewClicked through a debouncing listener. unbind reverses this
 * exactly once, nulling the fields and detaching the listener.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.jppt.vehicle.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RelatedDriverActivity_ViewBinding implements Unbinder {
  public RelatedDriverActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  public View submitView;

  @UiThread
  public RelatedDriverActivity_ViewBinding(final RelatedDriverActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or of the wrong
    // type.
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cv_name, "field 'cvName'", CommonInputView.class);
    target.cvIDCard = Utils.findRequiredViewAsType(source, R.id.cv_id_card, "field 'cvIDCard'", CommonInputView.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cv_phone, "field 'cvPhone'", CommonInputView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops rapid repeat taps, which helps avoid sending duplicate bind
    // requests.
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
    RelatedDriverActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvName = null;
    target.cvIDCard = null;
    target.cvPhone = null;
    target.recyclerView = null;
    target.cb = null;
    target.tvTip = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
