package com.dorrotor.hlbaselibrary.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;

import e.c.c_2;

public class MineCommonItemView_ViewBinding implements Unbinder {
  public MineCommonItemView target;

  @UiThread
  public MineCommonItemView_ViewBinding(MineCommonItemView target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's type; the literal names the field for
    // error messages.
    target.ivIcon = c_2.d(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvContent = c_2.d(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivArrow = c_2.d(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.rvContent = c_2.d(source, R.id.rvContent, "field 'rvContent'", RelativeLayout.class);
    target.line = c_2.c(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommonItemView target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;
    target.ivArrow = null;
    target.rvContent = null;
    target.line = null;
  }
}
