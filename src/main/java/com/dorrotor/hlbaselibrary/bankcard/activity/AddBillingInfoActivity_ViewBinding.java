package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;

import e.c.b_2;
import e.c.c_2;

/**
 * Binds the views and the submit click for AddBillingInfoActivity; one instance serves one
 * activity.
 */
public class AddBillingInfoActivity_ViewBinding implements Unbinder {
  private AddBillingInfoActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View submitView;

  @UiThread
  public AddBillingInfoActivity_ViewBinding(AddBillingInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = c_2.d(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvBillingInfo = c_2.d(source, R.id.rvBillingInfo, "field 'rvBillingInfo'", RecyclerView.class);
    target.cvDraweeName = c_2.d(source, R.id.cvDraweeName, "field 'cvDraweeName'", CommonInputView.class);
    target.cvNumber = c_2.d(source, R.id.cvNumber, "field 'cvNumber'", CommonInputView.class);
    target.cvAccountBankCard = c_2.d(source, R.id.cvAccountBankCard, "field 'cvAccountBankCard'", CommonInputView.class);
    target.cvAccountNumber = c_2.d(source, R.id.cvAccountNumber, "field 'cvAccountNumber'", CommonInputView.class);
    target.cvPhone = c_2.d(source, R.id.cvPhone, "field 'cvPhone'", CommonInputView.class);
    target.cvAddress = c_2.d(source, R.id.cvAddress, "field 'cvAddress'", CommonInputView.class);
    target.llBusinessLicenseInfo = c_2.d(source, R.id.llBusinessLicenseInfo, "field 'llBusinessLicenseInfo'", LinearLayout.class);
    target.llBankCard = c_2.d(source, R.id.llBankCard, "field 'llBankCard'", LinearLayout.class);
    View view;
    // tvSubmit is required, because it carries both the field and the onViewClicked handler.
    target.tvSubmit = c_2.a(view = c_2.c(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'"), R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBillingInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTitle = null;
    target.rvBillingInfo = null;
    target.cvDraweeName = null;
    target.cvNumber = null;
    target.cvAccountBankCard = null;
    target.cvAccountNumber = null;
    target.cvPhone = null;
    target.cvAddress = null;
    target.llBusinessLicenseInfo = null;
    target.llBankCard = null;
    target.tvSubmit = null;
    // Clearing the listener drops the anonymous class's reference to the target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
