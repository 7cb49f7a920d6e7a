/*
 * Binds vehicles to expandable cards that show plate number, description and a photo. The mode
 * field controls whether the expand arrow is shown, which happens only in mode 0. The editable
 * flag together with mode 0 controls whether the unbind button appears. Each item's own expand
 * flag controls the details section and the arrow direction, and clicks on the card, its icons,
 * the reject label and the document rows are forwarded as child clicks.
 */
package com.dorrotor.jppt.vehicle.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.CarBean;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.jppt.vehicle.R;

import java.util.List;

public class CarOwnerCarsListAdapter extends BaseQuickAdapter<CarBean,BaseViewHolder>{
    public boolean editable;
    /**
     * The -1 default is always overwritten by the constructor; 0 is the only value the bind logic
     * treats specially.
     */
    public int mode = -1;
    public CarOwnerCarsListAdapter(@Nullable List<CarBean> data ,boolean editable,int mode) {
        super(data);
        this.editable = editable;
        this.mode = mode;
        mLayoutResId = R.layout.item_carowner_cars;
    }

    @Override
    public void convert(BaseViewHolder helper, CarBean item) {
        if(mode !=0){
            helper.setGone(R.id.iv_expand,false);
        }else{
            helper.setGone(R.id.iv_expand,true);
        }

        // The details section follows the item's expand flag in every mode, independently of
        // whether the arrow is visible.
        helper.setGone(R.id.rl_details,item.isExpand())
        .setImageResource(R.id.iv_expand,item.isExpand()?R.drawable.ic_arrow_up_black:R.drawable.ic_arrow_down_black);
        helper.setText(R.id.carid, item.getPlateNumber())
                .setText(R.id.tv_details,  item.getBaseDescription())
                .setGone(R.id.btn_disagree,editable && mode == 0);//当编辑模式时才显示解除绑定
        // All of these ids go to the adapter's child-click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.iv_expand,R.id.iv_edit,R.id.iv_delete,R.id.btn_disagree,R.id.cl_carInfo,R.id.tv_reject,R.id.ll_drivingLicense,R.id.ll_operatePermitGidUrlList);

        // The first vehicle file is loaded as the photo only when a list exists; otherwise the
        // photo is cleared, since rows are recycled.
        if(!ListUtil.isEmpty(item.getVcFileGidList())){
            Glide.with(mContext).load(item.getVcFileGidList().get(0).getUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.carpic));
        }else{
            Glide.with(mContext).load((String) null)
                    .into((ImageView) helper.getView(R.id.carpic));
        }

    }
}
