/*
 * Lists car owners with name and phone, and decides for each row which of the agree and disagree
 * buttons to show. The decision uses the current user id and a status code shared by all rows. The
 * current user's own row shows a "me" marker and no buttons. For other rows, status 0 shows only
 * the agree button moved to the right edge, status 3 shows both relabelled 同意 and 拒绝, and any
 * other status shows neither.
 */
package com.dorrotor.jppt.vehicle.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.jppt.vehicle.R;

import java.util.List;

public class CarOwnerAdapter extends BaseQuickAdapter<BasicMember,BaseViewHolder> {
    /**
     * This is compared as a string with each member's uid; it must not be null, because equals is
     * called on it.
     */
    public String currentUid;
    public int status;
    public CarOwnerAdapter(@Nullable List<BasicMember> data ,String currentUid, int status) {
        super(data);
        this.currentUid = currentUid;
        this.status = status;
        mLayoutResId = R.layout.listitem_vehicle_added_carowner;
    }

    @Override
    public void convert(BaseViewHolder helper, BasicMember item) {
        helper.setText(R.id.tv_carownername, item.getName())
                .setText(R.id.tv_carownertel, item.getTel())
                .addOnClickListener(R.id.btn_disagree,R.id.btn_agree);

        // Example: currentUid "42" and a member uid of 42 give String.valueOf(42) = "42", so the
        // row is treated as the user's own.
        if(currentUid.equals(String.valueOf(item.getUid()))){
            helper.setGone(R.id.tv_is_me,true)
                    .setGone(R.id.btn_agree,false)
                    .setGone(R.id.btn_disagree,false);
        }else{
            helper.setGone(R.id.tv_is_me,false);
            if(status==0){
                TextView btnAgreen = helper.getView(R.id.btn_agree);
                // The cast holds only while the button's parent in the layout is a RelativeLayout;
                // the added rule pins the button to the parent's right edge.
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) btnAgreen.getLayoutParams();
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                helper.setGone(R.id.btn_agree,true)
                        .setGone(R.id.btn_disagree,false);
                btnAgreen.setLayoutParams(relativeParams);
            }else if(status==3){
                helper.setGone(R.id.btn_agree,true)
                        .setGone(R.id.btn_disagree,true);
                if(status==3){
                    helper.setText(R.id.btn_agree,"同意").setText(R.id.btn_disagree,"拒绝");
                }
            } else {
                helper.setGone(R.id.btn_agree,false)
                        .setGone(R.id.btn_disagree,false);
            }
        }
    }
}
