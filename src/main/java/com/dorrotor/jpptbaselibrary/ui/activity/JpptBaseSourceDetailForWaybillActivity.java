/*
 * Shows the cargo source behind a waybill and, depending on a mode from the intent, offers a
 * button to go on to the invoice or receipt screen. start packs the waybill and mode. initView
 * reads them, labels or hides the submit button, and loads the source by the waybill's cargo id.
 * Once the source arrives, the view shows the invoice volume in shipping mode or the receipt
 * volume otherwise, plus the volume unit and both contact names. The two phone icons dial the
 * sender's or receiver's number from the waybill.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.Waybill;
import com.dorrotor.jpptbaselibrary.ui.widget.SourceDetailView;

import app.dispatch.api.DispatchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class JpptBaseSourceDetailForWaybillActivity extends JpptBaseActivity {
    /**
     * 回传发货单类型
     */
    private static final int SHIPPING = 0;
    /**
     * 回传收货单类型
     */
    private static final int RECEIVING = 1;
    /**
     * 查看
     */
    private static final int WATCH = 2;

    public Waybill waybill;
    public PlatformSource source;
    /**
     * One of SHIPPING, RECEIVING or WATCH. Any other value leaves the submit button with its
     * layout text and makes a submit click do nothing.
     */
    public int type;

    @BindView(R2.id.sourceView)
    public SourceDetailView sourceView;
    @BindView(R2.id.tvShippingContactName)
    public TextView tvShippingContactName;
    @BindView(R2.id.tvUnloadContactName)
    public TextView tvUnloadContactName;
    @BindView(R2.id.submit)
    public Button submit;

    public static void start(Context context, Waybill waybill, int type) {
        Intent intent = new Intent(context, JpptBaseSourceDetailForWaybillActivity.class);
        // The waybill travels as a Serializable extra and is read back with getSerializableExtra
        // in initView.
        intent.putExtra("data", waybill);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_source_detail_for_waybill;
    }

    @Override
    public void initView() {
        waybill = (Waybill) getIntent().getSerializableExtra("data");
        // A missing "type" extra defaults to 0, which is shipping mode.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case SHIPPING:
                submit.setText("回传发货单");
                break;
            case RECEIVING:
                submit.setText("回传收货单");
                break;
            case WATCH:
                // Watch mode hides the button, which fits onViewClicked having no case for that
                // mode.
                submit.setVisibility(View.GONE);
                break;
        }
        loadSource();
    }

    public final void loadSource() {
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(DispatchApiHolder.getService()
                .viewPlatformSource(new IdRequest(waybill.getCargoId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        source = response.getData();
                        if (source != null) {
                            sourceView.setSource(source);
                            sourceView.bindData();
                            switch (type) {
                                case SHIPPING:
                                    // The amount text is formatInteger of the volume followed
                                    // directly by getVolumeUnit_, with no separator added here.
                                    sourceView.setGoodsUnitText(NumberUtil.formatInteger(waybill.getInvoiceVolume()) + waybill.getVolumeUnit_());
                                    break;
                                case RECEIVING:
                                // Watch mode falls through to the receiving branch and so shows
                                // the receipt volume.
                                case WATCH:
                                    sourceView.setGoodsUnitText(NumberUtil.formatInteger(waybill.getReceiptVolume()) + waybill.getVolumeUnit_());
                                    break;
                            }
                            // Contact names are set only when the source loads with data, and not
                            // on failure.
                            tvShippingContactName.setText(waybill.getDeliveryContacts());
                            tvUnloadContactName.setText(waybill.getReceivingContacts());
                        }
                    } else showToast(response.getErrorMessage());
                }));
    }

    @OnClick({R2.id.submit, R2.id.ivShippingContactTel, R2.id.ivUnloadContactTel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit) {
            switch (type) {
                case SHIPPING:
                    JpptBaseInvoiceActivity.launch(mContext, waybill);
                    // finish closes this detail screen, so going back from the invoice screen
                    // skips it.
                    finish();
                    break;
                case RECEIVING:
                    JpptBaseReceiptActivity.launch(mContext, waybill);
                    finish();
                    // There is no WATCH case, so a submit click in that mode does nothing.
                    break;
            }
        } else if (view.getId() == R.id.ivShippingContactTel) {
            // PhoneUtils.dial opens the dialer with the number filled in, without placing the
            // call.
            PhoneUtils.dial(waybill.getDeliveryContactsTel());
        } else if (view.getId() == R.id.ivUnloadContactTel) {
            PhoneUtils.dial(waybill.getReceivingContactsTel());
        }
    }
}
