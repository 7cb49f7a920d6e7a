/*
 * Renders dictionary options as selectable tags, with index 0 acting as an "all" option. A tap
 * runs selectPosition, which records the position and updates the chosen flags, then tells the
 * OnChooseListener the new position and rebinds every row. In multi-select mode, highlighting
 * follows each item's chosen flag and getChosenItems collects all chosen items. Otherwise only the
 * row at selectedPosition is highlighted.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.jpptbaselibrary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JpptBaseCargoRequireAdapter extends BaseQuickAdapter<DictionaryResult.Dictionary, BaseViewHolder> {
    public OnChooseListener chooseListener;
    /**
     * -1 means nothing is selected: getSelectedItem then returns null, and selectPosition(-1)
     * changes no flags.
     */
    public int selectedPosition = -1;
    public boolean multiSelect = false;


    public JpptBaseCargoRequireAdapter(@Nullable List<DictionaryResult.Dictionary> data) {
        super(data);
        mLayoutResId = R.layout.jpptbase_item_cargo_source_creat_require;
    }

    @Override
    public void convert(final BaseViewHolder helper, DictionaryResult.Dictionary item) {
        helper.setText(R.id.name, item.getText());
        if (multiSelect){
            helper.getView(R.id.name).setSelected(item.isChosen());
        }else {
            helper.getView(R.id.name).setSelected(selectedPosition==helper.getAdapterPosition());
        }
        // The listener is set on every bind and reads the holder's adapter position at tap time,
        // not at bind time.
        helper.itemView.setOnClickListener((v -> {
            selectPosition(helper.getAdapterPosition());
            if (chooseListener!=null){
                chooseListener.onChoose(getSelectedPosition());
            }
            // Every row is rebound, not only the tapped one, because a tap can change the flags of
            // item 0 and of the tapped item, and in single mode the old highlight must clear.
            notifyItemRangeChanged(0,getItemCount());
        }));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DictionaryResult.Dictionary getSelectedItem() {
        if (selectedPosition<0){
            return null;
        }
        return getItem(selectedPosition);
    }

    /** The chosen items; in single-select mode the highlighted one alone. */
    public List<DictionaryResult.Dictionary> getChosenItems(){
        if (!multiSelect) {
            // When nothing is selected, this is a one-element list holding null, not an empty
            // list.
            return Collections.singletonList(getSelectedItem());
        }
        List<DictionaryResult.Dictionary> itemList = new ArrayList<>();
        for (DictionaryResult.Dictionary dictionary : getData()) {
            if (dictionary.isChosen()){
                itemList.add(dictionary);
            }
        }
        return itemList;
    }


    /**
     * The data list must be non-empty whenever position is not -1, because index 0 is read. Chosen
     * flags change in both modes, so single-select taps also toggle them.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        if (selectedPosition == -1 ) {
            return;
        }
        if (selectedPosition == 0) {
            //点击全部需要清除之前的选择 只勾选全部 ui效果上只显示全部被勾选...
            for (int i=0;i<getData().size();i++){
                if (i == 0) {
                    getData().get(i).setChosen(true);
                    continue;
                }
                getData().get(i).setChosen(false);
            }
        } else {
            //点击非全部 非勾选情况下 需要清除全部的勾选
            if (getData().get(0).isChosen()) {
                getData().get(0).setChosen(false);
            }
            //点击的是非全部的勾选选项 把非勾选的添加上 勾选的移除
            if (getData().get(selectedPosition).isChosen()) {
                getData().get(selectedPosition).setChosen(false);
                //包含的要求数量 判断是否全数组都未勾选
                boolean isChose = false;
                // Item 0 was cleared above, so this scan in effect asks whether any other item is
                // still chosen. Example with [all, A, B] and only A chosen: tapping A clears A,
                // the scan finds nothing, and "all" becomes chosen again.
                for (int i=0;i<getData().size();i++){
                    if (getData().get(i).isChosen()){
                        isChose = true;
                        break;
                    }
                }
                //未勾选的时候 添加上全部的勾选
                getData().get(0).setChosen(!isChose);
            }else {
                // Tapping an unchosen item adds it; other chosen items keep their flags.
                getData().get(selectedPosition).setChosen(true);
            }
        }
    }

    public void setOnChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    /**
     * Called after each tap with the position just selected.
     */
    public interface OnChooseListener{
        void onChoose(int position);

    }
}
