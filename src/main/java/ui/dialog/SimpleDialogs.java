/*
 * Static shortcuts over AlertDialog.Builder for four cases: a plain alert that only dismisses, a
 * one-button confirm, a confirm-and-cancel pair, and a pair with caller-chosen labels. All four
 * call setCancelable(false), so back and outside taps never close them, and a button is the only
 * way out.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SimpleDialogs {

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public static void showConfirm(Context context, String title, String message, DialogInterface.OnClickListener positiveButtonClick) {
        // The caller supplies the button listener; AlertDialog buttons dismiss the dialog after
        // their listener runs, so passing null still closes it.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("确定", positiveButtonClick).show();
    }


    /**
     * 确定 and 取消 go to the positive and negative listeners respectively; either listener may be
     * null and its button still closes the dialog.
     */
    public static void showConfirmCancel(Context context,String title,String message,DialogInterface.OnClickListener positiveButtonClick,DialogInterface.OnClickListener negativeButtonClick){
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("确定", positiveButtonClick).setNegativeButton("取消",negativeButtonClick).show();
    }


    /**
     * firstButtonText labels the positive button and secondButtonText the negative one, pairing
     * with positiveButtonClick and negativeButtonClick in that order.
     */
    public static void showCustomButtons(Context context,String title,String message,DialogInterface.OnClickListener positiveButtonClick,DialogInterface.OnClickListener negativeButtonClick,String firstButtonText,String secondButtonText){
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(firstButtonText, positiveButtonClick).setNegativeButton(secondButtonText,negativeButtonClick).show();
    }
}
