/*
 * Dialog that shows the user's phone number, lets them request an SMS code and passes the typed
 * code to an OnCodeConfirmListener. Views are bound in onCreateView and released in onDestroyView,
 * which also ends the countdown and cancels a pending code request. The host activity captured in
 * onAttach is used to show the progress bar. Callers create the dialog with newInstance and must
 * set a callback through setCallback before the confirm button is pressed.
 */
package com.dorrotor.jppt.vehicle.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.CountdownTextView;

import app.net.api.AppConfig;
import app.user.UserSession;
import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * 描述: 验证码弹窗
 */
public class VerificationCodeDialog extends DialogFragment {
    public Unbinder unbinder;
    public OnCodeConfirmListener callback;
    public Activity activity;
    /**
     * Holds the latest send-code request so onDestroyView can cancel it.
     */
    private Disposable codeDisposable;

    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.tv_get_code)
    public CountdownTextView tvGetCode;
    @BindView(R.id.tv_content)
    public EditText tvContent;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    public static VerificationCodeDialog newInstance() {
        Bundle args = new Bundle();
        VerificationCodeDialog fragment = new VerificationCodeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public VerificationCodeDialog setCallback(OnCodeConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity, which ProgressDialogManager needs.
        this.activity = (Activity) context;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_get_code:
                // The progress bar stays up until a reply arrives or the view is destroyed while
                // the request is still pending.
                ProgressDialogManager.startProgressBar(activity);
                codeDisposable = VehicleApiManager.getApi().sendMsgCode()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            if (response.codeSuccess()) {
                                // On success the button starts its countdown from 60.
                                tvGetCode.startCountdown(60);
                            } else {
                                ToastUtils.showShort("获取验证码失败");
                            }
                        });
                break;
            case R.id.tv_sure:
                // Empty input is rejected only when AppConfig requires a code; otherwise an empty
                // string is passed to the callback.
                if (AppConfig.isCodeRequired() && StringUtils.isEmpty(tvContent.getText())) {
                    ToastUtils.showShort("请填写验证码");
                    return;
                }
                // The callback runs before the dialog is dismissed.
                callback.onCodeEntered(tvContent.getText().toString());
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置透明背景色
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_verification_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The phone number shown comes from the stored session's user info, not from the dialog's
        // arguments.
        tvTel.setText(UserSession.getUserInfo().getPhone());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is finished before unbinding, while tvGetCode still refers to the view.
        tvGetCode.finishCountdown();
        if (codeDisposable != null && !codeDisposable.isDisposed()) {
            codeDisposable.dispose();
            // The progress bar is stopped here only when the request was still pending, because a
            // completed request has already stopped it.
            ProgressDialogManager.stopProgressBar();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Receives the entered code, which may be empty when no code is required.
     */
    public interface OnCodeConfirmListener {
        void onCodeEntered(String code);
    }
}
