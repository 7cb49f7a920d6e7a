/*
 * Reports a failed network call to the user after closing any progress dialog.
 */
package com.dorrotor.hlbaselibrary.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrotor.hlbaselibrary.R;

public class NetworkErrorHandler {
    public static void handleThrowable(Throwable throwable) {
        ProgressDialogManager.stopProgressBar();
        // Errors with no message, or whose message contains "Forbidden", stay silent; otherwise
        // debug builds show the raw message and release builds a generic string resource.
        if (!TextUtils.isEmpty(throwable.getMessage()) && !throwable.getMessage().contains("Forbidden")) {
            if (AppUtils.isAppDebug()) {
                ToastUtils.showShort(throwable.getMessage());
            } else {
                ToastUtils.showShort(Utils.getApp().getString(R.string.networkErrorToast));
            }
        }
    }
}
