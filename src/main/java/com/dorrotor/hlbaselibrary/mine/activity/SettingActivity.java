/*
 * Settings screen that acts on row taps by view id: change password, check for updates, device
 * info, logout after a confirmation, and change the pay password. The pay-password row is shown
 * for only one hard-coded package name. checkForUpdate and checkPayPassword each show a progress
 * dialog, call the API on the io scheduler and handle the result on the main thread, stopping the
 * dialog on both paths. checkPayPassword decides between changing an existing pay password and
 * setting a first one, based on whether the server reports the member as initialized.
 */
package com.dorrotor.hlbaselibrary.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.dialog.AppUpDateDialog;
import com.dorrotor.hlbaselibrary.model.UpdateBean;
import com.dorrotor.hlbaselibrary.model.request.AppVersionRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.pay.ui.activity.SetPayPasswordActivity;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.LogoutUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;

import app.net.api.ApiManager;
import app.platform.base.config.AppConfig;
import app.user.UserSession;
import ui.dialog.SimpleDialogs;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

public class SettingActivity extends HLBaseActivity {
    @BindView(R2.id.changePayPassword)
    public RelativeLayout changePayPassword;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_setting;
    }

    @Override
    public void initView() {
        // Compares the running app's package name with a fixed string; any other package hides the
        // row, so its click can only come from that one app.
        changePayPassword.setVisibility("com.hlyt.zyjh".equals(AppUtils.getAppPackageName()) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(R.id.toolbar).init();
    }

    @OnClick({R2.id.changePassword, R2.id.checkUpdate, R2.id.aboutDevice, R2.id.tvSubmit,R2.id.applyForWithdrawal,R2.id.changePayPassword})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.changePassword) {
            // Started without a type extra, so ChangePasswordActivity opens in login password
            // mode.
            ActivityUtils.startActivity(ChangePasswordActivity.class);
        } else if (id == R.id.checkUpdate) {
            checkForUpdate();
        } else if (id == R.id.aboutDevice) {
            ActivityUtils.startActivity(AboutDeviceActivity.class);
        } else if (id == R.id.applyForWithdrawal) {
            // 不做处理
        } else if (id == R.id.tvSubmit) {
           // Logout runs only after the user confirms, and the cancel button just dismisses the
           // dialog.
           new AlertDialog.Builder(mContext).setTitle("确认").setMessage("确认退出？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   // LogoutUtil is built from the activity before UserSession.logout runs, and the
                   // object returned by toLoginActivity then gets onDestroy.
                   LogoutUtil util = new LogoutUtil(mActivity);
                   UserSession.logout();
                   util.toLoginActivity().onDestroy();
               }
           }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   dialog.dismiss();
               }
           }).show();
        }else if(id == R.id.changePayPassword){
        checkPayPassword();
        }
    }

    /**
     * Sends the app id and the current version name. A successful response that carries data opens
     * AppUpDateDialog, and any other response, including a failure code, shows the
     * already-up-to-date alert.
     */
    public final void checkForUpdate() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService()
                .detectAppVersion(new AppVersionRequest(AppConfig.getAppId(), AppUtils.getAppVersionName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<UpdateBean>>() {
                    @Override
                    public void accept(CommonResponse<UpdateBean> response) throws Exception {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess() && response.getData() != null) {
                            // The dialog is added to the fragment manager under its class name as
                            // tag.
                            AppUpDateDialog.newInstance(response.getData()).show(getSupportFragmentManager(), AppUpDateDialog.class.getName());
                        } else {
                            SimpleDialogs.showAlert(mContext, "提示", "已经是最新版本");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are logged at debug level only, with no message to the
                        // user.
                        ProgressDialogManager.stopProgressBar();
                        LogUtils.d(throwable.toString());
                    }
                })
        );
    }

    /**
     * Asks the server whether the member is initialized. True opens ChangePasswordActivity in pay
     * mode (type 1), false opens SetPayPasswordActivity, and a failure code shows the server's
     * error message.
     */
    public final void checkPayPassword() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(ApiManager.getService().isMemberInitialized()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<Boolean>>() {
                    @Override
                    public void accept(CommonResponse<Boolean> response) throws Exception {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess()) {
                            if(response.getData()){
                                ChangePasswordActivity.launch(mContext,1);
                            }else
                            {
                                ActivityUtils.startActivity(SetPayPasswordActivity.class);
                            }


                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ProgressDialogManager.stopProgressBar();
                        LogUtils.d(throwable.toString());
                    }
                })
        );
    }
}
