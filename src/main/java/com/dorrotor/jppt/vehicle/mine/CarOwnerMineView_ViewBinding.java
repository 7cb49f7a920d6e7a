/*
 * Wires CarOwnerMineView's four clickable rows. Each row is looked up once, cast into the view's
 * typed field, kept in a field here and given a debounced listener that forwards to the view's
 * onClick. unbind reverses this by nulling the view's fields and detaching every listener. It can
 * run only once per binding.
 */
package com.dorrotor.jppt.vehicle.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.MineCommonItemView;
import com.dorrotor.jppt.vehicle.R;

public class CarOwnerMineView_ViewBinding implements Unbinder {
  public CarOwnerMineView target;

  /**
   * These raw references let unbind remove the listeners after the target's typed fields have been
   * nulled.
   */
  public View myCarsView;

  public View myDriversView;

  public View myBossView;

  public View bankCardView;

  @UiThread
  public CarOwnerMineView_ViewBinding(final CarOwnerMineView target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_my_cars, "field 'llMyCars' and method 'onClick'");
    target.llMyCars = Utils.castView(view, R.id.ll_my_cars, "field 'llMyCars'", LinearLayout.class);
    myCarsView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens one screen rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_drivers, "field 'llMyDrivers' and method 'onClick'");
    target.llMyDrivers = Utils.castView(view, R.id.ll_my_drivers, "field 'llMyDrivers'", LinearLayout.class);
    myDriversView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_boss, "field 'llMyBoss' and method 'onClick'");
    target.llMyBoss = Utils.castView(view, R.id.ll_my_boss, "field 'llMyBoss'", LinearLayout.class);
    myBossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemView_bankCard, "field 'itemViewBankCard' and method 'onClick'");
    target.itemViewBankCard = Utils.castView(view, R.id.itemView_bankCard, "field 'itemViewBankCard'", MineCommonItemView.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOwnerMineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeated call is caught by the check above.
    this.target = null;

    target.llMyCars = null;
    target.llMyDrivers = null;
    target.llMyBoss = null;
    target.itemViewBankCard = null;

    // Each anonymous listener holds the final target, so detaching it breaks the link from the row
    // back to the view.
    myCarsView.setOnClickListener(null);
    myCarsView = null;
    myDriversView.setOnClickListener(null);
    myDriversView = null;
    myBossView.setOnClickListener(null);
    myBossView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
