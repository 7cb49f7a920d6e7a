/*
 * Draws one row per message category: the category text, a red dot controlled by the item's
 * isRedRot flag, and an icon chosen by the category id.
 */
package com.dorrotor.jpptbaselibrary.message;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.jpptbaselibrary.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class MessagesAdapter extends BaseQuickAdapter<DictionaryResult.Dictionary, BaseViewHolder> {

    public MessagesAdapter(List<DictionaryResult.Dictionary> data) {
        super(data);
        // The layout is assigned through the field because the constructor used here takes only
        // the data list.
        mLayoutResId = R.layout.jpptbase_item_messages;
    }

    @Override
    public void convert(BaseViewHolder helper, DictionaryResult.Dictionary item) {
        // setGone receives isRedRot() to decide the red dot's visibility on each bind.
        helper.setText(R.id.tvTitle, item.getText())
                .setGone(R.id.redDotWebSigning, item.isRedRot());
        ImageView iv = helper.getView(R.id.ivMore);
        // Each of the six ids MT00 through MT50 loads its own drawable into ivMore through Glide.
        // Any other id loads nothing into it.
        switch (item.getId()) {
            case "MT00":
                Glide.with(mContext).load(R.drawable.jpptbase_icon_certification_audit).into(iv);
                break;
            case "MT10":
                Glide.with(mContext).load(R.drawable.jpptbase_icon_source_audit).into(iv);
                break;
            case "MT20":
                Glide.with(mContext).load(R.drawable.jpptbase_icon_delisting_info).into(iv);
                break;
            case "MT30":
                Glide.with(mContext).load(R.drawable.jpptbase_icon_invoice).into(iv);
                break;
            case "MT40":
                Glide.with(mContext).load(R.drawable.jpptbase_icon_receipt_info).into(iv);
                break;
            case "MT50":
                Glide.with(mContext).load(R.drawable.jpptbase_waybill_info).into(iv);
                break;
        }
    }
}
