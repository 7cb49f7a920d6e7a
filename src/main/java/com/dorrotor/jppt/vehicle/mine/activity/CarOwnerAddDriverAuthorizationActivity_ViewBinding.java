/*
 * Binds the driver-authorization activity's toolbar, title and info texts, driver list and
 * authorize button from a root view. Clicks on the button go to the activity's no-argument
 * onClick. unbind clears those fields and the button's listener, and throws if it is called a
 * second time.
 */
package com.dorrotor.jppt.vehicle.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;

public class CarOwnerAddDriverAuthorizationActivity_ViewBinding implements Unbinder {

    public CarOwnerAddDriverAuthorizationActivity target;

    /**
     * Held only so that unbind can detach the listener from the authorize button.
     */
    public View viewAuthorization;

    @UiThread
    public CarOwnerAddDriverAuthorizationActivity_ViewBinding(CarOwnerAddDriverAuthorizationActivity target, View source) {

        this.target = target;

        View e;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HLCommonToolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.rvDrivers = Utils.findRequiredViewAsType(source, R.id.rv_drivers, "field 'rvDrivers'", RecyclerView.class);
        e = Utils.findRequiredView(source, R.id.tv_authorization, "field 'tvAuthorization' and method 'onClick'");
        target.tvAuthorization = Utils.castView(e, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
        viewAuthorization = e;
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no argument because only this one button is wired to it.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarOwnerAddDriverAuthorizationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call throw.
        this.target = null;

        target.titleBar = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.rvDrivers = null;
        target.tvAuthorization = null;

        // Detaching the listener here means a late tap cannot reach the activity after unbinding.
        viewAuthorization.setOnClickListener(null);
        viewAuthorization = null;
    }
}
