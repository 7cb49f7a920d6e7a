/*
 * Shows a horizontal upload progress dialog kept in one static field, so only the most recently
 * created dialog is tracked. Callers feed progress to the returned dialog and later hand it to
 * stopProgressBar.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * progressbar及dialog封装
 */
public class ProgressDialogHelper {
    public static ProgressDialog progressDialog;


    /**
     * Builds and already shows the dialog; max 100 means progress is set as a percent, and the
     * empty number format leaves no count text. If construction throws, the previous field value,
     * possibly null, is returned.
     */
    public static ProgressDialog newProgressDialog(Context context) {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("上传中...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setProgressNumberFormat("");
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressDialog;
    }

    /**
     * Does nothing while the tracked dialog is showing; otherwise the field is replaced by a new
     * dialog.
     */
    public static void startProgressBar(Context context) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            newProgressDialog(context).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog it is given, but the static field still refers to it afterwards.
     */
    public static void stopProgressBar(ProgressDialog mProgressDialog) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.hide();
            mProgressDialog.cancel();
        }
    }
}
