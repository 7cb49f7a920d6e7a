/*
 * Screen that sets a new password for a request id handed in through start(). initView reads that
 * id and filters spaces out of both password fields. The submit tap checks that the two entries
 * match and pass the password rule, then sends the MD5 hash of the password together with the id.
 * The server message is toasted either way, and only a success code closes the screen.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import app.net.api.ApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 修改密码
 *
 */
public class HLBaseChangePasswordActivity extends HLBaseActivity {
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.edPassWord)
    public EditText edPassWord;
    @BindView(R2.id.edMakeSurePassword)
    public EditText edMakeSurePassword;
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    /**
     * Read from the "reqId" extra in initView and sent unchanged with the reset call; it is null
     * if the screen was started without that extra.
     */
    public String requestId;

    /**
     * Stores the id under the same "reqId" key that initView reads back.
     */
    public static void start(Context context, String reqId) {
        Intent intent = new Intent(context, HLBaseChangePasswordActivity.class);
        intent.putExtra("reqId", reqId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_reset_password;
    }

    @Override
    public void initView() {
        requestId = getIntent().getStringExtra("reqId");
        edPassWord.setFilters(new InputFilter[]{spaceFilter});
        edMakeSurePassword.setFilters(new InputFilter[]{spaceFilter});
    }

    /**
     * Returning an empty string drops the edit and returning null accepts it unchanged. The test
     * compares the whole inserted sequence with a one-space String.
     */
    public InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };

    @OnClick(R2.id.tvSubmit)
    public void onClick() {
        KeyboardUtils.hideSoftInput(mActivity);
        String error = checkPasswordError();
        // checkPasswordError returns null when every check passes, and TextUtils.isEmpty treats
        // null as empty, so this branch means the input is valid.
        if (TextUtils.isEmpty(error)) {
            rxDisposable.add(ApiManager.getService()
                    .resetPassword(MD5Util.EncodeByMD5(edPassWord.getText().toString()), requestId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(commonResponse -> {
                        ProgressDialogManager.stopProgressBar();
                        showToast(commonResponse.getErrorMessage());
                        // On any other code the screen stays open with the entered text, so the
                        // user can correct it and tap submit again.
                        if (commonResponse.codeSuccess()) {
                            finish();
                        }
                    }));
        } else {
            showToast(error);
        }
    }

    /**
     * Returns the first failing rule's message, or null. The mismatch check runs first, so entries
     * "ab" and "abc" report a mismatch, never a format error. The equality test compares raw text,
     * while the password rule sees the trimmed text.
     */
    public final String checkPasswordError() {
        if (!edPassWord.getText().toString().equals(edMakeSurePassword.getText().toString())) {
            return "两次输入的密码不一致";
        } else if (!StringUtil.isQualifiedPassword(edPassWord.getText().toString().trim()))
            return "确认新密码为6-20个字符\n" +
                    "仅支持字母、数字及标点符号（不含空格）\n" +
                    "字母、数字和标点符号至少包含2种";
        return null;
    }

    /**
     * The icons use dark colours, with 0.2 as the status bar alpha on systems that cannot tint
     * them. titleBar keeps the toolbar clear of the status bar.
     */
    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(R.id.toolbar).init();
    }
}
