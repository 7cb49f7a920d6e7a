/*
 * Holds per-app settings that are chosen by the running package name: an app id and a display
 * name, each picked by a switch on AppUtils.getAppPackageName. It also holds a guide key tied to
 * the version code and an ad image path under AppDirs.rootDir.
 */
package app.platform.base.config;

import com.blankj.utilcode.util.AppUtils;

import app.paths.AppDirs;

public class AppConfig {

    public final static class GuideKey {
        /**
         * The key includes the version code, so each new version code gives a new key; for
         * example, version code 42 yields "guide42".
         */
        public static final String guideKey=   "guide" + AppUtils.getAppVersionCode(); ;
    }

    /**
     * Covers six package names; any other package falls through the switch and gets an empty
     * string.
     */
    public static String getAppId() {
        String appId = "";
        switch (AppUtils.getAppPackageName()) {
            case "com.dorrotor.jppt.vehicle":
                appId = "YOUR_VEHICLE_APP_ID";
                break;
            case "com.dorrotor.jppt.cargo":
                appId = "YOUR_CARGO_APP_ID";
                break;
            case "com.dorrotor.jppt.ship":
                appId = "YOUR_SHIP_APP_ID";
                break;
            case "com.hlyt.beidou":
                appId = "YOUR_BEIDOU_APP_ID";
                break;
            case "com.hlyt.zyjh":
                appId = "YOUR_BUYER_APP_ID";
                break;
            case "com.dorrotor.dazong":
                appId = "YOUR_PLATFORM_APP_ID";
                break;
        }
        return appId;
    }



    /**
     * Uses the same six package names as getAppId; an unlisted package gets an empty display name.
     */
    public static String getAppDisplayName() {
        String displayName = "";
        switch (AppUtils.getAppPackageName()) {
            case "com.dorrotor.jppt.vehicle":
                displayName = "多式联运车主版4.0";
                break;
            case "com.dorrotor.jppt.cargo":
                displayName = "多式联运货主版4.0";
                break;
            case "com.dorrotor.jppt.ship":
                displayName = "多式联运船主版4.0";
                break;
            case "com.hlyt.beidou":
                displayName = "北斗卫星定位监控系统4.0";
                break;
            case "com.hlyt.zyjh":
                displayName = "示例买家版";
                break;
            case "com.dorrotor.dazong":
                displayName = "示例产业互联网平台";
                break;
        }
        return displayName;
    }

    /**
     * Built once when the class loads, from whatever AppDirs.rootDir holds at that moment.
     */
    public final static String adImageUrl = AppDirs.rootDir + "/ad.jpg";
}
