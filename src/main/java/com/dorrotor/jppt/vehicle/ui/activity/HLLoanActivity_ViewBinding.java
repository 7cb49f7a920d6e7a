/*
 * Binds the four buttons of HLLoanActivity from its root view on top of the base list bindings,
 * and clears them again on unbind.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;

import butterknife.internal.Utils;

public class HLLoanActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
    public HLLoanActivity target;

    @UiThread
    public HLLoanActivity_ViewBinding(HLLoanActivity target, View view) {
        super(target, view);
        this.target = target;
        // Each lookup throws an exception naming the field when no view with that id exists or the
        // view is not a Button, so a layout mismatch fails at bind time rather than later.
        target.btn1 = Utils.findRequiredViewAsType(view, 2131361933, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(view, 2131361934, "field 'btn2'", Button.class);
        target.btn3 = Utils.findRequiredViewAsType(view, 2131361935, "field 'btn3'", Button.class);
        target.btn4 = Utils.findRequiredViewAsType(view, 2131361936, "field 'btn4'", Button.class);
    }

    @Override
    public void unbind() {
        HLLoanActivity target = this.target;
        // A second unbind finds target already null and throws. The buttons are cleared before the
        // base class releases its own bindings.
        if (target != null) {
            this.target = null;
            target.btn1 = null;
            target.btn2 = null;
            target.btn3 = null;
            target.btn4 = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
