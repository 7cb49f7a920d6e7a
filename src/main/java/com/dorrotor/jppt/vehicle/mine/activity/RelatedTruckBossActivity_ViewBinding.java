/*
 * Connects RelatedTruckBossActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes taps on the bind view to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener and throws if called
 * a second time, so it must run once per binding.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.ocr.ui.R;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class RelatedTruckBossActivity_ViewBinding implements Unbinder {
  public RelatedTruckBossActivity target;

  public View clickView;

  @UiThread
  public RelatedTruckBossActivity_ViewBinding(final RelatedTruckBossActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cv_name, "field 'cvName'", CommonInputView.class);
    target.cvIDCard = Utils.findRequiredViewAsType(source, R.id.cv_idcard, "field 'cvIDCard'", CommonInputView.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cv_tel, "field 'cvPhone'", CommonInputView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", HLCommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    clickView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedTruckBossActivity target = this.target;
    // Because target is cleared first, a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvTip = null;
    target.recyclerView = null;
    target.cvName = null;
    target.cvIDCard = null;
    target.cvPhone = null;
    target.titleBar = null;

    // The click view is kept only so its listener can be removed here.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
