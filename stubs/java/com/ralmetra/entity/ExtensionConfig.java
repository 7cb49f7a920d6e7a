// Stand-in for the bank H5 SDK (outside service): the face-SDK settings the app configures.
package com.ralmetra.entity;

import android.app.Application;

public class ExtensionConfig {
    private Application application;
    private String appSecretS;
    private String safeConsoleAddr;
    private String chnlId;
    private String chnlTxnCd;
    private boolean deteExepInfo;
    private boolean detectFailReg;

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setFaceSDK_appSecretS(String value) {
        this.appSecretS = value;
    }

    public void setFaceSDK_safeConsoleAddr(String value) {
        this.safeConsoleAddr = value;
    }

    public void setFaceSDK_chnlId(String value) {
        this.chnlId = value;
    }

    public void setFaceSDK_chnlTxnCd(String value) {
        this.chnlTxnCd = value;
    }

    public void setFaceSDK_isDeteExepInfo(boolean value) {
        this.deteExepInfo = value;
    }

    public void setFaceSDK_isDetectFailReg(boolean value) {
        this.detectFailReg = value;
    }
}
