package app.type;

import com.blankj.utilcode.util.AppUtils;

/**
 * Derives the app type from the installed package name.
 */
public class AppTypeResolver {
    // maps the running app's package name to its API app type
    public static String getAppType() {
        // Any other package name leaves the result as an empty string.
        String appType = "";
        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            appType = "1";
        } else if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
            appType = "0";
        } else if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())) {
            appType = "2";
        }
        return appType;
    }
}
