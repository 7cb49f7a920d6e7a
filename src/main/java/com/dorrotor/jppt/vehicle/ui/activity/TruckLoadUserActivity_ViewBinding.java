/*
 * Connects a TruckLoadUserActivity to the views inside a given root view and later disconnects it.
 * The constructor looks up every required view, casts it and stores it in the matching activity
 * field. Five of those views also get a debouncing click listener that passes the clicked view to
 * the activity's onViewClicked, and this object keeps its own reference to each of those five
 * views. unbind must run only once, after construction: it clears every activity field and removes
 * the five listeners, and a second call throws.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TruckLoadUserActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public TruckLoadUserActivity target;

  /**
   * Holds the first clickable view so unbind can remove its listener; the four view fields below
   * do the same for the other clickable views, and all five become null only in unbind.
   */
  public View view2131362061;

  public View view2131362072;

  public View view2131362076;

  public View view2131362098;

  public View view2131362965;

  /**
   * Must run on the UI thread. Each findRequired or castView call throws if the view is absent
   * from source or has another type, and the quoted field text goes into the message, so binding
   * stops at the first bad view and later fields stay unset.
   */
  @UiThread
  public TruckLoadUserActivity_ViewBinding(final TruckLoadUserActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first looked up untyped so that one instance can
    // be cast into the activity field, cached in this object and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, 2131362085, "field 'cvPhone'", CommonInputView.class);
    target.rvIdCard = Utils.findRequiredViewAsType(source, 2131362649, "field 'rvIdCard'", RecyclerView.class);
    target.cvName = Utils.findRequiredViewAsType(source, 2131362077, "field 'cvName'", CommonInputView.class);
    target.cvIDCard = Utils.findRequiredViewAsType(source, 2131362066, "field 'cvIDCard'", CommonInputView.class);
    target.cvGender = Utils.findRequiredViewAsType(source, 2131362065, "field 'cvGender'", CommonInputView.class);
    target.cvNation = Utils.findRequiredViewAsType(source, 2131362078, "field 'cvNation'", CommonInputView.class);
    target.cvBirthday = Utils.findRequiredViewAsType(source, 2131362042, "field 'cvBirthday'", CommonInputView.class);
    target.cvAddress = Utils.findRequiredViewAsType(source, 2131362035, "field 'cvAddress'", CommonInputView.class);
    target.cvDetailAddress = Utils.findRequiredViewAsType(source, 2131362058, "field 'cvDetailAddress'", CommonInputView.class);
    target.llIDCardFront = Utils.findRequiredViewAsType(source, 2131362436, "field 'llIDCardFront'", LinearLayout.class);
    target.cvIssuingAuthority = Utils.findRequiredViewAsType(source, 2131362069, "field 'cvIssuingAuthority'", CommonInputView.class);
    target.tvDocumentStartTime = Utils.findRequiredViewAsType(source, 2131362878, "field 'tvDocumentStartTime'", TextView.class);
    target.tvDocumentEndTime = Utils.findRequiredViewAsType(source, 2131362877, "field 'tvDocumentEndTime'", TextView.class);
    target.llIDCardNegative = Utils.findRequiredViewAsType(source, 2131362438, "field 'llIDCardNegative'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362061, "field 'cvEducation' and method 'onViewClicked'");
    target.cvEducation = Utils.castView(view, 2131362061, "field 'cvEducation'", CommonInputView.class);
    view2131362061 = view;
    // The activity receives the clicked view itself, so its single onViewClicked must tell the
    // five clickable views apart by that argument; the debouncing listener ignores a click that
    // arrives while a previous one is still pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvNativePlace = Utils.findRequiredViewAsType(source, 2131362079, "field 'cvNativePlace'", CommonInputView.class);
    target.rvRegisteredResidence = Utils.findRequiredViewAsType(source, 2131362656, "field 'rvRegisteredResidence'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131362072, "field 'cvLiveAddress' and method 'onViewClicked'");
    target.cvLiveAddress = Utils.castView(view, 2131362072, "field 'cvLiveAddress'", CommonInputView.class);
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvLiveDetailAddress = Utils.findRequiredViewAsType(source, 2131362073, "field 'cvLiveDetailAddress'", CommonInputView.class);
    view = Utils.findRequiredView(source, 2131362076, "field 'cvMarriage' and method 'onViewClicked'");
    target.cvMarriage = Utils.castView(view, 2131362076, "field 'cvMarriage'", CommonInputView.class);
    view2131362076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMarriage = Utils.findRequiredViewAsType(source, 2131362652, "field 'rvMarriage'", RecyclerView.class);
    target.cdMarriage = Utils.findRequiredViewAsType(source, 2131361962, "field 'cdMarriage'", CardView.class);
    view = Utils.findRequiredView(source, 2131362098, "field 'cvSoldier' and method 'onViewClicked'");
    target.cvSoldier = Utils.castView(view, 2131362098, "field 'cvSoldier'", CommonInputView.class);
    view2131362098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSoldier = Utils.findRequiredViewAsType(source, 2131362660, "field 'rvSoldier'", RecyclerView.class);
    target.cdSoldier = Utils.findRequiredViewAsType(source, 2131361963, "field 'cdSoldier'", CardView.class);
    // The last clickable view, and the only one of the five cast to TextView rather than
    // CommonInputView.
    view = Utils.findRequiredView(source, 2131362965, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, 2131362965, "field 'tvSubmit'", TextView.class);
    view2131362965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target reference is nulled before the fields are cleared, so the check at the top catches
   * any repeated call.
   */
  @Override
  @CallSuper
  public void unbind() {
    TruckLoadUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvPhone = null;
    target.rvIdCard = null;
    target.cvName = null;
    target.cvIDCard = null;
    target.cvGender = null;
    target.cvNation = null;
    target.cvBirthday = null;
    target.cvAddress = null;
    target.cvDetailAddress = null;
    target.llIDCardFront = null;
    target.cvIssuingAuthority = null;
    target.tvDocumentStartTime = null;
    target.tvDocumentEndTime = null;
    target.llIDCardNegative = null;
    target.cvEducation = null;
    target.cvNativePlace = null;
    target.rvRegisteredResidence = null;
    target.cvLiveAddress = null;
    target.cvLiveDetailAddress = null;
    target.cvMarriage = null;
    target.rvMarriage = null;
    target.cdMarriage = null;
    target.cvSoldier = null;
    target.rvSoldier = null;
    target.cdSoldier = null;
    target.tvSubmit = null;

    // Listeners are removed through the cached views, because the activity fields were already
    // nulled above; the cached views are then dropped too.
    view2131362061.setOnClickListener(null);
    view2131362061 = null;
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
    view2131362076.setOnClickListener(null);
    view2131362076 = null;
    view2131362098.setOnClickListener(null);
    view2131362098 = null;
    view2131362965.setOnClickListener(null);
    view2131362965 = null;
  }
}
