/*
 * Lets a user who has just logged in bind a mobile number. start passes login info and credentials
 * as intent extras, initView reads them, onResume saves them into UserSession, and onPause logs
 * out again unless isLoginSuccess has been set. Tapping the code view checks the number and opens
 * a graphic verification dialog; its requestId is then sent by sendVerifyCode, which starts a
 * countdown on success. Submit checks the number and code and calls bindMobile; on success,
 * enterMainPage loads the user details, saves them, opens the host app's main page and finishes.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.dialog.GraphicVerificationDialog;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.RegisterCodeResult;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.user.model.LoginInfo;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.verify.model.VerifyEvent;
import com.dorrotor.hlbaselibrary.widget.CountdownTextView;

import app.net.api.ApiManager;
import app.user.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号页面
 */
public class HlBaseBindPhoneActivity extends HLBaseActivity {

  @BindView(2252)
  EditText edCode;
  @BindView(2255)
  EditText edPhone;
  @BindView(2646)
  CountdownTextView tvCode;
  /**
   * 防止用户登录成功后就退出，做成标记
   */
  boolean isLoginSuccess = false;
  /**
   * Read from the intent in initView; when it is null, onResume saves no session.
   */
  LoginInfo loginInfo;
  String loginName;
  String password;
  /**
   * Set by the verification dialog's callback and sent with the code request; it stays null until
   * the dialog has reported a verification.
   */
  private String requestId;


  /**
   * The extra keys used here must match the ones initView reads back.
   */
  public static void start(Context context, LoginInfo loginInfo, String loginName,
      String password) {
    Intent intent = new Intent(context, HlBaseBindPhoneActivity.class);
    intent.putExtra("data", loginInfo);
    intent.putExtra("loginName", loginName);
    intent.putExtra("password", password);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.hlbase_activity_bind_phone;
  }

  @Override
  public void initView() {
    loginInfo = (LoginInfo) getIntent().getSerializableExtra("data");
    loginName = getIntent().getStringExtra("loginName");
    password = getIntent().getStringExtra("password");
  }

  @Override
  protected void onPause() {
    super.onPause();
    // onPause also runs when the user leaves the screen without finishing, so leaving before
    // success clears the session. onResume saves it again when the user comes back.
    if (!isLoginSuccess) {
      UserSession.logout();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (loginInfo != null) {
      UserSession.saveLoginInfoWithCredentials(loginInfo, loginName, password);
    }
  }

  @Override
  protected void setStatusBar() {
    ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(R.id.toolbar)
            .init();

  }

  @OnClick({2690, 2646})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.tvCode) {
      // The number is trimmed before it is checked, so spaces at either end do not cause a
      // rejection.
      if (!StringUtil.isMobileNumber(edPhone.getText().toString().trim())) {
        showToast("请输入正确的手机号");
      } else {
        GraphicVerificationDialog graphicVerificationDialog = GraphicVerificationDialog.newInstance();
        graphicVerificationDialog.setVerifyListener(new GraphicVerificationDialog.OnVerifiedListener() {
          @Override
          public void onVerified(VerifyEvent event) {
            requestId = event.getRequestId();
            // The code is requested only from inside this callback, so requestId is already set
            // when sendVerifyCode reads it.
            sendVerifyCode();
          }
        });
        graphicVerificationDialog.show(getSupportFragmentManager(), "");
      }
    } else if (id == R.id.tvSubmit) {
      if (!StringUtil.isMobileNumber(edPhone.getText().toString().trim())) {
        showToast("请输入正确的手机号");
      } else if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
        showToast("请输入验证码");
      } else {
        // On a failed response this progress bar is stopped right away. On success it stays up
        // until enterMainPage's response stops it.
        ProgressDialogManager.startProgressBar(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edPhone.getText().toString());
        params.put("verifyCode", edCode.getText().toString());
        rxDisposable.add(ApiManager.getService().bindMobile(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse>() {
          @Override
          public void accept(CommonResponse commonResponse) {
            // The server message is shown for both outcomes.
            showToast(commonResponse.getErrorMessage());
            if (commonResponse.codeSuccess()) {
              enterMainPage();
            } else {
              ProgressDialogManager.stopProgressBar();
            }
          }
        }, this::handleNetworkError));
      }
    }
  }

  private void enterMainPage() {
    rxDisposable.add(ApiManager.getService()
        .getUserDetail()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<CommonResponse<com.dorrotor.hlbaselibrary.user.model.UserInfo>>() {
      @Override
      public void accept(CommonResponse<com.dorrotor.hlbaselibrary.user.model.UserInfo> userInfoCommonResponse) {
        ProgressDialogManager.stopProgressBar();
        // Both a success code and non-null data are needed. Otherwise the screen stays open with
        // isLoginSuccess still false, so a later onPause logs out.
        if (userInfoCommonResponse.codeSuccess() && userInfoCommonResponse.getData() != null) {
          // This is set before finish, so the onPause that finishing triggers keeps the session
          // instead of logging out.
          isLoginSuccess = true;
          UserSession.saveUserInfo(userInfoCommonResponse.getData());
          // The main activity is chosen by the host application's package name. Each matched
          // package starts its own main activity by class name, plus the constants-loading
          // service. A package that matches no branch starts nothing but still finishes this
          // screen.
          if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
            ActivityUtils.startActivity(AppUtils.getAppPackageName(),
                    "com.dorrotor.jppt.vehicle.ui.activity.TruckMainActivity");
            ServiceUtils.startService("com.dorrotor.jpptbaselibrary.service.LoadConstantsService");
          } else if("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())){
            ActivityUtils.startActivity(AppUtils.getAppPackageName(),
                    "com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity");
            ServiceUtils.startService("com.dorrotor.jpptbaselibrary.service.LoadConstantsService");
          } else if ("com.dorrotor.jppt.ship".equals(AppUtils.getAppPackageName())){
            ActivityUtils.startActivity(AppUtils.getAppPackageName(),
                    "com.dorrotor.jppt.ship.ui.activity.ShipMainActivity");
            ServiceUtils.startService("com.dorrotor.jpptbaselibrary.service.LoadConstantsService");
          } else if ("com.hlyt.beidou".equals(AppUtils.getAppPackageName())){
          }
          finish();
        } else {
          showToast(userInfoCommonResponse.getErrorMessage());
        }
      }
    }));
  }

  private void sendVerifyCode() {
    Map<String, String> params = new HashMap<>();
    // The phone text is sent as typed, without trimming.
    params.put("mobile", String.valueOf(edPhone.getText()));
    params.put("requestId", requestId);
    rxDisposable.add(ApiManager.getService()
            .requestMobileBindCode(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<RegisterCodeResult>>() {
              @Override
              public void accept(CommonResponse<RegisterCodeResult> commonResponse) {
                if (commonResponse.codeSuccess()) {
                  showToast(commonResponse.getErrorMessage());
                  if (commonResponse.getData() != null) {
                    // The countdown length comes from the server. When the response carries no
                    // data it falls back to 60, so a null payload gives a 60-second countdown.
                    tvCode.startCountdown(commonResponse.getData().getSeconds());
                  } else {
                    tvCode.startCountdown(60);
                  }
                } else {
                  // On failure no countdown starts, so the code view stays available for another
                  // request.
                  showToast(commonResponse.getErrorMessage());
                }
              }
            }, this::handleNetworkError));
  }
}
