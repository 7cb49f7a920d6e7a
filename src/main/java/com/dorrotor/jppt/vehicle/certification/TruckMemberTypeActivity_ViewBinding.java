/*
 * Binds the activity's member list and tip text from a root view onto its fields, and unbind nulls
 * those fields so the activity no longer holds the views.
 */
package com.dorrotor.jppt.vehicle.certification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.jppt.vehicle.R;

public class TruckMemberTypeActivity_ViewBinding implements Unbinder {
  public TruckMemberTypeActivity target;

  @UiThread
  public TruckMemberTypeActivity_ViewBinding(TruckMemberTypeActivity target, View source) {
    this.target = target;

    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckMemberTypeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMember = null;
    target.tvTip = null;
  }
}
