/*
 * Binds the image activity's toolbar and zoomable photo view from a root view into the activity's
 * fields, and clears both on unbind. A missing or wrongly typed view makes the constructor fail
 * through the required lookups.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;

import butterknife.internal.Utils;

public class JpptBaseImageActivity_ViewBinding implements Unbinder {
  public JpptBaseImageActivity target;

  @UiThread
  public JpptBaseImageActivity_ViewBinding(JpptBaseImageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpptBaseImageActivity target = this.target;
    // The first unbind nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.image = null;
  }
}
