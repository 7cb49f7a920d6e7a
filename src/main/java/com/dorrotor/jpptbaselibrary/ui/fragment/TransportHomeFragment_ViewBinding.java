/*
 * Binds the fragment's recycler view and toolbar fields to views in the given source view, and
 * nulls them on unbind. Unbind can run only once: it clears the target first, so a second call
 * throws.
 */
package com.dorrotor.jpptbaselibrary.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;

public class TransportHomeFragment_ViewBinding implements Unbinder {
  public TransportHomeFragment target;

  @UiThread
  public TransportHomeFragment_ViewBinding(TransportHomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has another type, so the
    // layout must contain both views.
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
    target.toolbar = null;

  }
}
