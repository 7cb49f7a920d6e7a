/*
 * Bottom-sheet list of TitledItem values that marks the selected entry and greys out disabled
 * ones. Rows are drawn from items, and the row whose title equals the selected item's title gets
 * the suffix "(已选)". A tap on an enabled row, when a listener is set, reports the item and closes
 * the sheet. Disabled rows, or any tap without a listener, leave the sheet open.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotor.hlbaselibrary.R;

import app.ui.item.TitledItem;

import java.util.ArrayList;
import java.util.List;

public class ListBottomDialogX<T extends TitledItem> extends BottomSheetDialog {

    /**
     * Not final, because setItems swaps it; the click handler reads this field, so it must stay
     * the same list the adapter holds.
     */
    private List<T> items = new ArrayList<>();
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected RecyclerView recyclerView;
    private OnItemChosenListener itemListener;
    private T selectedItem;

    /**
     * Builds the views in the constructor, so the adapter exists before addItems or setItems.
     */
    public ListBottomDialogX(Context context) {
        super(context);
        initView();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void initView() {
        setContentView(R.layout.hlbase_dialog_list_bottom);
        setCanceledOnTouchOutside(true);
        initRecyclerView();
        initAdapter();
    }

    public void initAdapter() {
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.hlbase_item_dialog_bottom_list, items) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                if (selectedItem != null) {
                    // Matching is by title, so every row sharing the selected item's title gets
                    // the suffix; the selected item's title must not be null.
                    helper.setText(R.id.dialog_list_text, item.getTitle() + (selectedItem.getTitle().equals(item.getTitle()) ? "(已选)" : ""));
                } else {
                    helper.setText(R.id.dialog_list_text, item.getTitle());
                }
                // The colour is chosen per row on every bind, so recycled rows do not keep a
                // previous row's colour.
                helper.setTextColor(R.id.dialog_list_text, item.isDisabled() ? ContextCompat.getColor(mContext, R.color.disabledFontColor) : ContextCompat.getColor(mContext, R.color.label_text));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes this dialog's own list, which matches the adapter's as long
                // as both are set together.
                if (itemListener != null && !ListBottomDialogX.this.items.get(position).isDisabled()) {
                    itemListener.onItemChosen(ListBottomDialogX.this, position, ListBottomDialogX.this.items.get(position));
                    dismiss();
                }
            }
        });
    }

    /**
     * Does not refresh rows already bound; set it before the list is filled or shown so the suffix
     * appears.
     */
    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Updates the field and the adapter data together, so click positions and displayed rows refer
     * to the same list.
     */
    public void setItems(List<T> items) {
        this.items = items;
        adapter.setNewData(items);
        adapter.notifyDataSetChanged();
    }

    public void setItemListener(OnItemChosenListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnItemChosenListener {
        /**
         * The chosen value is passed as TitledItem, so callers cast it back to their own type.
         */
        void onItemChosen(DialogInterface dialogInterface, int index, TitledItem value);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }
}
