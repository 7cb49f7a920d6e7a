/*
 * Holds a user id, a role list and a user classification that defaults to -1, and derives from
 * them which roles a user may still authorize and which roles to display. Role codes in the list
 * (2, 3 and 4 per the class comment) are mapped onto a separate identity numbering kept in the
 * ROLE_ constants. A code-3 role becomes owner (1) or company (4) depending on classification. The
 * verified-role methods write identity into the BizRolesBean objects inside bizRoles, so calling
 * them changes those shared beans.
 */
package com.dorrotor.hlbaselibrary.model.result;

import com.dorrotor.hlbaselibrary.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description
 * [{"code":2,"text":"司机","data":{}},{"code":3,"text":"车主","data":{}},{"code":4,"text":"车队长","data":{}}]
 */
public class RolesResult implements Serializable {

    public long uid;
    public List<BizRolesBean> bizRoles;
    /**
     * 0 个人 1 车队
     * -1 未实名
     */
    public long userClassify = -1;
    public String userClassify_;

    //车主
    public static final int ROLE_TRUCK_OWNER = 1;
    //司机
    public static final int ROLE_TRUCK_DRIVER = 2;
    // 车队长
    public static final int ROLE_TRUCK_BOSS = 3;
    //物流公司
    public static final int ROLE_TRUCK_COMPANY = 4;

    //是否在实名角色中选择认证
    public boolean driverCanAuthorize() {
        // Only personal users (0) can get true, and only when a code-2 role exists that is not
        // authorized. Every other classification, -1 included, returns false. On the personal
        // branch, bizRoles must be non-null.
        if (userClassify == 0) { //个人
            List<BizRolesBean> list = getBizRoles();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCode() == ROLE_TRUCK_DRIVER) {
                    if (!list.get(i).isAuthorized()) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }


    //是否在实名角色中选择认证
    public boolean carOwnerCanAuthorize() {
        // Differs from driverCanAuthorize in its fallthrough: any classification other than 0 and
        // 1 returns true without reading bizRoles. Example: userClassify -1 returns true.
        // userClassify 0 with roles [{code 3, authorized true}] returns false.
        if (userClassify == 0) { //个人
            List<BizRolesBean> list = getBizRoles();
            for (int i = 0; i < list.size(); i++) {
                // 角色code 3：车主
                if (list.get(i).getCode() == 3) {
                    if (!list.get(i).isAuthorized()) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (userClassify != 1) {//未实名
            return true;
        }
        return false;
    }


    /**
     * 1. 未实名的用户可以认证
     * 2. 已认证角色code为3的用户不能认证
     * 3. 个人用户不能认证，车队用户可以认证
     */
    public boolean companyCanAuthorize() {
        // The checks run in order. First, unverified (-1) returns true before the list is read.
        // Next, any authorized role whose code equals ROLE_TRUCK_BOSS, whose value is 3, returns
        // false. Then personal (0) returns false, and anything else returns true. Example:
        // classification 1 with [{3, false}] returns true, and with [{3, true}] returns false.
        if (userClassify == -1) { //未实名
            return true;
        }
        List<BizRolesBean> list = getBizRoles();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCode() == ROLE_TRUCK_BOSS) {
                if (list.get(i).isAuthorized()) {
                    return false;
                }
            }
        }
        if (userClassify == 0) { //个人
            return false;
        }
        return true;
    }

    /**
     * Fills the array from the last index down, but each slot takes the same list index, so the
     * order matches getVerifiedRoles. Calling this also rewrites identities in bizRoles through
     * that method.
     */
    public String[] getRolesName() {
        List<BizRolesBean> list = getVerifiedRoles();
        String[] arr = new String[list.size()];
        for (int i = list.size() - 1; i >= 0; i--) {
            arr[i] = list.get(i).getText();
        }
        return arr;
    }
    /**
     * Same as getRolesName but built on getTestVerifiedRoles. When bizRoles is non-empty, the last
     * name is the added company entry.
     */
    public String[] getTestRolesName() {
        List<BizRolesBean> list = getTestVerifiedRoles();
        String[] arr = new String[list.size()];
        for (int i = list.size() - 1; i >= 0; i--) {
            arr[i] = list.get(i).getText();
        }
        return arr;
    }

    //获取已实名或企业的角色
    public List<BizRolesBean> getVerifiedRoles() {
        // Keeps authorized entries with codes 2, 3 and 4 in list order. Identity is set to driver
        // (2) for code 2, boss (3) for code 4, and owner (1) or company (4) for code 3 depending
        // on classification. Under classification -1, a code-3 entry is still added but keeps its
        // previous identity. Example: classification 1 with [{2, true}, {3, true}, {4, false}]
        // returns two beans, with identities 2 and 4.
        List<BizRolesBean> realNameRolesList = new ArrayList<>();
        List<BizRolesBean> list = getBizRoles();
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCode() == 2) {
                    if (list.get(i).isAuthorized()) {
                        list.get(i).setIdentity(ROLE_TRUCK_DRIVER);
                        realNameRolesList.add(list.get(i));
                    }
                }
                if (list.get(i).getCode() == 3) {
                    if (list.get(i).isAuthorized()) {
                        if (userClassify == 0) {
                            list.get(i).setIdentity(ROLE_TRUCK_OWNER);
                        } else if (userClassify == 1) {
                            list.get(i).setIdentity(ROLE_TRUCK_COMPANY);
                        }
                        realNameRolesList.add(list.get(i));
                    }
                }
                if (list.get(i).getCode() == 4) {
                    if (list.get(i).isAuthorized()) {
                        list.get(i).setIdentity(ROLE_TRUCK_BOSS);
                        realNameRolesList.add(list.get(i));
                    }
                }
            }
        }
        return realNameRolesList;
    }

    /**
     * Ignores authorization: every entry with code 2, 3 or 4 is added, and code 3 always becomes
     * owner (1). A new bean with code 3, identity 4 and a fixed company text is then appended.
     * Example: [{code 2}, {code 5}] returns the code-2 bean plus the added company bean. An empty
     * bizRoles adds nothing.
     */
    public List<BizRolesBean> getTestVerifiedRoles() {
        List<BizRolesBean> testRealNameRolesList = new ArrayList<>();
        List<BizRolesBean> list = getBizRoles();
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCode() == 2) {
                    list.get(i).setIdentity(ROLE_TRUCK_DRIVER);
                    testRealNameRolesList.add(list.get(i));
                }
                if (list.get(i).getCode() == 3) {
                    list.get(i).setIdentity(ROLE_TRUCK_OWNER);
                    testRealNameRolesList.add(list.get(i));
                }
                if (list.get(i).getCode() == 4) {
                    list.get(i).setIdentity(ROLE_TRUCK_BOSS);
                    testRealNameRolesList.add(list.get(i));
                }
            }
            BizRolesBean companyBean = new BizRolesBean();
            companyBean.setIdentity(ROLE_TRUCK_COMPANY);
            companyBean.setText("物流公司");
            companyBean.setCode(3);
            testRealNameRolesList.add(companyBean);
        }
        return testRealNameRolesList;
    }


    public long getUid() {
        return uid;
    }

    public List<BizRolesBean> getBizRoles() {
        return bizRoles;
    }



    public long getUserClassify() {
        return userClassify;
    }

    public boolean isRealNameVerified(){
        // Any value other than -1 counts as verified, including values outside 0 and 1.
        return userClassify !=-1;
    }

    public String getUserClassify_() {
        return userClassify_;
    }

    /**
     * Takes an int although uid is a long. The value widens without loss, but ids beyond int range
     * can only be set through the public field.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setBizRoles(List<BizRolesBean> bizRoles) {
        this.bizRoles = bizRoles;
    }



    /**
     * The int widens into the long field. Passing -1 marks the user as unverified for every check
     * above.
     */
    public void setUserClassify(int userClassify) {
        this.userClassify = userClassify;
    }

    public void setUserClassify_(String userClassify_) {
        this.userClassify_ = userClassify_;
    }

    /**
     * One role entry. code, text and authorized describe the role, while identity is filled in by
     * the outer class's verified-role methods and stays 0 until one of them runs.
     */
    public static class BizRolesBean implements Serializable {
        public int code;
        public boolean isCurrent=false;
        public String text;
        public boolean authorized;
        public int identity;//车主 1 司机 2 车队长 3 物流公司 4
        public BizRolesBean() {
        }

        public int getCode() {
            return code;
        }

        public boolean isCurrent() {
            return isCurrent;
        }

        public String getText() {
            return text;
        }

        public boolean isAuthorized() {
            return authorized;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int getIdentity() {
            return identity;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCurrent(boolean current) {
            isCurrent = current;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setAuthorized(boolean authorized) {
            this.authorized = authorized;
        }
    }
}
