/*
 * Lists the cars authorized to a driver, using the same row layout as the driver list. The label
 * is always hidden, the plate number is always shown and the delete icon is registered for child
 * clicks.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.model.result.AuthorizeCarResult;

import java.util.List;

public class OwnerDriverAuthorizedCarAdapter extends BaseQuickAdapter<AuthorizeCarResult, BaseViewHolder> {
    public OwnerDriverAuthorizedCarAdapter(@Nullable List<AuthorizeCarResult> data) {
        super(data);
        mLayoutResId = R.layout.item_owner_car_driver;
    }

    @Override
    public void convert(BaseViewHolder helper, AuthorizeCarResult item) {

        helper.setGone(R.id.tv_label, false);
        helper.setText(R.id.tv_plate_no, item.getPlateNumber());
        // The description is set only when the vehicle DTO is present; otherwise the text view is
        // not touched on this bind.
        if (item.getVehicleDto() != null) {
            helper.setText(R.id.tv_vehicle_display_name, item.getVehicleDto().getBaseDescription());
        }

        helper.addOnClickListener(R.id.iv_delete);
    }
}
