/*
 * Manages one shared LoadingDialog in a static field for loading indicators. Each
 * newProgressDialog overload replaces the field with a fresh dialog that touching outside cannot
 * dismiss. The start methods create and show one unless the current dialog is already showing, and
 * stopProgressBar closes whatever the field holds. setCancelable and isShowing act on the same
 * field, so they always refer to the most recently created dialog.
 */
package com.dorrotor.hlbaselibrary.util;

import android.content.Context;

import ui.dialog.LoadingDialog;

/**
 * progressbar及dialog封装
 */
public class ProgressDialogManager {
    public static LoadingDialog progressDialog;

    /**
     * Empty description, and cancelable through the desc overload's default of true.
     */
    public static LoadingDialog newProgressDialog(Context context) {

        return ProgressDialogManager.newProgressDialog(context, "");
    }

    /**
     * Call only after a dialog has been created, since the field is used without a null check.
     */
    public static void setCancelable(boolean b) {
        if (b) {
            progressDialog.setCancelable(true);
        } else {
            progressDialog.setCancelable(false);
        }
    }

    public static boolean isShowing() {
        if (progressDialog == null) {
            return false;
        }
        if (progressDialog.isShowing()) {
            return true;
        }
        return false;
    }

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

    public static void stopProgressBar() {
        try {
            // A dialog that is already hidden is left as is.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.hide();
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Back press cancels this dialog, since cancelable is true here; if the constructor throws,
     * the previous field value is returned.
     */
    public static LoadingDialog newProgressDialog(Context context, String desc) {
        try {
            progressDialog = new LoadingDialog(context, desc);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressDialog;
    }

    public static LoadingDialog newProgressDialog(Context context, boolean isCanCancel) {

        return ProgressDialogManager.newProgressDialog(context, isCanCancel, "");
    }

    /**
     * Goes through the boolean overload, which passes an empty description.
     */
    public static void startProgressBar(Context context, boolean cancel) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            newProgressDialog(context, cancel).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isCanCancel controls back-press cancel only; outside touches are always ignored.
     */
    public static LoadingDialog newProgressDialog(Context context, boolean isCanCancel, String desc) {
        try {
            progressDialog = new LoadingDialog(context, desc);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(isCanCancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressDialog;
    }

    public static void startProgressBar(Context context, boolean isCanCancel, String desc) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            newProgressDialog(context, isCanCancel, desc).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
