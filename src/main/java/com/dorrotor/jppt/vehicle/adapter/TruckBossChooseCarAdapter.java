/*
 * Lets the user pick cars and give each selected car a lease file and validity dates. Rows show a
 * select toggle, the uploaded image or a default picture, and start and end dates. Taps on these
 * views go to the item-child click listener. Each tip method scans items in list order and returns
 * the first message to show, or null when its check passes.
 */
package com.dorrotor.jppt.vehicle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jpptbaselibrary.model.request.RelatedCarRequest;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Car chooser for leasing; the tip methods check every row.
 */
public class TruckBossChooseCarAdapter extends BaseQuickAdapter<RelatedCarRequest, BaseViewHolder> {

    /**
     * Uses item_truck_boss, the same row layout as TruckBossManageLeaseholdAdapter.
     */
    public TruckBossChooseCarAdapter(@Nullable List<RelatedCarRequest> data) {
        super(data);
        mLayoutResId = R.layout.item_truck_boss;
    }

    @Override
    public void convert(BaseViewHolder helper, RelatedCarRequest item) {
        // isClick is the selected state. It switches the select image and shows a view, referenced
        // by a numeric id, only on selected rows.
        if (item.isClick()) {
            helper.setImageResource(R.id.car_select, R.drawable.home_jk_xz_image2)
                    .setGone(2131362464, true);
        } else {
            helper.setImageResource(R.id.car_select, R.drawable.home_jk_xz_image1)
                    .setGone(2131362464, false);
        }
        helper.setText(R.id.tv_plate_no, item.getPlateNumber())
                .setText(R.id.tv_startTime, item.getShowEffectiveDt())
                .setText(R.id.tv_endTime, item.getShowExpiredDt())
                .addOnClickListener(R.id.car_select)
                .addOnClickListener(R.id.car_upload_image)
                .addOnClickListener(R.id.tv_startTime)
                .addOnClickListener(R.id.tv_endTime);
        // A non-empty url loads a center-cropped remote image. Otherwise the default drawable is
        // loaded through Glide as well, which also replaces any request still pending on this
        // recycled view.
        if (!TextUtils.isEmpty(item.getUrl())) {
            Glide.with(mContext)
                    //图片来源
                    .load(item.getUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.car_upload_image));
        } else {
            Glide.with(mContext)
                    .asDrawable()
                    .load(R.drawable.ic_driving_license_default)

                    //显示到控件
                    .into((ImageView) helper.getView(R.id.car_upload_image));
        }
    }

    //选择车辆
    public String getSelectCarTip() {
        // Returns null as soon as any item is selected. An empty list also returns null, so it
        // passes this check. For example, three items with none selected give the tip.
        for (RelatedCarRequest relatedCarRequest : getData()) {
            if (relatedCarRequest.isClick()) {
                return null;
            }
        }
        return getData().size() > 0 ? "请选择车辆" : null;
    }

    //上传租赁协议
    public String getUploadLeaseTip() {
        // The lease file is needed for each selected car; an empty file id string counts as
        // missing.
        for (RelatedCarRequest relatedCarRequest : getData()) {
            // The first selected car in list order that has no file ids sets the message, which
            // includes its plate number.
            if (relatedCarRequest.isClick() && TextUtils.isEmpty(relatedCarRequest.getFileIds())) {
                return "请上传" + relatedCarRequest.getPlateNumber() + "的租赁协议";
            }
        }
        return null;
    }

    //租赁协议有效期
    public String getLeaseValidityTip() {
        for (RelatedCarRequest relatedCarRequest : getData()) {
            // Either date being empty triggers the tip for a selected car.
            if (relatedCarRequest.isClick() && (TextUtils.isEmpty(relatedCarRequest.getShowEffectiveDt()) ||
                    TextUtils.isEmpty(relatedCarRequest.getShowExpiredDt()))) {
                // Same order rule: only the first selected car with a missing date is named.
                return "请选择" + relatedCarRequest.getPlateNumber() + "的租赁协议有效期";
            }
        }
        return null;
    }
}
