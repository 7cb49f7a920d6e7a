/*
 * Binds file entries into an upload-picture grid: each cell shows the entry's caption when it has
 * one, and its image or an upload placeholder when no URL is set yet.
 */
package com.dorrotor.hlbaselibrary.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.FileResult;

import java.util.List;

public class UploadPicAdapter extends BaseQuickAdapter<FileResult, BaseViewHolder> {

    public UploadPicAdapter(@Nullable List<FileResult> data) {
        super(data);
        mLayoutResId = R.layout.hlbase_recycler_item_upload_pic;
    }

    @Override
    public void convert(BaseViewHolder helper, FileResult item) {
        // setGone is called with true meaning shown, so an empty or null title hides the caption
        // view.
        helper.setGone(R.id.tvDescription, !TextUtils.isEmpty(item.getTitle()))
                .setText(R.id.tvDescription, item.getTitle());
        // A non-empty URL is shown center-cropped to fill the cell.
        if (!TextUtils.isEmpty(item.getUrl())) {
            Glide.with(mContext).load(item.getUrl()).centerCrop().into((ImageView) helper.getView(R.id.img));
        } else {
            // An entry with no URL stands for the add-picture slot and is drawn with the bundled
            // upload drawable.
            Glide.with(mContext).asDrawable().load(R.drawable.hlbase_upload).into((ImageView) helper.getView(R.id.img));
        }
    }

}
