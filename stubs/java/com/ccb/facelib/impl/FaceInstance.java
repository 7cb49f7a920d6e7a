// Stand-in for the CCB face SDK (outside bank service): a plain holder of the settings the app
// gives it; the bank's face service can't be had, so nothing is sent anywhere.
package com.ccb.facelib.impl;

import com.ccb.facelib.bean.ParamsBean;

public class FaceInstance implements FaceInterface {
    private static final FaceInstance INSTANCE = new FaceInstance();

    String esafeKey;
    String url;
    ParamsBean params;

    public static FaceInterface getInstance() {
        return INSTANCE;
    }

    @Override
    public void setEsafeKey(String key) {
        this.esafeKey = key;
    }

    @Override
    public void setmURL(String url) {
        this.url = url;
    }

    @Override
    public void setParams(ParamsBean params) {
        this.params = params;
    }
}
