/*
 * Lists members by name and phone. mode controls the delete icon on every row: it is shown when
 * mode is 0 and hidden for any other value.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.jppt.vehicle.R;

import java.util.List;

public class TruckBossAdapter extends BaseQuickAdapter<BasicMember,BaseViewHolder>{
    /**
     * mode is read on each bind, so rows already bound keep the old delete visibility until they
     * are rebound.
     */
    public int mode;
    public TruckBossAdapter(@Nullable List<BasicMember> data,int mode) {
        super(data);
        this.mode = mode;
        mLayoutResId = R.layout.item_drivers;
    }

    @Override
    public void convert(BaseViewHolder helper, BasicMember item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_phone_number,item.getTel())
                .setGone(R.id.car_delete,mode==0).addOnClickListener(R.id.car_delete);
    }
}
