/*
 * Connects GraphicVerificationDialog's annotated fields to views found under a given root and
 * routes clicks on ivClose and ivRefresh to onViewClicked. The constructor does all lookups at
 * once, and unbind reverses them by nulling the fields and removing the click listeners. Each
 * instance serves exactly one bind and one unbind.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GraphicVerificationDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the bindings as already cleared.
   */
  private GraphicVerificationDialog target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View ivCloseView;

  private View ivRefreshView;

  @UiThread
  public GraphicVerificationDialog_ViewBinding(final GraphicVerificationDialog target, View source) {
    this.target = target;

    View view;
    target.swipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'swipeCaptchaView'", ImageView.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap cannot close or refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicVerificationDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeCaptchaView = null;
    target.shadow = null;
    target.ivClose = null;
    target.ivRefresh = null;
    target.mSeekBar = null;

    // Removing the listeners drops their references to the dialog, so the views no longer point at
    // it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
