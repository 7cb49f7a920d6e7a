/*
 * Shows each member as a row with name and phone, and registers only the disagree button for child
 * clicks. The hosting screen handles that action through the adapter's child-click listener.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.jppt.vehicle.R;

import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<BasicMember, BaseViewHolder> {
    public CompanyListAdapter(@Nullable List<BasicMember> data) {
        super(data);
        mLayoutResId = R.layout.item_company_list;
    }

    @Override
    public void convert(BaseViewHolder helper, BasicMember item) {
            helper.setText(R.id.tv_carownername, item.getName())
                    .setText(R.id.tv_carownertel, item.getTel())
                    .addOnClickListener(R.id.btn_disagree);
    }
}
