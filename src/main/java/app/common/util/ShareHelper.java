/*
 * Holds the settings of one web-link share (activity, title, description, URL, thumbnail resource)
 * in a lazily created shared instance, and opens the Umeng share panel with WeChat as its only
 * listed platform. Callers set it up with initWith, may replace the link with setUrl, and then
 * call share; both setters return the instance for chaining. Every field is public and the
 * instance is shared, so values set by one caller remain for the next.
 */
package app.common.util;

import android.app.Activity;

import com.baidu.ocr.ui.R;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享链接
 */

public class ShareHelper {

    public Activity activity;
    public String title;
    public String description;
    public String url;
    public int thumbResId;

    public static ShareHelper instance;

    /**
     * The instance is created once under the class lock, and later calls return that same object.
     */
    public static ShareHelper getInstance() {
        synchronized (ShareHelper.class) {
            if (instance == null) {
                instance = new ShareHelper();
            }
        }
        return instance;
    }

    /**
     * Text fields start empty rather than null, and thumbResId stays 0 until initWith sets it.
     */
    public ShareHelper() {
        title = "";
        description = "";
        url = "";
    }

    public void share() {
        // If initWith was never called, share returns without sharing anything and shows no
        // message.
        if (activity == null) {
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage image = new UMImage(activity, thumbResId);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(image);  //缩略图
        web.setDescription(description);
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Only a failure gives the user feedback; the start, result and cancel
                        // callbacks are empty.
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                }).open();
    }

    public ShareHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Overwrites the title, description, URL and thumbnail with fixed defaults, so setUrl must be
     * called after initWith or its value is lost.
     */
    public ShareHelper initWith(Activity activity) {
        this.activity = activity;
        this.title = "示例平台";
        this.description = "示例平台";
        this.url = "http://www.share.example";
        this.thumbResId = R.mipmap.ic_launcher;
        return this;
    }


}
