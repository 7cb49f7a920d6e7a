package com.dorrotor.jpptbaselibrary.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.jpptbaselibrary.R;

/**
 * Binds the source card's fields (SourceDetailView's @BindView set) to the views of jpptbase_view_source_details.
 */
public class SourceDetailView_ViewBinding implements Unbinder {
  public SourceDetailView target;

  @UiThread
  public SourceDetailView_ViewBinding(SourceDetailView target, View source) {
    this.target = target;

    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tvFromAddress, "field 'tvFromAddress'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tvToAddress, "field 'tvToAddress'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsUnit = Utils.findRequiredViewAsType(source, R.id.goodsUnit, "field 'goodsUnit'", TextView.class);
    target.freightIncome = Utils.findRequiredViewAsType(source, R.id.freightIncome, "field 'freightIncome'", JpptBaseDoubleTextView.class);
    target.otherIncome = Utils.findRequiredViewAsType(source, R.id.otherIncome, "field 'otherIncome'", JpptBaseDoubleTextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'totalIncome'", JpptBaseDoubleTextView.class);
    target.transportInfo = Utils.findRequiredViewAsType(source, R.id.transportInfo, "field 'transportInfo'", JpptBaseDoubleTextView.class);
    target.sourceCode = Utils.findRequiredViewAsType(source, R.id.sourceCode, "field 'sourceCode'", JpptBaseDoubleTextView.class);
    target.loadingTime = Utils.findRequiredViewAsType(source, R.id.loadingTime, "field 'loadingTime'", JpptBaseDoubleTextView.class);
    target.transportationDays = Utils.findRequiredViewAsType(source, R.id.transportationDays, "field 'transportationDays'", JpptBaseDoubleTextView.class);
    target.transportationConsumption = Utils.findRequiredViewAsType(source, R.id.transportationConsumption, "field 'transportationConsumption'", JpptBaseDoubleTextView.class);
    target.settlementMethod = Utils.findRequiredViewAsType(source, R.id.settlementMethod, "field 'settlementMethod'", JpptBaseDoubleTextView.class);
    target.specialRequest = Utils.findRequiredViewAsType(source, R.id.specialRequest, "field 'specialRequest'", JpptBaseDoubleTextView.class);
    target.dottedLine = Utils.findRequiredViewAsType(source, R.id.dottedLine, "field 'dottedLine'", TextView.class);
    target.ownerPrice = Utils.findRequiredViewAsType(source, R.id.ownerPrice, "field 'ownerPrice'", JpptBaseDoubleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFromAddress = null;
    target.tvToAddress = null;
    target.goodsName = null;
    target.goodsUnit = null;
    target.freightIncome = null;
    target.otherIncome = null;
    target.totalIncome = null;
    target.transportInfo = null;
    target.sourceCode = null;
    target.loadingTime = null;
    target.transportationDays = null;
    target.transportationConsumption = null;
    target.settlementMethod = null;
    target.specialRequest = null;
    target.dottedLine = null;
    target.ownerPrice = null;
  }
}
