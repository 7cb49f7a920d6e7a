/*
 * Assigns the WebView and toolbar fields of a WebActivity from the inflated view by id, failing if
 * either view is absent, and unbind sets both fields back to null.
 */
package com.dorrotor.hlbaselibrary.web.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity activity;

  @UiThread
  public WebActivity_ViewBinding(WebActivity activity, View view) {
    this.activity = activity;

    activity.wb = Utils.findRequiredViewAsType(view, R.id.wb, "field 'wb'", WebView.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.activity;
    // Clearing the activity reference makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.wb = null;
    target.toolbar = null;
  }
}
