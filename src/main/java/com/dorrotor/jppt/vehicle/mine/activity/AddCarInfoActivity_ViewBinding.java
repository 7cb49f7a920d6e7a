/*
 * Connects AddCarInfoActivity's toolbar, photo and licence lists, input fields, card containers
 * and two tappable texts to views found under the root. Taps on the submit and sign-declaration
 * texts go to the activity's onClick through debounced listeners. Only those two views are kept
 * here, because only they carry listeners that must be removed later. unbind nulls all twelve
 * activity fields and then detaches both listeners, and it works only once.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;

public class AddCarInfoActivity_ViewBinding implements Unbinder {
  public AddCarInfoActivity target;

  /**
   * These raw references are needed because the activity's typed fields are nulled before the
   * listeners are detached.
   */
  public View submitView;

  public View signDeclarationView;

  @UiThread
  public AddCarInfoActivity_ViewBinding(final AddCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold every one of these ids with matching types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", HLCommonToolbar.class);
    target.rvCarPhoto = Utils.findRequiredViewAsType(source, R.id.rv_car_photo, "field 'rvCarPhoto'", RecyclerView.class);
    target.civPlate = Utils.findRequiredViewAsType(source, R.id.civ_plate, "field 'civPlate'", CommonInputView.class);
    target.civGua = Utils.findRequiredViewAsType(source, R.id.civ_gua, "field 'civGua'", CommonInputView.class);
    target.rvCarHeadDrivingLicense = Utils.findRequiredViewAsType(source, R.id.rv_car_head_driving_license, "field 'rvCarHeadDrivingLicense'", RecyclerView.class);
    target.rvCarBodyDrivingLicense = Utils.findRequiredViewAsType(source, R.id.rv_car_body_driving_license, "field 'rvCarBodyDrivingLicense'", RecyclerView.class);
    target.rvRoadTransportLicense = Utils.findRequiredViewAsType(source, R.id.rv_road_transport_license, "field 'rvRoadTransportLicense'", RecyclerView.class);
    target.rvTenureLicense = Utils.findRequiredViewAsType(source, R.id.rv_tenure_license, "field 'rvTenureLicense'", RecyclerView.class);
    // Lookup is split from the cast so that the untyped view can also be stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // The card containers get no listener. Their place between the clickable views only changes
    // the lookup order, not the result.
    target.cvCarHeadDrivingLicense = Utils.findRequiredViewAsType(source, R.id.cv_car_head_driving_license, "field 'cvCarHeadDrivingLicense'", CardView.class);
    target.cvCarBodyDrivingLicense = Utils.findRequiredViewAsType(source, R.id.cv_car_body_driving_license, "field 'cvCarBodyDrivingLicense'", CardView.class);
    // This follows the same pattern as submit, and both taps reach the same onClick, which must
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_sign_declaration, "field 'tvSignDeclaration' and method 'onClick'");
    target.tvSignDeclaration = Utils.castView(view, R.id.tv_sign_declaration, "field 'tvSignDeclaration'", TextView.class);
    signDeclarationView = view;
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
    AddCarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.titleBar = null;
    target.rvCarPhoto = null;
    target.civPlate = null;
    target.civGua = null;
    target.rvCarHeadDrivingLicense = null;
    target.rvCarBodyDrivingLicense = null;
    target.rvRoadTransportLicense = null;
    target.rvTenureLicense = null;
    target.tvSubmit = null;
    target.cvCarHeadDrivingLicense = null;
    target.cvCarBodyDrivingLicense = null;
    target.tvSignDeclaration = null;

    // Detaching the listeners drops their hold on the captured activity, since each anonymous
    // listener keeps a reference to it.
    submitView.setOnClickListener(null);
    submitView = null;
    signDeclarationView.setOnClickListener(null);
    signDeclarationView = null;
  }
}
