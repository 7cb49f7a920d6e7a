/*
 * Binds the settings screen's views to a SettingActivity. The constructor looks up six views by
 * resource id under the given root and stores one of them in the activity's changePayPassword
 * field. It routes clicks on all six to the activity's single onViewClicked handler. Each view is
 * also kept in a field here so that unbind can detach its listener and drop the reference, and
 * unbind may succeed only once.
 */
package com.dorrotor.hlbaselibrary.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to reject a second call.
   */
  public SettingActivity target;

  /**
   * The view fields are kept only so unbind can remove their click listeners; the activity itself
   * receives just the changePayPassword view.
   */
  public View changePayPasswordView;

  public View changePasswordView;

  public View checkUpdateView;

  public View aboutDeviceView;

  public View applyForWithdrawalView;

  public View tvSubmitView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string into the exception it throws when the layout lacks
    // this id, so binding fails at once rather than leaving a null view.
    view = Utils.findRequiredView(source, R.id.changePayPassword, "field 'changePayPassword' and method 'onViewClicked'");
    target.changePayPassword = Utils.findRequiredViewAsType(view, R.id.changePayPassword, "field 'changePayPassword'", RelativeLayout.class);
    changePayPasswordView = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity gets the
    // view itself and can tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkUpdate, "method 'onViewClicked'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutDevice, "method 'onViewClicked'");
    aboutDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyForWithdrawal, "method 'onViewClicked'");
    applyForWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the null check above.
    this.target = null;

    target.changePayPassword = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // a view that outlives this binding no longer holds it.
    changePayPasswordView.setOnClickListener(null);
    changePayPasswordView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    aboutDeviceView.setOnClickListener(null);
    aboutDeviceView = null;
    applyForWithdrawalView.setOnClickListener(null);
    applyForWithdrawalView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
