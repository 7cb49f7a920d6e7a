/*
 * Shows a list of car parameters, one CommonInputView per row, setting that view's label and text
 * from each item.
 */
package com.dorrotor.jppt.vehicle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.jppt.vehicle.R;
import com.dorrotor.jppt.vehicle.model.LoanInfoCarPram;

import java.util.List;

public class LoanInfoCarParmsAdapter extends BaseQuickAdapter<LoanInfoCarPram,BaseViewHolder> {
    public LoanInfoCarParmsAdapter( @Nullable List<LoanInfoCarPram> data) {
        super(R.layout.item_loan_carparms, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LoanInfoCarPram item) {
        // Rows are recycled, so both the label and the text are set on every bind; this stops an
        // earlier item's values from showing.
        CommonInputView commonInputView = helper.getView(R.id.civ_car);
        commonInputView.setLabel(item.getParamLabel());
        commonInputView.setText(item.getParamText());
    }
}
