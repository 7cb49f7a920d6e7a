/*
 * Sends the user back to the login screen of the running host application after logout, picking
 * the login activity by package name and starting it in a fresh task. The instance holds a Context
 * supplied at construction and cleared by onDestroy; toLoginActivity needs that Context, so it has
 * to run before onDestroy.
 */
package com.dorrotor.hlbaselibrary.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;

/**
 * Description: 登出跳转工具类
 */
public class LogoutUtil {
    public Context context;

    public LogoutUtil(Context context) {
        this.context = context;
    }

    public void onDestroy() {
        context = null;
    }

    /**
     * Returns this so the call can be chained.
     */
    public LogoutUtil toLoginActivity() {
        Intent intent = new Intent();
        if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")) {
            intent.setClassName(context, "com.dorrotor.jppt.vehicle.user.ui.activity.TruckLoginActivity");
        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.cargo")) {
            intent.setClassName(context, "com.dorrotor.jppt.cargo.user.ui.activity.CargoLoginActivity");
        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.ship")) {
            intent.setClassName(context, "com.dorrotor.jppt.ship.user.ui.activity.ShipLoginActivity");
        } else if (AppUtils.getAppPackageName().equals("com.hlyt.beidou")) {
            intent.setClassName(context, "com.hlyt.beidou.activity.BeidouLoginActivity");
        } else if (AppUtils.getAppPackageName().equals("com.hlyt.zyjh")) {
            intent.setClassName(context, "com.hlyt.zyjh.ui.activity.ZyjhLoginActivity");
        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.dazong")) {
            intent.setClassName(context, "com.dorrotor.dazong.activity.MallLoginActivity");
        }
        // NEW_TASK with CLEAR_TASK removes every activity of the existing task, so Back from the
        // login screen cannot return to screens of the logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        return this;
    }
}
