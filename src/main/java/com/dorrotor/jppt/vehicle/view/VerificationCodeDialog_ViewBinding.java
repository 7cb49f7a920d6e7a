/*
 * Binds VerificationCodeDialog's five views by id onto its fields. Clicks on the get-code, confirm
 * and cancel views go to the dialog's onClick through debouncing listeners. The constructor keeps
 * those three clickable views in fields so that unbind can remove their listeners, and unbind then
 * clears the dialog's fields.
 */
package com.dorrotor.jppt.vehicle.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.hlbaselibrary.widget.CountdownTextView;

public class VerificationCodeDialog_ViewBinding implements Unbinder {
  public VerificationCodeDialog target;

  /**
   * view2131362890, view2131363019 and view2131362994 hold the get-code, confirm and cancel views,
   * in that order, for use in unbind.
   */
  public View view2131362890;

  public View view2131363019;

  public View view2131362994;

  @UiThread
  public VerificationCodeDialog_ViewBinding(VerificationCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // findRequiredView throws if the id is absent; the message names both the field and the
    // method, so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", CountdownTextView.class);
    view2131362890 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131363019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131362994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeDialog target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTel = null;
    target.tvGetCode = null;
    target.tvContent = null;
    target.tvSure = null;
    target.tvCancel = null;

    // Clearing the listeners stops the views from keeping references back to the dialog.
    view2131362890.setOnClickListener(null);
    view2131362890 = null;
    view2131363019.setOnClickListener(null);
    view2131363019 = null;
    view2131362994.setOnClickListener(null);
    view2131362994 = null;
  }
}
