/*
 * Binds each Waybill to the waybill row. Cargo, route, waybill code and loading dates are always
 * set, and the contract view is hidden. The item's stage then picks which volume fills the
 * quantity and which action views show. Invoice is tested first, then receipt, then completed, so
 * the first true flag wins, and if none is true only the common fields are set.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.model.Waybill;

import java.util.List;

public class JpptBaseWaybillAdapter extends BaseQuickAdapter<Waybill, BaseViewHolder> {
    public JpptBaseWaybillAdapter(@Nullable List<Waybill> data) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_waybill;
    }

    @Override
    public void convert(BaseViewHolder helper, Waybill item) {
        // setGone with true shows the waybill code, while setGone with false hides the contract
        // view.
        helper.setText(R.id.tvCargoName, item.getCargoName())
                .setText(R.id.tvStartCity, item.getDeliveryCity_())
                .setText(R.id.tvStartArea, item.getDeliveryCounty_())
                .setGone(R.id.tvWayBillCode, true)
                .setText(R.id.tvWayBillCode, item.getWaybillCode())
                .setText(R.id.tvEndCity, item.getReceivingCity_())
                .setText(R.id.tvEndArea, item.getReceivingCounty_())
                .setGone(R.id.tvContract, false)
                .setText(R.id.tvTimeInterval, "装货日期:" + ConversionTimeUtil.dateToString(Long.valueOf(item.getDeliveryStartDateTimeStamp())) + " 到 " + ConversionTimeUtil.dateToString(Long.valueOf(item.getDeliveryEndDateTimeStamp())));
        // Invoice stage: the quantity is the invoice volume, and the shipping action is relabeled
        // and is the only action registered for child clicks. The receiving action and category
        // name are hidden.
        if (item.isInvoice()) {
            helper.setText(R.id.tvQuantity, NumberUtil.formatInteger(item.getInvoiceVolume()) + item.getVolumeUnit_());
            helper.setText(R.id.tvStartShipping, "回传发货单")
                    .setGone(R.id.tvStartReceiving, false)
                    .setGone(R.id.tvCategoryName, false)
                    .setText(R.id.tvName, item.getCarrierNo())
                    .addOnClickListener(R.id.tvStartShipping);
        } else if (item.isReceipt()) {
            // Receipt stage: the quantity is the receipt volume, the receiving action is shown
            // with its own label, and both actions are registered for child clicks.
            helper.setText(R.id.tvQuantity, NumberUtil.formatInteger(item.getReceiptVolume()) + item.getVolumeUnit_());
            helper.setText(R.id.tvStartReceiving, "回传收货单")
                    .setGone(R.id.tvStartReceiving, true)
                    .setGone(R.id.tvCategoryName, false)
                    .setText(R.id.tvName, item.getCarrierNo())
                    .addOnClickListener(R.id.tvStartShipping)
                    .addOnClickListener(R.id.tvStartReceiving);
        } else if (item.isCompleted()) {
            // Completed stage: the quantity is the actual received volume, and both actions are
            // registered for child clicks without changing their labels or visibility.
            helper.setText(R.id.tvQuantity, NumberUtil.formatInteger(item.getRealReceiptVolume()) + item.getVolumeUnit_());
            helper.setGone(R.id.tvCategoryName, false)
                    .setText(R.id.tvName, item.getCarrierNo())
                    .addOnClickListener(R.id.tvStartShipping)
                    .addOnClickListener(R.id.tvStartReceiving);
        }
    }
}
