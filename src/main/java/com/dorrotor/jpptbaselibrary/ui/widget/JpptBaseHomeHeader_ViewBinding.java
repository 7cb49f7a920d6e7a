/*
 * Binds JpptBaseHomeHeader. The constructor looks up every annotated view in source, assigns it to
 * the header's fields, and attaches debounced click listeners that all forward to onViewClicked.
 * Views that have a click handler are also kept in this binding's own fields, so that unbind can
 * detach their listeners. unbind clears the header's fields and those listeners; a second call
 * throws IllegalStateException.
 */
package com.dorrotor.jpptbaselibrary.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jpptbaselibrary.R;
import com.youth.banner.Banner;

public class JpptBaseHomeHeader_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public JpptBaseHomeHeader target;

  /**
   * Kept so unbind can remove the click listener. llContract and llOrderCompleted have no header
   * field, so these references are the only handle on them.
   */
  public View tvOrderView;

  public View llToBeDeliveredView;

  public View llToBeServedView;

  public View llContractView;

  public View llOrderCompletedView;

  @UiThread
  public JpptBaseHomeHeader_ViewBinding(final JpptBaseHomeHeader target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the inflated layout or
    // the view has the wrong type. A layout that lacks any of these ids therefore fails at bind
    // time rather than on first use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gridRecyclerView = Utils.findRequiredViewAsType(source, R.id.gridRecyclerView, "field 'gridRecyclerView'", RecyclerView.class);
    View view;
    // The lookup is split into findRequiredView and castView because the same view is also needed
    // untyped to attach the listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    // A second click delivered before the main thread re-enables clicks is ignored. This guards
    // against a fast double tap starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.redDotWebSigning = Utils.findRequiredViewAsType(source, R.id.redDotWebSigning, "field 'redDotWebSigning'", TextView.class);
    target.redDotToBeDelivered = Utils.findRequiredViewAsType(source, R.id.redDotToBeDelivered, "field 'redDotToBeDelivered'", TextView.class);
    target.redDotToBeServed = Utils.findRequiredViewAsType(source, R.id.redDotToBeServed, "field 'redDotToBeServed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llToBeDelivered, "field 'llToBeDelivered' and method 'onViewClicked'");
    target.llToBeDelivered = Utils.castView(view, R.id.llToBeDelivered, "field 'llToBeDelivered'", LinearLayout.class);
    llToBeDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llToBeServed, "field 'llToBeServed' and method 'onViewClicked'");
    target.llToBeServed = Utils.castView(view, R.id.llToBeServed, "field 'llToBeServed'", LinearLayout.class);
    llToBeServedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llContract and llOrderCompleted are bound for clicks only; the header declares no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.llContract, "method 'onViewClicked'");
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrderCompleted, "method 'onViewClicked'");
    llOrderCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JpptBaseHomeHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.gridRecyclerView = null;
    target.tvOrder = null;
    target.redDotWebSigning = null;
    target.redDotToBeDelivered = null;
    target.redDotToBeServed = null;
    target.llToBeDelivered = null;
    target.llToBeServed = null;

    // The listeners are removed so the released views no longer call back into the header.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    llToBeDeliveredView.setOnClickListener(null);
    llToBeDeliveredView = null;
    llToBeServedView.setOnClickListener(null);
    llToBeServedView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llOrderCompletedView.setOnClickListener(null);
    llOrderCompletedView = null;
  }
}
