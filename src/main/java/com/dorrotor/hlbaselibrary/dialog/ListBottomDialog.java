/*
 * Shows a list of strings in a bottom sheet that closes on outside touch. The item list is passed
 * by reference to the adapter, so the add methods change it in place and then notify the adapter.
 * Tapping a row reports the dialog, the position and the text to the listener, if one is set, and
 * always dismisses the sheet.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotor.hlbaselibrary.R;

import java.util.ArrayList;
import java.util.List;

public class ListBottomDialog extends BottomSheetDialog {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private OnItemSelectedListener itemSelectedListener;

    /**
     * This is the same list the adapter shows, so it must only be changed through addItem and
     * addItems, which notify.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Builds the views in the constructor, so the adapter exists before any add method is called.
     */
    public ListBottomDialog(Context context) {
        super(context);
        initView();
    }

    public void addItems(List<String> items) {
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void addItem(String item) {
        this.items.add(item);
        // Notifies only the new last position; for example, the list grows to 3 and position 2 is
        // inserted.
        adapter.notifyItemInserted(this.items.size() - 1);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void initView() {
        // The content must be set before initRecyclerView, because findViewById searches that
        // content.
        setContentView(R.layout.hlbase_dialog_list_bottom);
        setCanceledOnTouchOutside(true);
        initRecyclerView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.hlbase_item_dialog_bottom_list, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.dialog_list_text, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The listener runs before dismiss, and the sheet closes even when no listener is set.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(ListBottomDialog.this, position, items.get(position));
            }
            dismiss();
        });
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(DialogInterface dialogInterface, int index, String value);
    }

}
