/*
 * Lets the user change either the login password (type 0, the default) or the numeric pay password
 * (type 1). launch passes the type as an Intent extra, and initView reads it back to set the
 * toolbar title and the input rules of the two new-password fields. The submit click runs
 * validateInput, then sends MD5 hashes of the old and new passwords, together with the type, to
 * the server. A success shows a toast and closes the screen, and a failure code shows the server's
 * error message.
 */
package com.dorrotor.hlbaselibrary.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import app.net.api.ApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends HLBaseActivity {

    @BindView(R2.id.changePasswordOldPasswordET)
    public EditText changePasswordOldPasswordET;
    @BindView(R2.id.changePasswordNewPasswordET)
    public EditText changePasswordNewPasswordET;
    @BindView(R2.id.changePasswordNewPasswordRepeatET)
    public EditText changePasswordNewPasswordRepeatET;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;

    /**
     * Decides the title, the input filters and whether the password quality rule applies; initView
     * sets it from the Intent extra.
     */
    public int passwordType = 0;//0 登录密码 1 支付密码

    /**
     * initView reads this type extra back. A caller that starts the activity without it, such as
     * the change-password row in SettingActivity, gets login password mode.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_change_password;
    }

    @Override
    public void initView() {
        passwordType = getIntent().getIntExtra("type", 0);
        if (passwordType == 1) {//支付密码
            changePasswordNewPasswordET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // Number keypad with masked text for the six-digit pay password.
            changePasswordNewPasswordET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            changePasswordNewPasswordRepeatET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            changePasswordNewPasswordRepeatET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        toolbar.setTitle(passwordType == 1 ? "修改支付密码" : "修改密码");
        // setFilters replaces the whole filter array, so the six-character limit set above must be
        // listed again here next to spaceFilter. The old password field gets neither filter.
        changePasswordNewPasswordET.setFilters(passwordType == 1 ? new InputFilter[]{new InputFilter.LengthFilter(6), spaceFilter} : new InputFilter[]{spaceFilter});
        changePasswordNewPasswordRepeatET.setFilters(passwordType == 1 ? new InputFilter[]{new InputFilter.LengthFilter(6), spaceFilter} : new InputFilter[]{spaceFilter});
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(R.id.toolbar).init();
    }

    @OnClick(R2.id.tvSubmit)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(mActivity);
        String tip = validateInput();
        // A null or empty tip means every check passed.
        if (TextUtils.isEmpty(tip)) {
            //发起请求
            Map<String, Object> parameterMap = new HashMap<>();
            // Both passwords go out as MD5 hashes, and the repeat field is only compared on the
            // device and is never sent.
            parameterMap.put("originalPassword", MD5Util.EncodeByMD5(changePasswordOldPasswordET.getText().toString()));
            parameterMap.put("newPassword", MD5Util.EncodeByMD5(changePasswordNewPasswordET.getText().toString()));
            parameterMap.put("pwdType", passwordType);
            // Every path below stops this progress bar: success, failure code and thrown error.
            ProgressDialogManager.startProgressBar(mContext);
            // The request runs on the io scheduler and its result comes back on the main thread,
            // where toast and finish are called. The subscription is kept in rxDisposable.
            rxDisposable.add(ApiManager.getService().modifyPassword(parameterMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse>() {
                        @Override
                        public void accept(CommonResponse response) throws Exception {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                showToast("修改成功");
                                finish();
                            } else {
                                showToast(response.getErrorMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ProgressDialogManager.stopProgressBar();
                            // An error only stops the progress bar and is logged, so the user sees
                            // no message.
                            LogUtils.e(throwable.getMessage());
                        }
                    })
            );
        } else {
            showToast(tip);
        }
    }

    /**
     * Drops input that is exactly one space by returning empty text; returning null keeps the
     * input as typed.
     */
    public InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    };

    /**
     * 校验用户输入
     *
     * @return 错误信息 如果为null则表示输入正确
     */
    public final String validateInput() {
        // Checks run in a fixed order and return the first failure's message: old empty, new
        // empty, repeat empty, mismatch, then quality. For example, new 123456 with repeat 123457
        // stops at the mismatch check.
        if (TextUtils.isEmpty(changePasswordOldPasswordET.getText())) {
            return "请输入旧密码";
        }
        if (TextUtils.isEmpty(changePasswordNewPasswordET.getText())) {
            return "请输入新密码";
        }
        if (TextUtils.isEmpty(changePasswordNewPasswordRepeatET.getText())) {
            return "请再次输入新密码";
        }
        if (!changePasswordNewPasswordET.getText().toString().equals(changePasswordNewPasswordRepeatET.getText().toString())) {
            return "两次输入的新密码不一致";
        }
        if (!StringUtil.isQualifiedPassword(changePasswordNewPasswordET.getText().toString())) {
            // A pay password that fails isQualifiedPassword still passes, so for type 1 only the
            // emptiness and match checks apply.
            if (passwordType == 1) {
                return null;
            } else {
                return "确认新密码为6-20个字符\n仅支持字母、数字及标点符号（不含空格）\n字母、数字和标点符号至少包含2种";
            }
        }
        return null;
    }
}
