/*
 * Fills four labels with device and app details: manufacturer and model, the Android version name,
 * a unique device id from DeviceUtils, and the app version name and code. The status bar gets dark
 * icons, and the toolbar is treated as the title bar.
 */
package com.dorrotor.hlbaselibrary.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

public class AboutDeviceActivity extends HLBaseActivity {

    @BindView(R2.id.tvDeviceModel)
    public TextView tvDeviceModel;
    @BindView(R2.id.tvAndroidVersion)
    public TextView tvAndroidVersion;
    @BindView(R2.id.tvDeviceIdentification)
    public TextView tvDeviceIdentification;
    @BindView(R2.id.tvAppVersion)
    public TextView tvAppVersion;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_about_device;
    }

    @Override
    public void initView() {
        tvDeviceModel.setText(DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
        tvAndroidVersion.setText(DeviceUtils.getSDKVersionName());
        tvDeviceIdentification.setText(DeviceUtils.getUniqueDeviceId());
        // Name and code are joined by a spaced comma, for example 1.2.0 , 12.
        tvAppVersion.setText(AppUtils.getAppVersionName() + " , " + AppUtils.getAppVersionCode());
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(R.id.toolbar).init();
    }
}
