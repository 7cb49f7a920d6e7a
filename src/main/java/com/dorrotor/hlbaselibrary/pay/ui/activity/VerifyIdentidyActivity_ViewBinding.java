/*
 * Binds VerifyIdentidyActivity's phone display, code input, tvCode and tvSubmit into its fields
 * and routes clicks on the last two to onViewClicked through debouncing listeners. The listener
 * views are also kept here so that unbind, allowed only once, can clear the fields and detach both
 * listeners.
 */
package com.dorrotor.hlbaselibrary.pay.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class VerifyIdentidyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  public VerifyIdentidyActivity target;

  /**
   * Kept apart from target.tvCode so the listener can be removed even after the activity's field
   * is cleared.
   */
  public View tvCodeView;

  public View tvSubmitView;

  @UiThread
  public VerifyIdentidyActivity_ViewBinding(VerifyIdentidyActivity target, View source) {
    this.target = target;

    target.changePasswordOldPasswordET = Utils.findRequiredViewAsType(source, R.id.changePasswordOldPasswordET,"field 'changePasswordOldPasswordET'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode,"field 'edCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCode,"field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode,"field 'tvCode'", TextView.class);
    tvCodeView = view;
    // tvCode and tvSubmit share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit,"field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit,"field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local reference lets the fields be cleared after this.target is set to null.
    VerifyIdentidyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.changePasswordOldPasswordET = null;
    target.edCode = null;
    target.tvCode = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

  }
}
