/*
 * Lists units by name with a selection mark. On each bind the selected or unselected image is
 * chosen from the item's chosen flag; this adapter only shows the flag and never changes it.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.model.result.SettleDownResult;

import java.util.List;

public class SettledUnitAdapter extends BaseQuickAdapter<SettleDownResult, BaseViewHolder> {
    public SettledUnitAdapter(@Nullable List<SettleDownResult> data) {
        super(data);
        mLayoutResId = R.layout.item_settled_unit;
    }

    @Override
    public void convert(BaseViewHolder helper, SettleDownResult item) {
        // Both branches set the image, so a recycled row never keeps another unit's mark.
        if(item.isChosen()){
            helper.setImageResource(R.id.image,R.drawable.ic_select_yes);
        }else{
            helper.setImageResource(R.id.image,R.drawable.ic_select_no);
        }
        helper.setText(R.id.text,item.getName());
    }
}
