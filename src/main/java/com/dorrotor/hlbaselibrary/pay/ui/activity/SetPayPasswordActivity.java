/*
 * Collects a six-digit pay password twice through FillInPayPasswordFragment steps and submits it
 * once both entries match. initView reads requestId from the Intent. Its presence sets the toolbar
 * title and later decides in submitPassword which endpoint is called: initMemberBaseInfo with
 * payPassword when it is empty, modifyConfirmPassword with requestId, newPassword and pwdType
 * otherwise. firstPassword carries the step-0 entry between the two onResult calls, and a mismatch
 * clears it and restarts at step 0. Success finishes the activity; a server error or network
 * failure leaves it open.
 */
package com.dorrotor.hlbaselibrary.pay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dorrotor.baselibrary.utils.MD5Util;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.pay.ui.fragment.FillInPayPasswordFragment;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import app.net.api.ApiManager;
import app.ui.callback.ResultListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置支付密码：两步输入六位数字（FillInPayPasswordFragment 第 0 步设置、第 1 步确认），一致后提交。
 * <p>
 * 从 VerifyIdentidyActivity 进入时带有身份验证得到的 requestId，用 modifyConfirmPassword 重置支付密码；
 * 从 SettingActivity 进入（会员尚未初始化，无 requestId）时用 initMemberBaseInfo 初始化支付密码。
 */
public class SetPayPasswordActivity extends HLBaseActivity implements ResultListener {

    public static final String EXTRA_REQUEST_ID = "requestId";

    /** Authorization id from VerifyIdentidyActivity; null when opened from SettingActivity. */
    public String requestId;
    /** The password entered in step 0, kept until step 1 confirms it. */
    public String firstPassword;

    public static void start(Context context, String requestId) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        // A non-Activity context, such as the Application, needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_set_pay_password;
    }

    @Override
    public void initView() {
        // TextUtils.isEmpty treats a missing extra and an empty string alike, so both take the
        // initialization path here and in submitPassword.
        requestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
        HLCommonToolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(TextUtils.isEmpty(requestId) ? "设置支付密码" : "重置支付密码");
        }
        showStep(0);
    }

    /** Shows a fresh entry fragment for the step (0 set, 1 confirm). */
    public final void showStep(int pos) {
        // A new fragment instance is made on each call, so replace drops whatever the previous
        // step's fragment held; commitAllowingStateLoss avoids the exception a commit after
        // onSaveInstanceState would raise.
        Fragment fragment = FillInPayPasswordFragment.newInstance(pos, this);
        mFragmentManager.beginTransaction()
                .replace(R.id.flPayPasswordContainer, fragment)
                .commitAllowingStateLoss();
    }

    /** A step fragment restored by the system has lost its listener; give it back. */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FillInPayPasswordFragment) {
            ((FillInPayPasswordFragment) fragment).setPayListener(this);
        }
    }

    /** Called by FillInPayPasswordFragment's next step with the password and its step. */
    @Override
    public void onResult(String password, int position) {
        // Only null, empty and length are checked; "12345" shows the toast and stays on the
        // current step with firstPassword unchanged.
        if (TextUtils.isEmpty(password) || password.length() != 6) {
            showToast("请输入6位数字支付密码");
            return;
        }
        // Any position other than 0 is treated as the confirm step. Example: step 0 gives "123456"
        // and step 1 gives "123465", so the mismatch branch clears firstPassword and shows step 0
        // again.
        if (position == 0) {
            firstPassword = password;
            showStep(1);
        } else if (!password.equals(firstPassword)) {
            showToast("两次输入的密码不一致，请重新设置");
            firstPassword = null;
            showStep(0);
        } else {
            submitPassword(password);
        }
    }

    public final void submitPassword(String password) {
        Map<String, Object> params = new HashMap<>();
        // The password is encoded once before branching, so both endpoints get the encoded form
        // and never the typed digits.
        String encoded = MD5Util.EncodeByMD5(password);
        Observable<CommonResponse> request;
        if (TextUtils.isEmpty(requestId)) {
            params.put("payPassword", encoded);
            request = ApiManager.getService().initMemberBaseInfo(params);
        } else {
            params.put("requestId", requestId);
            params.put("newPassword", encoded);
            // pwdType goes into the Object map as an Integer, not a String.
            params.put("pwdType", 1);
            request = ApiManager.getService().modifyConfirmPassword(params);
        }
        // The progress dialog opens before subscribing, and both the success and the error
        // callbacks close it.
        ProgressDialogManager.startProgressBar(mContext);
        // Callbacks are observed on the main thread because they show toasts and call finish.
        rxDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("支付密码设置成功");
                        // Only a successful code closes the screen; any other code shows the
                        // server message and the user can enter the password again.
                        finish();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    handleNetworkError(throwable);
                }));
    }
}
