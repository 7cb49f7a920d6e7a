/*
 * Binds the source activity's single SourceDetailView from a root view and clears it on unbind. A
 * missing or wrongly typed view fails at construction, and a second unbind throws.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.ui.widget.SourceDetailView;

import butterknife.internal.Utils;

public class JpptBaseSourceActivity_ViewBinding implements Unbinder {
  public JpptBaseSourceActivity target;

  @UiThread
  public JpptBaseSourceActivity_ViewBinding(JpptBaseSourceActivity target, View source) {
    this.target = target;

    target.sourceView = Utils.findRequiredViewAsType(source, R.id.sourceView, "field 'sourceView'", SourceDetailView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpptBaseSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceView = null;
  }
}
