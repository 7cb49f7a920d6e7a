/*
 * Binds the activity's single list field to the rvMember view under a given root and clears it on
 * unbind. A second unbind call throws.
 */
package com.dorrotor.hlbaselibrary.certification.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class ChooseMemberTypeActivity_ViewBinding implements Unbinder {
  public ChooseMemberTypeActivity target;

  /**
   * Throws if source has no rvMember view or if that view is not a RecyclerView.
   */
  @UiThread
  public ChooseMemberTypeActivity_ViewBinding(ChooseMemberTypeActivity target, View source) {
    this.target = target;

    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMemberTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMember = null;
  }
}
