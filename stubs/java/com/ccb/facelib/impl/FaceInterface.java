// Stand-in for the CCB face SDK (outside bank service): the settings the app hands to it.
package com.ccb.facelib.impl;

import com.ccb.facelib.bean.ParamsBean;

public interface FaceInterface {
    void setEsafeKey(String key);

    void setmURL(String url);

    void setParams(ParamsBean params);
}
