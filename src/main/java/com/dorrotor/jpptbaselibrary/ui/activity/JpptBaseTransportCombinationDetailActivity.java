/*
 * Shows one combined-cargo listing. On start it reads an id and a cargo source from the launching
 * Intent and fetches the record off the main thread. On success it stores the record in
 * combinationSource and fills the bound views. The phone icon and the submit button share one
 * click handler, which opens a call dialog built from the stored record, so taps before a
 * successful fetch do nothing. start is the launcher that writes the two extras initView reads
 * back.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.model.request.CombinationDetailRequest;
import com.dorrotor.jpptbaselibrary.ui.widget.JpptBaseDoubleTextView;

import app.dialog.CombinationCallDialog;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class JpptBaseTransportCombinationDetailActivity extends JpptBaseActivity {
    @BindView(R2.id.Remarks)
    public JpptBaseDoubleTextView Remarks;
    @BindView(R2.id.commonViewLayout)
    public LinearLayout commonViewLayout;
    @BindView(R2.id.freightTotal)
    public JpptBaseDoubleTextView freightTotal;
    @BindView(R2.id.goodsName)
    public TextView goodsName;
    @BindView(R2.id.goodsUnit)
    public TextView goodsUnit;
    @BindView(R2.id.iconPhone)
    public ImageView iconPhone;
    @BindView(R2.id.loadingTime)
    public JpptBaseDoubleTextView loadingTime;
    @BindView(R2.id.submitBT)
    public TextView submitBT;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R2.id.transportInformation)
    public JpptBaseDoubleTextView transportInformation;
    @BindView(R2.id.tvContact)
    public TextView tvContact;
    @BindView(R2.id.tvFromAddress)
    public TextView tvFromAddress;
    @BindView(R2.id.tvName)
    public TextView tvName;
    @BindView(R2.id.tvToAddress)
    public TextView tvToAddress;
    @BindView(R2.id.wayOfHandling)
    public JpptBaseDoubleTextView wayOfHandling;
    /**
     * Null until loadDetail gets a successful response. The click handler does nothing while it
     * is null.
     */
    public CombinationSource combinationSource;

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_transport_combination_detail;
    }

    @Override
    public void initView() {
        // Both extras are null when the activity is launched without start; they are forwarded
        // unchanged into the request.
        String id = getIntent().getStringExtra("id");
        String cargoSource = getIntent().getStringExtra("cargoSource");
        // Sets the submit button label ("contact now"); the button then behaves exactly like the
        // phone icon.
        submitBT.setText("立即联系");
        loadDetail(id, cargoSource);
    }

    /**
     * 拼货详情
     *
     * @param id          拼货id
     */
    public void loadDetail(String id, String cargoSource) {
        // The progress dialog is stopped in the success callback; a network failure goes to the
        // application's RxJava error handler, which stops it too.
        ProgressDialogManager.startProgressBar(mContext);
        // The request runs on the io scheduler and the callback on the main thread, which the view
        // updates in showDetail need; the subscription is added to rxDisposable so it can be
        // disposed with the activity's other streams.
        rxDisposable.add(DispatchApiHolder.getService().getCombinationDetail(new CombinationDetailRequest(id, cargoSource))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> {
                    ProgressDialogManager.stopProgressBar();
                    // On a non-success code combinationSource stays null, so the click handler
                    // stays inert and the views keep their layout values.
                    if (resp.codeSuccess()) {
                        combinationSource = resp.getData();
                        showDetail();
                    } else {
                        showToast(resp.getErrorMessage());
                    }
                }));
    }

    /**
     * Expects combinationSource to be set; it is only called from the success path right after
     * that assignment.
     */
    public final void showDetail() {
        // TextUtils.isEmpty treats null and "" alike, so a missing contact name shows as "---".
        tvName.setText(TextUtils.isEmpty(combinationSource.getDeliveryContacts()) ? "---" : combinationSource.getDeliveryContacts());
        tvFromAddress.setText(combinationSource.getDeliveryDetailAddress());
        tvToAddress.setText(combinationSource.getReceivingDetailAddress());
        goodsName.setText(combinationSource.getCargoName());
        // Volume and unit text are concatenated directly, with no number formatting and no
        // separator.
        goodsUnit.setText(combinationSource.getFreightVolume() + combinationSource.getVolumeUnitText());
        // Either value being exactly zero marks the price as not fixed and shows "议价"
        // (negotiable); e.g. volume 20 with total 0 shows that label, while volume 20 with total
        // 1500 shows the total passed through formatInteger, followed by "元".
        if (0.0 == combinationSource.getFreightVolume() || 0.0 == combinationSource.getTotalPrice()) {
            freightTotal.setText("议价");
        } else {
            freightTotal.setText(NumberUtil.formatInteger(combinationSource.getTotalPrice()) + "元");
        }

        // Truck listings show vehicle length and vehicle type joined by a space; every other
        // listing is treated as a ship and shows only the ship type.
        if (combinationSource.isTruck()) {//车
            transportInformation.setText((combinationSource.getVehicleLengthTypeText()
                    + " " + combinationSource.getVehicleTypeText()));
        } else {//船
            transportInformation.setText(combinationSource.getShipTypeText());
        }
        // loadingTime shows the delivery end date, not a start date, converted by
        // ConversionTimeUtil.dateToString.
        loadingTime.setText(ConversionTimeUtil.dateToString(combinationSource.getDeliveryEndDate()));
        wayOfHandling.setText(combinationSource.getHandlingModeText());
        Remarks.setText(combinationSource.getRemark());
    }

    /**
     * The annotation uses R2 ids, which are constants usable in annotations inside a library
     * module, while the body compares against R ids at runtime.
     */
    @OnClick({R2.id.iconPhone, R2.id.submitBT})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Guards against taps before a successful load, or after a failed one, when there is no
        // record to build the dialog from.
        if (combinationSource == null) {
            return;
        }
        if (viewId == R.id.iconPhone || viewId == R.id.submitBT) {
            // Passes the delivery region and the receiving region, each as province, city and
            // county joined with no separator. It then passes a cargo summary of name, volume and
            // unit, and finally the delivery contact's phone number.
            CombinationCallDialog.showCombinationCallDialog(mContext,
                    combinationSource.getDeliveryProvinceName() + combinationSource.getDeliveryCityName() + combinationSource.getDeliveryCountyName(),
                    combinationSource.getReceivingProvinceName() + combinationSource.getReceivingCityName() + combinationSource.getReceivingCountyName(),
                    combinationSource.getCargoName() + combinationSource.getFreightVolume() + combinationSource.getVolumeUnitText(), combinationSource.getDeliveryContactsTel());
        }
    }

    /**
     * Writes the "id" and "cargoSource" extras under the same keys initView reads; a change to
     * either key must be mirrored there.
     */
    public static void start(Context context, String id, String cargoSource) {
        Intent intent = new Intent(context, JpptBaseTransportCombinationDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cargoSource", cargoSource);
        context.startActivity(intent);
    }

}
