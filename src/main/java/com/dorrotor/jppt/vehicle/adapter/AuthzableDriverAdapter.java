/*
 * Shows each driver as a selectable row with name and phone. The check icon is blue when the
 * driver's chosen flag is set and grey otherwise, so changing a selection means updating that flag
 * and rebinding the row.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jpptbaselibrary.model.Driver;

import java.util.List;

public class AuthzableDriverAdapter extends BaseQuickAdapter<Driver,BaseViewHolder> {
    public AuthzableDriverAdapter(@Nullable List<Driver> data) {
        super(data);
        mLayoutResId = R.layout.item_chooseapher;
    }

    @Override
    public void convert(BaseViewHolder helper, Driver item) {
        if(item.isChosen()){
            helper.setImageResource(R.id.iv_select,R.drawable.ic_select_blue);
        }else{
            helper.setImageResource(R.id.iv_select,R.drawable.ic_select_gray);
        }
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_status,item.getTel());
    }
}
