/*
 * Binds each CarrierContract to the waybill row layout, filling in cargo, formatted quantity with
 * unit, route and the loading date range. It hides the bottom divider, the receiving and shipping
 * actions and the category name. It also registers the contract view, so its taps reach the
 * adapter's child-click listener.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.CarrierContract;

import java.util.List;

public class JpptBaseTransportContractAdapter extends BaseQuickAdapter<CarrierContract, BaseViewHolder> {
    public JpptBaseTransportContractAdapter(@Nullable List<CarrierContract> data) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_waybill;
    }

    @Override
    public void convert(BaseViewHolder helper, CarrierContract item) {
        helper.setText(R.id.tvCargoName, item.getCargoName());
        helper.setText(R.id.tvQuantity, NumberUtil.formatInteger(item.getFreightVolume()) + item.getVolumeUnit_());
        // Start and end times are each converted with Long.valueOf, formatted by
        // ConversionTimeUtil.dateToString, and joined with " 到 " between them.
        helper.setText(R.id.tvStartCity, item.getDeliveryCity())
                .setText(R.id.tvStartArea, item.getDeliveryCounty())
                .setText(R.id.tvEndCity, item.getReceivingCity())
                .setText(R.id.tvEndArea, item.getReceivingCounty())
                .setText(R.id.tvTimeInterval, "装货日期:" + ConversionTimeUtil.dateToString(Long.valueOf(item.getDeliveryStartTime())) + " 到 " + ConversionTimeUtil.dateToString(Long.valueOf(item.getDeliveryEndTime())))
                .setGone(R.id.dividerBottom, false)
                .setGone(R.id.tvStartReceiving, false)
                .setGone(R.id.tvStartShipping, false)
                .addOnClickListener(R.id.tvContract);
        // The category name is hidden on every bind, so no recycled row shows one.
        helper.setGone(R.id.tvCategoryName,false);
    }

}
