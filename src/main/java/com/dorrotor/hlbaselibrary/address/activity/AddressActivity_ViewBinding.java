/*
 * Binds AddressActivity's views by resource id into the activity's fields, and sends clicks on
 * seven of them to the activity's single onViewClicked handler. Those seven views are also kept in
 * this object's own fields so unbind can detach their listeners later. The constructor must run on
 * the UI thread after the activity's layout exists, because every lookup is required and fails if
 * the id is missing from source. unbind clears the activity's fields, then this object's fields,
 * and may be called only once.
 */
package com.dorrotor.hlbaselibrary.address.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  public AddressActivity target;

  /**
   * Each of these view fields is held only so unbind can remove its click listener after the
   * activity's own references are gone.
   */
  public View viewAddressUpClear;

  public View viewAddressProvince;

  public View viewAddressCity;

  public View viewAddressCounty;

  public View viewAddressSelectCover;

  public View viewBackUpLevel;

  public View viewConfirm;

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewUp = Utils.findRequiredViewAsType(source, R.id.recyclerViewUp, "field 'recyclerViewUp'", RecyclerView.class);
    target.addressUp = Utils.findRequiredView(source, R.id.addressUp, "field 'addressUp'");
    target.addressUpTitle = Utils.findRequiredViewAsType(source, R.id.addressUpTitle, "field 'addressUpTitle'", TextView.class);
    // The view is looked up once as a plain View, so the same instance serves both the typed field
    // and the listener; the description string names the field and method in the error raised when
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.addressUpClear, "field 'addressUpClear' and method 'onViewClicked'");
    target.addressUpClear = Utils.castView(view, R.id.addressUpClear, "field 'addressUpClear'", TextView.class);
    viewAddressUpClear = view;
    // Every click is forwarded to the same onViewClicked, which has to tell the source apart by
    // the view's id; the debouncing listener collapses repeated quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewDown = Utils.findRequiredViewAsType(source, R.id.recyclerViewDown, "field 'recyclerViewDown'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addressProvince, "field 'addressProvince' and method 'onViewClicked'");
    target.addressProvince = Utils.castView(view, R.id.addressProvince, "field 'addressProvince'", TextView.class);
    viewAddressProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressCity, "field 'addressCity' and method 'onViewClicked'");
    target.addressCity = Utils.castView(view, R.id.addressCity, "field 'addressCity'", TextView.class);
    viewAddressCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressCounty, "field 'addressCounty' and method 'onViewClicked'");
    target.addressCounty = Utils.castView(view, R.id.addressCounty, "field 'addressCounty'", TextView.class);
    viewAddressCounty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressSelectCover, "field 'addressSelectCover' and method 'onViewClicked'");
    // addressSelectCover and backUpLevel are stored as plain Views, so no cast is done and any
    // view type is accepted for these ids.
    target.addressSelectCover = view;
    viewAddressSelectCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backUpLevel, "field 'backUpLevel' and method 'onViewClicked'");
    target.backUpLevel = view;
    viewBackUpLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm field is bound to the id hlBaseLoginBTSubmit, not to an id named after the
    // field, so the activity's layout must contain that id.
    view = Utils.findRequiredView(source, R.id.hlBaseLoginBTSubmit, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.hlBaseLoginBTSubmit, "field 'confirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewUp = null;
    target.addressUp = null;
    target.addressUpTitle = null;
    target.addressUpClear = null;
    target.recyclerViewDown = null;
    target.addressProvince = null;
    target.addressCity = null;
    target.addressCounty = null;
    target.addressSelectCover = null;
    target.backUpLevel = null;
    target.confirm = null;
    target.toolbar = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity,
    // which was declared final for them.
    viewAddressUpClear.setOnClickListener(null);
    viewAddressUpClear = null;
    viewAddressProvince.setOnClickListener(null);
    viewAddressProvince = null;
    viewAddressCity.setOnClickListener(null);
    viewAddressCity = null;
    viewAddressCounty.setOnClickListener(null);
    viewAddressCounty = null;
    viewAddressSelectCover.setOnClickListener(null);
    viewAddressSelectCover = null;
    viewBackUpLevel.setOnClickListener(null);
    viewBackUpLevel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
