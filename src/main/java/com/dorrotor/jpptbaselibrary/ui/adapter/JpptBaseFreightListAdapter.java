/*
 * Binds each FareResult to a fare row: cargo, formatted quantity with unit, waybill code, route,
 * freight income, other income and total income. The income status text is shown as given. A
 * settled status also shows the creation time and switches the status color and the leading dot
 * drawable.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.result.FareResult;

import java.util.List;

/**
 * 车船运费清单适配器
 */

public class JpptBaseFreightListAdapter extends BaseQuickAdapter<FareResult, BaseViewHolder> {

    public JpptBaseFreightListAdapter(List<FareResult> list) {
        super(list);
        mLayoutResId = R.layout.jpptbase_item_fare_list;
    }

    @Override
    public void convert(final BaseViewHolder helper, FareResult fareResult) {
        helper.setText(R.id.tvCargoName, fareResult.getCargoName());
        helper.setText(R.id.tvQuantity, NumberUtil.formatInteger(fareResult.getFreightVolume()) + fareResult.getVolumeUnit_());
        helper.setText(R.id.tvMemberNumber, fareResult.getWaybillCode());
        helper.setText(R.id.tvStartCity, fareResult.getDeliveryCity_());
        helper.setText(R.id.tvStartArea, fareResult.getDeliveryCounty_());
        helper.setText(R.id.tvEndCity, fareResult.getReceivingCity_());
        helper.setText(R.id.tvEndArea, fareResult.getReceivingCounty_());
        helper.setText(R.id.tvCarFreight, "车船运费(元):  " + NumberUtil.formatInteger(fareResult.getFreightIncome()));
        helper.setText(R.id.tvCarOtherIncome, "车船其他收入(元):  " + NumberUtil.formatInteger(fareResult.getOtherIncome()));
        // Unlike the two income lines above, the total is printed as returned, without
        // NumberUtil.formatInteger.
        helper.setText(R.id.tvTotalRevenue, "总收入(元):  " + fareResult.getTotalIncome());
        TextView tvBilingStatus = helper.getView(R.id.tvBillingStatus);
        tvBilingStatus.setText(fareResult.getIncomeStatus());
        // The status is compared against the literal settled text with the literal as receiver, so
        // a null status takes the unsettled branch instead of throwing.
        if ("已结算".equals(fareResult.getIncomeStatus())) {
            helper.setGone(R.id.tvTime, true);
            helper.setText(R.id.tvTime, ConversionTimeUtil.dateToString(Long.valueOf(fareResult.getCreatedTime())));
            tvBilingStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            tvBilingStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.jpptbase_shap_blue_circle), null, null, null);
        } else {
            // Both branches set time visibility, text color and drawable, so a recycled row never
            // keeps the previous row's styling.
            helper.setGone(R.id.tvTime, false);
            tvBilingStatus.setTextColor(ContextCompat.getColor(mContext, R.color.choose_member_tip));
            tvBilingStatus.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.jpptbase_shap_red_circle), null, null, null);
        }

    }
}
