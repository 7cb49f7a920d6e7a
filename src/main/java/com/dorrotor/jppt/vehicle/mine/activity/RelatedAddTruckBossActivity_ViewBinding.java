package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;

import e.c.b_2;
import e.c.c_2;

/**
 * Wires the activity's views by id and routes the submit button to onViewClicked.
 */
public class RelatedAddTruckBossActivity_ViewBinding implements Unbinder {
  public RelatedAddTruckBossActivity target;

  public View submitView;

  @UiThread
  public RelatedAddTruckBossActivity_ViewBinding(final RelatedAddTruckBossActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = c_2.d(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = c_2.d(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.recyclerView = c_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = c_2.d(source, R.id.title_bar, "field 'titleBar'", HLCommonToolbar.class);
    view = c_2.c(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = c_2.a(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can remove the click listener it set.
    submitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RelatedAddTruckBossActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.recyclerView = null;
    target.titleBar = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
