/*
 * Looks up the four views that VerifyProcessActivity uses, casts them and assigns them to its
 * fields; no click listeners are set. unbind nulls the fields and may run only once.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import butterknife.internal.Utils;

public class VerifyProcessActivity_ViewBinding implements Unbinder {
  public VerifyProcessActivity target;

  @UiThread
  public VerifyProcessActivity_ViewBinding(VerifyProcessActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, 2131362793, "field 'titleBar'", HLCommonToolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131362914, "field 'tvName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131362608, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyProcessActivity target = this.target;
    // A null target means unbind already ran; the reference is cleared before the fields, so a
    // repeated call throws here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.time = null;
    target.recyclerView = null;
  }
}
