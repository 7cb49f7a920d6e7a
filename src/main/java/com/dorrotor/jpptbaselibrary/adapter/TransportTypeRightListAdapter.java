/*
 * Binds the right-hand list of dictionary items to a single text view per row. The text comes from
 * getDictName for StumpListDictionaryResult and from getText for DictionaryResult.Dictionary.
 */
package com.dorrotor.jpptbaselibrary.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.jpptbaselibrary.R;

import java.util.List;

public class TransportTypeRightListAdapter extends BaseQuickAdapter<BaseDictionary, BaseViewHolder> {
    public TransportTypeRightListAdapter(@Nullable List<BaseDictionary> data) {
        super(data);
        // The row layout id goes into the inherited field because only the data list is passed to
        // the constructor.
        mLayoutResId = R.layout.cargo_item_right_transport_type;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseDictionary item) {
        // Items of neither type leave the text view unset.
        if (item instanceof StumpListDictionaryResult) {
            StumpListDictionaryResult stumpDictionary = (StumpListDictionaryResult) item;
            helper.setText(R.id.tvText, stumpDictionary.getDictName());
        } else if (item instanceof DictionaryResult.Dictionary) {
            DictionaryResult.Dictionary stumpDictionary = (DictionaryResult.Dictionary) item;
            helper.setText(R.id.tvText, stumpDictionary.getText());
        }
    }
}
