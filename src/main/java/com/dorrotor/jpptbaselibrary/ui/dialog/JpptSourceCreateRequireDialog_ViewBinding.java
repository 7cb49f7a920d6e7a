/*
 * Connects JpptSourceCreateRequireDialog's view fields to views in its inflated layout and routes
 * taps on sure, dateFrom and dateTo to its onClick, then undoes all of this in unbind. The
 * constructor looks up each id in source and fails if a view is missing or of the wrong type. It
 * keeps the three clickable views so that unbind can remove their listeners.
 */
package com.dorrotor.jpptbaselibrary.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jpptbaselibrary.R;

public class JpptSourceCreateRequireDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  public JpptSourceCreateRequireDialog target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  public View sureView;

  public View dateFromView;

  public View dateToView;

  @UiThread
  public JpptSourceCreateRequireDialog_ViewBinding(final JpptSourceCreateRequireDialog target,
      View source) {
    this.target = target;

    View view;
    target.carTypeRecycler = Utils.findRequiredViewAsType(source, R.id.carTypeRecycler, "field 'carTypeRecycler'", RecyclerView.class);
    target.carLengthTip = Utils.findRequiredViewAsType(source, R.id.carLengthTip, "field 'carLengthTip'", TextView.class);
    target.carLengthRecycler = Utils.findRequiredViewAsType(source, R.id.carLengthRecycler, "field 'carLengthRecycler'", RecyclerView.class);
    // A single lookup serves both the field and the listener. The description string names both,
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // sure does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateFrom, "field 'dateFrom' and method 'onClick'");
    target.dateFrom = Utils.castView(view, R.id.dateFrom, "field 'dateFrom'", TextView.class);
    dateFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateTo, "field 'dateTo' and method 'onClick'");
    target.dateTo = Utils.castView(view, R.id.dateTo, "field 'dateTo'", TextView.class);
    dateToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JpptSourceCreateRequireDialog target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carTypeRecycler = null;
    target.carLengthTip = null;
    target.carLengthRecycler = null;
    target.sure = null;
    target.dateFrom = null;
    target.dateTo = null;

    // Removing the listeners stops these views from keeping the dialog reachable through the
    // anonymous listeners, which capture target.
    sureView.setOnClickListener(null);
    sureView = null;
    dateFromView.setOnClickListener(null);
    dateFromView = null;
    dateToView.setOnClickListener(null);
    dateToView = null;
  }
}
