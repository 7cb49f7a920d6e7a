/*
 * Screen that confirms the logged-in user's identity with a code before they set a pay password.
 * Tapping tvCode opens a graphic verification dialog, and its result sets requestId.
 * sendVerifyCode then asks for a code and, on success, starts a per-second countdown in
 * countDownHandler that keeps tvCode disabled. Tapping tvSubmit sends the typed code through
 * submitVerifyCode. When the server returns data, this screen closes and SetPayPasswordActivity
 * opens with that data. Both requests show a progress bar, and their subscriptions are held in
 * rxDisposable.
 */
package com.dorrotor.hlbaselibrary.pay.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.dialog.GraphicVerificationDialog;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.model.result.RegisterCodeResult;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;

import app.net.api.ApiManager;
import app.user.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class VerifyIdentidyActivity extends HLBaseActivity {
    @BindView(R2.id.tvCode)
    public TextView tvCode;
    @BindView(R2.id.changePasswordOldPasswordET)
    public TextView changePasswordOldPasswordET;
    @BindView(R2.id.edCode)
    public EditText edCode;
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    /**
     * Set only by the verification dialog's callback and read by sendVerifyCode, so it must be
     * assigned before a code is requested.
     */
    public String requestId;

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_verify_identidy;
    }

    @OnClick({R2.id.tvCode, R2.id.tvSubmit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvCode) {
            // The dialog opens only when the masked phone text is non-empty; with no phone shown,
            // the tap does nothing.
            if (!TextUtils.isEmpty(changePasswordOldPasswordET.getText().toString())) {
                GraphicVerificationDialog dialog = GraphicVerificationDialog.newInstance();
                // The dialog's result drives the flow: storing requestId first is what lets
                // sendVerifyCode include it in its request.
                dialog.setVerifyListener(verifyEvent -> {
                    requestId = verifyEvent.getRequestId();
                    sendVerifyCode();
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        } else if (id == R.id.tvSubmit) {
            // An empty code gets a prompt toast and sends no request.
            if (TextUtils.isEmpty(edCode.getText().toString())) {
                showToast("请输入验证码");
            } else {
                submitVerifyCode();
            }
        }
    }

    @Override
    public void initView() {
        setTitle("验证身份");
        // Shows the session user's phone after StringUtil.hiddenPhoneNumPd, in the field whose
        // non-empty text tvCode's click handler checks.
        changePasswordOldPasswordET.setText(StringUtil.hiddenPhoneNumPd(UserSession.getUserInfo().getPhone()));
    }

    public final void submitVerifyCode() {
        ProgressDialogManager.startProgressBar(mContext);
        HashMap<String, String> params = new HashMap<>();
        // Uses the same modType value as sendVerifyCode.
        params.put("modType", "11");
        params.put("verifyCode", edCode.getText().toString());
        // The request runs on the scheduler passed to subscribeOn and the result is delivered on the one
        // passed to observeOn; the subscription goes into rxDisposable.
        rxDisposable.add(ApiManager.getService().requestAuthzCode(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<String>>() {
                    @Override
                    public void accept(CommonResponse<String> response) {
                        ProgressDialogManager.stopProgressBar();
                        // The data is required as well as a success code, because it is passed on
                        // to SetPayPasswordActivity.start.
                        if (response.codeSuccess() && null != response.getData()) {
                            // This screen finishes before the next one starts, so going back from
                            // the pay-password screen skips this one.
                            finish();
                            SetPayPasswordActivity.start(mContext, response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network error only hides the progress bar; the user sees no message.
                        ProgressDialogManager.stopProgressBar();
                    }
                }));
    }

    public final void sendVerifyCode() {
        ProgressDialogManager.startProgressBar(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("modType", "11");
        params.put("requestId", requestId);
        rxDisposable.add(ApiManager.getService().requestVerifyCode(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResponse<RegisterCodeResult>>() {
                    @Override
                    public void accept(CommonResponse<RegisterCodeResult> response) {
                        ProgressDialogManager.stopProgressBar();
                        // The server's message is shown whether the request succeeded or not.
                        showToast(response.getErrorMessage());
                        if (response.codeSuccess() && null != response.getData()) {
                            // tvCode is disabled for the whole countdown, which stops a second
                            // countdown from being started by tapping it again.
                            tvCode.setEnabled(false);
                            countDownHandler.sendEmptyMessage(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ProgressDialogManager.stopProgressBar();
                    }
                }));
    }

    // Ticks once per second until the code can be requested again
    @SuppressLint("HandlerLeak")
    public Handler countDownHandler = new Handler() {
        // Kept on the handler so it survives between ticks. It starts at 120: the first message
        // shows "119秒", and after 119 further one-second ticks it reaches 0. That happens about
        // 119 seconds after the code was sent.
        public int countDown = 60 * 2;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countDown--;
            // On reaching 0 the counter goes back to 120 before returning, so the next successful
            // send starts a full countdown. No further message is scheduled, which stops the loop.
            if (countDown == 0) {
                countDown = 60 * 2;
                // The null checks cover ticks that arrive after the view binding has cleared
                // tvCode.
                if (null != tvCode) {
                    tvCode.setText("获取验证码");
                    tvCode.setEnabled(true);
                }
                return;
            }
            if (null != tvCode) {
                tvCode.setText(countDown + "秒");
            }
            // Each tick schedules the next, so there is at most one pending message for what=0.
            countDownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the handler stops touching this activity's views after it is
        // destroyed.
        countDownHandler.removeMessages(0);
    }
}
