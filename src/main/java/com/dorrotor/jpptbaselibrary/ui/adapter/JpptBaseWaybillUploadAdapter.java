/*
 * Shows uploaded files as image cells. A row with a URL loads that image through Glide, and a row
 * without one shows the upload drawable instead. One Glide request manager is created on first use
 * and reused for every row.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.jpptbaselibrary.R;

import java.util.List;

public class JpptBaseWaybillUploadAdapter extends BaseQuickAdapter<FileResult, BaseViewHolder> {

    /**
     * Chooses the placeholder for rows that have a URL: the plus drawable when true, a transparent
     * color when false.
     */
    public boolean showAddIcon;

    public JpptBaseWaybillUploadAdapter(@Nullable List<FileResult> data, boolean showAddIcon) {
        super(data);
        // The one-argument super constructor receives only the data, so the row layout is assigned
        // here before any row is bound.
        mLayoutResId = R.layout.jpptbase_item_waybill_upload;
        this.showAddIcon = showAddIcon;
    }

    @Override
    public void convert(BaseViewHolder helper, FileResult item) {
        // A null or empty URL falls through to the else branch, so blank entries show the upload
        // drawable instead of a placeholder.
        if (!TextUtils.isEmpty(item.getUrl())) {
            getRequestManager().load(item.getUrl())
                    .placeholder(showAddIcon ? R.drawable.jpptbase_waybill_upload_plus : android.R.color.transparent)
                    .into((ImageView) helper.getView(R.id.img));
        } else {
            getRequestManager().asDrawable()
                    .load(R.drawable.hlbase_upload)
                    .into((ImageView) helper.getView(R.id.img));
        }
    }

    public RequestManager requestManager;

    /**
     * Built from mContext on the first call and cached in requestManager, so later rows reuse the
     * same manager.
     */
    public final RequestManager getRequestManager() {
        if (requestManager == null) {
            requestManager = Glide.with(mContext);
        }
        return requestManager;
    }
}
