/*
 * Binds a side list of dictionary entries where a row can look selected: a white container,
 * primary-coloured text and a visible marker view. StumpListDictionaryResult rows get that look
 * only when their chosen flag is set, and otherwise get a grey background, grey text and a hidden
 * marker. DictionaryResult rows always get the selected look.
 */
package com.dorrotor.jpptbaselibrary.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.jpptbaselibrary.R;

import java.util.List;

public class TransportTypeLeftListAdapter extends BaseQuickAdapter<BaseDictionary, BaseViewHolder> {


    public TransportTypeLeftListAdapter(@Nullable List<BaseDictionary> data) {
        super(data);
        // The row layout id goes into the inherited field because the constructor call passes only
        // the data list. It is set here, before any row is created.
        mLayoutResId = R.layout.cargo_item_left_transport_type;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseDictionary item) {
        // The two types are tested in this order, so an item that matches both takes the first
        // branch. Items of neither type set nothing on the holder.
        if (item instanceof StumpListDictionaryResult) {
            StumpListDictionaryResult temp = (StumpListDictionaryResult) item;
            helper.setText(R.id.tvText, temp.getDictName());
            // Each branch sets background, text colour and marker visibility together, so a reused
            // holder drops the previous row's look.
            if (temp.isChosen()) {
                helper.setBackgroundColor(R.id.llContainer, ContextCompat.getColor(mContext, R.color.white));
                helper.setTextColor(R.id.tvText, ContextCompat.getColor(mContext, R.color.colorPrimary));
                helper.setVisible(R.id.viewChoose, true);
            } else {
                helper.setBackgroundColor(R.id.llContainer, ContextCompat.getColor(mContext, R.color.bg_F2F4F6));
                helper.setTextColor(R.id.tvText, ContextCompat.getColor(mContext, R.color.textColorGray));
                helper.setVisible(R.id.viewChoose, false);
            }
        } else if (item instanceof DictionaryResult) {
            // Plain dictionary rows show the entry name and always get the selected look, whatever
            // state the item holds.
            DictionaryResult dictionary = (DictionaryResult) item;
            helper.setText(R.id.tvText, dictionary.getEntryName());
            helper.setBackgroundColor(R.id.llContainer, ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tvText, ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setVisible(R.id.viewChoose, true);
        }
    }
}
