/*
 * Displays a platform source's details: addresses, cargo, unit prices, transport info, loading
 * window, loss, settlement and remarks. Labelled values use JpptBaseDoubleTextView rows. The
 * source is stored by setSource or assignSource and is shown only when bindData is called
 * afterwards; with no source set, bindData does nothing. Both constructors inflate the layout and
 * bind the views before anything else can touch the fields.
 */
package com.dorrotor.jpptbaselibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.R2;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

public class SourceDetailView extends FrameLayout {
    @BindView(R2.id.tvFromAddress)
    public TextView tvFromAddress;
    @BindView(R2.id.tvToAddress)
    public TextView tvToAddress;
    @BindView(R2.id.goodsName)
    public TextView goodsName;
    @BindView(R2.id.goodsUnit)
    public TextView goodsUnit;
    @BindView(R2.id.freightIncome)
    public JpptBaseDoubleTextView freightIncome;
    @BindView(R2.id.otherIncome)
    public JpptBaseDoubleTextView otherIncome;
    @BindView(R2.id.totalIncome)
    public JpptBaseDoubleTextView totalIncome;
    @BindView(R2.id.transportInfo)
    public JpptBaseDoubleTextView transportInfo;
    @BindView(R2.id.sourceCode)
    public JpptBaseDoubleTextView sourceCode;
    @BindView(R2.id.loadingTime)
    public JpptBaseDoubleTextView loadingTime;
    @BindView(R2.id.transportationDays)
    public JpptBaseDoubleTextView transportationDays;
    @BindView(R2.id.transportationConsumption)
    public JpptBaseDoubleTextView transportationConsumption;
    @BindView(R2.id.settlementMethod)
    public JpptBaseDoubleTextView settlementMethod;
    @BindView(R2.id.specialRequest)
    public JpptBaseDoubleTextView specialRequest;
    @BindView(R2.id.dottedLine)
    public TextView dottedLine;
    @BindView(R2.id.ownerPrice)
    public JpptBaseDoubleTextView ownerPrice;
    /**
     * Set by setSource or assignSource and read only by bindData, so changes appear after the next
     * bindData call.
     */
    public PlatformSource platformSource;

    public SourceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.jpptbase_view_source_details, this);
        ButterKnife.bind(this);

    }

    /**
     * Each double row writes only its right-hand text through setText, leaving the left label from
     * the layout. Income prices use two decimals followed by the volume unit, while ownerPrice
     * uses the integer formatter. The final visibility calls fix the layout on every call:
     * transportationDays and ownerPrice are hidden, and freight income, other income and the
     * dotted line are shown. A later bindData therefore restores them even if a caller changed
     * them in between.
     */
    public void bindData() {
        if (platformSource != null) {
            tvFromAddress.setText(platformSource.getDeliveryFullAddress());
            tvToAddress.setText(platformSource.getReceivingFullAddress());
            goodsName.setText(platformSource.getCargoName());
            // Remaining volume is shown as an integer followed directly by the unit, with no space
            // between them.
            goodsUnit.setText(NumberUtil.formatInteger(platformSource.getSurplusFreightVolume()) + platformSource.getVolumeUnit_());
            freightIncome.setText(NumberUtil.format2f(platformSource.getFreightIncomeUnitPrice()) + "元/" + platformSource.getVolumeUnit_());
            otherIncome.setText(NumberUtil.format2f(platformSource.getOtherIncomeUnitPrice()) + "元/" + platformSource.getVolumeUnit_());
            totalIncome.setText(NumberUtil.format2f(platformSource.getCarrierUnitPrice()) + "元/" + platformSource.getVolumeUnit_()); //平台所有收入总计运价
            transportInfo.setText(platformSource.getTransportType_() + " " + platformSource.getVehicleOrShipType());
            sourceCode.setText(platformSource.getCargoCode());
            // The start and end of the loading window go through the same date formatter and are
            // joined by a separator.
            loadingTime.setText(ConversionTimeUtil.dateToString(platformSource.getDeliveryStartDateTimestamp()) + " 到 " + ConversionTimeUtil.dateToString(platformSource.getDeliveryEndDateTimestamp()));
            transportationDays.setVisibility(GONE);
            transportationConsumption.setText(platformSource.getTransportLossStr());
            settlementMethod.setText(platformSource.getSettleType_());
            specialRequest.setText(platformSource.getRemark());
            ownerPrice.setText(NumberUtil.formatInteger(platformSource.getCarrierUnitPrice()) + " 元/" + platformSource.getVolumeUnit_());
            freightIncome.setVisibility(VISIBLE);
            otherIncome.setVisibility(VISIBLE);
            ownerPrice.setVisibility(GONE);
            dottedLine.setVisibility(VISIBLE);
        }

    }

    public void assignSource(PlatformSource platformSource, int type) {
        this.platformSource = platformSource;
    }


    public TextView getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnitText(String unit) {
        this.goodsUnit.setText(unit);
    }

    public void setSource(PlatformSource source) {
        this.platformSource = source;
    }

    /**
     * isTotal is passed straight to setVisibility, so it must be one of View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setTotalIncomeShow(int isTotal) {
        totalIncome.setVisibility(isTotal);
    }

    public SourceDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
