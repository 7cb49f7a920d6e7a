/*
 * Lists members as candidate car owners, each with name and phone. The member whose uid equals
 * selectedUid gets a "me" label instead of a selection icon. Every other member shows a blue or
 * grey icon taken from its click flag.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.BasicMember;
import com.dorrotor.jppt.vehicle.R;

import java.util.List;

public class ChooseCarOwnerAdapter extends BaseQuickAdapter<BasicMember,BaseViewHolder> {
    /**
     * This value is read on every bind, so a change only shows on screen after the rows are
     * rebound.
     */
    public long selectedUid;
    public ChooseCarOwnerAdapter(@Nullable List<BasicMember> data,long selectedUid) {
        super(data);
        this.selectedUid = selectedUid;
        mLayoutResId = R.layout.item_choosecarowner;
    }

    @Override
    public void convert(BaseViewHolder helper, BasicMember item) {
        if(item.getUid()==selectedUid){
            helper.setGone(R.id.iv_select,false);//隐藏选择
            helper.setGone(R.id.tv_is_me,true);//显示我
        }else {
            helper.setGone(R.id.iv_select,true);
            helper.setGone(R.id.tv_is_me,false);//隐藏我
        }
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_carownertel, item.getTel());
        if(item.isClick()){
            helper.setImageResource(R.id.iv_select,R.drawable.ic_select_blue);
        }else{
            helper.setImageResource(R.id.iv_select,R.drawable.ic_select_gray);
        }

    }
}
