/*
 * Wires SettledUnitActivity's views and clicks. The constructor looks up each view in source,
 * assigns it to the activity's fields, and attaches debounced listeners on tv_right, tv_submit and
 * iv_back that all route to onViewClicked. The three clickable views are kept here so unbind can
 * detach their listeners. unbind then nulls every bound field and can run only once.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jppt.vehicle.R;

public class SettledUnitActivity_ViewBinding implements Unbinder {
  public SettledUnitActivity target;

  public View rightClickView;

  public View submitClickView;

  public View backClickView;

  @UiThread
  public SettledUnitActivity_ViewBinding(final SettledUnitActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // findRequiredView fails if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Kept only so unbind can remove this listener.
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
            target.onViewClicked(p0);
      }
    });
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
            target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity, only the click handler, so it is stored here just to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
            target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettledUnitActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvRight = null;
    target.llToolbar = null;
    target.recyclerView = null;
    target.tvSubmit = null;

    // Removing the listeners drops the anonymous classes that still capture target.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
