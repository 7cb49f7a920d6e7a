/*
 * Configures and launches the PictureSelector library so the user takes or picks exactly one
 * image, from either an Activity or a Fragment. Construction fills themeId and two style objects
 * once from the given context. Each of the four launch methods then feeds these into a fresh
 * PictureSelector builder, along with the caller's compress and crop flags. The fixed settings are
 * single selection, no GIF, free-style crop with frame and grid, quality 90 and a 400 KB compress
 * threshold. Every launch uses request code PictureConfig.CHOOSE_REQUEST, so the host must handle
 * that code in onActivityResult. The methods return the helper, never the picked file.
 */
package com.dorrotor.hlbaselibrary.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorrotor.hlbaselibrary.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * 照片选择帮助类
 */
public class PictureSelectHelper {

    // 压缩文件大小忽略阈值 单位 KB
    public static final int COMPRESS_IGNORE_SIZE = 400;
    // 压缩质量
    public static final int COMPRESS_QUALITY = 90;
    // 裁剪压缩质量
    public static final int CUT_QUALITY = 90;

    /**
     * The StaticFieldLeak lint flags static fields whose type can hold a Context, and an instance
     * of this class keeps its constructor's Context in mContext.
     */
    @SuppressLint("StaticFieldLeak")
    public static PictureSelectHelper mTPictureSelectHelper;

    @SuppressWarnings("unused")
    public final static String TAG = "PictureSelectHelper";

    /**
     * Context given at construction, from which the styles are built; the launch methods take
     * their own Activity or Fragment instead.
     */
    public Context mContext;
    /**
     * Theme resource passed to .theme() by all four launch methods.
     */
    public int themeId;
    /**
     * Gallery screen style; only the two selectPictures methods pass it through setPictureStyle,
     * and the camera launches do not.
     */
    public PictureParameterStyle mPictureParameterStyle;
    /**
     * Crop screen style, passed by all four launch methods; its last argument copies
     * isChangeStatusBarFontColor, so the crop screen follows the same status-bar font setting as
     * the gallery.
     */
    public PictureCropParameterStyle mCropParameterStyle;

    /**
     * Colors are resolved through ContextCompat.getColor once here, so the style fields hold fixed
     * color ints; later resource changes don't reach an existing helper, but the public fields can
     * be edited before a launch.
     */
    public PictureSelectHelper(Context context) {
        this.mContext = context;
        // Runs before the constructor returns, so themeId and both styles are set before any
        // launch method can read them.
        getDefaultStyle(context);
    }

    /**
     * 默认样式配置
     */
    private void getDefaultStyle(Context context) {
        // 主题
        themeId = R.style.picture_default_style;

        // 主题PictureParameterStyle
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // Both numbered-style flags are switched off here, even though pictureCheckNumBgStyle is
        // still assigned further down.
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 设置标题栏右侧箭头图标
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // Up and down title arrows are set as a pair; replacing only one leaves the two toggle
        // states with icons from different sets.
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 取消按钮文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 选中按钮样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        // 不可预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 已完成文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        // 完成按钮文字
        mPictureParameterStyle.pictureCompleteText = "确认";
        // 未完成文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_grey);
        // 外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(context, R.color.picture_selector_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        //裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(context, R.color.picture_selector_color_grey),
                ContextCompat.getColor(context, R.color.picture_selector_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(context, R.color.picture_selector_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * Opens the camera for one photo and returns to the activity with
     * PictureConfig.CHOOSE_REQUEST. isCompress drives both compress() and isCompress(), and
     * enableCrop alone decides whether the crop screen follows. With compression on, files under
     * COMPRESS_IGNORE_SIZE are left alone: a 300 KB photo is under 400 and kept as is, while a
     * 1200 KB one is compressed at quality 90. Unlike selectPictures it sets no
     * PictureParameterStyle, only the theme and crop style.
     */
    public PictureSelectHelper openCamera(Activity activity, boolean isCompress, boolean enableCrop) {
        // Each output name makes its own System.currentTimeMillis() call, giving names like
        // compress_<millis>.jpg and crop_<millis>.jpg whose numbers can differ by a millisecond;
        // every launch builds new names.
        PictureSelector.create(activity)
                //打开相机
                .openCamera(PictureMimeType.ofImage())
                //主题
                .theme(themeId)
                //仿微信样式
                .isWeChatStyle(false)
                .loadImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setPictureCropStyle(mCropParameterStyle)
                //是单选还是多选
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(1)
                .renameCompressFile("compress_" + System.currentTimeMillis() + ".jpg")
                .renameCropFileName("crop_" + System.currentTimeMillis() + ".jpg")
                //预览
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                //相机
                .isCamera(false)
                //裁剪
                .enableCrop(enableCrop)
                //压缩
                .compress(isCompress)
                .isCompress(isCompress)
                .compressQuality(COMPRESS_QUALITY)
                //是否开启gif
                .isGif(false)
                //自由裁剪
                .freeStyleCropEnabled(true)
                //剪切框
                .showCropFrame(true)
                //网格线
                .showCropGrid(true)
                //声音
                .openClickSound(false)
                //裁剪压缩质量
                .cutOutQuality(CUT_QUALITY)
                //压缩文件大小忽略阈值 单位KB
                .minimumCompressSize(COMPRESS_IGNORE_SIZE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        // The launch is asynchronous: returning this only allows chaining, and the chosen image
        // arrives later in the activity's onActivityResult.
        return this;
    }

    /**
     * The gallery is locked to portrait, which is what the lint suppression covers. Crop follows
     * the enableCrop argument, as in openCamera. Exactly one image
     * must be chosen, since max and min are both 1.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public PictureSelectHelper selectPictures(Activity activity, boolean isCompress, boolean enableCrop) {
        //相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .theme(themeId)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                //是否显示视频图片
                .isWithVideoImage(false)
                //是单选还是多选
                .maxSelectNum(1)
                .minSelectNum(1)
                //是否分页
                .isPageStrategy(true)
                //每行显示个数
                .imageSpanCount(3)
                .isReturnEmpty(false)
                //竖屏
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)
                .renameCompressFile("compress_" + System.currentTimeMillis() + ".jpg")
                .renameCropFileName("crop_" + System.currentTimeMillis() + ".jpg")
                .selectionMode(1)
                //单选时是否直接返回
                .isSingleDirectReturn(false)
                //预览
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                //裁剪
                .enableCrop(enableCrop)
                //压缩
                .compress(isCompress)
                .isCompress(isCompress)
                .compressQuality(COMPRESS_QUALITY)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(false)
                //自由裁剪
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                //剪切框
                .showCropFrame(true)
                //网格线
                .showCropGrid(true)
                .openClickSound(false)
                .isDragFrame(true)
                //裁剪压缩质量
                .cutOutQuality(CUT_QUALITY)
                //压缩文件大小忽略阈值 单位KB
                .minimumCompressSize(COMPRESS_IGNORE_SIZE)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        // As with the camera launch, the returned helper carries no result; the picked image
        // arrives through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        return this;
    }

    /**
     * Same builder settings as openCamera(Activity), line for line; nothing shares the
     * configuration, so a change to one must be copied to the other.
     */
    public PictureSelectHelper openCamera(Fragment fragment, boolean isCompress, boolean enableCrop) {
        // Creating the selector from the fragment routes the result to the fragment's
        // onActivityResult rather than its host activity's.
        PictureSelector.create(fragment)
                //打开相机
                .openCamera(PictureMimeType.ofImage())
                //主题
                .theme(themeId)
                //仿微信样式
                .isWeChatStyle(false)
                .loadImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setPictureCropStyle(mCropParameterStyle)
                //是单选还是多选
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(1)
                .renameCompressFile("compress_" + System.currentTimeMillis() + ".jpg")
                .renameCropFileName("crop_" + System.currentTimeMillis() + ".jpg")
                //预览
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                //相机
                .isCamera(false)
                //裁剪
                .enableCrop(enableCrop)
                //压缩
                .compress(isCompress)
                .isCompress(isCompress)
                .compressQuality(COMPRESS_QUALITY)
                //是否开启gif
                .isGif(false)
                //自由裁剪
                .freeStyleCropEnabled(true)
                //剪切框
                .showCropFrame(true)
                //网格线
                .showCropGrid(true)
                //声音
                .openClickSound(false)
                //裁剪压缩质量
                .cutOutQuality(CUT_QUALITY)
                //压缩文件大小忽略阈值 单位KB
                .minimumCompressSize(COMPRESS_IGNORE_SIZE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        // Returns the helper for chaining; the photo comes back asynchronously.
        return this;
    }

    /**
     * Fragment variant of selectPictures; the settings match the activity version, only the order
     * of isPageStrategy differs. Here too crop follows the enableCrop argument.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public PictureSelectHelper selectPictures(Fragment fragment, boolean isCompress, boolean enableCrop) {
        //相册
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .theme(themeId)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .setPictureStyle(mPictureParameterStyle)
                .setPictureCropStyle(mCropParameterStyle)
                //是否显示视频图片
                .isWithVideoImage(false)
                //是单选还是多选
                .maxSelectNum(1)
                .minSelectNum(1)
                //每行显示个数
                .imageSpanCount(3)
                .isReturnEmpty(false)
                //竖屏
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)
                .renameCompressFile("compress_" + System.currentTimeMillis() + ".jpg")
                .renameCropFileName("crop_" + System.currentTimeMillis() + ".jpg")
                .selectionMode(1)
                //单选时是否直接返回
                .isSingleDirectReturn(false)
                .isPageStrategy(true)
                //预览
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                //裁剪
                .enableCrop(enableCrop)
                //压缩
                .compress(isCompress)
                .isCompress(isCompress)
                .compressQuality(COMPRESS_QUALITY)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(false)
                //自由裁剪
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                //剪切框
                .showCropFrame(true)
                //网格线
                .showCropGrid(true)
                .openClickSound(false)
                .isDragFrame(true)
                //裁剪压缩质量
                .cutOutQuality(CUT_QUALITY)
                //压缩文件大小忽略阈值 单位KB
                .minimumCompressSize(COMPRESS_IGNORE_SIZE)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        // Returning this hands back no data; the fragment receives the choice under
        // PictureConfig.CHOOSE_REQUEST.
        return this;
    }
}
