/*
 * Connects ReceivingAddressActivity's bound fields and its onViewClicked handler to the views
 * found in the inflated layout, following ButterKnife's binding pattern. The constructor finds
 * every view and sets the listeners, and unbind clears them again in a single allowed call.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
    public ReceivingAddressActivity target;

    /**
     * Kept so that unbind can remove the click listeners it installed on these two views.
     */
    public View addressClickView;
    public View submitView;

    /**
     * Each required lookup fails with an exception if the id is missing from the layout or the
     * view has another type, so layout and fields must match. Both the region field and the submit
     * button send clicks to onViewClicked through a debouncing listener that ignores repeated
     * clicks arriving in quick succession.
     */
    @UiThread
    public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target, View source) {
        this.target = target;

        View view;
        target.cvContact = Utils.findRequiredViewAsType(source, R.id.cvContact, "field 'cvContact'", CommonInputView.class);
        target.cvContactPhone = Utils.findRequiredViewAsType(source, R.id.cvContactPhone, "field 'cvContactPhone'", CommonInputView.class);
        target.cvIDCard = Utils.findRequiredViewAsType(source, R.id.cvIDCard, "field 'cvIDCard'", CommonInputView.class);
        view = Utils.findRequiredView(source, R.id.cvAddress, "field 'cvAddress' and method 'onViewClicked'");
        target.cvAddress = Utils.castView(view, R.id.cvAddress, "field 'cvAddress'", CommonInputView.class);
        addressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvDetailAddress = Utils.findRequiredViewAsType(source, R.id.cvDetailAddress, "field 'cvDetailAddress'", CommonInputView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    }

    /**
     * Can run only once: a second call finds target null and throws. It nulls every bound field
     * and detaches both listeners so the views no longer reach the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReceivingAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cvContact = null;
        target.cvContactPhone = null;
        target.cvIDCard = null;
        target.cvAddress = null;
        target.cvDetailAddress = null;
        target.tvSubmit = null;
        target.toolbar = null;

        addressClickView.setOnClickListener(null);
        addressClickView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
