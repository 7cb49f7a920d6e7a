/*
 * Binds each TransportForecast to a forecast row. Start and end cities are resolved with
 * Address.chooseCity from province and city, and counties are shown as given. The row also shows
 * the maximum carrying weight as a formatted integer and the loading date range, built from two
 * timestamps converted with Long.valueOf and formatted by ConversionTimeUtil.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.TransportForecast;

import java.util.List;

public class JpptBaseTransportForecastAdapter extends BaseQuickAdapter<TransportForecast, BaseViewHolder> {
    public JpptBaseTransportForecastAdapter(@Nullable List<TransportForecast> data) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_transport_forecast;
    }

    @Override
    public void convert(BaseViewHolder helper, TransportForecast item) {
        // Only the cities go through Address.chooseCity; the county lines use the raw county
        // fields, unlike the platform adapter, which resolves counties too. The weight line
        // carries no unit.
        helper.setText(R.id.tvStartCity, Address.chooseCity(item.getDeliveryProvince_(), item.getDeliveryCity_()))
                .setText(R.id.tvStartArea, item.getDeliveryCounty_())
                .setText(R.id.tvEndCity, Address.chooseCity(item.getReceivingProvince_(), item.getReceivingCity_()))
                .setText(R.id.tvInfo, "最大可承运量  " + NumberUtil.formatInteger(item.getCarryingWeight()))
                .setText(R.id.tvEndArea, item.getReceivingCounty_())
                .setText(R.id.tvDateOfLoading, ConversionTimeUtil.dateToString(Long.valueOf(item.getDeliveryStartDateTimeStamp())) + " 到 " + ConversionTimeUtil.dateToString(Long.valueOf(item.getDeliveryEndDateTimeStamp())));
    }

}
