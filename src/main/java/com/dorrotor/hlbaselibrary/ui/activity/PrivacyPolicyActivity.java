/*
 * Shows the privacy consent screen and, once the user agrees, routes to the right entry screen for
 * whichever app package is running. initView builds the policy text with two clickable links that
 * open web pages. The cancel button only shows a modal notice, while agree stores the consent flag
 * and calls checkLocationPermission. That method switches on the package name: three packages
 * request location permissions and then start a main or login screen through the start*App
 * helpers, which choose by login state and finish this activity, while two others navigate
 * directly.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.util.PermissionHelper;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;

import app.net.api.AppConfig;
import app.platform.base.config.AppConfig.GuideKey;
import app.user.UserSession;

public class PrivacyPolicyActivity extends HLBaseActivity {

    @BindView(R2.id.tvPolicy)
    public TextView tvPolicy;
    @BindView(R2.id.tvCancel)
    public TextView tvCancel;
    @BindView(R2.id.tvAgree)
    public TextView tvAgree;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView() {
        // An ARGB colour with zero alpha, so tapping a link draws no visible highlight behind it.
        tvPolicy.setHighlightColor(Color.parseColor("#00FFFFFF"));
        // Each colour and click setter applies to the segment appended just before it, so only the
        // two bracketed titles become coloured links; create() writes the result into tvPolicy.
        SpanUtils.with(tvPolicy)
                .append("如您同意").append("《服务协议》").setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL is the current file host plus the document path, so it follows whatever
                // host AppConfig holds at click time.
                WebActivity.launch(mContext, AppConfig.currentFileHost + AppConfig.serviceAgreement,"服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the underline ClickableSpan draws by default; the colour comes from
                // setForegroundColor.
                ds.setUnderlineText(false);
            }
        })
                .append("和").append("《隐私政策》").setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(mContext, AppConfig.currentFileHost + AppConfig.privacyPolicyAgreement,"隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        })
                .append("，请点击“同意”开始接受我们的产品和服务。")
                .create();
    }

    @OnClick({R2.id.tvCancel, R2.id.tvAgree})
    public void onClick(View view) {
        // Declining stores nothing and does not close the screen; the non-cancelable dialog only
        // dismisses itself, leaving the user here to agree.
        if (view.getId() == R.id.tvCancel) {
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("为了保证您正常、安全的使用快运宝app，您需要阅读并同意《服务协议》和《隐私政策》方可使用本软件。")
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } else if (view.getId() == R.id.tvAgree) {
            // Consent is saved under "policy" in the "common" store before any permission prompt,
            // so it is kept even if location access is refused.
            MMKVHelper.getInstance("common").put("policy", true);
            checkLocationPermission();
        }
    }

    public final void checkLocationPermission() {
        // Coarse and fine location are requested together in one call.
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        String packageName = AppUtils.getAppPackageName();
        // The running package name decides the flow, so one shared activity serves several apps;
        // the default case takes no action.
        switch (packageName) {
            case "com.dorrotor.jppt.cargo":
                // For this package every outcome of the request (granted, refused, refused for
                // good) continues to startCargoApp.
                PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onPass() {
                        startCargoApp();
                    }

                    @Override
                    public void onRefuse() {
                        startCargoApp();
                    }

                    @Override
                    public void onAlwaysRefuse() {
                        startCargoApp();
                    }
                }, permissions);
                break;
            case "com.dorrotor.jppt.vehicle":
                PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onPass() {
                        // From Android 10 (Q), background location is a separate permission, so it
                        // is requested as a second step after foreground access is granted; index
                        // 0 later selects the truck screens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            checkBackgroundLocation(0);
                        }else {
                            startTruckApp();
                        }
                    }

                    @Override
                    public void onRefuse() {
                        // Refusal still proceeds, and the app starts without location access.
                        startTruckApp();
                    }

                    @Override
                    public void onAlwaysRefuse() {
                        startTruckApp();
                    }
                }, permissions);
                break;
            case "com.dorrotor.jppt.ship":
                PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onPass() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Same as the vehicle branch, with index 1 selecting the ship screens.
                            checkBackgroundLocation(1);
                        }else {
                            startShipApp();
                        }
                    }

                    @Override
                    public void onRefuse() {
                        startShipApp();
                    }

                    @Override
                    public void onAlwaysRefuse() {
                        startShipApp();
                    }
                }, permissions);
                break;
            case "com.hlyt.beidou":
                // This package skips the location request and goes straight to main or login
                // depending on the session.
                if (UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.hlyt.beidou.activity.BeidouMainActivity");
                } else {
                    ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.hlyt.beidou.activity.BeidouLoginActivity");
                }
                finish();
                break;
            case "com.dorrotor.dazong":
                // Opens the main screen once the guide flag is set, otherwise the guide.
                if (MMKVHelper.getInstance("common").getBoolean(GuideKey.guideKey, false)) {
                    ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.dazong.activity.MainActivity");
                    finish();
                } else {
                    ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.dazong.activity.DaZongGuideActivity");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the main screen for a logged-in session and the login screen otherwise, then finishes
     * this activity so Back does not return to the consent screen.
     */
    public final void startCargoApp() {
        MMKVHelper.getInstance("common").getBoolean(GuideKey.guideKey, false);
        if (UserSession.isLoggedIn()) {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity");
        } else {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.cargo.user.ui.activity.CargoLoginActivity");
        }
        finish();
    }

    /**
     * Same routing as startCargoApp, using the ship activities.
     */
    public final void startShipApp() {
        MMKVHelper.getInstance("common").getBoolean(GuideKey.guideKey, false);
        if (UserSession.isLoggedIn()) {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.ship.ui.activity.ShipMainActivity");
        } else {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.ship.user.ui.activity.ShipLoginActivity");
        }
        finish();
    }

    /**
     * Same routing as startCargoApp, using the truck activities.
     */
    public final void startTruckApp() {
        MMKVHelper.getInstance("common").getBoolean(GuideKey.guideKey, false);
        if (UserSession.isLoggedIn()) {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity");
        } else {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity");
        }
        finish();
    }

    /**
     * ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q), so callers check SDK_INT before
     * calling. Whatever the user answers, appIndex 0 continues to startTruckApp and 1 to
     * startShipApp.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final void checkBackgroundLocation(final int appIndex) {
        PermissionHelper.getInstance().checkPermission(mContext, new PermissionHelper.OnPermissionListener() {
            @Override
            public void onPass() {
                if (appIndex==0){
                    startTruckApp();
                }else if (appIndex==1){
                    startShipApp();
                }
            }

            @Override
            public void onRefuse() {
                if (appIndex==0){
                    startTruckApp();
                }else if (appIndex==1){
                    startShipApp();
                }
            }

            @Override
            public void onAlwaysRefuse() {
                if (appIndex==0){
                    startTruckApp();
                }else if (appIndex==1){
                    startShipApp();
                }
            }
        }, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

}
