/*
 * Loads each example picture URL, held as StringHolder text, into the item's ivPicture through
 * Glide, scaled to fit inside the view without cropping.
 */
package com.dorrotor.hlbaselibrary.dialog.choosepicturedialog;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;

import app.ui.text.StringHolder;

import java.util.List;

public class ChoosePictureDialogAdapter extends BaseQuickAdapter<StringHolder, BaseViewHolder> {
    public ChoosePictureDialogAdapter(@Nullable List<StringHolder> data) {
        super(data);
        // Each ViewPager2 page inflates this item layout, and convert fills its ivPicture.
        this.mLayoutResId = R.layout.hlbase_item_choose_picture_dialog_picture;
    }

    @Override
    public void convert(BaseViewHolder holder, StringHolder item) {
        Glide.with(mContext).load(item.getText()).centerInside().into((ImageView) holder.getView(R.id.ivPicture));
    }
}
