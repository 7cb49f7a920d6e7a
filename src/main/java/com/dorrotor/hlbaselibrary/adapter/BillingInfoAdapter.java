package com.dorrotor.hlbaselibrary.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.DefaultChoose;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BillingInfoListResult;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Billing info (开票资料) row for BillingInfoListActivity. A tap on the row folds the details open,
 * tvEvidence previews the evidence picture, and the default box posts event 8
 * (BILLING_INFO_SET_DEFAULT) with a DefaultChoose, like BankCardAdapter does with event 6.
 */
public class BillingInfoAdapter extends BaseQuickAdapter<BillingInfoListResult.BillingInfoBean, BaseViewHolder> {
    /** defaultFlag value of the default billing info. */
    public static final int DEFAULT_FLAG = 1;

    public BillingInfoAdapter(List<BillingInfoListResult.BillingInfoBean> data) {
        super(R.layout.hlbase_item_billing_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillingInfoListResult.BillingInfoBean item) {
        // Index into getData(): header rows are subtracted. The listener below keeps this value
        // from bind time.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // nonNull keeps "null" from following the labels; llFold shows only while the row is
        // expanded, and tvEvidence clicks go to the item-child listener.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvTaxNo, "税号：" + nonNull(item.getTaxNo()))
                .setText(R.id.tvInvoiceType, nonNull(item.getInvoiceType_()))
                .setText(R.id.tvBankName, "开户银行：" + nonNull(item.getBankName()))
                .setText(R.id.tvBankAcctNo, "银行账号：" + nonNull(item.getBankAcctNo()))
                .setText(R.id.tvPhone, "联系电话：" + nonNull(item.getTel()))
                .setText(R.id.tvAddress, "地址：" + nonNull(item.getAddress()))
                .setGone(R.id.llFold, item.isExpand())
                .addOnClickListener(R.id.tvEvidence);
        CheckBox cbDefault = helper.getView(R.id.cbDefault);
        // The listener is removed while the recycled box is reset, so binding posts no event.
        cbDefault.setOnCheckedChangeListener(null);
        cbDefault.setChecked(item.getDefaultFlag() == DEFAULT_FLAG);
        // Set after the reset, so only user taps post; unchecking posts too, with isChecked false.
        cbDefault.setOnCheckedChangeListener((buttonView, isChecked) ->
                EventBus.getDefault().post(new MessageEvent(MessageEvent.BILLING_INFO_SET_DEFAULT, new DefaultChoose(isChecked, position))));
    }

    public void setExpanded(int position, boolean expand) {
        getData().get(position).setExpand(expand);
        // Adapter positions count the header rows, so they are added back to the data index.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /**
     * Redraws the rows from their flags; used to undo an unchecked box, since one billing info
     * must stay default.
     */
    public void resetDefaultBoxes() {
        // No flag is changed here, so each box returns to the state of its stored defaultFlag.
        notifyDataSetChanged();
    }

    /**
     * String concatenation would print "null" for a missing field.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
