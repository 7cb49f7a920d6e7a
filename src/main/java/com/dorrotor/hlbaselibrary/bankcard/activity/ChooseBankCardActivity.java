/*
 * Lets the user pick one bank from a cached dictionary list, narrow the list with a search box,
 * and confirm. banks holds the full list and is filled once in initView. filter builds a fresh
 * shown list from it for the adapter. selectedBank is kept apart from the filter, so a pick
 * survives a search that hides its row. Confirming posts the pick on the EventBus and closes the
 * page; with nothing picked it only shows a toast.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加银行卡-选择开户银行. The banks are the "BankType" dictionary that LoadConstantsService caches
 * (read through DictHelper). The pick goes back to AddBankCardActivity as
 * BANK_CARD_MAKE_SURE_SELECTED carrying the Dictionary.
 */
public class ChooseBankCardActivity extends HLBaseActivity {
    public RecyclerView recyclerView;
    public EditText etSearch;
    public TextView tvSubmit;

    public List<DictionaryResult.Dictionary> banks = new ArrayList<>();
    /**
     * Matched to rows by id in isSelected, so the instance read from the intent need not be one of
     * the list entries.
     */
    public DictionaryResult.Dictionary selectedBank;
    public BaseQuickAdapter<DictionaryResult.Dictionary, BaseViewHolder> adapter;

    /** The bank chosen before, if any, is passed under "item" and shown as selected. */
    public static void launch(Context context, DictionaryResult.Dictionary selected) {
        // selected may be null; the extra then reads back null and no row is marked.
        Intent intent = new Intent(context, ChooseBankCardActivity.class);
        intent.putExtra("item", selected);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_choose_bank_card;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        etSearch = findViewById(R.id.etSearch);
        tvSubmit = findViewById(R.id.tvSubmit);
        selectedBank = (DictionaryResult.Dictionary) getIntent().getSerializableExtra("item");

        DictionaryResult result = DictHelper.getInstance().get("BankType");
        // A missing dictionary or item list leaves banks empty, and the toast below explains the
        // blank page.
        if (result != null && result.getItems() != null) {
            banks.addAll(result.getItems());
        }
        if (banks.isEmpty()) {
            showToast("暂无银行数据");
        }

        adapter = new BaseQuickAdapter<DictionaryResult.Dictionary, BaseViewHolder>(R.layout.hlbase_item_choose_bank, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, DictionaryResult.Dictionary item) {
                helper.setText(R.id.tvBankName, item.getText())
                        .setImageResource(R.id.check, isSelected(item) ? R.drawable.ic_select_yes : R.drawable.ic_select_no);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // getItem indexes the shown, filtered list, so the pick is the bank displayed at that
            // row. All rows are rebound so the old check clears.
            selectedBank = adapter.getItem(position);
            adapter.notifyDataSetChanged();
        });
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each change refilters from the full list, so deleting characters brings hidden
                // banks back.
                filter(editable.toString().trim());
            }
        });
        tvSubmit.setOnClickListener(this::onViewClicked);
        // Fills the list the first time; without this call the page stays empty until the user
        // types.
        filter("");
    }

    public final boolean isSelected(DictionaryResult.Dictionary item) {
        return selectedBank != null && item != null && TextUtils.equals(selectedBank.getId(), item.getId());
    }

    /** Shows the banks whose name contains the keyword; an empty keyword shows them all. */
    public final void filter(String keyword) {
        List<DictionaryResult.Dictionary> shown = new ArrayList<>();
        for (DictionaryResult.Dictionary bank : banks) {
            // A case-sensitive substring test; a bank with a null name shows only when the keyword
            // is empty.
            if (TextUtils.isEmpty(keyword) || (bank.getText() != null && bank.getText().contains(keyword))) {
                shown.add(bank);
            }
        }
        adapter.setNewData(shown);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSubmit) {
            if (selectedBank == null) {
                showToast("请选择开户银行");
                return;
            }
            // The pick is sent even when the current filter hides its row.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.BANK_CARD_MAKE_SURE_SELECTED, selectedBank));
            finish();
        }
    }
}
