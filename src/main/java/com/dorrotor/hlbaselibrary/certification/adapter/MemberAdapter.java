/*
 * Fills a RecyclerView with Identity items, one hlbase_item_member row each. Each row shows the
 * item's title and an image loaded with Glide; a clickable item gets its normal picture and black
 * text, and a non-clickable one its disabled picture and light-black text.
 */
package com.dorrotor.hlbaselibrary.certification.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.certification.model.Identity;

import com.bumptech.glide.Glide;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<Identity,BaseViewHolder> {

    /**
     * The one-argument super constructor takes no layout id, so the row layout is assigned here
     * before any view holder is created.
     */
    public MemberAdapter(@Nullable List<Identity> data) {
        super(data);
        mLayoutResId= R.layout.hlbase_item_member;
    }

    @Override
    public void convert(BaseViewHolder helper, Identity item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        ImageView imageView=helper.getView(R.id.ivMember);
        // Example: an item left at the default canClick=true loads getResPic() with
        // fontColorBlack; after setCanClick(false) it loads getNotClickPic() with
        // fontColorLightBlack.
        if(item.isCanClick()){
            Glide.with(mContext).load(item.getResPic())
                    .into(imageView);
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext,R.color.fontColorBlack));
        }else{
            Glide.with(mContext).load(item.getNotClickPic())
                    .into(imageView);
            helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext,R.color.fontColorLightBlack));
        }
    }

}
