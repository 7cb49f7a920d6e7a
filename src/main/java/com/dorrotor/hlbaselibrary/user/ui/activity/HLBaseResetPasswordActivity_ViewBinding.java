/*
 * Looks up the reset-password screen's title, phone, code and two password views in source and
 * stores them in the activity's fields, and sends clicks on the submit and code views to the
 * activity's onViewClicked. The constructor must run before the activity reads those fields.
 * unbind later sets every field to null and removes both listeners, and it may run only once.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.CountdownTextView;

public class HLBaseResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and unbind sets it to null; a null here is how a second
   * unbind call is detected.
   */
  private HLBaseResetPasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the submit view.
   */
  private View viewTvSubmit;

  private View viewTvCode;

  @UiThread
  public HLBaseResetPasswordActivity_ViewBinding(HLBaseResetPasswordActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView fails when source has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener drops repeated taps that arrive close together, so one burst of taps
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    target.edPassWord = Utils.findRequiredViewAsType(source, R.id.edPassWord, "field 'edPassWord'", EditText.class);
    target.edMakeSurePassword = Utils.findRequiredViewAsType(source, R.id.edMakeSurePassword, "field 'edMakeSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", CountdownTextView.class);
    viewTvCode = view;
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
    HLBaseResetPasswordActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmit = null;
    target.edPhone = null;
    target.edCode = null;
    target.edPassWord = null;
    target.edMakeSurePassword = null;
    target.tvCode = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already cleared.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
  }
}
