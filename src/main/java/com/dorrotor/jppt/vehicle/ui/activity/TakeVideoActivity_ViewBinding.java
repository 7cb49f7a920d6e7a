/*
 * Connects TakeVideoActivity's annotated view fields to the views in its layout and routes clicks
 * on the play view to the activity's onClick; unbind clears all of these fields and removes the
 * click listener.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.view.FocusImageView;

public class TakeVideoActivity_ViewBinding implements Unbinder {
  private TakeVideoActivity target;

  private View playView;

  @UiThread
  public TakeVideoActivity_ViewBinding(final TakeVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mFocusView = Utils.findRequiredViewAsType(source, R.id.mFocusView, "field 'mFocusView'", FocusImageView.class);
    target.viewFinder = Utils.findRequiredViewAsType(source, R.id.viewFinder, "field 'viewFinder'", PreviewView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", TextView.class);
    // Kept so that unbind can remove the click listener from this view.
    playView = view;
    // The debouncing listener drops clicks that follow another one too quickly before it calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Chronometer.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeVideoActivity target = this.target;
    // Calling unbind a second time throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusView = null;
    target.viewFinder = null;
    target.play = null;
    target.tvTime = null;
    target.tvInfo = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}
