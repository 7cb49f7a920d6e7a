/*
 * Shows existing lease records in the car chooser's row layout as read-only entries. The select
 * toggle is hidden, and a re-upload view is shown and registered for clicks. The dates come from
 * the record's effective and expired dates, and the image is the first attached file.
 */
package com.dorrotor.jppt.vehicle.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.model.result.LeaseCarResult;

import com.bumptech.glide.Glide;

import java.util.List;

public class TruckBossManageLeaseholdAdapter extends BaseQuickAdapter<LeaseCarResult, BaseViewHolder> {

    public TruckBossManageLeaseholdAdapter(@Nullable List<LeaseCarResult> data) {
        super(data);
        mLayoutResId = R.layout.item_truck_boss;
    }

    @Override
    public void convert(BaseViewHolder helper, LeaseCarResult item) {
        // Both visibilities are set on every bind, so each row of this shared layout always shows
        // this adapter's form.
        helper.setGone(R.id.contract_pic_again, true)
                .setGone(R.id.car_select, false)
                .setText(R.id.tv_plate_no, item.getPlateNumber())
                .setText(R.id.tv_startTime, ConversionTimeUtil.dateToString(item.getEffectiveDate()))
                .setText(R.id.tv_endTime, ConversionTimeUtil.dateToString(item.getExpiredDate()))
                .addOnClickListener(R.id.contract_pic_again);
        // Glide clears the view when the load target is null, so records without files show no
        // stale image.
        ImageView imageView = helper.getView(R.id.car_upload_image);
        // Shows the first file; an empty or null file list clears the image instead.
        Glide.with(mContext)
                .load(item.getFileGidList() == null || item.getFileGidList().isEmpty()
                        ? null : item.getFileGidList().get(0).getUrl())
                .into(imageView);
    }
}
