/*
 * Binds one message row: its title and content text, and its creation time, given in milliseconds,
 * formatted by TimeUtils.millis2String in that helper's default pattern.
 */
package com.dorrotor.jpptbaselibrary.message;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.MessageResult;

import java.util.List;

public class SubMessageAdapter extends BaseQuickAdapter<MessageResult, BaseViewHolder> {
    public SubMessageAdapter(@Nullable List<MessageResult> data) {
        super(data);
        // The layout is set through the field, as the constructor called takes only the data list.
        mLayoutResId = R.layout.jpptbase_item_sub_message;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageResult item) {
        helper.setText(R.id.tvTitle, item.getMsgTitle())
                .setText(R.id.tvContent, item.getMsgContent())
                .setText(R.id.tvTime, TimeUtils.millis2String(item.getCreatedTime()));
    }
}
