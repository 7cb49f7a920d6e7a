/*
 * Pages full-screen, zoomable previews of a list of files for a ViewPager. Each page is inflated
 * on demand and its file's URL is loaded into a PhotoView through Glide. A tap on the photo is
 * passed to an optional listener so the host can react, for example by closing the preview. Pages
 * are added to and removed from the container directly, and the page view itself serves as the key
 * object.
 */
package com.dorrotor.hlbaselibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.FileResult;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    public List<FileResult> files;

    public PhotoPagerAdapter(List<FileResult> files) {
        this.files = files;
    }

    public BackPressedListener backPressedListener;

    public void setBackPressedListener(BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, int position) {
        // Inflated without attaching because the page is added to the container explicitly at
        // index 0 further down.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.hlbase_item_preview, (ViewGroup) container, false);
        PhotoView previewImg = view.findViewById(R.id.preview);
        Glide.with(container.getContext()).load(files.get(position).getUrl()).into(previewImg);
        previewImg.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // The listener is optional; without one, taps on the photo are ignored.
                if (backPressedListener != null) {
                    backPressedListener.onActivityBackPressed();
                }
            }
        });

        ((ViewGroup) container).addView(view, 0);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // changes to files show even at unchanged positions.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    public interface BackPressedListener {
        void onActivityBackPressed();
    }
}
