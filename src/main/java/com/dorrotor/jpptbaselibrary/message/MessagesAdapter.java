package com.dorrotor.jpptbaselibrary.message;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.jpptbaselibrary.R;

import g.b.a.c_2;

import java.util.List;

/**
 * Shows one row per message category, with an optional red dot and an icon chosen by the category
 * id.
 */
public class MessagesAdapter extends BaseQuickAdapter<DictionaryResult.Dictionary, BaseViewHolder> {

    public MessagesAdapter(List<DictionaryResult.Dictionary> data) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_messages;
    }

    @Override
    public void convert(BaseViewHolder helper, DictionaryResult.Dictionary item) {
        helper.setText(R.id.tvTitle, item.getText())
                .setGone(R.id.redDotWebSigning, item.isRedRot());
        ImageView iv = helper.getView(R.id.ivMore);
        // Ids other than MT00 to MT50 load no image, so a recycled row can keep the icon from its
        // earlier category.
        switch (item.getId()) {
            case "MT00":
                c_2.A(mContext).load_7(R.drawable.jpptbase_icon_certification_audit).into(iv);
                break;
            case "MT10":
                c_2.A(mContext).load_7(R.drawable.jpptbase_icon_source_audit).into(iv);
                break;
            case "MT20":
                c_2.A(mContext).load_7(R.drawable.jpptbase_icon_delisting_info).into(iv);
                break;
            case "MT30":
                c_2.A(mContext).load_7(R.drawable.jpptbase_icon_invoice).into(iv);
                break;
            case "MT40":
                c_2.A(mContext).load_7(R.drawable.jpptbase_icon_receipt_info).into(iv);
                break;
            case "MT50":
                c_2.A(mContext).load_7(R.drawable.jpptbase_waybill_info).into(iv);
                break;
        }
    }
}
