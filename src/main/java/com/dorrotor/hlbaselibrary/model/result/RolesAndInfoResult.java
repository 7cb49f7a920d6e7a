/*
 * Holds a user's identity state and answers UI permission questions from it. The state is a user
 * nature (0 personal, 1 team, -1 not verified), real-name and face verification flags, and a list
 * of role entries, each with a code, text, auth flag and attached data. The can...Click methods
 * combine userNature, the face switch (faceVerifiedOpen equal to "1") with faceVerified, and the
 * per-role isAuth flags. The has...Identity and getAuthRoles... methods scan userRoles for
 * authorized entries. Any method whose branch reaches a loop over userRoles needs that list to be
 * non-null.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 自由查询角色和法人个人信息
 */
public class RolesAndInfoResult implements Serializable {
    /**
     * 个人 0 团队 1
     * 未实名 -1
     */
    public int userNature;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 默认显示姓名
     */
    public String userName;
    /**
     * 实名认证文本
     */
    public String verified_;
    /**
     * 1 已实名认证
     */
    public int verified;
    /**
     * 人脸认证文本
     */
    public String faceVerified_;
    /**
     * 1 已人脸 0 未人脸
     */
    public int faceVerified;
    /**
     * Kept as text. Nothing in this class parses it or compares it.
     */
    public String faceVerifiedDttm;
    /** ROLES角色code：司机 2 车主 3 车队长 4
     */
    public List<UserRolesBean> userRoles;

    /**
     * Defaults to "1", so faceSwitch() is true and face verification is required. Assigning any
     * other value, null included, turns the switch off.
     */
    public String faceVerifiedOpen="1";

    //司机
    public static final int ROLE_TRUCK_DRIVER = 2;
    // 车主 || 车队长
    public static final int ROLE_TRUCK_OWNER_OR_COMPANY = 3;
    //车队长
    public static final int ROLE_TRUCK_BOSS = 4;

    public int getFaceVerified() {
        return faceVerified;
    }

    /**
     * 司机
     */
    public boolean canDriverClick() {
        // For a personal user (0) this returns true when face verification is switched on but
        // faceVerified is still 0, or when some code-2 role is not authorized. With no such role
        // it returns false. Unverified users (-1) always get true, and any other nature, such as
        // team (1), gets false. Example: nature 0, switch off, roles [{code 2, isAuth true}]
        // returns false.
        if (userNature == 0) {
            // The test is faceVerified == 0, so a value other than 0 or 1 does not count as
            // pending face verification.
            if (faceSwitch() && faceVerified == 0) {
                return true;
            }
            for (UserRolesBean bean : userRoles) {
                if (bean.getCode() == ROLE_TRUCK_DRIVER) {
                    if (!bean.isIsAuth()) {
                        return true;
                    }
                }
            }
            return false;
        }else if (userNature == -1) {
            return true;
        }
        return false;
    }

    /**
     * 车主
     */
    public boolean canOwnerClick() {
        // Same rules as canDriverClick, but it looks for an unauthorized role with code 3 instead
        // of code 2.
        if (userNature == 0 ) {
            if (faceSwitch() && faceVerified == 0) {
                return true;
            }
            for (UserRolesBean bean : userRoles) {
                if (bean.getCode() == ROLE_TRUCK_OWNER_OR_COMPANY) {
                    if (!bean.isIsAuth()) {
                        return true;
                    }
                }
            }
            return false;
        }else if (userNature == -1) {
            return true;
        }
        return false;
    }

    /**
     * 物流公司
     */
    public boolean canLogisticsCompanyClick() {
        // Mirrors canOwnerClick for team users. Nature 1 replaces 0 in the first branch, and the
        // scan still looks for an unauthorized code-3 role, because that code serves both owner
        // and company.
        if (userNature == 1) {
            if (faceSwitch() && faceVerified == 0) {
                return true;
            }
            for (UserRolesBean bean : userRoles) {
                if (bean.getCode() == ROLE_TRUCK_OWNER_OR_COMPANY) {
                    if (!bean.isIsAuth()) {
                        return true;
                    }
                }
            }
            return false;
        }else if (userNature == -1) {
            return true;
        }
        return false;
    }

    /**
     * 车队
     * boolean 可否点击
     */
    public boolean canCompanyClick() {
        // Personal users always get false. A team user gets true when face verification is
        // pending, or when no role of any code is authorized, because any authorized entry ends
        // the loop with false. Every other nature, -1 included, falls through to true. Example:
        // nature 1, face done, roles [{3, false}, {2, true}] returns false because of the code-2
        // entry.
        if (userNature == 0) {
            return false;
        } else if (userNature == 1) {
            if (faceSwitch() && faceVerified == 0) {
                return true;
            }
            for (UserRolesBean bean : userRoles) {
                if (bean.isIsAuth()) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 个人
     * boolean 可否点击
     */
    public boolean canPersonalClick() {
        // Mirror image of canCompanyClick. Team users always get false. A personal user is blocked
        // by any authorized role unless face verification is still pending. Every other nature
        // falls through to true.
        if (userNature == 1) {
            return false;
        } else if (userNature == 0) {
            if (faceSwitch() && faceVerified == 0) {
                return true;
            }
            for (UserRolesBean bean : userRoles) {
                if (bean.isIsAuth()) {
                    return false;
                }
            }
        }
        return true;
    }



    /**
     * 有个人的身份
     */
    public boolean hasPersonalIdentity() {
        // Becomes true at the first authorized role of any code, and an empty list gives false.
        // hasCompanyIdentity runs the identical scan, so the two return the same result for the
        // same list.
        boolean hasPersonalIdentity = false;
        for (UserRolesBean bean : userRoles) {
            if (bean.isIsAuth()) {
                hasPersonalIdentity = true;
                break;
            }
        }
        return hasPersonalIdentity;
    }

    public boolean hasCompanyIdentity() {
        boolean hasCompanyIdentity = false;
        for (UserRolesBean bean : userRoles) {
            if (bean.isIsAuth()) {
                hasCompanyIdentity = true;
                break;
            }
        }
        return hasCompanyIdentity;
    }

    /**
     * 有车主认证身份
     */
    public boolean hasOwnerIdentity() {
        // Only code-3 entries count. hasLogisticsCompanyIdentity applies the same test, so one
        // authorized code-3 role satisfies both methods.
        boolean hasOwnerIdentity = false;
        for (UserRolesBean bean : userRoles) {
            if (bean.getCode() == ROLE_TRUCK_OWNER_OR_COMPANY) {
                if (bean.isIsAuth()) {
                    hasOwnerIdentity = true;
                    break;
                }
            }
        }
        return hasOwnerIdentity;
    }

    public boolean hasLogisticsCompanyIdentity() {
        boolean hasLogisticsCompanyIdentity = false;
        for (UserRolesBean bean : userRoles) {
            if (bean.getCode() == ROLE_TRUCK_OWNER_OR_COMPANY) {
                if (bean.isIsAuth()) {
                    hasLogisticsCompanyIdentity = true;
                    break;
                }
            }
        }
        return hasLogisticsCompanyIdentity;
    }
    /**
     * 有司机认证身份
     */
    public boolean hasDriverIdentity() {
        // True only when a code-2 entry has isAuth set. Other codes are ignored even if they are
        // authorized.
        boolean hasDriverIdentity = false;
        for (UserRolesBean bean : userRoles) {
            if (bean.getCode() == ROLE_TRUCK_DRIVER) {
                if (bean.isIsAuth()) {
                    hasDriverIdentity = true;
                    break;
                }
            }
        }
        return hasDriverIdentity;
    }

    public int getUserNature() {
        return userNature;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerified_() {
        return verified_;
    }

    public int getVerified() {
        return verified;
    }

    public String getFaceVerified_() {
        return faceVerified_;
    }

    public String getFaceVerifiedDttm() {
        return faceVerifiedDttm;
    }

    public List<UserRolesBean> getUserRoles() {
        return userRoles;
    }

    public void setFaceVerified(int faceVerified) {
        this.faceVerified = faceVerified;
    }

    public void setFaceVerified_(String faceVerified_) {
        this.faceVerified_ = faceVerified_;
    }

    public void setFaceVerifiedDttm(String faceVerifiedDttm) {
        this.faceVerifiedDttm = faceVerifiedDttm;
    }

    public void setUserNature(int userNature) {
        this.userNature = userNature;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerified_(String verified_) {
        this.verified_ = verified_;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setUserRoles(List<UserRolesBean> userRoles) {
        this.userRoles = userRoles;
    }

    public String getFaceVerifiedOpen() {
        return faceVerifiedOpen;
    }

    public void setFaceVerifiedOpen(String faceVerifiedOpen) {
        this.faceVerifiedOpen = faceVerifiedOpen;
    }

    public boolean faceSwitch(){
        // Calling "1".equals means a null faceVerifiedOpen yields false instead of throwing.
        return  "1".equals(faceVerifiedOpen);
    }

    public boolean isRealNameVerified(){
        // Only exactly 1 counts as verified. The verified_ text is not consulted.
        return verified==1;
    }

    /**
     * One role entry as received. The enclosing class reads only code and isAuth from it; text and
     * the attached BasicMember are just passed along.
     */
    public static class UserRolesBean implements Serializable{
        /*ROLES角色code：
        司 2
        车 3
        车队长 4*/
        public int code;
        /**
         * text : xxx
         * isAuth : true
         * data : {}
         */
        public String text;
        public boolean isAuth;
        public BasicMember data;

        public int getCode() {
            return code;
        }

        public String getText() {
            return text;
        }

        public boolean isIsAuth() {
            return isAuth;
        }

        public BasicMember getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setIsAuth(boolean isAuth) {
            this.isAuth = isAuth;
        }

        public void setData(BasicMember data) {
            this.data = data;
        }
    }

    /**
     * 获取已认证的角色文本数组
     */
    public String[] getAuthRolesTextArray() {
        // Returns an empty array rather than null when no role is authorized. The texts keep the
        // order of userRoles, and a null text is copied in as null.
        List<String> list = getAuthRolesTextList();
        if (ListUtil.isEmpty(list)) {
            return new String[0];
        }
        return list.toArray(new String[0]);
    }

    public List<String> getAuthRolesTextList(){
        List<String> list = new ArrayList<>();
        // getUserRoles() is called on every pass. A null userRoles throws here, and an empty one
        // yields an empty list.
        for (int i = 0; i < getUserRoles().size(); i++) {
            if (getUserRoles().get(i).isIsAuth()) {
                list.add(getUserRoles().get(i).getText());
            }
        }
        return list;
    }

    public List<UserRolesBean> getAuthRolesList(){
        List<UserRolesBean> list = new ArrayList<>();
        // The returned list holds the same bean objects as userRoles, so changing one also changes
        // the entry inside userRoles.
        for (int i = 0; i < getUserRoles().size(); i++) {
            if (getUserRoles().get(i).isIsAuth()) {
                list.add(getUserRoles().get(i));
            }
        }
        return list;
    }

    public boolean isAlreadyFaceOrNotNeedFace() {
        // True when the face switch is off, or when it is on and faceVerified is exactly 1. With
        // the default switch "1" and faceVerified 0, it returns false.
        if (faceSwitch()){
            return getFaceVerified()== 1;
        }else {
            return true;
        }
    }

}
