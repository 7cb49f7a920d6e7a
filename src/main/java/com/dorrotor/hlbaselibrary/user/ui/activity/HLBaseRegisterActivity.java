/*
 * Registration screen. The code button validates the phone, shows a graphic check dialog and, once
 * that passes, stores its request id and asks the server to text a code, then counts down on the
 * button. Submit validates the phone, the code and both passwords, posts the phone, code and MD5
 * password, and on success returns the phone and the typed password to the caller as RESULT_OK.
 * Two coloured spans make parts of the footer text tappable, and the login span closes the screen.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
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

import java.util.HashMap;
import java.util.Map;

public class HLBaseRegisterActivity extends HLBaseActivity {
    @BindView(R2.id.tvCode)
    public CountdownTextView tvCode;
    @BindView(R2.id.registerLogin)
    public TextView registerLogin;
    @BindView(R2.id.registerContract)
    public TextView registerContract;
    @BindView(R2.id.edPhone)
    public EditText edPhone;
    @BindView(R2.id.edCode)
    public EditText edCode;
    @BindView(R2.id.edPassWord)
    public EditText edPassWord;
    @BindView(R2.id.edMakeSurePassword)
    public EditText edMakeSurePassword;
    /**
     * Set only by the graphic check dialog's callback, right before sendVerifyCode reads it, so it
     * stays null until the first check passes.
     */
    public String requestId;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_register;
    }

    @Override
    public void initView() {
        initLoginLink();
        initContractText();
        edPassWord.setFilters(new InputFilter[]{spaceFilter});
        edMakeSurePassword.setFilters(new InputFilter[]{spaceFilter});
    }

    /**
     * Same filter as on the other password screens: an empty return drops the edit, null keeps it,
     * and the test compares the whole inserted sequence with a one-space String.
     */
    public InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };

    /**
     * Stops the code button's countdown before the base class teardown runs.
     */
    @Override
    public void onDestroy() {
        tvCode.finishCountdown();
        super.onDestroy();
    }

    @OnClick({R2.id.tvCode, R2.id.tvSubmit,})
    public void onViewClicked(View view) {
        // The phone is validated before the dialog opens, so a malformed number never reaches the
        // graphic check or the code request.
        if (view.getId() == R.id.tvCode) {
            if (!StringUtil.isMobileNumber(edPhone.getText().toString().trim())) {
                showToast("请输入正确的手机号");
            } else {
                GraphicVerificationDialog dialog = GraphicVerificationDialog.newInstance();
                dialog.setVerifyListener(new GraphicVerificationDialog.OnVerifiedListener() {
                    @Override
                    public void onVerified(VerifyEvent event) {
                        // The id has to be stored before sendVerifyCode, which reads this field
                        // rather than taking a parameter.
                        requestId = event.getRequestId();
                        sendVerifyCode();
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        } else if (view.getId() == R.id.tvSubmit) {
            KeyboardUtils.hideSoftInput(mActivity);
            String error = checkRegisterInput();
            if (TextUtils.isEmpty(error)) {
                // The progress dialog shown here is hidden at the start of the response handler.
                ProgressDialogManager.startProgressBar(mContext);
                Map<String, String> map = new HashMap<>();
                map.put("mobile", String.valueOf(edPhone.getText()));
                // The confirm field is hashed here; checkRegisterInput has already proved it
                // equals edPassWord.
                map.put("password", MD5Util.EncodeByMD5(String.valueOf(edMakeSurePassword.getText())));
                // The phone number is sent both as the mobile and as the username.
                map.put("username", String.valueOf(edPhone.getText()));
                map.put("verifyCode", String.valueOf(edCode.getText()));
                map.put("registerFrom", "0");
                rxDisposable.add(ApiManager.getService()
                        .submitRegistration(map)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commonResponse -> {
                            ProgressDialogManager.stopProgressBar();
                            // Success produces a fixed toast; any other code shows the server's
                            // message and leaves the form open.
                            if (commonResponse.codeSuccess()) {
                                showToast("注册成功");
                                Intent intent = new Intent();
                                // The caller receives the phone and the password as typed, not the
                                // hash. Both are read from the fields after the response arrives.
                                intent.putExtra("phone", String.valueOf(edPhone.getText()));
                                intent.putExtra("pwd", String.valueOf(edPassWord.getText()));
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else
                                showToast(commonResponse.getErrorMessage());
                        }));
            } else {
                showToast(error);
            }
        }
    }


    /**
     * Posts the phone and the stored requestId. On a success code the countdown uses the seconds
     * from the response data, for example 45 gives 45, or 60 when the data is null. Failures of
     * the call itself go to handleNetworkError.
     */
    public final void sendVerifyCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", String.valueOf(edPhone.getText()));
        map.put("requestId", requestId);
        rxDisposable.add(ApiManager.getService()
                .requestRegisterVerifyCode(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(smsGenerateVO -> {
                    if (smsGenerateVO.codeSuccess()) {
                        showToast(smsGenerateVO.getErrorMessage());
                        if (smsGenerateVO.getData() != null)
                            tvCode.startCountdown(smsGenerateVO.getData().getSeconds());
                        else
                            tvCode.startCountdown(60);
                    } else {
                        showToast(smsGenerateVO.getErrorMessage());
                    }
                }, this::handleNetworkError));
    }

    //设置协议的内容
    public final void initContractText() {
        // The text is 18 characters long, and its last six, the bracketed title, get both spans
        // below.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("注册即表示您已阅读并同意《入会守则》");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The span keeps its colour but loses the default link underline.
                ds.setUnderlineText(false);
            }
        };

        // Offsets 12 to 18 cover the bracketed title at the end. With EXCLUSIVE_INCLUSIVE, text
        // appended at the end would also take the span.
        stringBuilder.setSpan(clickableSpan, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorCommonBlue));
        stringBuilder.setSpan(foregroundColorSpan, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        registerContract.setText(stringBuilder);
        //设置部分文字可点击属性
        registerContract.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //设置登录的字体颜色，点击
    public final void initLoginLink() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("已有账号，去登录");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                finish();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Offsets 5 to 8 cover the last three of the 8 characters, the part that leads to login.
        // Tapping it finishes this screen and returns no result.
        stringBuilder.setSpan(clickableSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorCommonBlue));
        stringBuilder.setSpan(foregroundColorSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        registerLogin.setText(stringBuilder);
        //设置部分文字可点击属性
        registerLogin.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks run in order: phone, code, match, then the password rule. The first failure's message
     * is returned and null means valid. Unlike on the change screen, the rule sees the untrimmed
     * password.
     */
    public final String checkRegisterInput() {
        if (!StringUtil.isMobileNumber(edPhone.getText().toString().trim())) {
            return "请输入正确的手机号";
        }
        if (TextUtils.isEmpty(edCode.getText())) {
            return "请输入验证码";
        }

        if (!edPassWord.getText().toString().equals(edMakeSurePassword.getText().toString())) {
            return "两次输入的密码不一致";
        } else if (!StringUtil.isQualifiedPassword(edPassWord.getText().toString())) {
            return "确认新密码为6-20个字符\n" +
                    "仅支持字母、数字及标点符号（不含空格）\n" +
                    "字母、数字和标点符号至少包含2种";
        }

        return null;
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(R.id.toolbar).init();
    }
}
