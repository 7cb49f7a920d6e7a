/*
 * Binds LoanInfoScanActivity's scanView to the required view found under the root, failing if it
 * is missing or is not a ZXingView. unbind clears that field, and a second call throws.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.scanlibrary.ZXingView;

public class LoanInfoScanActivity_ViewBinding implements Unbinder {
    public LoanInfoScanActivity target;

    @UiThread
    public LoanInfoScanActivity_ViewBinding(LoanInfoScanActivity loanInfoScanActivity, View view) {
        this.target = loanInfoScanActivity;
        loanInfoScanActivity.scanView = Utils.findRequiredViewAsType(view, 2131362672, "field 'scanView'", ZXingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanInfoScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first marks these bindings as released.
        this.target = null;
        target.scanView = null;
    }
}
