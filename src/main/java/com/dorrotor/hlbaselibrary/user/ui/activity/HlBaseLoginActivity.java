/*
 * Abstract login screen with two modes: SMS code (loginMode 0) and user name/password (any other
 * value). initView takes the mode from UserSession and pre-fills fields from the "userModule" MMKV
 * store, then refreshLoginMode shows the matching input group. onViewClicked checks the input. It
 * then either opens the graphic verification dialog, whose callback sets requestId before
 * sendVerifyCode runs, or it calls doLogin. On success, doLogin hands the login data to
 * handleLoginSuccess, which stores the session, fetches user details and branches on the app
 * package name and user type. Subclasses supply the banner image and the onLoginCompleted hook.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.dialog.GraphicVerificationDialog;
import com.dorrotor.hlbaselibrary.ui.activity.CarOwnerInfoActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.user.model.LoginInfo;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.CountdownTextView;

import app.net.api.ApiManager;
import app.debug.EnvironmentPicker;
import ui.dialog.CustomerServiceDialog;
import app.user.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every network subscription in this class is added to the inherited rxDisposable. Subclasses must
 * implement onLoginCompleted and getBannerResId.
 */
public abstract class HlBaseLoginActivity extends HLBaseActivity {

    /**
     * These fields are filled by HlBaseLoginActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between those two calls.
     */
    @BindView(R2.id.hlBaseLoginIvBanner)
    public ImageView hlBaseLoginIvBanner;
    @BindView(R2.id.hlBaseLoginIvIcon)
    public ImageView hlBaseLoginIvIcon;
    @BindView(R2.id.hlBaseLoginETPhone)
    public EditText hlBaseLoginETPhone;
    @BindView(R2.id.hlBaseLoginETCode)
    public EditText hlBaseLoginETCode;
    @BindView(R2.id.hlBaseLoginTVGetCode)
    public CountdownTextView hlBaseLoginTVGetCode;
    @BindView(R2.id.hlBaseLoginLLPhone)
    public LinearLayout hlBaseLoginLLPhone;
    @BindView(R2.id.hlBaseLoginETUserName)
    public EditText hlBaseLoginETUserName;
    @BindView(R2.id.hlBaseLoginETPassword)
    public EditText hlBaseLoginETPassword;
    @BindView(R2.id.hlBaseLoginIVSwitchPassword)
    public ImageView hlBaseLoginIVSwitchPassword;
    @BindView(R2.id.hlBaseLoginTVSwitch)
    public TextView hlBaseLoginTVSwitch;
    @BindView(R2.id.hlBaseLoginLLUserName)
    public LinearLayout hlBaseLoginLLUserName;
    @BindView(R2.id.hlBaseLoginBTSubmit)
    public Button hlBaseLoginBTSubmit;
    @BindView(R2.id.hlBaseLoginTVGoRegister)
    public TextView hlBaseLoginTVGoRegister;
    @BindView(R2.id.hlBaseLoginTVForgetPassword)
    public TextView hlBaseLoginTVForgetPassword;
    @BindView(R2.id.tvLoginTitle)
    public TextView tvLoginTitle;
    @BindView(R2.id.llParent)
    public LinearLayout llParent;

    // 0 验证码登录，1 密码登录
    public int loginMode = 0;

    /**
     * 登录完成
     */
    public abstract void onLoginCompleted();

    /**
     * 获取Banner资源
     */
    public abstract int getBannerResId();

    /**
     * Set by the graphic verification dialog's listener immediately before sendVerifyCode, which
     * sends it with the phone number. It stays null until the first verification.
     */
    public String requestId;


    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_login;
    }

    /**
     * Turns off the dark status-bar font and lets ImmersionBar pad the toolbar view so it sits
     * below the status bar.
     */
    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(R.id.toolbar)
                .init();
    }

    /**
     * Order matters here. The mode and field contents are restored first and the register link is
     * built, then refreshLoginMode runs last so the visible group matches loginMode.
     */
    @Override
    public void initView() {

        loginMode = UserSession.getLoginType();
        if (loginMode == 0) {
            String phone = MMKVHelper.getInstance("userModule").getString("userPhone");
            hlBaseLoginETPhone.setText(phone);

        } else {
            // Password mode restores both the saved user name and the saved password into their
            // fields.
            String username = MMKVHelper.getInstance("userModule").getString("userName");
            String pwd = MMKVHelper.getInstance("userModule").getString("password");
            hlBaseLoginETUserName.setText(username);
            hlBaseLoginETPassword.setText(pwd);
        }

        hlBaseLoginIvBanner.setImageResource(getBannerResId());

        setupRegisterLink();

        refreshLoginMode();

        // The environment picker is attached to the icon only in debug builds.
        if (AppUtils.isAppDebug()) {
            EnvironmentPicker.bindEnvironmentPicker(hlBaseLoginIvIcon);
        }

    }

    /**
     * Only updates the views; callers must set loginMode first. The switch label always names the
     * other mode, so in SMS mode it offers password login.
     */
    public final void refreshLoginMode() {
        if (loginMode == 0) {
            hlBaseLoginTVSwitch.setText("密码登录");
            hlBaseLoginLLPhone.setVisibility(View.VISIBLE);
            hlBaseLoginLLUserName.setVisibility(View.GONE);
        } else {

            // On entering password mode, a valid mobile number in the phone field is copied into
            // the user-name field; for example, a phone typed in SMS mode followed by a tap on
            // switch pre-fills the user name. Any other phone text leaves the user-name field
            // unchanged.
            if (StringUtil.isMobileNumber(hlBaseLoginETPhone.getText().toString())) {
                hlBaseLoginETUserName.setText(hlBaseLoginETPhone.getText().toString());
            }


            hlBaseLoginTVSwitch.setText("验证码登录");
            hlBaseLoginLLPhone.setVisibility(View.GONE);
            hlBaseLoginLLUserName.setVisibility(View.VISIBLE);
        }
    }

    public final void setupRegisterLink() {
        //设置部分文字点击事件
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The text has 9 characters and offsets 5 to 9 cover its last four, the part after the
        // comma. If the text changes, both offsets must be recomputed.
        int start = 5;
        int end = 9;
        String content = "没有账号，立即注册";

        ssb.append(content);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(HlBaseLoginActivity.this, HLBaseRegisterActivity.class);
                // Request code 17 identifies the register result that onActivityResult reads.
                startActivityForResult(intent, 17);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorCommonBlue)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        hlBaseLoginTVGoRegister.setText(ssb);

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        hlBaseLoginTVGoRegister.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * After register (17) or password reset (16) returns RESULT_OK with data, the returned phone
     * fills both the phone and user-name fields and the password field is emptied. Either mode
     * then starts from that account. Other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK && data != null) {
            // 16 找回密码，17 注册
            if (requestCode == 16 || requestCode == 17) {

                String phone = data.getStringExtra("phone");
                data.getStringExtra("pwd");

                hlBaseLoginETPhone.setText(phone);
                hlBaseLoginETUserName.setText(phone);
                hlBaseLoginETPassword.setText("");//密码登录密码
            }
        }
    }

    @Override
    public void onDestroy() {
        // The get-code button's countdown is ended before the base class teardown runs.
        hlBaseLoginTVGetCode.finishCountdown();
        super.onDestroy();
    }

    /**
     * One handler serves all six clickable views wired by the binding class. It branches on the
     * view id, comparing against R ids while the annotation lists R2 ids.
     */
    @OnClick({R2.id.hlBaseLoginTVGetCode, R2.id.hlBaseLoginIVSwitchPassword, R2.id.hlBaseLoginBTSubmit, R2
            .id.hlBaseLoginTVSwitch, R2.id.hlBaseLoginTVContactService, R2.id.hlBaseLoginTVForgetPassword})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.hlBaseLoginTVGetCode) {
            //请求图形验证码
            //请求短信验证码

            if (loginMode == 0 && !StringUtil.isMobileNumber(hlBaseLoginETPhone.getText().toString().trim())) {
                showToast("请输入正确的手机号");
                return;
            }

            GraphicVerificationDialog dialog = GraphicVerificationDialog.newInstance();
            dialog.setVerifyListener(event -> {
                requestId = event.getRequestId();
                sendVerifyCode();
            });

            dialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.hlBaseLoginIVSwitchPassword) {
            // The icon's selected state decides visibility: selected shows the password as plain
            // text, unselected masks it. setInputType replaces the whole type, so TYPE_CLASS_TEXT
            // is combined in each time.
            hlBaseLoginIVSwitchPassword.setSelected(!hlBaseLoginIVSwitchPassword.isSelected());

            hlBaseLoginETPassword.setInputType(InputType.TYPE_CLASS_TEXT | (hlBaseLoginIVSwitchPassword.isSelected()
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        } else if (id == R.id.hlBaseLoginBTSubmit) {
            //点击登录按钮
            if (loginMode == 0) {

                // Each check uses trimmed text, so input made only of spaces counts as empty and
                // stops here with a toast.
                if (TextUtils.isEmpty(String.valueOf(hlBaseLoginETPhone.getText()).trim())) {
                    showToast("请输入手机号码");
                    return;
                }

                if (TextUtils.isEmpty(String.valueOf(hlBaseLoginETCode.getText()).trim())) {
                    showToast("请输入验证码");
                    return;
                }

                doLogin();
            } else {
                if (TextUtils.isEmpty(String.valueOf(hlBaseLoginETUserName.getText()).trim())) {
                    showToast("请输入用户名/手机号码");
                    return;
                }

                if (TextUtils.isEmpty(String.valueOf(hlBaseLoginETPassword.getText()).trim())) {
                    showToast("请输入密码");
                    return;
                }

                doLogin();
            }
        } else if (id == R.id.hlBaseLoginTVSwitch) {
            //切换密码登录或验证码登录

            if (loginMode == 0) {
                // Flipping the mode always goes through refreshLoginMode so the visible fields
                // follow loginMode.
                loginMode = 1;
                refreshLoginMode();
            } else {
                loginMode = 0;
                refreshLoginMode();
            }
        } else if (id == R.id.hlBaseLoginTVContactService) {
            //联系客服

            CustomerServiceDialog.showCustomerService(mContext);

        } else if (id == R.id.hlBaseLoginTVForgetPassword) {
            // Request code 16 identifies the password-reset result that onActivityResult reads.
            startActivityForResult(new Intent(this, HLBaseResetPasswordActivity.class), 16);

        }
    }


    /**
     * Sends the trimmed phone, requestId and a fixed third argument of 1. On a success code it
     * shows the server message and starts a 60-second countdown on the button; otherwise it only
     * shows the message. Any error shows a fixed failure toast and logs the throwable's message.
     */
    public final void sendVerifyCode() {

        rxDisposable.add(ApiManager.getService().sendMessage(hlBaseLoginETPhone.getText().toString().trim(),
                requestId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess()) {
                        showToast(response.getErrorMessage());
                        hlBaseLoginTVGetCode.startCountdown(60);
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {

                    showToast("校验验证码失败");
                    LogUtils.e(throwable.getMessage());
                }));
    }

    public final void doLogin() {
        // Any stored login info is cleared through logout before a new login is attempted.
        if (UserSession.getLoginInfo() != null) {
            //如果未登录状态下有登录信息，则执行登出
            UserSession.logout();
        }

        ProgressDialogManager.startProgressBar(mContext, false);
        Map<String, String> params = new HashMap<>();

        // In SMS mode the phone goes in as username and the SMS code as password, with authType
        // "sms".
        if (loginMode == 0) {
            params.put("username", String.valueOf(hlBaseLoginETPhone.getText()));
            params.put("password", String.valueOf(hlBaseLoginETCode.getText()));
            params.put("authType", "sms");
        } else {
            params.put("username", String.valueOf(hlBaseLoginETUserName.getText()));
            // Password mode sends three forms of the same password. For user name a and password
            // p, password is MD5 of p, password2 is MD5 of (MD5 of trimmed p plus trimmed a), and
            // password3 is Base64 of trimmed p.
            params.put("password", MD5Util.EncodeByMD5(String.valueOf(hlBaseLoginETPassword.getText())));
            params.put("password2",MD5Util.MD5ToLow32(MD5Util.MD5ToLow32(hlBaseLoginETPassword.getText().toString().trim()) + hlBaseLoginETUserName.getText().toString().trim()));
            params.put("password3",UserSession.encodeBase64(String.valueOf(hlBaseLoginETPassword.getText()).trim()));
        }

        rxDisposable.add(ApiManager.getService().login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // This progress dialog is stopped before branching, because handleLoginSuccess
                    // starts its own.
                    ProgressDialogManager.stopProgressBar();

                    // The mode is saved only on a success with data, so the next initView opens in
                    // the mode that last worked.
                    if (response.codeSuccess() && response.getData() != null) {
                        UserSession.saveLoginType(loginMode);

                        handleLoginSuccess(response.getData());
                    } else {
                        //登录处理
                        if ("HL0400000006".equals(response.getCode())) {

                            // For this response code the mesg field holds a JSON object. Its msg
                            // is shown and its reqId opens the change-password screen. If the JSON
                            // cannot be parsed, the exception thrown in this lambda is routed to
                            // handleNetworkError.
                            JSONObject jsonObject = new JSONObject(response.getMesg());
                            String reqId = jsonObject.getString("reqId");
                            String msg = jsonObject.getString("msg");

                            showToast(msg);
                            HLBaseChangePasswordActivity.start(mContext, reqId);

                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }
                }, this::handleNetworkError));

    }

    /**
     * The session is stored before the detail request, so a later refusal in the fallback branch
     * has to log out again. Which detail rules apply depends on the running app's package name,
     * across three branches.
     */
    public final void handleLoginSuccess(LoginInfo data) {

        ProgressDialogManager.startProgressBar(mContext);


        //保存登录信息
        if (loginMode == 0) {
            // SMS logins save the phone as the account, and the same phone is also written under
            // "userName" in the store.
            UserSession.saveLoginInfoWithPhone(data, String.valueOf(hlBaseLoginETPhone.getText()));
            //保存最后一次登录的用户信息
            MMKVHelper.getInstance("userModule").put("userName", String.valueOf
                    (hlBaseLoginETPhone.getText()));
        } else {
            UserSession.saveLoginInfoWithCredentials(data, String.valueOf(hlBaseLoginETUserName.getText()),
                    String.valueOf(hlBaseLoginETPassword.getText()));
        }


        // First package branch. Any user type other than 3 saves the details and completes. Type 3
        // with no phone goes to phone binding with the login data and the entered credentials.
        // Type 3 with a phone fetches the details a second time before saving and completing.
        if (AppUtils.getAppPackageName().equals("com.hlyt.beidou")) {
            //获取用户信息
            rxDisposable.add(ApiManager.getService().getUserDetail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        // Each detail callback first stops the progress dialog started at the top
                        // of this method.
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {

                            if (3 != response.getData().getUserType()) {
                                //保存用户信息
                                UserSession.saveUserInfo(response.getData());
                                onLoginCompleted();
                            } else {

                                if (TextUtils.isEmpty(response.getData().getPhone())) {
                                    HlBaseBindPhoneActivity.start(mContext, data, String.valueOf
                                            (hlBaseLoginETUserName.getText()), String
                                            .valueOf(hlBaseLoginETPassword.getText()));
                                } else {

                                    //获取用户详细信息  保存到本地
                                    rxDisposable.add(ApiManager.getService().getUserDetail()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(response1 -> {

                                                ProgressDialogManager.stopProgressBar();
                                                if (response1.codeSuccess() && response1.getData() != null) {
                                                    //保存用户信息
                                                    UserSession.saveUserInfo(response1.getData());
                                                    onLoginCompleted();
                                                } else {
                                                    showToast(response1.getErrorMessage());
                                                }
                                            }, this::handleNetworkError));


                                }

                            }

                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }, this::handleNetworkError));


        } else if (AppUtils.getAppPackageName().equals("com.dorrotor.dazong")) {

            // Second package branch. Details with no userInfo, or with userClassify 0, are refused
            // with a toast. Otherwise an empty phone leads to phone binding, and a present phone
            // saves the details and completes.
            rxDisposable.add(ApiManager.getService().getUserDetail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            //保存用户信息
                            if (response.getData().getUserInfo() != null) {

                                //个人用户不能登录
                                if (response.getData().getUserInfo().getUserClassify() != 0) {

                                    if (TextUtils.isEmpty(response.getData().getPhone())) {
                                        HlBaseBindPhoneActivity.start(mContext, data, String.valueOf
                                                (hlBaseLoginETUserName.getText()), String
                                                .valueOf(hlBaseLoginETPassword.getText()));
                                    } else {
                                        UserSession.saveUserInfo(response.getData());
                                        onLoginCompleted();
                                    }

                                } else {
                                    showToast("个人用户不允许登录");
                                }

                            } else {
                                showToast(response.getErrorMessage());
                            }

                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }, this::handleNetworkError));

        } else {
            //获取用户详细信息  保存到本地

            rxDisposable.add(ApiManager.getService().getUserDetail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {

                        ProgressDialogManager.stopProgressBar();
                        // Fallback branch for any other package. It is the only branch that calls
                        // finish itself, doing so on every path except a refusal.
                        if (response.codeSuccess() && response.getData() != null) {

                            //车辆端用户类型为5时直接进入车主信息
                            if (AppUtils.getAppPackageName().equals("com.dorrotor.jppt.vehicle") && 5 == response.getData().getUserType()) {

                                //保存用户信息
                                UserSession.saveUserInfo(response.getData());
                                // For the vehicle package with user type 5, the details are saved
                                // and a service is started by class name. The car-owner info
                                // screen then replaces this one without calling onLoginCompleted.
                                ServiceUtils.startService("com.dorrotor.jpptbaselibrary.service.LoadConstantsService");
                                ActivityUtils.startActivity(CarOwnerInfoActivity.class);
                                finish();

                            } else {
                                // An empty phone sends every user type except 1 to phone binding.
                                // For example, type 3 with no phone goes to binding, while type 1
                                // with no phone falls through to the type-3 check below and is
                                // refused.
                                if (TextUtils.isEmpty(response.getData().getPhone()) && 1 != response.getData()
                                        .getUserType()) {
                                    HlBaseBindPhoneActivity.start(mContext, data, String.valueOf(hlBaseLoginETUserName
                                            .getText()), String.valueOf(hlBaseLoginETPassword.getText()));
                                    finish();
                                } else {

                                    if (3 == response.getData().getUserType()) {

                                        //保存用户信息
                                        UserSession.saveUserInfo(response.getData());
                                        onLoginCompleted();
                                        finish();
                                    } else {
                                        // Any type other than 3 is logged out again, so the
                                        // session saved at the top is dropped, and the user stays
                                        // on this screen.
                                        if (UserSession.getLoginInfo() != null) {
                                            UserSession.logout();
                                        }
                                        showToast("暂不对非授权用户开放");
                                    }

                                }
                            }


                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }, this::handleNetworkError));
        }
    }
}
