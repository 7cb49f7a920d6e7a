/*
 * Binds BankResult.Branch rows with a name, an address and a check icon taken from each branch's
 * click flag at bind time, so a changed flag shows only after the caller notifies the adapter.
 */
package com.dorrotor.hlbaselibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.BankResult;

import java.util.ArrayList;

/**
 * Row of the account-opening branch list; the branch marked clicked shows the selected mark.
 */
public class BankAdapter extends BaseQuickAdapter<BankResult.Branch, BaseViewHolder> {

    public BankAdapter(ArrayList<BankResult.Branch> data) {
        super(R.layout.hlbase_item_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankResult.Branch item) {
        // The icon is chosen again on every bind, so recycled rows never keep a stale mark.
        helper.setText(R.id.tvBranch, item.getName())
                .setText(R.id.tvAddress, item.getAddress())
                .setImageResource(R.id.check, item.isClick() ? R.drawable.ic_select_yes : R.drawable.ic_select_no);
    }
}
