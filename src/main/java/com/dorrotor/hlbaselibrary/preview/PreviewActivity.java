/*
 * Shows a swipeable full-screen pager of the images in a FileResult list and returns that list to
 * the caller when the screen closes. Every jump overload leads to the five-argument one, which
 * packs the list, the hide-delete flag and a start index into the Intent. initView reads these
 * back, keeps only the entries with a non-empty URL in hasPicUrlList, and hands that list to the
 * pager adapter. Deleting blanks the matching entry in picUrlBeans but removes it from
 * hasPicUrlList, so the caller gets back a list of the length it sent, with deleted images cleared
 * in place.
 */
package com.dorrotor.hlbaselibrary.preview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.adapter.PhotoPagerAdapter;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.view.ViewPagerFixed;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 图片预览
 */
public class PreviewActivity extends HLBaseActivity implements PhotoPagerAdapter.BackPressedListener {
    /**
     * Intent keys read by initView. EXTRA_PHOTOS also carries the list back out in the result
     * Intent of onActivityBackPressed.
     */
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    /**
     * The full list as received, including entries with no URL. This same list object is returned
     * as the result.
     */
    public List<FileResult> picUrlBeans;
    public PhotoPagerAdapter mPagerAdapter;
    /**
     * After initView this is an index into hasPicUrlList, not into picUrlBeans. The delete button
     * removes the page at this index.
     */
    public int currentItem = 0;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    @BindView(R2.id.viewpager)
    public ViewPagerFixed mViewPager;
    /**
     * The entries of picUrlBeans that have a non-empty URL, in their original order. These are the
     * pager's pages, and they are the same FileResult objects that picUrlBeans holds.
     */
    public List<FileResult> hasPicUrlList;
    /**
     * 是否隐藏删除按钮
     */
    public boolean hideDet = false;

    /**
     * 查看远程图片
     *
     * @param context 上下文
     * @param photo   FileResult
     */
    public static void jump(Activity context, FileResult photo, int requestCode) {
        List<FileResult> photos = new ArrayList<>();
        // A null photo or one with an empty URL leaves the list empty, and the screen then shows a
        // toast and closes at once.
        if (photo != null && !TextUtils.isEmpty(photo.getUrl())) {
            photos.add(photo);
        }
        PreviewActivity.jump(context, photos, requestCode, false, 0);
    }

    /**
     * 查看远程图片
     *
     * @param context   上下文
     * @param photo     要预览的图片
     * @param hideDet   是否隐藏删除动作
     * @param recCode   startActivityForResult 请求码
     */
    public static void jump(Activity context, FileResult photo, int recCode, boolean hideDet) {
        List<FileResult> photos = new ArrayList<>();
        if (photo != null && !TextUtils.isEmpty(photo.getUrl())) {
            photos.add(photo);
        }
        PreviewActivity.jump(context, photos, recCode, hideDet, 0);
    }

    /**
     * 查看远程图片
     *
     * @param context 上下文
     * @param photo   FileResult
     */
    public static void jump(Activity context, FileResult photo, boolean hideDet) {
        List<FileResult> photos = new ArrayList<>();
        if (photo != null && !TextUtils.isEmpty(photo.getUrl())) {
            photos.add(photo);
        }
        // Request code 0 is still a valid code, so the caller's onActivityResult receives the list
        // with requestCode 0.
        PreviewActivity.jump(context, photos, 0, hideDet, 0);
    }

    /**
     * 查看远程图片
     *
     * @param context 上下文
     * @param photos  FileResult集合
     * @param hideDet 是否隐藏删除图标
     */
    public static void jump(Activity context, List<FileResult> photos, boolean hideDet) {
        PreviewActivity.jump(context, photos, 0, hideDet, 0);
    }

    /**
     * 查看图片
     *
     * @param context     上下文
     * @param photos      图片路径
     * @param requestCode startActivityForResult 请求码
     */
    public static void jump(Activity context, List<FileResult> photos, int requestCode) {
        PreviewActivity.jump(context, photos, requestCode, false, 0);
    }

    /**
     * Delete stays enabled. currentItem counts positions in photos before the entries with no URL
     * are dropped.
     */
    public static void jump(Activity activity, List<FileResult> photos, int reqCode, int currentItem) {
        PreviewActivity.jump(activity, photos, reqCode, false, currentItem);
    }

    /**
     * 查看远程图片
     *
     * @param context     上下文
     * @param photos      图片路径
     * @param reqCode     startActivityForResult 请求码
     * @param hideDet     是否隐藏删除按钮
     * @param currentItem 当前图片
     */
    public static void jump(Activity context, List<FileResult> photos, int reqCode, boolean hideDet, int currentItem) {
        Intent intent = new Intent(context, PreviewActivity.class);
        // The cast needs a List that is Serializable, such as the ArrayList the single-photo
        // overloads build. Any other List type throws ClassCastException here.
        intent.putExtra(EXTRA_PHOTOS, (Serializable) photos);
        // This literal key must match the one read in initView.
        intent.putExtra("hideDet", hideDet);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_preview;
    }

    @Override
    public void initView() {
        // Sets a black status bar with light icons. titleBar pushes the toolbar down below the
        // status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .titleBar(R.id.toolbar)
                .init();
        picUrlBeans = new ArrayList<>();
        hasPicUrlList = new ArrayList<>();
        hideDet = getIntent().getBooleanExtra("hideDet", false);
        picUrlBeans = (List<FileResult>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        toolbar.setRightIconVisible(!hideDet);

        // finish() does not return, so the pager setup below still runs, with no pages.
        if (ListUtil.isEmpty(picUrlBeans)) {
            showToast("没有图片");
            finish();
        } else {
            // A start index past the end, or one that points at an entry with no URL, falls back
            // to 0.
            if (picUrlBeans.size() <= currentItem || TextUtils.isEmpty(picUrlBeans.get(currentItem).getUrl())) {
                currentItem = 0;
            }
            // Maps the start index from picUrlBeans positions to hasPicUrlList positions. For
            // example, with [A, B (no URL), C] and currentItem 2: A goes in at 0, B is skipped,
            // and C is reached while hasPicUrlList has size 1. The pager therefore opens on page 1
            // of 2.
            int startIndex = currentItem;
            for (int i = 0; i < picUrlBeans.size(); i++) {
                FileResult fileResult = picUrlBeans.get(i);
                if (!TextUtils.isEmpty(fileResult.getUrl())) {
                    if (i == startIndex) {
                        currentItem = hasPicUrlList.size();
                    }
                    hasPicUrlList.add(fileResult);
                }
            }
        }
        mPagerAdapter = new PhotoPagerAdapter(hasPicUrlList);
        mPagerAdapter.setBackPressedListener(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps currentItem in step with the pager from scroll callbacks and rebuilds the
                // title on each one.
                currentItem = position;
                updateActionBarTitle();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the title once before any page scroll fires.
        updateActionBarTitle();
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the picUrlBeans entry whose URL matches the page on screen and blanks its
                // fields instead of removing it, so positions in the returned list stay aligned
                // with the caller's. The page is then removed from hasPicUrlList at currentItem.
                // The screen closes when no pages remain, and also when there were none to begin
                // with.
                if (!ListUtil.isEmpty(hasPicUrlList)) {
                    for (FileResult fileResult : picUrlBeans) {
                        // The null and empty checks skip entries that are already blanked or were
                        // never shown.
                        if (fileResult != null
                                && !TextUtils.isEmpty(fileResult.getUrl())
                                && fileResult.getUrl().equals(hasPicUrlList.get(currentItem).getUrl())) {
                            fileResult.setUrl(null);
                            fileResult.setStUrl(null);
                            fileResult.setMtUrl(null);
                            fileResult.setId(null);
                            fileResult.setExt(null);
                            fileResult.setName(null);
                            fileResult.setTitle(null);
                        }
                    }
                    hasPicUrlList.remove(currentItem);
                    mPagerAdapter.notifyDataSetChanged();
                    if (ListUtil.isEmpty(hasPicUrlList)) {
                        onActivityBackPressed();
                    }
                } else {
                    onActivityBackPressed();
                }
            }
        });
        toolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActivityBackPressed();
            }
        });
    }

    private void updateActionBarTitle() {
        // Page numbers are 1-based. Viewing index 0 of 3 pages passes 1 and 3 to the
        // hlbase_image_index format.
        toolbar.setTitle(getString(R.string.hlbase_image_index, mViewPager.getCurrentItem() + 1, hasPicUrlList.size()));
    }

    @Override
    public void onActivityBackPressed() {
        // Returns RESULT_OK with picUrlBeans, blanked entries included. The back key, the
        // toolbar's back button and deleting the last page all lead here.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTOS, (Serializable) picUrlBeans);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        onActivityBackPressed();
    }

}
