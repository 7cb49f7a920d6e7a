/*
 * Binds TextActivity's text and scrollView fields by looking up required views in source and
 * casting them to TextView and NestedScrollView. unbind clears those fields and the target
 * reference.
 */
package com.dorrotor.hlbaselibrary.debug.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;

import butterknife.internal.Utils;

public class TextActivity_ViewBinding implements Unbinder {
    public TextActivity target;

    @UiThread
    public TextActivity_ViewBinding(TextActivity target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TextActivity target = this.target;
        // The next line nulls target, so a repeated unbind arrives here with null and throws
        // IllegalStateException instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.scrollView = null;
    }
}
