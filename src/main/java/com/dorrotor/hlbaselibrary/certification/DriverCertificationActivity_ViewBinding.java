/*
 * Connects a DriverCertificationActivity to the views of an inflated layout and later lets go of
 * them. The constructor finds each required id under the source view, casts it to the type of the
 * matching activity field and assigns it. Seven of those views also get a debounced click listener
 * that forwards every click to the activity's single onViewClicked. The binding keeps its own
 * reference to each of those seven so that unbind can detach the listeners. unbind is meant to run
 * once after a successful construction: it clears the activity's fields, removes the listeners and
 * leaves this object unusable.
 */
package com.dorrotor.hlbaselibrary.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class DriverCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected and rejected.
   */
  public DriverCertificationActivity target;

  /**
   * The seven views carrying a click listener, kept here so unbind can remove each listener.
   * unbind nulls the activity's own fields for these views before it reaches the listeners, so it
   * cannot go through those fields.
   */
  public View cvGenderView;
  public View cvDrivingModelsView;
  public View documentStartTimeView;
  public View documentEndTimeView;
  public View submitView;
  public View qualificationStartTimeView;
  public View qualificationEndTimeView;

  /**
   * Must run on the UI thread, with source as a root that contains every id below. A missing id or
   * a view of the wrong type throws at that lookup. The exception message uses the quoted
   * description, so it names the field. When that happens, fields and listeners set before that
   * point stay in place, and no binding object is returned to call unbind on. target is final so
   * that the anonymous listeners can call it.
   */
  @UiThread
  public DriverCertificationActivity_ViewBinding(final DriverCertificationActivity target,
      View source) {
    this.target = target;

    // Reused for every id that needs both a field and a listener: it is found untyped, cast for
    // the field, stored for unbind, and then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rvDriver, "field 'rvDriver'", RecyclerView.class);
    target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CommonInputView.class);
    target.cvCreditCode = Utils.findRequiredViewAsType(source, R.id.cvCreditCode, "field 'cvCreditCode'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.cvGender, "field 'cvGender' and method 'onViewClicked'");
    target.cvGender = Utils.castView(view, R.id.cvGender, "field 'cvGender'", CommonInputView.class);
    cvGenderView = view;
    // All seven listeners call the same onViewClicked, so the activity has to tell the source
    // apart from the view it receives, for example by its id. The debouncing base class drops a
    // click that arrives while an earlier debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDrivingModels, "field 'cvDrivingModels' and method 'onViewClicked'");
    target.cvDrivingModels = Utils.castView(view, R.id.cvDrivingModels, "field 'cvDrivingModels'", CommonInputView.class);
    cvDrivingModelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime' and method 'onViewClicked'");
    target.tvDocumentStartTime = Utils.castView(view, R.id.tvDocumentStartTime, "field 'tvDocumentStartTime'", TextView.class);
    documentStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime' and method 'onViewClicked'");
    target.tvDocumentEndTime = Utils.castView(view, R.id.tvDocumentEndTime, "field 'tvDocumentEndTime'", TextView.class);
    documentEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views that take no clicks are found and cast in one step and are not kept by the binding.
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
    target.rvWarrant = Utils.findRequiredViewAsType(source, R.id.rvWarrant, "field 'rvWarrant'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llQualification = Utils.findRequiredViewAsType(source, R.id.llQualification, "field 'llQualification'", LinearLayout.class);
    target.cvQualificationNumber = Utils.findRequiredViewAsType(source, R.id.cvQualificationNumber, "field 'cvQualificationNumber'", CommonInputView.class);
    view = Utils.findRequiredView(source, R.id.tvQualificationStartTime, "field 'tvQualificationStartTime' and method 'onViewClicked'");
    target.tvQualificationStartTime = Utils.castView(view, R.id.tvQualificationStartTime, "field 'tvQualificationStartTime'", TextView.class);
    qualificationStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQualificationEndTime, "field 'tvQualificationEndTime' and method 'onViewClicked'");
    target.tvQualificationEndTime = Utils.castView(view, R.id.tvQualificationEndTime, "field 'tvQualificationEndTime'", TextView.class);
    qualificationEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code in the activity that reads these fields gets null. That includes
    // callbacks that were already posted and run later.
    target.toolbar = null;
    target.rvDriver = null;
    target.cvName = null;
    target.cvCreditCode = null;
    target.cvGender = null;
    target.cvDrivingModels = null;
    target.tvDocumentStartTime = null;
    target.tvDocumentEndTime = null;
    target.llDriver = null;
    target.rvWarrant = null;
    target.tvSubmit = null;
    target.llQualification = null;
    target.cvQualificationNumber = null;
    target.tvQualificationStartTime = null;
    target.tvQualificationEndTime = null;
    target.tvTip = null;

    // Listener removal goes through the binding's own references, because the activity's copies
    // were nulled above. Clearing a listener also drops the anonymous class's hold on the
    // activity.
    cvGenderView.setOnClickListener(null);
    cvGenderView = null;
    cvDrivingModelsView.setOnClickListener(null);
    cvDrivingModelsView = null;
    documentStartTimeView.setOnClickListener(null);
    documentStartTimeView = null;
    documentEndTimeView.setOnClickListener(null);
    documentEndTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    qualificationStartTimeView.setOnClickListener(null);
    qualificationStartTimeView = null;
    qualificationEndTimeView.setOnClickListener(null);
    qualificationEndTimeView = null;
  }
}
