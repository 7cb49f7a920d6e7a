/*
 * Forgot-password screen built on the register layout: initTexts retitles it and relabels the
 * submit view. The code button validates the phone, runs the graphic check, then requests a code
 * with the returned request id and starts a 60-second countdown on success. Submit validates the
 * input, sends the phone, code and MD5 password in one call, and on success returns the phone and
 * the typed password as RESULT_OK.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.dialog.GraphicVerificationDialog;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.verify.model.VerifyEvent;
import com.dorrotor.hlbaselibrary.widget.CountdownTextView;

import app.net.api.ApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 修改密码/忘记密码
 *
 */
public class HLBaseResetPasswordActivity extends HLBaseActivity {
    @BindView(R2.id.tvCode)
    public CountdownTextView tvCode;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R2.id.edPhone)
    public EditText edPhone;
    @BindView(R2.id.edCode)
    public EditText edCode;
    @BindView(R2.id.edPassWord)
    public EditText edPassWord;
    @BindView(R2.id.edMakeSurePassword)
    public EditText edMakeSurePassword;
    /**
     * Set in the graphic check callback immediately before sendVerifyCode sends it; null until a
     * check passes.
     */
    public String requestId;

    @Override
    public int getLayoutId() {
        // The layout is shared with registration, so initTexts must change its title and button
        // text.
        return R.layout.hlbase_activity_register;
    }

    @Override
    public void initView() {
        initTexts();
        edPassWord.setFilters(new InputFilter[]{spaceFilter});
        edMakeSurePassword.setFilters(new InputFilter[]{spaceFilter});
    }

    public InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };

    @Override
    public void onDestroy() {
        // Stops the code button's countdown before the base class teardown runs.
        tvCode.finishCountdown();
        super.onDestroy();
    }

    @OnClick({R2.id.tvCode, R2.id.tvSubmit,})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvCode) {
            if (!StringUtil.isMobileNumber(edPhone.getText().toString().trim())) {
                showToast("请输入正确的手机号");
            } else {
                GraphicVerificationDialog dialog = GraphicVerificationDialog.newInstance();
                dialog.setVerifyListener(new GraphicVerificationDialog.OnVerifiedListener() {
                    @Override
                    public void onVerified(VerifyEvent event) {
                        // Stored first because sendVerifyCode reads the field rather than taking
                        // the id as an argument.
                        requestId = event.getRequestId();
                        sendVerifyCode();
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        } else if (view.getId() == R.id.tvSubmit) {
            KeyboardUtils.hideSoftInput(mActivity);
            String error = checkInput();
            if (TextUtils.isEmpty(error)) {
                // Shown here and hidden at the start of the response handler.
                ProgressDialogManager.startProgressBar(mContext);
                rxDisposable.add(
                        ApiManager.getService()
                                .resetPasswordByCode(
                                        String.valueOf(edPhone.getText()).trim(),
                                        String.valueOf(edCode.getText()),
                                        MD5Util.EncodeByMD5(String.valueOf(edPassWord.getText()))
                                )
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(commonResponse -> {
                                    ProgressDialogManager.stopProgressBar();
                                    // The server message is toasted on success and failure alike.
                                    showToast(commonResponse.getErrorMessage());
                                    if (commonResponse.codeSuccess()) {
                                        Intent intent = new Intent();
                                        intent.putExtra("phone", String.valueOf(edPhone.getText()));
                                        intent.putExtra("pwd", String.valueOf(edPassWord.getText()));
                                        // The caller gets the phone and the unhashed password,
                                        // both read from the fields after the response arrives.
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                }));
            } else {
                showToast(error);
            }
        }
    }

    /**
     * Sends the trimmed phone, the stored requestId and the fixed value 3. Only a success code
     * starts the countdown, which is always 60 seconds here. A failed call shows a generic toast
     * and logs the throwable's message.
     */
    public final void sendVerifyCode() {
        rxDisposable.add(ApiManager.getService()
                .sendMessage(
                        edPhone.getText().toString().trim(),
                        requestId,
                        3
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    showToast(commonResponse.getErrorMessage());
                    if (commonResponse.codeSuccess()) {
                        tvCode.startCountdown(60);
                    }
                }, throwable -> {
                    showToast("校验验证码失败");
                    LogUtils.e(throwable.getMessage());
                }));
    }

    /**
     * These texts replace the register wording from the shared layout.
     */
    public final void initTexts() {
        tvTitle.setText(R.string.reset_password);
        tvSubmit.setText(R.string.ok);
    }

    /**
     * Uses the same order as registration: phone, code, match, then the password rule on the
     * untrimmed text. The first failure wins and null means valid, so a bad phone is reported even
     * when the passwords also differ.
     */
    public final String checkInput() {
        if (!StringUtil.isMobileNumber(edPhone.getText().toString().trim())) {
            return "请输入正确的手机号";
        }
        if (TextUtils.isEmpty(edCode.getText())) {
            return "请输入验证码";
        }

        if (!edPassWord.getText().toString().equals(edMakeSurePassword.getText().toString())) {
            return "两次输入的密码不一致";
        } else if (!StringUtil.isQualifiedPassword(edPassWord.getText().toString()))
            return "确认新密码为6-20个字符\n" +
                    "仅支持字母、数字及标点符号（不含空格）\n" +
                    "字母、数字和标点符号至少包含2种";

        return null;
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(R.id.toolbar).init();
    }
}
