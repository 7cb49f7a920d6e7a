/*
 * Wires the register screen's fields to views in its layout and sends taps on both the code button
 * and the submit view to onViewClicked, which tells them apart by view id.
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

public class HLBaseRegisterActivity_ViewBinding implements Unbinder {
  public HLBaseRegisterActivity target;

  public View tvCodeView;

  public View tvSubmitView;

  @UiThread
  public HLBaseRegisterActivity_ViewBinding(final HLBaseRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerLogin = Utils.findRequiredViewAsType(source, R.id.registerLogin, "field 'registerLogin'", TextView.class);
    target.registerContract = Utils.findRequiredViewAsType(source, R.id.registerContract, "field 'registerContract'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    target.edPassWord = Utils.findRequiredViewAsType(source, R.id.edPassWord, "field 'edPassWord'", EditText.class);
    target.edMakeSurePassword = Utils.findRequiredViewAsType(source, R.id.edMakeSurePassword, "field 'edMakeSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", CountdownTextView.class);
    tvCodeView = view;
    // Both listeners pass the tapped view along, so onViewClicked can branch on its id. Debouncing
    // drops a repeated tap that comes before the listener re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind throws if it runs a second time. It clears the seven fields, then detaches both
   * listeners so neither keeps the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    HLBaseRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerLogin = null;
    target.registerContract = null;
    target.edPhone = null;
    target.edCode = null;
    target.edPassWord = null;
    target.edMakeSurePassword = null;
    target.tvCode = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
