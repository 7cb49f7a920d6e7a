/*
 * Binds the two text views of JpptBaseDoubleTextView by id when it is constructed, and clears them
 * on unbind. unbind works once: a second call throws IllegalStateException because target has
 * already been set to null.
 */
package com.dorrotor.jpptbaselibrary.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.jpptbaselibrary.R;

public class JpptBaseDoubleTextView_ViewBinding implements Unbinder {
  public JpptBaseDoubleTextView target;

  @UiThread
  public JpptBaseDoubleTextView_ViewBinding(JpptBaseDoubleTextView target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view found is not a TextView, and names the
    // field in the error message.
    target.leftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'leftText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpptBaseDoubleTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftText = null;
    target.rightText = null;
  }
}
