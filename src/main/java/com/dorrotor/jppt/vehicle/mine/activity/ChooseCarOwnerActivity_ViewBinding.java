/*
 * Connects the submit view in the given root to onViewClicked and disconnects it on unbind. Only
 * the click is bound here; the list views come from the parent binding.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.jppt.vehicle.R;

public class ChooseCarOwnerActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
  public ChooseCarOwnerActivity target;

  public View submitView;

  @UiThread
  public ChooseCarOwnerActivity_ViewBinding(final ChooseCarOwnerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is required, so a missing id fails during binding rather than at click time.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCarOwnerActivity target = this.target;
    // Guards against a second unbind, which throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener releases the activity it captured.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
