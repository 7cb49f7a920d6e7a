/*
 * Builds twelve KeyBoardItem entries for a three-column number pad and shows them in a
 * RecyclerView that fills the frame's width. The adapter draws each cell according to its
 * position: the backspace cell shows an icon instead of text, and the blank cell takes the
 * background colour. Taps are not handled here. Callers attach listeners to the adapter and
 * compare positions against POSITION_BLANK and POSITION_DELETE.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.KeyBoardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Digit keypad in a 3 x 4 grid. Positions 0-8 are the keys 1-9, 9 is blank, 10 is 0 and 11 is
 * backspace; callers listen through getKeyBoardAdapter().setOnItemClickListener.
 */
public class VirtualKeyboardView extends FrameLayout {
    public static final int POSITION_BLANK = 9;
    public static final int POSITION_DELETE = 11;

    public final List<KeyBoardItem> keyBoardItems = new ArrayList<>();
    public final KeyBoardAdapter keyBoardAdapter;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Label example: i = 0 gives "1", i = 8 gives "9", i = 10 gives "0", and positions 9 and
        // 11 get an empty label.
        for (int i = 0; i < 12; i++) {
            KeyBoardItem item = new KeyBoardItem();
            if (i < POSITION_BLANK) {
                item.setTextName(String.valueOf(i + 1));
            } else if (i == 10) {
                item.setTextName("0");
            } else {
                item.setTextName("");
            }
            keyBoardItems.add(item);
        }
        RecyclerView recyclerView = new RecyclerView(context);
        // Three columns turn the twelve items into four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        keyBoardAdapter = new KeyBoardAdapter(keyBoardItems);
        recyclerView.setAdapter(keyBoardAdapter);
        // With WRAP_CONTENT height, the keypad takes exactly the height its four rows need.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BaseQuickAdapter<KeyBoardItem, BaseViewHolder> getKeyBoardAdapter() {
        return keyBoardAdapter;
    }

    public List<KeyBoardItem> getKeyBoardItems() {
        return keyBoardItems;
    }

    public static class KeyBoardAdapter extends BaseQuickAdapter<KeyBoardItem, BaseViewHolder> {
        public KeyBoardAdapter(List<KeyBoardItem> data) {
            super(R.layout.hlbase_item_keyboard, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KeyBoardItem item) {
            // Subtracting the header count keeps positions 9 and 11 on the blank and backspace
            // cells even if headers are added to the adapter.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // The text button shows on every cell except the backspace cell, which shows only the
            // delete image.
            helper.setText(R.id.btn_keys, item.getTextName())
                    .setGone(R.id.btn_keys, position != POSITION_DELETE)
                    .setGone(R.id.imgDelete, position == POSITION_DELETE);
            // The blank key looks like the keypad background rather than a key.
            helper.itemView.setBackgroundResource(position == POSITION_BLANK ? R.color.bg_F2F4F6 : R.color.white);
        }
    }
}
