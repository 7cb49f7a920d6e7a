/*
 * Connects CarOwnerCarsAuthorizationManagementActivity to its layout in the Butter Knife manner.
 * The constructor looks up each view under source by id and stores it in the activity's fields.
 * unbind later clears those fields and the click listener. unbind can succeed only once per
 * binding; a second call throws.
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

/**
 * Binds the views of CarOwnerCarsAuthorizationManagementActivity and sends taps on the add button
 * to its no-argument onClick().
 */
public class CarOwnerCarsAuthorizationManagementActivity_ViewBinding implements Unbinder {

    public CarOwnerCarsAuthorizationManagementActivity target;

    public View viewAddAuthorization;

    @UiThread
    public CarOwnerCarsAuthorizationManagementActivity_ViewBinding(CarOwnerCarsAuthorizationManagementActivity target, View source) {
        this.target = target;

        View e;
        // A view that is missing or of the wrong type throws IllegalStateException, and the quoted
        // text names the field in the error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", HLCommonToolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.rvDrivers = Utils.findRequiredViewAsType(source, R.id.rv_drivers, "field 'rvDrivers'", RecyclerView.class);
        // The add button is fetched as a plain View first, so the same view can fill the field and
        // also carry the listener.
        e = Utils.findRequiredView(source, R.id.tv_add_authorization, "field 'tvAddAuthorization' and method 'onClick'");
        target.tvAddAuthorization = Utils.castView(e, R.id.tv_add_authorization, "field 'tvAddAuthorization'", TextView.class);
        // Kept so that unbind can remove the listener after the activity's field has been cleared.
        viewAddAuthorization = e;
        // Debouncing collapses quick repeat taps into a single onClick call.
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarOwnerCarsAuthorizationManagementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the fields are nulled.
        this.target = null;

        target.titleBar = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.rvDrivers = null;
        target.tvAddAuthorization = null;

        // Removes the listener, which holds the activity captured in the constructor.
        viewAddAuthorization.setOnClickListener(null);
        viewAddAuthorization = null;
    }
}
