/*
 * Lists the drivers authorized for an owner's car, putting each driver's name and phone into the
 * row's plate and vehicle-name text views. Every driver gets a delete icon except the one whose
 * uid equals currentUid, who gets a label instead.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jpptbaselibrary.model.Driver;

import java.util.List;

public class OwnerCarsAuthorizedDriversAdapter extends BaseQuickAdapter<Driver, BaseViewHolder> {
    /**
     * convert compares this uid with each driver's uid. The field is public, so rows already bound
     * keep the old icon or label until they are bound again.
     */
    public long currentUid;

    public OwnerCarsAuthorizedDriversAdapter(@Nullable List<Driver> data, long currentUid) {
        super(data);
        this.currentUid = currentUid;
        // This constructor passes no layout id to super, so the row layout is set through
        // mLayoutResId afterwards.
        mLayoutResId = R.layout.item_owner_car_driver;
    }

    @Override
    public void convert(BaseViewHolder helper, Driver item) {

        if (item.getUid() == currentUid) {
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.tv_label, true);
        } else {
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.tv_label, false);
        }

        helper.setText(R.id.tv_plate_no, item.getName());
        helper.setText(R.id.tv_vehicle_display_name, item.getTel());

        helper.addOnClickListener(R.id.iv_delete);
    }
}
