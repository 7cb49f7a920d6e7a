/*
 * Sets up the app's main process. It first installs app-specific constants into the user session,
 * then runs the base class setup. After that it sends RxJava errors that have no subscriber to the
 * network error handler. It then starts crash reporting, push, analytics and social config, and
 * the FFmpeg wrapper. The constants are set before super.initMainProcess(), so they are already in
 * place when the base class setup runs.
 */
package com.dorrotor.jppt.vehicle;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.HLBaseApplication;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.user.UserSession;
import app.user.constants.CustomConstants;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.plugins.RxJavaPlugins;

public class TruckApplication extends HLBaseApplication {

    @Override
    public void initMainProcess() {
        // The anonymous constants object returns fixed strings: a system id, the face SDK license
        // id and name, and a resource salt.
        UserSession.setConstants(new CustomConstants() {
            @Override
            public String getSystemId() {
                return "multimodal-transport";
            }

            @Override
            public String getFaceSdkLicenseId() {
                return "YOUR_FACE_LICENSE_ID";
            }

            @Override
            public String getResourceSalt() {
                return "multimodal-transport:";
            }

            @Override
            public String getFaceSdkLicenseName() {
                return "idl-license-truck.face-android";
            }
        });

        super.initMainProcess();
        // Without a global handler, RxJava treats errors that can no longer reach a subscriber as
        // uncaught and crashes the app; here every such error goes to
        // NetworkErrorHandler.handleThrowable.
        RxJavaPlugins.setErrorHandler(NetworkErrorHandler::handleThrowable);
        // Crash reporting starts only in release builds, so crashes in debug builds are not
        // uploaded.
        if (!AppUtils.isAppDebug()) {
            // 初始化Bugly
            CrashReport.initCrashReport(this.getApplicationContext(),
                    "YOUR_BUGLY_APP_ID", false);
        }
        //初始化极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //初始化友盟
        initUmeng();

        RxFFmpegInvoke.getInstance().setDebug(true);
    }


    /**
     * Initialises the analytics SDK for a phone device with an empty push secret, then registers
     * the Weixin app id and secret with the social platform config.
     */
    public final void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }
}
