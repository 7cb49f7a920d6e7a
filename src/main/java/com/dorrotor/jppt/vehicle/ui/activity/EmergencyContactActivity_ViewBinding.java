/*
 * Binds the activity's views. The constructor finds each view by id in the source view, assigns it
 * to the matching field and attaches click listeners to the relation field and the submit button,
 * both calling onViewClicked. unbind undoes this by clearing every field and removing both
 * listeners; a binding can be unbound only once.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmergencyContactActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public EmergencyContactActivity target;

  /**
   * Holds the relation field's view so unbind can remove its click listener.
   */
  public View view2131362111;

  /**
   * Holds the submit button's view for the same reason.
   */
  public View view2131362965;

  @UiThread
  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.cvUrgentContact = Utils.findRequiredViewAsType(source, R.id.cv_urgentContact, "field 'cvUrgentContact'", CommonInputView.class);
    // Fetched untyped because the raw view is also stored for the listener; castView then checks
    // that it is a CommonInputView.
    view = Utils.findRequiredView(source, R.id.cv_urgentContact_nexus, "field 'cvUrgentContactNexus' and method 'onViewClicked'");
    target.cvUrgentContactNexus = Utils.castView(view, R.id.cv_urgentContact_nexus, "field 'cvUrgentContactNexus'", CommonInputView.class);
    view2131362111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvUrgentContactIDCard = Utils.findRequiredViewAsType(source, R.id.cv_urgentContact_IDCard, "field 'cvUrgentContactIDCard'", CommonInputView.class);
    target.cvUrgentContactPhone = Utils.findRequiredViewAsType(source, R.id.cv_urgentContact_phone, "field 'cvUrgentContactPhone'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131362965 = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap on submit sends one request.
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
    EmergencyContactActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvUrgentContact = null;
    target.cvUrgentContactNexus = null;
    target.cvUrgentContactIDCard = null;
    target.cvUrgentContactPhone = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131362111.setOnClickListener(null);
    view2131362111 = null;
    view2131362965.setOnClickListener(null);
    view2131362965 = null;
  }
}
