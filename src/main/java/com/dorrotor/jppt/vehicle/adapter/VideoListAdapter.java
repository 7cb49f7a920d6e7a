/*
 * Lists uploaded video files with their name, size and creation time, and address. The download
 * and delete views are registered for item-child clicks, and the thumbnail is a frame Glide pulls
 * from the video url.
 */
package com.dorrotor.jppt.vehicle.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.jppt.vehicle.R;

import app.common.util.FileSizeFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<FileResult,BaseViewHolder>{
    public VideoListAdapter( @Nullable List<FileResult> data) {
        super(data);
        mLayoutResId = R.layout.item_video_detail;
    }

    @Override
    public void convert(BaseViewHolder helper, FileResult item) {
        // Size and time share one text view, separated by two spaces. FileSizeFormatter formats
        // the size, and the time uses the yyyy-MM-dd HH:mm pattern.
        helper.setText(R.id.tv_name,item.getName())
                 .setText(R.id.tv_size, FileSizeFormatter.formatSize(item.getSize())
                         +"  "+TimeUtils.millis2String(item.getCreatedTime(),"yyyy-MM-dd HH:mm"))
                 .setText(R.id.tv_place,item.getAddress())
                 .addOnClickListener(R.id.item_download_part)
                 .addOnClickListener(R.id.tvDelete);
        ImageView imageView = helper.getView(R.id.image_view_video);
        // The scale type is set on the view before loading, and center crop is also part of the
        // request options, so the thumbnail fills the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // frame(1000000) picks the video frame at 1 second as the thumbnail
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions().frame(1000000L).centerCrop())
                .load(item.getUrl())
                .into(imageView);
    }
}
