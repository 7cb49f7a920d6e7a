/*
 * Binds the waybill detail activity's source view, two contact-name labels and submit button.
 * Clicks on the submit button and on both phone icons go to onViewClicked through debouncing
 * listeners. The phone icons have no activity fields, so their views are kept here only for unbind
 * to detach. unbind nulls the activity fields first, then removes all three listeners, and throws
 * if it is called again.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.ui.widget.SourceDetailView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JpptBaseSourceDetailForWaybillActivity_ViewBinding implements Unbinder {
  public JpptBaseSourceDetailForWaybillActivity target;

  /**
   * Together with the two tel-view fields, this holds every view with a listener, so unbind can
   * clear each one.
   */
  public View submitView;

  public View shippingTelView;

  public View unloadTelView;

  @UiThread
  public JpptBaseSourceDetailForWaybillActivity_ViewBinding(JpptBaseSourceDetailForWaybillActivity target,
      View source) {
    this.target = target;

    View view;
    target.sourceView = Utils.findRequiredViewAsType(source, R.id.sourceView, "field 'sourceView'", SourceDetailView.class);
    target.tvShippingContactName = Utils.findRequiredViewAsType(source, R.id.tvShippingContactName, "field 'tvShippingContactName'", TextView.class);
    target.tvUnloadContactName = Utils.findRequiredViewAsType(source, R.id.tvUnloadContactName, "field 'tvUnloadContactName'", TextView.class);
    // The submit view is looked up once and serves both as the type-checked Button field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view is reused for each lookup, so each view is stored in its field before the
    // next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.ivShippingContactTel, "method 'onViewClicked'");
    shippingTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUnloadContactTel, "method 'onViewClicked'");
    unloadTelView = view;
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
    JpptBaseSourceDetailForWaybillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so any repeated call throws at the check above.
    this.target = null;

    target.sourceView = null;
    target.tvShippingContactName = null;
    target.tvUnloadContactName = null;
    target.submit = null;

    // The listeners capture target, so removing them releases the activity from these views.
    submitView.setOnClickListener(null);
    submitView = null;
    shippingTelView.setOnClickListener(null);
    shippingTelView = null;
    unloadTelView.setOnClickListener(null);
    unloadTelView = null;
  }
}
