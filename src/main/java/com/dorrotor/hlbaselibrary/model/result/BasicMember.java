/*
 * Describes a member with name, contact, certificate and classification fields. It is Serializable
 * and serves as a TitledItem whose title is the name. It also holds a click flag and offers id and
 * uid as strings.
 */
package com.dorrotor.hlbaselibrary.model.result;

import app.ui.item.TitledItem;

import java.io.Serializable;

public class BasicMember implements Serializable, TitledItem {

    public String avatarUrl;
    public String certNo;
    public long id;
    public String name;
    public String tel;
    public long uid;
    public String code;
    public int userClassify;
    public String userClassify_;
    /**
     * A mutable flag, false by default, that only setClick or direct assignment changes.
     */
    public boolean click;

    /**
     * Returns false for every instance, whatever the fields hold.
     */
    @Override
    public boolean isDisabled() {
        return false;
    }

    public void setUserClassify_(String userClassify_) {
        this.userClassify_ = userClassify_;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCertNo() {
        return certNo;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public long getUid() {
        return uid;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns name as it is, so a member without a name has a null title.
     */
    @Override
    public String getTitle() {
        return name;
    }


    /**
     * Uses String.valueOf on the long, so id 1024 gives "1024" and an unset id gives "0".
     * getStringUid does the same for uid.
     */
    public String getStringId() {
        return String.valueOf(id);
    }

    public String getStringUid() {
        return String.valueOf(uid);
    }

    public int getUserClassify() {
        return userClassify;
    }

    public void setUserClassify(int userClassify) {
        this.userClassify = userClassify;
    }

    public String getUserClassify_() {
        return userClassify_;
    }


}
