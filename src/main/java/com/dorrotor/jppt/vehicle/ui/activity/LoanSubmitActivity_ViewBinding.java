/*
 * Connects LoanSubmitActivity to its layout. The constructor looks up each required view and
 * stores it in a field of the target. It then collects the six clickable views into clickViews and
 * gives each one a debouncing listener that calls target.onClick. unbind clears every field,
 * detaches those listeners and drops the array, so a second unbind fails.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jppt.vehicle.view.VerticalTextView;

/**
 * Binds the views of LoanSubmitActivity and its six click targets (the four section links, the
 * audit-process link and submit) to onClick, as its @BindView and @OnClick ids say.
 */
public class LoanSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  public LoanSubmitActivity target;

  /**
   * Kept only so unbind can detach the same listeners it set.
   */
  public View[] clickViews;

  @UiThread
  public LoanSubmitActivity_ViewBinding(final LoanSubmitActivity target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the view is absent or has a different type,
    // rather than leaving a null field.
    target.cvReason = Utils.findRequiredViewAsType(source, 2131362090, "field 'cvReason'", CardView.class);
    target.ivCreditStatusIcon = Utils.findRequiredViewAsType(source, 2131362352, "field 'ivCreditStatusIcon'", ImageView.class);
    target.ivEmergencyStatusIcon = Utils.findRequiredViewAsType(source, 2131362354, "field 'ivEmergencyStatusIcon'", ImageView.class);
    target.ivLoanInfoStatusIcon = Utils.findRequiredViewAsType(source, 2131362360, "field 'ivLoanInfoStatusIcon'", ImageView.class);
    target.ivPersonalStatusIcon = Utils.findRequiredViewAsType(source, 2131362365, "field 'ivPersonalStatusIcon'", ImageView.class);
    target.tvCheckReason = Utils.findRequiredViewAsType(source, 2131362852, "field 'tvCheckReason'", TextView.class);
    target.tvCreditModify = Utils.findRequiredViewAsType(source, 2131362865, "field 'tvCreditModify'", VerticalTextView.class);
    target.tvEmergencylModify = Utils.findRequiredViewAsType(source, 2131362882, "field 'tvEmergencylModify'", VerticalTextView.class);
    target.tvLoanInfoModify = Utils.findRequiredViewAsType(source, 2131362901, "field 'tvLoanInfoModify'", VerticalTextView.class);
    target.tvPersonalModify = Utils.findRequiredViewAsType(source, 2131362926, "field 'tvPersonalModify'", VerticalTextView.class);
    target.tvReasonText = Utils.findRequiredViewAsType(source, 2131362937, "field 'tvReasonText'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, 2131362965, "field 'tvSubmit'", TextView.class);
    // Reads the fields assigned just above, so it must stay after the lookups.
    clickViews = new View[] {target.tvPersonalModify, target.tvEmergencylModify, target.tvCreditModify,
        target.tvLoanInfoModify, target.tvCheckReason, target.tvSubmit};
    for (View view : clickViews) {
      // The debouncing listener keeps a quick double tap from running onClick twice; onClick tells
      // the views apart by the clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanSubmitActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvReason = null;
    target.ivCreditStatusIcon = null;
    target.ivEmergencyStatusIcon = null;
    target.ivLoanInfoStatusIcon = null;
    target.ivPersonalStatusIcon = null;
    target.tvCheckReason = null;
    target.tvCreditModify = null;
    target.tvEmergencylModify = null;
    target.tvLoanInfoModify = null;
    target.tvPersonalModify = null;
    target.tvReasonText = null;
    target.tvSubmit = null;

    // Removes the listeners so the views no longer hold the activity through target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
