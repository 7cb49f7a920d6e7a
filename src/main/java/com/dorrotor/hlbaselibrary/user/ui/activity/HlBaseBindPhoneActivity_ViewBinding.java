/*
 * Binds the bind-phone screen's code view and its phone and code inputs into the activity's
 * fields, and routes clicks on the code and submit views to onViewClicked. The submit view is
 * looked up only to attach its listener and is not stored in any activity field. unbind clears the
 * three fields and both listeners, and it may run only once.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.CountdownTextView;

public class HlBaseBindPhoneActivity_ViewBinding implements Unbinder {
  private HlBaseBindPhoneActivity target;

  /**
   * Kept so that unbind can detach the code view's click listener.
   */
  private View viewTvCode;

  private View viewTvSubmit;

  @UiThread
  public HlBaseBindPhoneActivity_ViewBinding(HlBaseBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", CountdownTextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    // The submit view is only required to exist and receive a listener; no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    HlBaseBindPhoneActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.edPhone = null;
    target.edCode = null;

    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
