/*
 * A bottom dialog offering to take a photo or choose pictures, optionally above a pager of example
 * pictures given as URLs, with indicator dots. onCreate reads the arguments into title, urls and
 * pictures; onCreateView binds the views and initViews uses those fields to size the example area,
 * fill the ViewPager2 adapter, build one dot per URL and keep the dots and caption in step with
 * the selected page. hidePicture must be called before the view is created, since initViews reads
 * it once. onClick sends photo and gallery requests through PictureSelectHelper, aimed at activity
 * if set and otherwise fragment, then dismisses.
 */
package com.dorrotor.hlbaselibrary.dialog.choosepicturedialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.preview.PreviewActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.PictureSelectHelper;

import app.ui.text.StringHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片 选项dialog
 */
public class ChoosePictureDialogFragment extends DialogFragment {
    /**
     * Set in onAttach and nulled in onDetach; used to build the dot views and each
     * PictureSelectHelper.
     */
    public Context context;
    @BindView(R2.id.rlTitle)
    public RelativeLayout rlTitle;
    @BindView(R2.id.ivClose)
    public ImageView ivClose;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.tvExampleTitle)
    public TextView tvExampleTitle;
    @BindView(R2.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R2.id.tvExampleTip)
    public TextView tvExampleTip;
    @BindView(R2.id.tvPhoto)
    public TextView tvPhoto;
    @BindView(R2.id.llPhoto)
    public LinearLayout llPhoto;
    @BindView(R2.id.tvChoose)
    public TextView tvChoose;
    @BindView(R2.id.llExamplePictures)
    public LinearLayout llExamplePictures;
    @BindView(R2.id.llPicture)
    public LinearLayout llPicture;
    @BindView(R2.id.llPointContainer)
    public LinearLayout llPointContainer;
    @BindView(R2.id.tvCancel)
    public TextView tvCancel;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * When set, replaces the default camera launch on the photo button; the dialog still dismisses
     * afterwards.
     */
    public OnCameraClickListener cameraClickListener;
    /**
     * Called before dismissal when the cancel text is tapped; the close icon dismisses without
     * calling it.
     */
    public View.OnClickListener cancelClickListener;
    public String title;
    /**
     * Target for camera, gallery and preview launches; preferred over fragment when both are set.
     */
    public Activity activity;
    public Fragment fragment;
    /**
     * Example URLs from the arguments, null when none were given; pictures holds the same URLs in
     * the same order, wrapped for the adapter.
     */
    public String[] urls;
    public ChoosePictureDialogAdapter adapter;
    public List<StringHolder> pictures;
    /**
     * One dot per URL, its index matching the pager position; built only when there are at least
     * two URLs.
     */
    public List<View> pointViews;
    /**
     * Read once in initViews, so changing it after the view exists has no effect.
     */
    public boolean showPicture = true;
    /**
     * Passed to PictureSelectHelper for both the camera and the gallery.
     */
    public boolean cropEnabled = true;

    /**
     * With empty arguments, title and urls stay null, so initViews hides both the title bar and
     * the example area.
     */
    public static ChoosePictureDialogFragment newInstance() {
        Bundle args = new Bundle();
        ChoosePictureDialogFragment fragment = new ChoosePictureDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Title and URLs go into the arguments so initArguments can read them back in onCreate,
     * including when the fragment is recreated.
     */
    public static ChoosePictureDialogFragment newInstance(String title, String... urls) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("urls", urls);
        ChoosePictureDialogFragment fragment = new ChoosePictureDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An absent argument leaves its field untouched, so a missing title stays null and later hides
     * the title bar.
     */
    public final void initArguments() {
        if (null != getArguments() && getArguments().getString("title") != null) {
            title = getArguments().getString("title", "");
        }
        if (null != getArguments() && getArguments().getStringArray("urls") != null) {
            urls = getArguments().getStringArray("urls");
            // Each URL becomes one StringHolder in order, so pager page i shows urls[i].
            pictures = new ArrayList<>();
            for (String url : urls) {
                StringHolder holder = new StringHolder();
                holder.setText(url);
                pictures.add(holder);
            }
        }
    }

    /**
     * Must run after views are bound, because it adds children to llPointContainer. For three URLs
     * it adds three 10dp dots, each with a 10dp left margin, enables only the first and shows the
     * container; with zero or one URL the container is hidden and no dots are built.
     */
    public final void initPointViews() {
        if (urls != null && !ArrayUtils.isEmpty(urls) && urls.length > 1) {
            pointViews = new ArrayList<>();
            // All dots share this one LayoutParams object; only the enabled flag distinguishes the
            // current page's dot.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            ((LinearLayout.LayoutParams) layoutParams).leftMargin = SizeUtils.dp2px(10);
            for (String ignored : urls) {
                View view = new View(context);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.drawable.hlbase_select_point);
                view.setEnabled(false);
                llPointContainer.addView(view);
                pointViews.add(view);
            }
            // The pager starts on page 0, so the first dot starts enabled.
            llPointContainer.getChildAt(0).setEnabled(true);
            llPointContainer.setVisibility(View.VISIBLE);
        } else {
            llPointContainer.setVisibility(View.GONE);
        }
    }

    public final void registerPageListener() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With several examples the caption is numbered from 1, e.g. position 2 shows 示例3;
                // a single example keeps the plain caption set in initViews.
                if (ArrayUtils.getLength(urls) > 1) {
                    tvExampleTitle.setText("示例" + (position + 1));
                }
                // Disables every dot, then enables the one at the new position; dots and pages
                // share indices because both are built from urls.
                if (!ListUtil.isEmpty(pointViews)) {
                    for (View pv : pointViews) {
                        pv.setEnabled(false);
                    }
                    pointViews.get(position).setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }


        });
    }

    public final void initViews() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llExamplePictures.getLayoutParams();
        // The example area is the screen width minus 50dp, e.g. on a 1080px screen at density 3
        // that is 1080 − 150 = 930px.
        layoutParams.height = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50);
        llExamplePictures.setLayoutParams(layoutParams);
        if (StringUtils.isEmpty(title)) {
            rlTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        if (urls == null || ArrayUtils.isEmpty(urls)) {
            llExamplePictures.setVisibility(View.GONE);
        } else {
            adapter = new ChoosePictureDialogAdapter(pictures);
            viewPager.setAdapter(adapter);

            if (ArrayUtils.getLength(urls) > 1) {
                tvExampleTitle.setText("示例1");
            } else {
                tvExampleTitle.setText("示例");
            }
            // The preview receives every example URL, whichever page was tapped; the tapped
            // position is not passed on.
            List<FileResult> files = new ArrayList<>();
            for (String url : urls) {
                files.add(new FileResult("", url));
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PreviewActivity.jump(activity, files, true);
                }
            });
        }
        llPicture.setVisibility(showPicture ? View.VISIBLE : View.GONE);
        // Runs after the adapter is set so the dots match the pages; the page listener is
        // registered last.
        initPointViews();
        registerPageListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Shown another way than show2, or rebuilt after a rotation, the dialog uses its host.
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog_);
        // Fields from the arguments must be ready before onCreateView calls initViews.
        initArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hlbase_dialog_choose_picture, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a recreated view binds them again in onCreateView.
        unbinder.unbind();
        if (!ListUtil.isEmpty(pointViews)) {
            pointViews.clear();
            pointViews = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart, once the dialog window exists, to pin it full
        // width at the bottom with height fitting its content.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @OnClick({R2.id.ivClose, R2.id.tvCancel, R2.id.tvPhoto, R2.id.tvChoose})
    public void onClick(View view) {
        // Only one id matches per click, so exactly one branch runs, and each branch ends with
        // dismiss.
        int i = view.getId();
        if (i == R.id.ivClose) {
            dismiss();
        } else if (i == R.id.tvCancel) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(view);
            }
            dismiss();
        }
        if (i == R.id.tvPhoto) {
            if (cameraClickListener != null) {
                cameraClickListener.onClick();
            } else {
                if (activity != null) {
                    new PictureSelectHelper(context).openCamera(activity, cropEnabled, true);
                } else if (fragment != null) {
                    new PictureSelectHelper(context).openCamera(fragment, cropEnabled, true);
                }
            }
            dismiss();
        }
        if (i == R.id.tvChoose) {
            if (activity != null) {
                new PictureSelectHelper(context).selectPictures(activity, cropEnabled, true);
            } else if (fragment != null) {
                new PictureSelectHelper(context).selectPictures(fragment, cropEnabled, true);
            }
            dismiss();
        }
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    public ChoosePictureDialogFragment setCameraClickListener(OnCameraClickListener listener) {
        cameraClickListener = listener;
        return this;
    }

    public ChoosePictureDialogFragment hidePicture() {
        showPicture = false;
        return this;
    }

    /**
     * Sets the activity that the default camera, gallery and preview actions use; otherwise the
     * host activity is used.
     */
    public void show2(Activity activity, FragmentManager manager) {
        this.activity = activity;
        show(manager, "ChoosePictureDialogFragment");
    }


    public interface OnCameraClickListener {
        void onClick();
    }
}
