/*
 * Onboarding pager in which getGuideImages supplies drawable ids and the adapter builds one
 * center-cropped ImageView per page. The start button appears only on the last page. Tapping it
 * stores the guide flag in the MMKV "common" store, calls navigateNext and finishes.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import app.platform.base.config.AppConfig;

/**
 * Shows the app's guide images; the button on the last one stores that this version's guide was
 * seen and moves on.
 */
public abstract class HLBaseGuideActivity extends HLBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_guide;
    }

    @Override
    public void initView() {
        // The adapter and the listener both capture this array. With an empty array the pager has
        // no pages and the start button never becomes visible.
        int[] images = getGuideImages();
        ViewPager viewPager = findViewById(R.id.viewPager);
        TextView tvStart = findViewById(R.id.tvStart);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, so an identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(images[position]);
                // The view is added to the container and returned as the key, and destroyItem
                // removes it by that same object.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three images the button shows only at position 2 and hides again when the
                // user swipes back.
                tvStart.setVisibility(position == images.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // The listener is added after the adapter and is not told about the initial page 0, so the
        // starting visibility is set here. It is visible only when that single page is also the
        // last one.
        tvStart.setVisibility(images.length == 1 ? View.VISIBLE : View.GONE);
        tvStart.setOnClickListener(v -> {
            // The flag is written before navigating, under AppConfig.GuideKey.guideKey.
            MMKVHelper.getInstance("common").put(AppConfig.GuideKey.guideKey, true);
            navigateNext();
            finish();
        });
    }

    public abstract int[] getGuideImages();

    public abstract void navigateNext();
}
