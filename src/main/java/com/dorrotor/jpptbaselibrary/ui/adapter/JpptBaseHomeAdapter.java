/*
 * Inflates the home header item layout for each HomeHeaderItem but binds nothing, so every row
 * shows the layout's own default content.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.HomeHeaderItem;

import java.util.List;

public class JpptBaseHomeAdapter extends BaseQuickAdapter<HomeHeaderItem, BaseViewHolder> {
    public JpptBaseHomeAdapter(@Nullable List<HomeHeaderItem> data) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_home_header;
    }

    /**
     * No view is touched here, so item data never reaches the row.
     */
    @Override
    public void convert(BaseViewHolder helper, HomeHeaderItem item) {

    }

}
