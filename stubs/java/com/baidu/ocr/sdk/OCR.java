// Stand-in for the Baidu OCR SDK (outside service): there is no Baidu licence or service here
// (recognition is the app server's job), so getLicense() has no licence to give.
package com.baidu.ocr.sdk;

import android.content.Context;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public String getLicense() {
        return null;
    }
}
