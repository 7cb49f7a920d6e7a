/*
 * Binds AddBillingInfoActivity's annotated view fields to views found under the given source view,
 * and wires the submit button to onViewClicked. Each lookup uses ButterKnife's required-view
 * helpers. These throw when the id is absent or the view has the wrong type, and the field name
 * goes into the message. unbind clears every field and the click listener and may run only once.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddBillingInfoActivity_ViewBinding implements Unbinder {
  private AddBillingInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View submitView;

  @UiThread
  public AddBillingInfoActivity_ViewBinding(AddBillingInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvBillingInfo = Utils.findRequiredViewAsType(source, R.id.rvBillingInfo, "field 'rvBillingInfo'", RecyclerView.class);
    target.cvDraweeName = Utils.findRequiredViewAsType(source, R.id.cvDraweeName, "field 'cvDraweeName'", CommonInputView.class);
    target.cvNumber = Utils.findRequiredViewAsType(source, R.id.cvNumber, "field 'cvNumber'", CommonInputView.class);
    target.cvAccountBankCard = Utils.findRequiredViewAsType(source, R.id.cvAccountBankCard, "field 'cvAccountBankCard'", CommonInputView.class);
    target.cvAccountNumber = Utils.findRequiredViewAsType(source, R.id.cvAccountNumber, "field 'cvAccountNumber'", CommonInputView.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cvPhone, "field 'cvPhone'", CommonInputView.class);
    target.cvAddress = Utils.findRequiredViewAsType(source, R.id.cvAddress, "field 'cvAddress'", CommonInputView.class);
    target.llBusinessLicenseInfo = Utils.findRequiredViewAsType(source, R.id.llBusinessLicenseInfo, "field 'llBusinessLicenseInfo'", LinearLayout.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.llBankCard, "field 'llBankCard'", LinearLayout.class);
    View view;
    // The found view is held in view, so the same instance receives the click listener and is
    // stored in submitView.
    target.tvSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'"), R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one onViewClicked call,
    // so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBillingInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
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
    // The listener is removed so the view no longer references this binding after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
