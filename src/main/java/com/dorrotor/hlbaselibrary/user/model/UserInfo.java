package com.dorrotor.hlbaselibrary.user.model;

import com.dorrotor.hlbaselibrary.certification.model.result.DetailUserInfo;

import java.io.Serializable;

/**
 * The signed-in user as returned by the user-detail endpoints. UserSession stores it as JSON
 * through Gson, so the field names are the server's.
 */
public class UserInfo {

    public String userId;
    public String phone;
    public String realname;
    /**
     * 用户类型, e.g. 3 authorised user, 5 car owner.
     */
    public int userType;
    public UserInfoBean userInfo;
    public DetailUserInfo.PerExtInfoBean perExtInfo;
    public DetailUserInfo.EntExtInfoBean entExtInfo;

    public String getUserId() {
        return userId;
    }

    /**
     * userId as a number; 0 when it is missing or not numeric.
     */
    public long getLongUserId() {
        // A null id gives 0 without throwing.
        if (userId == null) {
            return 0L;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42. Text such as "12a", or a number
            // beyond Long.MAX_VALUE, throws NumberFormatException and gives 0, so callers cannot
            // tell these from an id of "0".
            return Long.parseLong(userId.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getUserType() {
        return userType;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public DetailUserInfo.PerExtInfoBean getPerExtInfo() {
        return perExtInfo;
    }

    public DetailUserInfo.EntExtInfoBean getEntExtInfo() {
        return entExtInfo;
    }

    /**
     * Basic account data nested in the user detail.
     */
    public static class UserInfoBean implements Serializable {

        public String name;
        public String certNo;
        public String mobile;
        public String bizName;
        /**
         * 0 个人, 1 企业
         */
        public int userClassify;
        /**
         * 1 means verified.
         */
        public int verified;

        public String getName() {
            return name;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBizName() {
            return bizName;
        }

        public int getUserClassify() {
            return userClassify;
        }

        public int getVerified() {
            return verified;
        }
    }
}
