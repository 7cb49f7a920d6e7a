/*
 * Extends the base list binding so that it also binds ReceivingAddressListActivity's toolbar; the
 * parent binding handles the views inherited from HlBaseListActivity. unbind clears the toolbar
 * first and then calls the parent's unbind.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import butterknife.internal.Utils;

public class ReceivingAddressListActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
    public ReceivingAddressListActivity target;

    @UiThread
    public ReceivingAddressListActivity_ViewBinding(ReceivingAddressListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    }

    /**
     * A second call throws before the parent's unbind runs. On the first call the subclass field
     * is nulled before the parent clears its own bindings.
     */
    @Override
    public void unbind() {
        ReceivingAddressListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        super.unbind();
    }
}
