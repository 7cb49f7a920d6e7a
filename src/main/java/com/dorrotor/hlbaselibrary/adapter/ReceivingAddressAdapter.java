/*
 * Binds receiving-address entries into list rows, each showing the recipient's name, phone number
 * and one combined address line.
 */
package com.dorrotor.hlbaselibrary.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.ReceivingAddressResult;

import java.util.List;

public class ReceivingAddressAdapter extends BaseQuickAdapter<ReceivingAddressResult, BaseViewHolder> {


    public ReceivingAddressAdapter(@Nullable List<ReceivingAddressResult> data) {
        super(data);
        // The row layout is set through the inherited field after calling the data-only super
        // constructor.
        mLayoutResId = R.layout.hlbase_item_receiving_address;
    }


    @Override
    public void convert(BaseViewHolder helper, ReceivingAddressResult item) {
        // Province, city, county and street are joined with no separator, so parts "P", "C", "X"
        // and "12 Road" display as "PCX12 Road".
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPhone, item.getTel())
                .setText(R.id.tvDetailAddress, item.getProvince_() + item.getCity_() + item.getCounty_() + item.getAddress());
    }
}
