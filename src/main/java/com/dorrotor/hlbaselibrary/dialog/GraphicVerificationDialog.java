/*
 * Shows a slider captcha in a dialog that the user cannot cancel. On view creation it requests a
 * background image and a cutout piece sized to the content width. It draws the background and
 * places the piece at the vertical offset the server sent, and the user then drags the piece with
 * a SeekBar. When the drag ends, the on-screen offset is scaled to the source bitmap's width and
 * sent for checking: success dismisses the dialog and notifies the listener, while failure loads a
 * new captcha. Both requests run on the IO scheduler, deliver on the main thread, and pair
 * startProgressBar with stopProgressBar.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.model.result.GraphicResult;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.verify.model.VerifyEvent;

import app.net.api.ApiManager;
import io.reactivex.disposables.Disposable;
import app.ui.util.Base64Bitmap;
import app.ui.util.LayoutWidth;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 滑动验证窗
 */
public class GraphicVerificationDialog extends DialogFragment {
    @BindView(R2.id.swipeCaptchaView)
    ImageView swipeCaptchaView;
    @BindView(R2.id.shadow)
    ImageView shadow;
    @BindView(R2.id.ivClose)
    ImageView ivClose;
    @BindView(R2.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R2.id.dragBar)
    SeekBar mSeekBar;
    /**
     * Set in onAttach and cleared in onDetach; the progress bar and the Glide load of the piece
     * use it, so they need the fragment attached.
     */
    private Activity hostActivity;
    /**
     * 移动距离与生成的原始图的比例
     */
    private double ratio;
    /**
     * Height is 62% of the content width in dp, truncated; for example, a width of 300 gives 186.
     * Both values are sent as strings in the image request and converted with dp2px when sizing
     * the image view.
     */
    private final int captchaHeight = (int) (LayoutWidth.getContentWidthDp() * 0.62);
    private final int captchaWidth = LayoutWidth.getContentWidthDp();
    /**
     * Called on the success path without a null check, so setVerifyListener must be called before
     * a verification can succeed.
     */
    private OnVerifiedListener verifyListener;
    private Unbinder unbinder;
    /**
     * Holds only the image request; the subscription made in verifyCaptcha is not stored here.
     */
    private Disposable captchaDisposable;
    /**
     * 原始图片宽度
     */
    private int bitmapWidth;

    public static GraphicVerificationDialog newInstance() {
        return new GraphicVerificationDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hlbase_dialog_graphic_verification, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Back presses and outside touches do not close the dialog; only ivClose or a successful
        // verification dismisses it.
        setCancelable(false);
        // Runs after ButterKnife.bind because loadCaptcha touches the bound image views.
        loadCaptcha();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Acts only while the image request is still pending; the subscriber will then never run,
        // so the spinner is stopped here instead.
        if (captchaDisposable != null && !captchaDisposable.isDisposed()) {
            captchaDisposable.dispose();
            ProgressDialogManager.stopProgressBar();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists; a transparent background lets the layout's own
        // background show, centred at wrap-content width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @OnClick({R2.id.ivClose, R2.id.ivRefresh})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation uses R2 ids, but the binding class wires the views by R.id, so the
        // comparison uses R.id.
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.ivRefresh) {
            hideCaptcha();
            loadCaptcha();
        }
    }

    /**
     * 发送验证
     */
    @SuppressLint("CheckResult")
    private void verifyCaptcha(GraphicResult graphicResult, int distance) {
        // distance is in source-bitmap pixels; the y offset from the captcha result is sent back
        // with it along with the request id.
        ProgressDialogManager.startProgressBar(hostActivity);
        ApiManager.getService().checkSlideCaptcha(graphicResult.getRequestId(), String.valueOf(distance), String.valueOf(graphicResult.getY()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Re-enabled on both outcomes because onStopTrackingTouch disabled the bar
                    // before sending.
                    mSeekBar.setEnabled(true);
                    ProgressDialogManager.stopProgressBar();
                    // getData is a Boolean here; true means the dragged distance was accepted.
                    if (response.getData()) {
                        //验证成功
                        dismiss();
                        verifyListener.onVerified(new VerifyEvent(graphicResult.getRequestId()));
                    } else {
                        // A fresh captcha is loaded on rejection, and that load also resets
                        // progress to 0.
                        loadCaptcha();
                        ToastUtils.showShort("验证失败");
                    }
                }, e -> {
                    mSeekBar.setEnabled(true);
                    ProgressDialogManager.stopProgressBar();
                });
    }

    private void hideCaptcha() {
        // With willNotDraw set, the image views skip their own drawing, so the old images stay
        // hidden while a new captcha loads.
        swipeCaptchaView.setWillNotDraw(true);
        shadow.setWillNotDraw(true);
    }

    @SuppressLint("CheckResult")
    private void loadCaptcha() {
        hideCaptcha();
        ProgressDialogManager.startProgressBar(hostActivity);
        captchaDisposable = ApiManager.getService().getSlideCaptchaImage(String.valueOf(captchaHeight), String.valueOf(captchaWidth))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    // Null data leaves both images hidden and shows the server's error message;
                    // only refresh can retry.
                    if (response.getData() != null) {
                        // Resetting progress moves the piece back to x 0 through
                        // onProgressChanged.
                        mSeekBar.setProgress(0);
                        showCaptcha(response.getData());
                    } else {
                        ToastUtils.showShort(response.getErrorMessage());
                    }
                }, e -> ProgressDialogManager.stopProgressBar());
    }

    private void showCaptcha(GraphicResult graphicResult) {
        swipeCaptchaView.setWillNotDraw(false);
        shadow.setWillNotDraw(false);
        // The background bitmap loads first, and the piece is positioned only once the background
        // is ready, after bitmapWidth is known.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            private void updateShadow() {
                Bitmap shadowBitmap = Base64Bitmap.decode(graphicResult.getCutoutImage());
                Glide.with(hostActivity).load(shadowBitmap).into(shadow);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) shadow.getLayoutParams();
                // The cutout's pixel size and getY are treated as dp and converted, in the same
                // units as captchaWidth and captchaHeight.
                shadow.getLayoutParams().height = ConvertUtils.dp2px(shadowBitmap.getHeight());
                shadow.getLayoutParams().width = ConvertUtils.dp2px(shadowBitmap.getWidth());
                layoutParams.setMargins(0, ConvertUtils.dp2px(graphicResult.getY()), 0, 0);
                shadow.setLayoutParams(layoutParams);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                swipeCaptchaView.setImageBitmap(resource);
                ViewGroup.LayoutParams layoutParams1 = swipeCaptchaView.getLayoutParams();
                layoutParams1.width = ConvertUtils.dp2px(captchaWidth);
                layoutParams1.height = ConvertUtils.dp2px(captchaHeight);
                swipeCaptchaView.setLayoutParams(layoutParams1);
                // Source width recorded here is the denominator of ratio when the drag ends.
                bitmapWidth = resource.getWidth();
                updateShadow();
            }
        };
        //原图
        Glide.with(this).asBitmap().load(Base64Bitmap.decode(graphicResult.getShadeImage())).into(target);
        // The listener is replaced each time a captcha is shown, so it always captures the current
        // graphicResult.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the piece's x position in pixels.
                shadow.setX(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The maximum is the image width minus the piece width, so the piece stops at the
                // right edge; for example, a 900 px view with a 150 px piece gives 750.
                mSeekBar.setMax(swipeCaptchaView.getWidth() - shadow.getWidth());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Disabled so no second drag can be sent while the check is pending.
                mSeekBar.setEnabled(false);
                //得出原始比例
                ratio = (swipeCaptchaView.getMeasuredWidth() * 1f) / bitmapWidth * 1f;
                // ratio is the measured view width over the bitmap width; for example, a 900 px
                // view over a 300 px bitmap gives 3, so progress 450 sends distance 150.
                verifyCaptcha(graphicResult, (int) (mSeekBar.getProgress() / ratio));
                // Resets immediately, so the piece jumps back to x 0 while the request runs.
                mSeekBar.setProgress(0);
            }

        });
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public GraphicVerificationDialog setVerifyListener(OnVerifiedListener listener) {
        verifyListener = listener;
        return this;
    }

    public interface OnVerifiedListener {

        /**
         * 当验证通过后回调
         *
         * @param verifyEvent
         */
        void onVerified(VerifyEvent verifyEvent);
    }

}
