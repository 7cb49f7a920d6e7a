/*
 * Finds the toolbar in the given root, assigns it to the activity's field and clears it again on
 * unbind. The other list views are handled by the parent binding.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.R;

public class CompanyManagerActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
  public CompanyManagerActivity target;

  @UiThread
  public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
  }

  @Override
  public void unbind() {
    CompanyManagerActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before the parent binding unbinds.
    target.toolbar = null;

    super.unbind();
  }
}
