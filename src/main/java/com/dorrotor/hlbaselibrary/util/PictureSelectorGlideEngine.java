/*
 * Loads images for the PictureSelector picker through Glide, behind one shared instance returned
 * by createGlideEngine. Each load method first asks canLoad whether the context can still take a
 * Glide request, and returns silently if it cannot. The two preview loads decode to a Bitmap and
 * pass it to showBitmap. That method uses the bitmap's proportions to choose between the ordinary
 * ImageView and the zoomable SubsamplingScaleImageView, and hides the other. Album and grid
 * thumbnails are centre-cropped to fixed pixel sizes with the selector's placeholder, and GIFs
 * load as animated drawables.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector image loading through Glide. Long images are shown in the selector's
 * SubsamplingScaleImageView so they can be zoomed and scrolled.
 */
public class PictureSelectorGlideEngine implements ImageEngine {

    /**
     * Volatile, so that a thread that sees a non-null instance in the unlocked check also sees it
     * fully constructed.
     */
    private static volatile PictureSelectorGlideEngine instance;

    private PictureSelectorGlideEngine() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null. The second
     * check inside the lock keeps two racing first calls from building two engines.
     */
    public static PictureSelectorGlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (PictureSelectorGlideEngine.class) {
                if (instance == null) {
                    instance = new PictureSelectorGlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A skipped load leaves the ImageView exactly as it was, with no placeholder and no
        // callback.
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview with a loading callback; long images go to longImageView.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (!canLoad(context)) {
            return;
        }
        // Decoding as a Bitmap gives showBitmap the pixel width and height it needs to recognise
        // long images.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super sets the placeholder through setResource(null), so show comes after it.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            /**
             * Also reached with null when the load starts or fails, which hides the loading state.
             */
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // showBitmap ignores null, so when the load starts or fails only the loading
                // indicator changes.
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        if (!canLoad(context)) {
            return;
        }
        // Same path as the preview load above, without the loading callbacks.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * Album cover: a small centre-cropped thumbnail with rounded corners.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // override(180, 180) combined with sizeMultiplier(0.5f) makes Glide decode at 180 × 0.5 =
        // 90 px square, so the cover bitmap is already small before it is rounded.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The bitmap is wrapped rather than set directly so that its corners can
                        // be rounded. The radius 8 is in pixels, not dp.
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCornerRadius(8);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // asGif decodes only animated GIF data, so a URL that does not point to a GIF fails to
        // load here.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * Grid cell: a centre-cropped 200 px thumbnail.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Without asBitmap, Glide loads a Drawable, so a GIF in the grid plays. override fixes the
        // decode size at 200 × 200 px whatever the cell's size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * The long-image view is used only when one was passed in and MediaUtils judges the width and
     * height to be a long image. Otherwise the ordinary ImageView receives the bitmap.
     */
    private static void showBitmap(@Nullable Bitmap resource, ImageView imageView,
                                   @Nullable SubsamplingScaleImageView longImageView) {
        if (resource == null) {
            return;
        }
        boolean longImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (longImageView != null) {
            // Exactly one of the two views ends up visible. Without a long-image view, the
            // ImageView is always the visible one.
            longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
        if (!longImage) {
            imageView.setImageBitmap(resource);
            return;
        }
        // A long image can be zoomed by pinch or by the quick-scale gesture, and a double tap
        // zooms on the centre over 100 ms.
        longImageView.setQuickScaleEnabled(true);
        longImageView.setZoomEnabled(true);
        longImageView.setDoubleTapZoomDuration(100);
        // With centre-crop as the minimum scale, a tall image fills the view's width instead of
        // shrinking to a thin strip.
        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        // The starting state, scale 0 centred on (0, 0), places the view at the image's top-left,
        // so a long image opens at its top.
        longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
    }

    /**
     * Glide refuses requests for a destroyed activity, so those are skipped.
     */
    private static boolean canLoad(Context context) {
        // A finishing activity is skipped as well as a destroyed one. Any other non-null context,
        // such as the application, is accepted.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
