/*
 * Confirms one scanned vehicle order. launch stores the order id and application id. initView
 * reads them and closes at once when the order id is empty, and otherwise calls loadCarOrder. A
 * loaded order is drawn by fillOrder and kept in carOrderInfo; any load failure closes the screen.
 * The submit button works only after carOrderInfo is set. It asks for confirmation, then
 * checkoutOrder sends both ids, and the screen closes on success.
 */
package com.dorrotor.jppt.vehicle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.model.result.CarOrderInfo;
import com.dorrotor.jppt.vehicle.ui.base.TruckBaseActivity;

import app.vehicle.api.VehicleApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Personal settlement (落户个人): after the QR scan, shows the scanned vehicle order and lets the
 * borrower confirm and pay it (Veh.checkoutVehicleOrder), which ties the order to the loan
 * application. The loan-vehicle details are filled in later in LoanInfoActivity, which
 * LoanSubmitActivity opens once the platform has confirmed the amount (order status >= 3).
 */
public class MakeSureOrderActivity extends TruckBaseActivity {
    public HLCommonToolbar toolbar;
    public TextView tvSupplier;
    public TextView tvSettledUnit;
    public TextView tvTractorPrice;
    public TextView tvTrailerPrice;
    public TextView tvTotalPrice;
    public TextView tvCarParams;
    public TextView tvSubmit;

    /** The scanned QR data: the vehicle main order id, as in the company path to LoanInfoActivity. */
    public String mainOrderId;
    /**
     * Sent unchanged with the checkout; nothing here checks it.
     */
    public String applyId;
    /**
     * Null until fillOrder runs; onViewClicked uses that null to block submitting before the order
     * has loaded.
     */
    public CarOrderInfo carOrderInfo;

    /**
     * The extra keys here must match the ones initView reads.
     */
    public static void launch(Context context, String mainOrderId, String applyId) {
        Intent intent = new Intent(context, MakeSureOrderActivity.class);
        intent.putExtra("mainOrderId", mainOrderId);
        intent.putExtra("applyId", applyId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_sure_order;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvSupplier = findViewById(R.id.tvSupplier);
        tvSettledUnit = findViewById(R.id.tvSettledUnit);
        tvTractorPrice = findViewById(R.id.tvTractorPrice);
        tvTrailerPrice = findViewById(R.id.tvTrailerPrice);
        tvTotalPrice = findViewById(R.id.tvTotalPrice);
        tvCarParams = findViewById(R.id.tvCarParams);
        tvSubmit = findViewById(R.id.tvSubmit);
        toolbar.setTitle("确认订单");
        mainOrderId = getIntent().getStringExtra("mainOrderId");
        applyId = getIntent().getStringExtra("applyId");
        tvSubmit.setOnClickListener(this::onViewClicked);
        // Checked before any request, so an empty scan never reaches the server; the return stops
        // loadCarOrder after finish.
        if (TextUtils.isEmpty(mainOrderId)) {
            showToast("二维码不正确");
            finish();
            return;
        }
        loadCarOrder();
    }

    public final void loadCarOrder() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(VehicleApiManager.getApi().getCarOrderInfo(mainOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    // Without the order there is nothing to confirm, so the screen closes, as
                    // LoanInfoActivity does.
                    if (!response.codeSuccess() || response.getData() == null) {
                        // Falls back to a generic text when the server gives no message, so the
                        // toast is never blank.
                        showToast(TextUtils.isEmpty(response.getErrorMessage()) ? "数据异常" : response.getErrorMessage());
                        finish();
                        return;
                    }
                    fillOrder(response.getData());
                }, throwable -> {
                    // A network failure also closes the screen, after the progress bar is stopped.
                    ProgressDialogManager.stopProgressBar();
                    showToast("数据异常");
                    finish();
                }));
    }

    public final void fillOrder(CarOrderInfo info) {
        carOrderInfo = info;
        // nonNull keeps Java's string concatenation from printing "null"; for example, a missing
        // supplier name shows only the label.
        tvSupplier.setText("经销商：" + nonNull(info.getSupplierName()));
        tvSettledUnit.setText("落户单位：" + nonNull(info.getHgName()));
        tvTractorPrice.setText("牵引车价格(元)：" + NumberUtil.format2f(info.getTractorPrice()));
        tvTrailerPrice.setText("挂车价格(元)：" + NumberUtil.format2f(info.getTrailerPrice()));
        tvTotalPrice.setText("车辆总价(元)：" + NumberUtil.format2f(info.getTractorPrice() + info.getTrailerPrice()));
        // Spec items first, then param items, as in LoanInfoActivity.
        StringBuilder params = new StringBuilder();
        if (!ListUtil.isEmpty(info.getCmdtSpecItems())) {
            for (CarOrderInfo.CmdtSpecItemsBean item : info.getCmdtSpecItems()) {
                params.append(nonNull(item.getSpecLabel())).append("：").append(nonNull(item.getSpecText())).append('\n');
            }
        }
        if (!ListUtil.isEmpty(info.getCmdtParamItems())) {
            for (CarOrderInfo.CmdtParamItemsBean item : info.getCmdtParamItems()) {
                params.append(nonNull(item.getParamLabel())).append("：").append(nonNull(item.getParamText())).append('\n');
            }
        }
        // trim drops the last newline; with no items at all the view gets an empty string.
        tvCarParams.setText(params.toString().trim());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSubmit) {
            // Blocks submitting while the order is missing, for example if the load has not
            // finished yet.
            if (carOrderInfo == null) {
                showToast("未请求到车辆数据");
                return;
            }
            new AlertDialog.Builder(mContext)
                    .setTitle("确认")
                    .setMessage("确认该车辆订单并支付？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        checkoutOrder();
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Confirms and pays the scanned order for this application. On success event 41 (LOAD_COMMIT)
     * refreshes LoanSubmitActivity and the screen closes; the loan info opens from there once the
     * platform confirms the amount.
     */
    public final void checkoutOrder() {
        ProgressDialogManager.startProgressBar(mContext);
        // The server receives the scanned order id and the application id under these keys.
        Map<String, Object> params = new HashMap<>();
        params.put("mainOrderId", mainOrderId);
        params.put("applyId", applyId);
        rxDisposable.add(VehicleApiManager.getApi().checkoutVehicleOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonResponse response) -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast("订单已确认，请等待平台确认贷款额度");
                        EventBus.getDefault().post(new MessageEvent(41));
                        // Closes only on success; on a failed code the screen stays open so the
                        // user can try again.
                        finish();
                        return;
                    }
                    showToast(response.getErrorMessage());
                }, throwable -> {
                    ProgressDialogManager.stopProgressBar();
                    // The progress bar is stopped before the error is handled, so it does not stay
                    // on screen.
                    handleNetworkError(throwable);
                }));
    }

    /**
     * Maps null to an empty string for display; any other value is returned as it is.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
