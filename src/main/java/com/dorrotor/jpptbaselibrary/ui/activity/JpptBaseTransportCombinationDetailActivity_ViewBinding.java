/*
 * Wires the combination detail screen's views to its fields. The constructor looks up every bound
 * view in source by id, checks its class, and attaches click listeners to the phone icon and the
 * submit button that forward to onViewClicked. unbind reverses this by clearing the target, its
 * view fields and both listeners, and it may be called only once.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.ui.widget.JpptBaseDoubleTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JpptBaseTransportCombinationDetailActivity_ViewBinding implements Unbinder {
  public JpptBaseTransportCombinationDetailActivity target;

  /**
   * Kept apart from target.iconPhone so unbind can still remove the listener after the target's
   * fields are nulled.
   */
  public View iconPhoneView;

  public View submitBTView;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class makes ButterKnife's
   * Utils throw, so the layout has to contain every one of these ids.
   */
  @UiThread
  public JpptBaseTransportCombinationDetailActivity_ViewBinding(
      final JpptBaseTransportCombinationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    // The view is fetched once, cast into the field, stored in iconPhoneView and given the
    // listener, so all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.iconPhone, "field 'iconPhone' and method 'onViewClicked'");
    target.iconPhone = Utils.castView(view, R.id.iconPhone, "field 'iconPhone'", ImageView.class);
    iconPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
    // duplicate call dialogs from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tvFromAddress, "field 'tvFromAddress'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tvToAddress, "field 'tvToAddress'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsUnit = Utils.findRequiredViewAsType(source, R.id.goodsUnit, "field 'goodsUnit'", TextView.class);
    target.freightTotal = Utils.findRequiredViewAsType(source, R.id.freightTotal, "field 'freightTotal'", JpptBaseDoubleTextView.class);
    target.transportInformation = Utils.findRequiredViewAsType(source, R.id.transportInformation, "field 'transportInformation'", JpptBaseDoubleTextView.class);
    target.loadingTime = Utils.findRequiredViewAsType(source, R.id.loadingTime, "field 'loadingTime'", JpptBaseDoubleTextView.class);
    target.wayOfHandling = Utils.findRequiredViewAsType(source, R.id.wayOfHandling, "field 'wayOfHandling'", JpptBaseDoubleTextView.class);
    target.Remarks = Utils.findRequiredViewAsType(source, R.id.Remarks, "field 'Remarks'", JpptBaseDoubleTextView.class);
    target.commonViewLayout = Utils.findRequiredViewAsType(source, R.id.commonViewLayout, "field 'commonViewLayout'", LinearLayout.class);
    // The submit button gets the same handler as the phone icon; onViewClicked tells them apart
    // only by id.
    view = Utils.findRequiredView(source, R.id.submitBT, "field 'submitBT' and method 'onViewClicked'");
    target.submitBT = Utils.castView(view, R.id.submitBT, "field 'submitBT'", TextView.class);
    submitBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpptBaseTransportCombinationDetailActivity target = this.target;
    // A second call throws here because target is cleared on the first, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvContact = null;
    target.iconPhone = null;
    target.tvFromAddress = null;
    target.tvToAddress = null;
    target.goodsName = null;
    target.goodsUnit = null;
    target.freightTotal = null;
    target.transportInformation = null;
    target.loadingTime = null;
    target.wayOfHandling = null;
    target.Remarks = null;
    target.commonViewLayout = null;
    target.submitBT = null;
    target.tvName = null;

    // Listeners are removed through the saved views because target.iconPhone and target.submitBT
    // were already nulled above.
    iconPhoneView.setOnClickListener(null);
    iconPhoneView = null;
    submitBTView.setOnClickListener(null);
    submitBTView = null;
  }
}
