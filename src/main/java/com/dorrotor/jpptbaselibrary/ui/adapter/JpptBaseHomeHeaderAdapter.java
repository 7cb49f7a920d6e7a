/*
 * Binds each HomeHeaderItem to the header layout. The text and image come from resource ids on the
 * item. The red dot and "new" badge show when their flags are true and are set to GONE when the
 * flags are false.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.HomeHeaderItem;

import java.util.List;

public class JpptBaseHomeHeaderAdapter extends BaseQuickAdapter<HomeHeaderItem, BaseViewHolder> {
    public JpptBaseHomeHeaderAdapter(@Nullable List<HomeHeaderItem> data) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_home_header;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeHeaderItem item) {
        helper.setText(R.id.text,item.getTextRes())
                .setImageResource(R.id.img,item.getImgRes())
                .setGone(R.id.redDot,item.isShowRedDot())
                .setGone(R.id.ivNew,item.isNew());
    }

}
