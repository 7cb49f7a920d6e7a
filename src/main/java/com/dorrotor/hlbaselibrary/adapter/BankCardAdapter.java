package com.dorrotor.hlbaselibrary.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.DefaultChoose;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.BankCardListResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Bank card (cardType 0) or bank account (other values) row. ivMore folds the details open,
 * ivFold previews the card or certificate image, and the default box posts event 6 with a
 * DefaultChoose for BankCardListActivity.
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCardListResult.BankCardBean, BaseViewHolder> {
    /** defaultFlag value of the default card. */
    public static final int DEFAULT_FLAG = 1;

    public final int cardType;

    public BankCardAdapter(ArrayList<BankCardListResult.BankCardBean> data, int cardType) {
        super(R.layout.hlbase_item_bank_card, data);
        this.cardType = cardType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListResult.BankCardBean item) {
        // Index into getData(): header rows are subtracted. The listener below keeps this value
        // from bind time.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Clicks on ivMore and ivFold reach the list's item-child click listener; rlFold shows
        // only while the row is expanded.
        helper.setText(R.id.tvBankCardName, cardType == 0 ? item.getBankType_() : item.getAcctName())
                .setText(R.id.tvBankCardNumber, item.getAcctNo())
                .setText(R.id.tvName, item.getAcctName())
                .setText(R.id.tvBranch, item.getOpenBankBranch())
                .setImageResource(R.id.ivMore, item.isExpand() ? R.drawable.ic_arrow_up_black : R.drawable.ic_arrow_down_black)
                .setGone(R.id.rlFold, item.isExpand())
                .addOnClickListener(R.id.ivMore, R.id.ivFold);
        CheckBox cbDefault = helper.getView(R.id.cbDefault);
        // The listener is removed while the recycled box is reset, so binding posts no event.
        cbDefault.setOnCheckedChangeListener(null);
        cbDefault.setChecked(item.getDefaultFlag() == DEFAULT_FLAG);
        // Set after the reset, so only user taps post; unchecking posts too, with isChecked false.
        cbDefault.setOnCheckedChangeListener((buttonView, isChecked) ->
                EventBus.getDefault().post(new MessageEvent(MessageEvent.BANK_CARD_SET_DEFAULT, new DefaultChoose(isChecked, position))));
    }

    public void setExpanded(int position, boolean expand) {
        getData().get(position).setExpand(expand);
        // Adapter positions count the header rows, so they are added back to the data index.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /**
     * Makes the card at position the only default one. With isDefault false nothing is stored and
     * the rows are redrawn from their flags, which undoes an unchecked box, since one card must
     * stay default.
     */
    public void toggleDefault(int position, boolean isDefault) {
        if (isDefault) {
            // Every other card gets 0, so exactly one keeps DEFAULT_FLAG; a position outside the
            // list clears them all.
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setDefaultFlag(i == position ? DEFAULT_FLAG : 0);
            }
        }
        // Runs for false as well, so an unchecked box is drawn checked again from its stored flag.
        notifyDataSetChanged();
    }
}
