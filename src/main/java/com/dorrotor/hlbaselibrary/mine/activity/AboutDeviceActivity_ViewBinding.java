/*
 * Binds the four text view fields of AboutDeviceActivity to the matching views in source, with no
 * click handlers. unbind nulls those fields and the target, and a second call throws
 * IllegalStateException because the target is already null.
 */
package com.dorrotor.hlbaselibrary.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class AboutDeviceActivity_ViewBinding implements Unbinder {
    public AboutDeviceActivity target;

    @UiThread
    public AboutDeviceActivity_ViewBinding(AboutDeviceActivity target, View source) {
        // Stored so that unbind knows whose fields to clear.
        this.target = target;

        target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tvDeviceModel, "field 'tvDeviceModel'", TextView.class);
        target.tvAndroidVersion = Utils.findRequiredViewAsType(source, R.id.tvAndroidVersion, "field 'tvAndroidVersion'", TextView.class);
        target.tvDeviceIdentification = Utils.findRequiredViewAsType(source, R.id.tvDeviceIdentification, "field 'tvDeviceIdentification'", TextView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceModel = null;
        target.tvAndroidVersion = null;
        target.tvDeviceIdentification = null;
        target.tvAppVersion = null;
    }
}
