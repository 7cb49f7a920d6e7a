/*
 * Binds each PlatformSource to the same row layout the combination adapter uses, resolving route
 * names through Address.chooseCity and Address.chooseCounty from the province, city and county
 * fields. The loading line joins the start and end timestamps formatted by ConversionTimeUtil. The
 * transaction type picks both the action label and the type icon.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.baselibrary.utils.TimeUtil;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

import java.util.List;

public class JPBaseSourceOfPlatformAdapter extends BaseQuickAdapter<PlatformSource, BaseViewHolder> {
    public JPBaseSourceOfPlatformAdapter(List<PlatformSource> datas) {
        super(datas);
        mLayoutResId = R.layout.jpptbase_item_source;
    }

    @Override
    public void convert(final BaseViewHolder helper, PlatformSource item) {
        helper.setText(R.id.tvStartCity, Address.chooseCity(item.getDeliveryProvince_(), item.getDeliveryCity_()));
        helper.setText(R.id.tvStartArea, Address.chooseCounty(item.getDeliveryProvince_(), item.getDeliveryCity_(), item.getDeliveryCounty_()));
        helper.setText(R.id.tvEndCity, Address.chooseCity(item.getReceivingProvince_(), item.getReceivingCity_()));
        helper.setText(R.id.tvEndArea, Address.chooseCounty(item.getReceivingProvince_(), item.getReceivingCity_(), item.getReceivingCounty_()));
        helper.setText(R.id.tvDateOfLoading, "装货时间："+ ConversionTimeUtil.dateToString(item.getDeliveryStartDateTimestamp()) + " 到 " + ConversionTimeUtil.dateToString(item.getDeliveryEndDateTimestamp()));
        // The volume shown is the remaining volume, not the total, passed through
        // NumberUtil.formatInteger and followed by the unit and, after the bar, the
        // vehicle-or-ship type text.
        helper.setText(R.id.tvInfo, item.getCargoName()+" "+NumberUtil.formatInteger(item.getSurplusFreightVolume())+item.getVolumeUnit_()+"|"+item.getVehicleOrShipType());
        helper.setText(R.id.time, TimeUtil.getDateDescription(item.getCreatedTimestamp()));
        // Transaction type "1" selects the bidding label and icon, and any other value selects the
        // other pair. A null type throws, since equals is called on it.
        helper.setText(R.id.tvAction, item.getTransactionType().equals("1")?"竞价":"摘牌");
        helper.setImageResource(R.id.iconType, item.getTransactionType().equals("1")?R.drawable.jpptbase_icon_bidding:R.drawable.jpptbase_icon_hanging_price);
        // In BaseQuickAdapter, setGone with true makes the view visible, so this shows the type
        // icon and action text and hides the phone icon, the reverse of the combination adapter.
        helper.setGone(R.id.iconType, true);
        helper.setGone(R.id.tvAction, true);
        helper.setGone(R.id.iconPhone, false);
    }


}
