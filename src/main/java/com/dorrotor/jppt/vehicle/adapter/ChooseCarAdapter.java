/*
 * Lists vehicles by plate number for selection. An enabled car shows the selection icon and
 * title-coloured text. A disabled car hides the selection icon and shows a disabled icon with
 * sub-title-coloured text. Only that disabled icon is registered for child clicks.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jpptbaselibrary.model.AuthorizeCar;

import java.util.List;

public class ChooseCarAdapter extends BaseQuickAdapter<AuthorizeCar,BaseViewHolder> {
    public ChooseCarAdapter(@Nullable List<AuthorizeCar> data) {
        super(data);
        mLayoutResId = R.layout.item_choosecar;
    }

    @Override
    public void convert(BaseViewHolder helper, AuthorizeCar item) {
        if(item.isEnable()){
            helper.setGone(R.id.iv_disable,false)
                    .setGone(R.id.iv_select,true)
                    .setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.txt_title));
        }else{
            helper.setGone(R.id.iv_disable,true)
                    .setGone(R.id.iv_select,false)
                    .setTextColor(R.id.tv_name,ContextCompat.getColor(mContext,R.color.txt_sub_title));
        }
        // The blue or grey image follows the click flag even while iv_select is hidden, so it is
        // already correct if the row is later rebound as enabled.
        if(item.isClick()){
            helper.setImageResource(R.id.iv_select,R.drawable.ic_select_blue);
        }else{
            helper.setImageResource(R.id.iv_select, R.drawable.ic_select_gray);
        }

        helper.setText(R.id.tv_name, item.getPlateNumber())
                .addOnClickListener(R.id.iv_disable);
    }
}
