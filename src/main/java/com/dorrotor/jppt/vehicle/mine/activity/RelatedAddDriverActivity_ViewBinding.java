/*
 * Connects RelatedAddDriverActivity's fields and OK button to views found by id under a source
 * view. The constructor assigns the four required views to the activity's fields and routes btn_ok
 * clicks to onViewClicked through a debouncing listener. unbind later clears those fields and
 * detaches the listener.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RelatedAddDriverActivity_ViewBinding implements Unbinder {
  public RelatedAddDriverActivity target;

  public View btnOk;

  @UiThread
  public RelatedAddDriverActivity_ViewBinding(final RelatedAddDriverActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HLCommonToolbar.class);
    // The button is kept in btnOk only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedAddDriverActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.recyclerView = null;
    target.titleBar = null;

    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
