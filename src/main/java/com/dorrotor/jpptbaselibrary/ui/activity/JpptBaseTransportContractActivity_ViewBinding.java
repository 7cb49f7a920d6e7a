/*
 * Connects the contract screen's fields to views in its layout. The constructor looks up each id
 * in source, checks the view's class and assigns it into the activity; no click listeners are
 * attached. unbind clears the stored target, then sets every one of those fields to null, and a
 * second call throws. Each field set in the constructor is cleared again in unbind, so both lists
 * must change together when a view is added or removed.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;

import butterknife.internal.Utils;

public class JpptBaseTransportContractActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeated call.
   */
  public JpptBaseTransportContractActivity target;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class makes Utils throw an
   * IllegalStateException whose message names the field, so the layout must hold all of these ids.
   */
  @UiThread
  public JpptBaseTransportContractActivity_ViewBinding(JpptBaseTransportContractActivity target,
      View source) {
    this.target = target;

    // No lookup depends on another, so the order carries no meaning; title fields such as
    // TVTruckTypeTitle are bound alongside their value fields.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.TVPlatform = Utils.findRequiredViewAsType(source, R.id.TVPlatform, "field 'TVPlatform'", TextView.class);
    target.TVPlatformTel = Utils.findRequiredViewAsType(source, R.id.TVPlatformTel, "field 'TVPlatformTel'", TextView.class);
    target.TVPlatformAddress = Utils.findRequiredViewAsType(source, R.id.TVPlatformAddress, "field 'TVPlatformAddress'", TextView.class);
    target.TVCarrierName = Utils.findRequiredViewAsType(source, R.id.TVCarrierName, "field 'TVCarrierName'", TextView.class);
    target.TVCarrierTel = Utils.findRequiredViewAsType(source, R.id.TVCarrierTel, "field 'TVCarrierTel'", TextView.class);
    target.TVCargoName = Utils.findRequiredViewAsType(source, R.id.TVCargoName, "field 'TVCargoName'", TextView.class);
    target.TVTransportLoss = Utils.findRequiredViewAsType(source, R.id.TVTransportLoss, "field 'TVTransportLoss'", TextView.class);
    target.TVLoadAddress = Utils.findRequiredViewAsType(source, R.id.TVLoadAddress, "field 'TVLoadAddress'", TextView.class);
    target.TVUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.TVUnLoadAddress, "field 'TVUnLoadAddress'", TextView.class);
    target.TVLoadDate = Utils.findRequiredViewAsType(source, R.id.TVLoadDate, "field 'TVLoadDate'", TextView.class);
    target.TVBillingBasis = Utils.findRequiredViewAsType(source, R.id.TVBillingBasis, "field 'TVBillingBasis'", TextView.class);
    target.TVTruckTypeTitle = Utils.findRequiredViewAsType(source, R.id.TVTruckTypeTitle, "field 'TVTruckTypeTitle'", TextView.class);
    target.TVTruckType = Utils.findRequiredViewAsType(source, R.id.TVTruckType, "field 'TVTruckType'", TextView.class);
    target.TVSettleType = Utils.findRequiredViewAsType(source, R.id.TVSettleType, "field 'TVSettleType'", TextView.class);
    target.TVSpecialRequest = Utils.findRequiredViewAsType(source, R.id.TVSpecialRequest, "field 'TVSpecialRequest'", TextView.class);
    target.TVPlate = Utils.findRequiredViewAsType(source, R.id.TVPlate, "field 'TVPlate'", TextView.class);
    target.TVWeightOrQuantity = Utils.findRequiredViewAsType(source, R.id.TVWeightOrQuantity, "field 'TVWeightOrQuantity'", TextView.class);
    target.TVTransportIncome = Utils.findRequiredViewAsType(source, R.id.TVTransportIncome, "field 'TVTransportIncome'", TextView.class);
    target.TVAgentPlatform = Utils.findRequiredViewAsType(source, R.id.TVAgentPlatform, "field 'TVAgentPlatform'", TextView.class);
    target.TVAgentCarrier = Utils.findRequiredViewAsType(source, R.id.TVAgentCarrier, "field 'TVAgentCarrier'", TextView.class);
    target.TVAgentCargoName = Utils.findRequiredViewAsType(source, R.id.TVAgentCargoName, "field 'TVAgentCargoName'", TextView.class);
    target.TVAgentLoadAddress = Utils.findRequiredViewAsType(source, R.id.TVAgentLoadAddress, "field 'TVAgentLoadAddress'", TextView.class);
    target.TVAgentUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.TVAgentUnLoadAddress, "field 'TVAgentUnLoadAddress'", TextView.class);
    target.TVAgentPlate = Utils.findRequiredViewAsType(source, R.id.TVAgentPlate, "field 'TVAgentPlate'", TextView.class);
    target.TVAgentQuantity = Utils.findRequiredViewAsType(source, R.id.TVAgentQuantity, "field 'TVAgentQuantity'", TextView.class);
    target.TVAgentOtherIncomeTitle = Utils.findRequiredViewAsType(source, R.id.TVAgentOtherIncomeTitle, "field 'TVAgentOtherIncomeTitle'", TextView.class);
    target.TVAgentOtherIncome = Utils.findRequiredViewAsType(source, R.id.TVAgentOtherIncome, "field 'TVAgentOtherIncome'", TextView.class);
    // refuelParent is the container that showContract toggles between VISIBLE and GONE, and
    // TVRefuel holds the fuel price text.
    target.refuelParent = Utils.findRequiredViewAsType(source, R.id.refuelParent, "field 'refuelParent'", LinearLayout.class);
    target.TVRefuel = Utils.findRequiredViewAsType(source, R.id.TVRefuel, "field 'TVRefuel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpptBaseTransportContractActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that uses them
    // after unbind will hit null.
    target.toolbar = null;
    target.TVPlatform = null;
    target.TVPlatformTel = null;
    target.TVPlatformAddress = null;
    target.TVCarrierName = null;
    target.TVCarrierTel = null;
    target.TVCargoName = null;
    target.TVTransportLoss = null;
    target.TVLoadAddress = null;
    target.TVUnLoadAddress = null;
    target.TVLoadDate = null;
    target.TVBillingBasis = null;
    target.TVTruckTypeTitle = null;
    target.TVTruckType = null;
    target.TVSettleType = null;
    target.TVSpecialRequest = null;
    target.TVPlate = null;
    target.TVWeightOrQuantity = null;
    target.TVTransportIncome = null;
    target.TVAgentPlatform = null;
    target.TVAgentCarrier = null;
    target.TVAgentCargoName = null;
    target.TVAgentLoadAddress = null;
    target.TVAgentUnLoadAddress = null;
    target.TVAgentPlate = null;
    target.TVAgentQuantity = null;
    target.TVAgentOtherIncomeTitle = null;
    target.TVAgentOtherIncome = null;
    // Unlike the detail screen binding, no listeners were attached here, so clearing the fields is
    // the whole teardown.
    target.refuelParent = null;
    target.TVRefuel = null;
  }
}
