/*
 * Confirm/cancel dialog with a message, an optional label and custom button texts. Constructors
 * take the message, theme and listener; the chained setters only store label, confirm and cancel
 * texts, which setupViews applies inside onCreate, so they must be set before the dialog is first
 * shown. Button clicks reach onClick, which reports to OnDialogButtonListener with true for
 * confirm and false for cancel; the dialog does not dismiss itself, so the listener must.
 */
package com.ralmetra.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetra.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public String message;
    public String confirmText;
    public String cancelText;
    public String labelText;

    public OnDialogButtonListener listener;
    /**
     * This constructor and the cancelable one leave message and listener null, so the text is
     * empty and clicks do nothing until listener is assigned.
     */
    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CommonDialog(Context context, int theme, String message) {
        super(context, theme);
        this.context = context;
        this.message = message;
    }

    public CommonDialog(Context context, int theme, String message, OnDialogButtonListener listener) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    public CommonDialog(Context context, String message) {
        // Uses the library's own dialog style instead of a caller-supplied theme.
        super(context, R.style._cobp_dialog);
        this.context = context;
        this.message = message;
    }

    public CommonDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Returns this so setters chain, e.g. new CommonDialog(ctx,
     * msg).setConfirmText("OK").setCancelText("No").
     */
    public CommonDialog setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public CommonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // With no listener a click is ignored and the dialog stays open.
            if (null == listener) return;
            listener.onClick(this, false);
        } else if (id == R.id.btn_confirm) {
            if (null == listener) return;
            listener.onClick(this, true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cobp_kfpt_dialog_commom);
        // Only outside touches are blocked; whether the back key cancels still depends on
        // setCancelable.
        setCanceledOnTouchOutside(false);
        this.setupViews();
    }

    private void setupViews() {
        LinearLayout lllayout = findViewById(R.id.cobp_layout_notice);
        TextView tv = findViewById(R.id._cobp_dlg_tv_content);
        TextView tv1 = findViewById(R.id._cobp_dlg_tv_lable);
        Button btnok = findViewById(R.id.btn_confirm);
        btnok.setOnClickListener(this);
        Button btncancel = findViewById(R.id.btn_cancel);
        btncancel.setOnClickListener(this);
        tv.setText(message);
        // Messages mentioning "权限" get "去设置"/"取消" buttons, but non-empty confirmText or cancelText
        // are applied later and win; for "需要相机权限" with confirmText "OK", the confirm button shows
        // "OK".
        if (message != null && message.contains("权限")) {
            btnok.setText("去设置");
            btncancel.setText("取消");
        }

        LinearLayout.LayoutParams btnParams;
        // The params are copied from the current ones and setMargins takes pixels, so these
        // spacings do not scale with screen density.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(tv.getLayoutParams());
        textParams.setMargins(0, 30, 0, 55);
        tv.setLayoutParams(textParams);

        LinearLayout.LayoutParams lllayoutParams = new LinearLayout.LayoutParams(lllayout.getLayoutParams());
        lllayoutParams.setMargins(0, 40, 0, 0);
        lllayout.setLayoutParams(lllayoutParams);

        btnParams = new LinearLayout.LayoutParams(btnok.getLayoutParams());
        btnParams.setMargins(0, 30, 0, 30);
        // Weight 1 on both buttons splits the leftover width of their LinearLayout parent equally.
        btnParams.weight = 1;
        btnok.setLayoutParams(btnParams);
        btnParams = new LinearLayout.LayoutParams(btncancel.getLayoutParams());
        btnParams.setMargins(0, 30, 0, 30);
        btnParams.weight = 1;
        btncancel.setLayoutParams(btnParams);
        if (!TextUtils.isEmpty(confirmText)) {
            btnok.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btncancel.setText(cancelText);
        }
        // An empty or null labelText keeps the label text from the layout.
        if (!TextUtils.isEmpty(labelText)) {
            tv1.setText(labelText);
        }
    }

    /***
     * 对话框的按钮事件回调
     */
    public interface OnDialogButtonListener {

        /***
         * 按钮点击回调
         */
        void onClick(Dialog dialog, boolean isPositiveButtonClick);

    }

}
