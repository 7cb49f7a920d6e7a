/*
 * Binds AddressBean items into grid cells. The adapter-wide chooseMode flag is read in convert on
 * each bind. In choose mode it overrides every item's own chosen flag for both colour and
 * highlight, and it alone decides whether the remove mark shows.
 */
package com.dorrotor.hlbaselibrary.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;

import java.util.List;

/**
 * Grid cell of the address picker. In choose mode (the grid of picked addresses) each cell shows
 * a remove mark; otherwise a chosen address is highlighted.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public boolean chooseMode;

    public AddressAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.hlbase_item_address, data);
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        // Every cell depends on the flag, so all of them are rebound, not just one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        boolean highlighted = chooseMode || item.isChosen();
        // setGone's flag means visible, so iv_delete shows only in choose mode and is gone
        // otherwise.
        helper.setText(R.id.tvAddress, item.getName())
                .setTextColor(R.id.tvAddress, ContextCompat.getColor(mContext,
                        highlighted ? R.color.colorCommonBlue : R.color.fontColorBlack))
                .setGone(R.id.iv_delete, chooseMode);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        // Keeps the selected state in step with the text colour.
        tvAddress.setSelected(highlighted);
    }
}
