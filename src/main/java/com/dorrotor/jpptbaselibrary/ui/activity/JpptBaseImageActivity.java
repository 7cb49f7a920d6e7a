/*
 * Shows one image: the "url" extra is loaded into a zoomable PhotoView with Glide, and the "title"
 * extra becomes the toolbar title.
 */
package com.dorrotor.jpptbaselibrary.ui.activity;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;

import com.bumptech.glide.Glide;

/**
 * 单独的图片展示页
 */
public class JpptBaseImageActivity extends JpptBaseActivity {

    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R.id.image)
    public PhotoView image;

    @Override
    public int getLayoutId() {
        return R.layout.jpptbase_activity_image;
    }

    @Override
    public void initView() {
        // Both values come only from the launching intent, so callers must put the "url" and
        // "title" extras.
        String url = getIntent().getStringExtra("url");
        Glide.with(this)
                .load(url).into(image);
        toolbar.setTitle(getIntent().getStringExtra("title"));
    }
}
