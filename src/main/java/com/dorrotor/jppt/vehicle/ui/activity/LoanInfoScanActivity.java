/*
 * Scans a QR code and, depending on the attach type it was started with, opens the next loan
 * screen with the data from the code. start packs the record id, apply id, edit flag, loan flag
 * and attach type into the Intent, and initView reads them back, makes this activity the scanner's
 * delegate and begins scanning. Scanning is also started in onStart and stopped in onStop, and the
 * scanner is destroyed before the base class's onDestroy runs. Each result vibrates the device, is
 * parsed as JSON into LoanInfoScanResult, and is acted on only if its kind matches attachTypeCode;
 * otherwise a toast is shown.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.dorrotor.jppt.vehicle.model.result.LoanInfoScanResult;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;
import com.dorrotor.scanlibrary.QRCodeView;
import com.dorrotor.scanlibrary.ZXingView;

public class LoanInfoScanActivity extends TruckBaseActivity implements QRCodeView.Delegate {
    public String applyId;
    public boolean canEdit;
    public String loanFlagCode;
    /**
     * Record id taken from the "id" extra. It is passed on to LoanInfoActivity when a company code
     * is scanned.
     */
    public String recordId;

    @BindView(2131362672)
    public ZXingView scanView;
    /**
     * Chooses which kind of code is accepted: "1" expects a company code and "2" a personal one.
     * With any other value, no result leads anywhere.
     */
    public String attachTypeCode;

    public static void start(Context context, String id, String applyId, boolean canEdit, String loanFlagCode, String attachTypeCode) {
        Intent intent = new Intent(context, LoanInfoScanActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("applyId", applyId);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("loanFlagCode", loanFlagCode);
        intent.putExtra("attachTypeCode", attachTypeCode);
        context.startActivity(intent);
    }

    /**
     * Vibrates for 200 ms as feedback each time a code is read.
     */
    public final void vibrate() {
        ((Vibrator) getSystemService("vibrator")).vibrate(200L);
    }

    @Override
    public void initView() {
        this.scanView.setDelegate(this);
        this.recordId = getIntent().getStringExtra("id");
        this.applyId = getIntent().getStringExtra("applyId");
        this.loanFlagCode = getIntent().getStringExtra("loanFlagCode");
        this.canEdit = getIntent().getBooleanExtra("canEdit", false);
        this.attachTypeCode = getIntent().getStringExtra("attachTypeCode");
        this.scanView.startScan();
    }

    @Override
    public void onBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onCameraOpenError() {
    }

    @Override
    public void onDestroy() {
        // Releases the scanner before the base class tears down the activity.
        this.scanView.destroy();
        super.onDestroy();
    }

    @Override
    public void onScanResult(String result) {
        vibrate();
        try {
            // If the text is not valid JSON, parsing throws and the catch below shows a
            // parse-error toast instead.
            LoanInfoScanResult loanInfoScanResult = GsonUtils.fromJson(result, LoanInfoScanResult.class);
            // A company code opens the loan-info form, with the code's data as the last argument,
            // and then closes the scanner. The values "1" and "2" cannot both match, so at most
            // one branch runs.
            if ("1".equals(this.attachTypeCode)) {
                if (loanInfoScanResult.isCompany()) {
                    LoanInfoActivity.start(this.mContext, this.recordId, this.applyId, this.canEdit, this.loanFlagCode, loanInfoScanResult.getData());
                    finish();
                } else {
                    showToast("二维码不正确");
                }
            }
            if ("2".equals(this.attachTypeCode)) {
                if (loanInfoScanResult.isPersonal()) {
                    // A personal code leads to order confirmation instead, with the code's data
                    // and the apply id.
                    MakeSureOrderActivity.launch(this.mContext, loanInfoScanResult.getData(), this.applyId);
                    finish();
                    return;
                }
                showToast("二维码不正确");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("解析错误");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.scanView.startScan();
    }

    @Override
    public void onStop() {
        // Scanning stops before super.onStop so the camera idles while the activity is hidden, and
        // onStart restarts it.
        this.scanView.stopScan();
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return 2131558443;
    }
}
