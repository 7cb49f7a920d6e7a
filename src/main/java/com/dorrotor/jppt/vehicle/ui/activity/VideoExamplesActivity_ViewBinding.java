/*
 * Binds the activity's views by id. It stores the RecyclerView into the activity field and routes
 * btnNext clicks to onViewClicked. unbind clears those references and the click listener, and a
 * second call throws IllegalStateException because the activity reference is already null.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jppt.vehicle.R2;

public class VideoExamplesActivity_ViewBinding implements Unbinder {
  public VideoExamplesActivity activity;

  public View btnNext;

  @UiThread
  public VideoExamplesActivity_ViewBinding(final VideoExamplesActivity target, View source) {
    this.activity = target;

    View view;
    target.rvVideo = Utils.findRequiredViewAsType(source, R2.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R2.id.btnNext, "method 'onViewClicked'");
    btnNext = view;
    // Butterknife's debouncing listener ignores a click that arrives while a previous click is
    // still being dispatched, so rapid double taps submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoExamplesActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.rvVideo = null;

    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
