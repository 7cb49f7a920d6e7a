/*
 * Lists bid details, showing a row number, each bid's freight volume and its unit price, with
 * every quantity suffixed by the unit string given to the constructor.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.BidDetailInfo;

import java.util.List;

/**
 * 竞价车辆列表adapter
 */
public class JpptBaseBiddingVehicleAdapter extends BaseQuickAdapter<BidDetailInfo, BaseViewHolder> {

    public String unit;

    public JpptBaseBiddingVehicleAdapter(@Nullable List<BidDetailInfo> data, String unit) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_book_bidding_vehicle;
        this.unit = unit;
    }


    @Override
    public void convert(BaseViewHolder helper, BidDetailInfo item) {
        // The first field shows the row's 1-based position: the third row shows "3". With unit
        // "t", a price of 120 reads "120元/t".
        helper.setText(R.id.numberPlate, String.valueOf(helper.getAdapterPosition()+1))
                .setText(R.id.unit, item.getFreightVolume() + unit)
                .setText(R.id.eachPrice, item.getCarrierUnitPrice() + "元/" + unit);
    }
}
