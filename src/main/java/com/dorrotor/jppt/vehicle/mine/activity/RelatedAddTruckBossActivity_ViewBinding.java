/*
 * Connects RelatedAddTruckBossActivity's view fields to views found by id under the given root,
 * and routes clicks on the submit view to onViewClicked through a debouncing listener. unbind
 * reverses this by nulling the fields and removing the listener, and throws if it is called a
 * second time.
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

public class RelatedAddTruckBossActivity_ViewBinding implements Unbinder {
  public RelatedAddTruckBossActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  public View submitView;

  @UiThread
  public RelatedAddTruckBossActivity_ViewBinding(final RelatedAddTruckBossActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HLCommonToolbar.class);
    // Looked up once, then both cast into tvSubmit and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RelatedAddTruckBossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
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
