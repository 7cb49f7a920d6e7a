/*
 * Bundles three parts of a user's details into one object: a UserInfo.UserInfoBean, an
 * identity-card bean nested in DetailUserInfo, and the extra LoadUserInfo record. Each accessor
 * only reads or assigns one of the three public references, so any part may be null when not
 * filled.
 */
package com.dorrotor.jppt.vehicle.model.result;

import com.dorrotor.hlbaselibrary.certification.model.result.DetailUserInfo;
import com.dorrotor.hlbaselibrary.user.model.UserInfo;

public class LoadUserDetailInfo {
    public UserInfo.UserInfoBean userInfo;
    public DetailUserInfo.EntExtInfoBean.BizIdCardInfoBean idCardDto;
    public LoadUserInfo infoDto;

    public DetailUserInfo.EntExtInfoBean.BizIdCardInfoBean getIdCardDto() {
        return idCardDto;
    }

    public LoadUserInfo getInfoDto() {
        return infoDto;
    }

    public UserInfo.UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setIdCardDto(DetailUserInfo.EntExtInfoBean.BizIdCardInfoBean idCardDto) {
        this.idCardDto = idCardDto;
    }

    public void setInfoDto(LoadUserInfo infoDto) {
        this.infoDto = infoDto;
    }

    public void setUserInfo(UserInfo.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
