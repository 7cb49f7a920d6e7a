/*
 * Binds RolesChooseDialog's title and list fields to views found under the given root, and unbind
 * nulls them again. Each instance binds once; a second unbind throws.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;

import butterknife.internal.Utils;

public class RolesChooseDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the fields were already cleared.
   */
  private RolesChooseDialog target;

  @UiThread
  public RolesChooseDialog_ViewBinding(RolesChooseDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RolesChooseDialog target = this.target;
    // A repeated unbind fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecyclerView = null;
  }
}
