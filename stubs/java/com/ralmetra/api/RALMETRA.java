// Stand-in for the bank H5 SDK (outside service): the bank's service can't be had, so initSDK
// and intoH5Activity answer through the app's SDKInitListener.onFailed on the main thread with a
// failure in the SDK's reply shape ({"Head":{...}}, "SDK unavailable"); there is no canned success.
package com.ralmetra.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralmetra.entity.ExtensionConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class RALMETRA {
    private static final RALMETRA INSTANCE = new RALMETRA();
    private static ExtensionConfig extensionConfig;
    private SDKInitListener listener;

    public static RALMETRA instance() {
        return INSTANCE;
    }

    public static void configureExtendFuncParam(ExtensionConfig config) {
        extensionConfig = config;
    }

    public void initSDK(Context context, String appKey, String bPublicUrl, String bPublicKey,
                        String sPublicUrl, String sPublicKey, SDKInitListener listener) {
        this.listener = listener;
        fail(listener, "SDK unavailable: the bank service cannot be reached from this machine");
    }

    public void intoH5Activity(Activity activity, String pid, String page, Map<String, String> params, String ext) {
        fail(listener, "SDK unavailable: the bank H5 page cannot be opened on this machine");
    }

    private static void fail(SDKInitListener listener, String message) {
        if (listener == null) {
            return;
        }
        String reply;
        try {
            JSONObject head = new JSONObject();
            head.put("Sys_Evt_Trace_Id", "");
            head.put("Txn_Rsp_Cd_Dsc", "SDK_UNAVAILABLE");
            head.put("Txn_Rsp_Inf", message);
            reply = new JSONObject().put("Head", head).toString();
        } catch (JSONException e) {
            reply = message;
        }
        String r = reply;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(r));
    }
}
