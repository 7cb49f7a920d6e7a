/*
 * Binds the five views of a MineCommonItemView's inflated layout to its public fields, and unbind
 * sets those fields back to null. The constructor must run after inflation; unbind works once and
 * throws on a second call.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;

import butterknife.internal.Utils;

public class MineCommonItemView_ViewBinding implements Unbinder {
  public MineCommonItemView target;

  @UiThread
  public MineCommonItemView_ViewBinding(MineCommonItemView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch shows up at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RelativeLayout.class);
    // line is a plain View field, so no type check is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommonItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields is what makes a second unbind reach the exception above.
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;
    target.ivArrow = null;
    target.rvContent = null;
    target.line = null;
  }
}
