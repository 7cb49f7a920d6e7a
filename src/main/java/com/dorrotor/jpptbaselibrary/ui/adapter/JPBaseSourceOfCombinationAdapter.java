/*
 * Binds each CombinationSource to the shared source-row layout: loading date, cargo summary,
 * relative creation time, route names and a cover shown for non-open statuses. It shows the phone
 * icon and hides the type icon and action text. It also registers the action text and phone icon,
 * so taps on them reach the adapter's child-click listener.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.TimeUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;

import java.util.List;

public class JPBaseSourceOfCombinationAdapter extends BaseQuickAdapter<CombinationSource, BaseViewHolder> {
    public JPBaseSourceOfCombinationAdapter(List<CombinationSource> data) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_source;
    }

    @Override
    public void convert(final BaseViewHolder helper, CombinationSource item) {
        helper.setText(R.id.tvDateOfLoading, "装货时间："+item.getLoadDate());
        // TextUtils.isEmpty treats null and "" alike, so the ship form is used only when the
        // vehicle length text is missing. Example: cargo Coal, volume 30, unit t, length 13m and
        // type flatbed read "Coal 30t|13m flatbed".
        if(!TextUtils.isEmpty(item.getVehicleLengthTypeText())){
            helper.setText(R.id.tvInfo, item.getCargoName()+" "+item.getFreightVolume()+item.getVolumeUnitText()+"|"+item.getVehicleLengthTypeText()+" "+item.getVehicleTypeText());
        }else{
            helper.setText(R.id.tvInfo, item.getCargoName()+" "+item.getFreightVolume()+item.getVolumeUnitText()+"|"+item.getShipTypeText());
        }
        helper.setText(R.id.time, TimeUtil.getDateDescription(item.getCreatedTime()));
        // The cover shows for every match status but "10" (open), over a revoked or expired source.
        // A null status throws here, because equals is called on it.
        helper.setGone(R.id.cover, !item.getCargoMatchStatus().equals("10"));
        helper.setText(R.id.tvStartCity, item.getDeliveryProvinceName());
        helper.setText(R.id.tvStartArea, item.getDeliveryCityName());
        helper.setText(R.id.tvEndCity, item.getReceivingProvinceName());
        helper.setText(R.id.tvEndArea, item.getReceivingCityName());
        // All three visibilities are set on every bind, so a recycled row never keeps what the
        // platform adapter shows on the same layout.
        helper.setGone(R.id.iconType, false);
        helper.setGone(R.id.tvAction, false);
        helper.setGone(R.id.iconPhone, true);
        helper.addOnClickListener(R.id.tvAction)
                .addOnClickListener(R.id.iconPhone);
    }
}
