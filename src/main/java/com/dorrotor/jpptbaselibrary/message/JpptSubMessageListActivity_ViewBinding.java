/*
 * Wires the tvSubmit view's click to the activity's onViewClicked, using a debouncing listener, on
 * top of the base list activity's bindings. unbind clears this binding before handing over to the
 * base unbind, and calling it a second time throws IllegalStateException.
 */
package com.dorrotor.jpptbaselibrary.message;

import android.view.View;

import androidx.annotation.UiThread;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.jpptbaselibrary.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JpptSubMessageListActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
  public JpptSubMessageListActivity target;

  public View submitView;

  @UiThread
  public JpptSubMessageListActivity_ViewBinding(final JpptSubMessageListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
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
    // The null target marks an earlier unbind, so the listener is never cleared twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
