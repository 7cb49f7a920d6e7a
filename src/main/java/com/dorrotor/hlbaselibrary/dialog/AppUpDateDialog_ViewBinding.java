/*
 * Finds the dialog's views by ID and stores them in its fields, and routes taps on the two buttons
 * to onViewClicked. ButterKnife.bind in the dialog's onCreateView creates this class, and unbind
 * reverses every assignment. A lookup fails with an exception if a view is missing or has the
 * wrong type.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class AppUpDateDialog_ViewBinding implements Unbinder {
  private AppUpDateDialog target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View updateView;

  private View notUpdatingView;

  @UiThread
  public AppUpDateDialog_ViewBinding(final AppUpDateDialog target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tvUpdateContent, "field 'tvUpdateContent'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    View view;
    // Found as a plain View first, because the same instance gets both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvUpdate, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    updateView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which limits double taps on update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotUpdating, "field 'tvNotUpdating' and method 'onViewClicked'");
    target.tvNotUpdating = Utils.castView(view, R.id.tvNotUpdating, "field 'tvNotUpdating'", TextView.class);
    notUpdatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpDateDialog target = this.target;
    // A second unbind fails instead of quietly running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvUpdateContent = null;
    target.tvSize = null;
    target.mProgressBar = null;
    target.tvPercent = null;
    target.tvUpdate = null;
    target.tvNotUpdating = null;
    target.parent = null;

    // Removing the listeners and nulling the fields means the views no longer hold a reference to
    // the dialog through these closures.
    updateView.setOnClickListener(null);
    updateView = null;
    notUpdatingView.setOnClickListener(null);
    notUpdatingView = null;
  }
}
