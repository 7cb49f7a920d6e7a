/*
 * Connects the change-password screen's fields to views in its layout and routes taps on the
 * submit view to the activity's onClick. unbind undoes every assignment and the listener.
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
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class HLBaseChangePasswordActivity_ViewBinding implements Unbinder {
  public HLBaseChangePasswordActivity target;

  public View tvSubmitView;

  /**
   * Each lookup fails with its quoted description if the id is absent or the view has another
   * type, so the layout must hold all five ids. The submit view is also kept in tvSubmitView so
   * unbind can detach its listener.
   */
  @UiThread
  public HLBaseChangePasswordActivity_ViewBinding(final HLBaseChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edPassWord = Utils.findRequiredViewAsType(source, R.id.edPassWord, "field 'edPassWord'", EditText.class);
    target.edMakeSurePassword = Utils.findRequiredViewAsType(source, R.id.edMakeSurePassword, "field 'edMakeSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener lets one click through and drops further clicks until it re-enables,
    // so a quick double tap sends a single reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * unbind can succeed only once: a second call finds target already null and throws. Clearing the
   * fields and the listener leaves no view or listener pointing at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    HLBaseChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.edPassWord = null;
    target.edMakeSurePassword = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
