/*
 * Connects ChangePasswordActivity to its layout. It assigns the three password fields and the
 * toolbar from source, and makes the submit view call onViewClicked, which takes no argument,
 * through a debouncing listener. unbind clears those fields, removes the submit listener and nulls
 * the target, so calling it a second time throws IllegalStateException.
 */
package com.dorrotor.hlbaselibrary.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    public ChangePasswordActivity target;

    /**
     * Held only so unbind can remove the submit listener.
     */
    public View view2690;

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        target.changePasswordOldPasswordET = Utils.findRequiredViewAsType(source, R.id.changePasswordOldPasswordET, "field 'changePasswordOldPasswordET'", EditText.class);
        target.changePasswordNewPasswordET = Utils.findRequiredViewAsType(source, R.id.changePasswordNewPasswordET, "field 'changePasswordNewPasswordET'", EditText.class);
        target.changePasswordNewPasswordRepeatET = Utils.findRequiredViewAsType(source, R.id.changePasswordNewPasswordRepeatET, "field 'changePasswordNewPasswordRepeatET'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
        view2690 = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
        view2690.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changePasswordOldPasswordET = null;
        target.changePasswordNewPasswordET = null;
        target.changePasswordNewPasswordRepeatET = null;
        target.toolbar = null;

        view2690.setOnClickListener(null);
        view2690 = null;
    }
}
