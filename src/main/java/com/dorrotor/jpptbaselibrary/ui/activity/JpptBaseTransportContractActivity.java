/*
 * Shows a carrier contract identified by a string passed in the launching Intent. initView hands
 * that string to loadContract, which fetches the contract off the main thread and, on success,
 * passes it straight to showContract. No contract is kept on the activity. showContract copies its
 * values into a main contract block and a repeated agent block, and it shows a fuel row only when
 * the fuel unit price is positive.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.CarrierContract;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class JpptBaseTransportContractActivity extends JpptBaseActivity{
    @BindView(R2.id.refuelParent)
    public LinearLayout refuelParent;
    @BindView(R2.id.TVAgentCargoName)
    public TextView TVAgentCargoName;
    @BindView(R2.id.TVAgentCarrier)
    public TextView TVAgentCarrier;
    @BindView(R2.id.TVAgentLoadAddress)
    public TextView TVAgentLoadAddress;
    @BindView(R2.id.TVAgentOtherIncome)
    public TextView TVAgentOtherIncome;
    @BindView(R2.id.TVAgentOtherIncomeTitle)
    public TextView TVAgentOtherIncomeTitle;
    @BindView(R2.id.TVAgentPlate)
    public TextView TVAgentPlate;
    @BindView(R2.id.TVAgentPlatform)
    public TextView TVAgentPlatform;
    @BindView(R2.id.TVAgentQuantity)
    public TextView TVAgentQuantity;
    @BindView(R2.id.TVAgentUnLoadAddress)
    public TextView TVAgentUnLoadAddress;
    @BindView(R2.id.TVBillingBasis)
    public TextView TVBillingBasis;
    @BindView(R2.id.TVCargoName)
    public TextView TVCargoName;
    @BindView(R2.id.TVCarrierName)
    public TextView TVCarrierName;
    @BindView(R2.id.TVCarrierTel)
    public TextView TVCarrierTel;
    @BindView(R2.id.TVLoadAddress)
    public TextView TVLoadAddress;
    @BindView(R2.id.TVLoadDate)
    public TextView TVLoadDate;
    @BindView(R2.id.TVPlate)
    public TextView TVPlate;
    @BindView(R2.id.TVPlatform)
    public TextView TVPlatform;
    @BindView(R2.id.TVPlatformAddress)
    public TextView TVPlatformAddress;
    @BindView(R2.id.TVPlatformTel)
    public TextView TVPlatformTel;
    @BindView(R2.id.TVRefuel)
    public TextView TVRefuel;
    @BindView(R2.id.TVSettleType)
    public TextView TVSettleType;
    @BindView(R2.id.TVSpecialRequest)
    public TextView TVSpecialRequest;
    @BindView(R2.id.TVTransportIncome)
    public TextView TVTransportIncome;
    @BindView(R2.id.TVTransportLoss)
    public TextView TVTransportLoss;
    @BindView(R2.id.TVTruckType)
    public TextView TVTruckType;
    @BindView(R2.id.TVTruckTypeTitle)
    public TextView TVTruckTypeTitle;
    @BindView(R2.id.TVUnLoadAddress)
    public TextView TVUnLoadAddress;
    @BindView(R2.id.TVWeightOrQuantity)
    public TextView TVWeightOrQuantity;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_transport_contract;
    }

    @Override
    public void initView() {
        // Reads the "data" extra, which is the value start stores as sign; without it, null is
        // passed on to getCarrierContractById.
        loadContract(getIntent().getStringExtra("data"));
    }

    /**
     * sign is used as the contract id for getCarrierContractById.
     */
    public final void loadContract(String sign) {
        // As in the detail screen, the dialog is stopped on a delivered response; a stream error
        // goes to the application's RxJava error handler, which stops it too.
        ProgressDialogManager.startProgressBar(this);
        // Network work runs on io and the callback on the main thread, as required because
        // showContract touches views; the subscription goes into rxDisposable along with the
        // activity's other streams.
        rxDisposable.add(DispatchApiHolder.getService().getCarrierContractById(sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    ProgressDialogManager.stopProgressBar();
                    // On a failure code only a toast is shown, and every field keeps its layout
                    // value.
                    if (resp.codeSuccess()) {
                        showContract(resp.getData());
                    } else {
                        showToast(resp.getErrorMessage());
                    }
                }));
    }

    /**
     * SetTextI18n is suppressed because several lines below build display text by concatenating
     * numbers with fixed currency and unit strings.
     */
    @SuppressLint("SetTextI18n")
    public final void showContract(CarrierContract carrierContract) {
        TVPlatform.setText(carrierContract.getPlatform());
        TVPlatformTel.setText(carrierContract.getPlatformTel());
        TVPlatformAddress.setText(carrierContract.getPlatformAddr());
        TVCarrierName.setText(carrierContract.getCarrierMemberName());
        TVCarrierTel.setText(carrierContract.getCarrierMemberTel());
        TVCargoName.setText(carrierContract.getCargoName());
        TVTransportLoss.setText(carrierContract.getTransportLossStr());
        TVLoadAddress.setText(carrierContract.getDeliveryDetailAddress());
        TVUnLoadAddress.setText(carrierContract.getReceivingDetailAddress());
        // Start and end delivery times are each converted by dateToString and joined with " 到 "
        // ("to"), giving a single range line.
        TVLoadDate.setText(ConversionTimeUtil.dateToString(carrierContract.getDeliveryStartTime()) + " 到 " +
                ConversionTimeUtil.dateToString(carrierContract.getDeliveryEndTime()));
        TVBillingBasis.setText(carrierContract.getChargingBasis_());
        TVTruckType.setText(carrierContract.getCarrierType_());
        TVSettleType.setText(carrierContract.getSettleType_());
        TVSpecialRequest.setText(carrierContract.getRemark());
        TVPlate.setText(carrierContract.getCarrierNo());
        // The main block formats the volume with format2f, while the agent block below uses
        // formatInteger for the same value, so the two can show different precision.
        TVWeightOrQuantity.setText(NumberUtil.format2f(carrierContract.getFreightVolume()) +
                carrierContract.getVolumeUnit_());
        // Income reads as a price per unit: the format2f result, then "元/", then the volume unit
        // text; e.g. income 35 with unit text "t" becomes the formatted 35 followed by "元/t".
        TVTransportIncome.setText(NumberUtil.format2f(carrierContract.getTransportIncome()) + "元/" +
                carrierContract.getVolumeUnit_());

        // The agent block repeats platform, carrier, cargo, both addresses and plate from the same
        // contract, so these always match the main block.
        TVAgentPlatform.setText(carrierContract.getPlatform());
        TVAgentCarrier.setText(carrierContract.getCarrierMemberName());
        TVAgentCargoName.setText(carrierContract.getCargoName());
        TVAgentLoadAddress.setText(carrierContract.getDeliveryDetailAddress());
        TVAgentUnLoadAddress.setText(carrierContract.getReceivingDetailAddress());
        TVAgentPlate.setText(carrierContract.getCarrierNo());
        TVAgentQuantity.setText(NumberUtil.formatInteger(carrierContract.getFreightVolume()) +
                carrierContract.getVolumeUnit_());
        // Platform revenue is shown per unit in the same "元/" plus unit form as transport income.
        TVAgentOtherIncome.setText(NumberUtil.format2f(carrierContract.getPlatformRevenue()) +
                "元/" + carrierContract.getVolumeUnit_());

        // The check is strictly positive: a zero or negative fuel unit price hides the row with
        // GONE, so the row takes no layout space.
        if (carrierContract.getFuelFeeUnitPrice() > 0) {
            refuelParent.setVisibility(View.VISIBLE);
            TVRefuel.setText(NumberUtil.format2f(carrierContract.getFuelFeeUnitPrice()) + "元");
        } else {
            refuelParent.setVisibility(View.GONE);
        }
    }


    /**
     * The sign argument travels as the "data" extra, which initView reads back under the same key.
     */
    public static void start(Context context, String sign) {
        Intent intent = new Intent(context, JpptBaseTransportContractActivity.class);
        intent.putExtra("data", sign);
        context.startActivity(intent);
    }
}
