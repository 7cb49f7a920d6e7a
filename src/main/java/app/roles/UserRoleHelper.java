/*
 * Persists the signed-in user's role list and current role as Gson JSON in the "userRoles" MMKV
 * store, under keys built from the user id plus a suffix, so each user's roles stay apart. Every
 * getter re-reads and re-parses storage on each call, and the predicates test the current role's
 * numeric code and, for code 3, its user classification.
 */
package app.roles;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

public class UserRoleHelper {

    /**
     * Returns the first role that is both authorized and has code 2, or null when nothing is
     * stored or none match.
     */
    public static RolesAndInfoResult.UserRolesBean getAuthorizedRole() {
        List<RolesAndInfoResult.UserRolesBean> roles = getAllRoles();
        if (ListUtil.isEmpty(roles)) {
            return null;
        }
        for (RolesAndInfoResult.UserRolesBean role : roles) {
            if (role.isIsAuth() && role.getCode() == 2) {
                return role;
            }
        }
        return null;
    }

    /**
     * Never returns null: an empty list comes back when nothing is saved or nothing is authorized.
     */
    public static List<RolesAndInfoResult.UserRolesBean> getAuthorizedRoles() {
        List<RolesAndInfoResult.UserRolesBean> roles = new ArrayList<>();
        List<RolesAndInfoResult.UserRolesBean> allRoles = getAllRoles();
        if (ListUtil.isEmpty(allRoles)) {
            return new ArrayList<>();
        }
        for (RolesAndInfoResult.UserRolesBean role : allRoles) {
            if (role.isIsAuth()) {
                roles.add(role);
            }
        }
        return roles;
    }

    public static RolesAndInfoResult.UserRolesBean getCurrentRole() {
        // Key example: user id "42" gives "42CURRENT_ROLE"; UserSession must already hold user
        // info when this runs.
        String json = MMKVHelper.getInstance("userRoles").getString(UserSession.getUserInfo().getUserId() + "CURRENT_ROLE");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, new TypeToken<RolesAndInfoResult.UserRolesBean>() {
        }.getType());
    }

    public static List<RolesAndInfoResult.UserRolesBean> getAllRoles() {
        String json = MMKVHelper.getInstance("userRoles").getString(UserSession.getUserInfo().getUserId() + "ALL_ROLES");
        if (TextUtils.isEmpty(json)) {
            // Returns null rather than an empty list when nothing is saved, which is why the
            // callers above test with ListUtil.isEmpty.
            return null;
        }
        return GsonUtils.fromJson(json, new TypeToken<List<RolesAndInfoResult.UserRolesBean>>() {
        }.getType());
    }

    public static boolean isCurrentRoleCode4() {
        // Each getCurrentRole call reads and parses the stored JSON again, so this check parses it
        // twice.
        return getCurrentRole() != null && getCurrentRole().getCode() == 4;
    }

    public static boolean isCurrentEnterpriseRole() {
        // Code 3 splits by userClassify: 0 counts as enterprise here, 1 as personal in the next
        // method, and any other value as neither.
        return getCurrentRole() != null && getCurrentRole().getCode() == 3 && getCurrentRole().getData().getUserClassify() == 0;
    }

    public static boolean isCurrentPersonalRole() {
        return getCurrentRole() != null && getCurrentRole().getCode() == 3 && getCurrentRole().getData().getUserClassify() == 1;
    }

    public static boolean isCurrentRoleCode2() {
        return getCurrentRole() != null && getCurrentRole().getCode() == 2;
    }

    public static void saveCurrentRole(RolesAndInfoResult.UserRolesBean role) {
        MMKVHelper.getInstance("userRoles").put(UserSession.getUserInfo().getUserId() + "CURRENT_ROLE", GsonUtils.toJson(role));
    }

    public static void saveAllRoles(List<RolesAndInfoResult.UserRolesBean> roles) {
        MMKVHelper.getInstance("userRoles").put(UserSession.getUserInfo().getUserId() + "ALL_ROLES", GsonUtils.toJson(roles));
    }

}
