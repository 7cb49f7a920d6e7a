/*
 * Sends the user to the certification screen of whichever host application is running, chosen by
 * comparing the app package name. Targets other than CarOwnerInfoActivity are started by fully
 * qualified class-name string within the current package, so a renamed or moved target fails only
 * at run time.
 */
package com.dorrotor.hlbaselibrary.util;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.ui.activity.CarOwnerInfoActivity;

import app.user.UserSession;

/**
 * 校验是否完成认证跳转
 */
public class JumpCertificationUtil {

    public static void jump() {
        if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle")) {
            // A logged-in user whose type is 5 goes to the car-owner info screen instead of
            // choosing a member type; a null session user falls through to the certification page.
            if (UserSession.getUserInfo() != null && 5 == UserSession.getUserInfo().getUserType()) {
                ActivityUtils.startActivity(CarOwnerInfoActivity.class);
            } else {
                //跳转认证页面
                ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.vehicle.certification.TruckMemberTypeActivity");
            }
        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.cargo")) {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.cargo.certification.CargoMemberTypeActivity");
        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.ship")) {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.dorrotor.jppt.ship.certification.ShipMemberTypeActivity");
        } else if (AppUtils.getAppPackageName().equals("com.hlyt.beidou")) {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), "com.hlyt.beidou.activity.BeidouMemberTypeActivity");
        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.dazong")) {
            // This package has no certification screen and only shows a toast; a package not
            // listed here does nothing at all.
            ToastUtils.showShort("暂不对未授权用户开放");
        }
    }
}
