/*
 * A bridge WebView set up for JavaScript pages: each constructor stores the context and runs init,
 * which configures WebSettings and installs a CloudObject as the default bridge handler, a
 * download listener and a WebChromeClient. Text-selection action modes, menu clicks and the chrome
 * client's progress, title and file-chooser callbacks are passed to native calls on
 * JniLib1604572629, each with a different trailing integer. setActionMode empties the selection
 * menu unless CloudObject.isCopy is "1" and records the mode in actionMode.
 */
package com.ralmetra.ui.views;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1604572629;
import com.ralmetra.web.bridge.view.BaseBridgeWebView;
import com.ralmetra.web.download.WebDownloadListener;
import com.ralmetra.ui.h5.js.CloudObject;

public class CloudWebView extends BaseBridgeWebView implements
        MenuItem.OnMenuItemClickListener {

    public ActionMode actionMode;
    public long lastTime = 0;
    public ValueCallback<Uri[]> filePathCallback;

    public String tag = CloudWebView.class.getSimpleName();
    public Context context;

    public static final String WEB_CACHE_DIR = "/webcache";

    public CloudWebView(Context context) {
        super(context);
        // init reads this.context, so it must be assigned before init runs; the same order holds
        // in each constructor.
        this.context = context;
        this.init();
    }

    public CloudWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    public CloudWebView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init();
    }

    // 实现位于原生库
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return (ActionMode) JniLib1604572629.cL(this, callback, 174);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // The typed variant forwards the type along with the callback.
        return (ActionMode) JniLib1604572629.cL(this, callback, type, 175);
    }

    /**
     * A null action is returned as is and leaves actionMode unchanged; only non-null modes are
     * stored.
     */
    public ActionMode setActionMode(ActionMode action) {
        if (action != null) {
            // Unless copying is switched on with "1", every item is removed, so the selection
            // shows no menu actions.
            if (!CloudObject.isCopy.equals("1")) {
                Menu menu = action.getMenu();
                menu.clear();
            }
            actionMode = action;
        }

        return action;
    }


    public void init() {
        WebSettings webSettings = this.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上禁止混合内容加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        // The bridge handler gets both the context and this view.
        this.setDefaultHandler(new CloudObject(context, this));
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // webview 添加userAgent 标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/ccbcsdk");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        // Fixed at 100 percent so the system font size setting does not rescale page text.
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        //缓存
        //LOAD_DEFAULT: 默认缓存模式，如果缓存中有页面就读缓存，否则读网络
        //LOAD_CACHE_ELSE_NETWORK: 优先读缓存，即使缓存中的页面失效了也会读取缓存，而不会去读网络
        //LOAD_CACHE_ONLY: 只加载缓存，不读网络
        //LOAD_NO_CACHE: 无论什么情况，都不会读取缓存，只会去读网络

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);     //dom storage相关
        webSettings.setDatabaseEnabled(true);     //数据库相关

        // With LOAD_NO_CACHE set above, pages still come from the network even though app cache is
        // enabled.
        webSettings.setAppCacheEnabled(true);     //应用缓存相关

        // Resolves to the app's internal files directory plus "/webcache"; if getFilesDir() were
        // "/d/files" the path would be "/d/files/webcache".
        String appCachePath = context.getFilesDir().getAbsolutePath() + WEB_CACHE_DIR;
        webSettings.setAppCachePath(appCachePath);

        //下载监听
        this.setDownloadListener(new WebDownloadListener(this.context));
        //WebChromeClient
        this.setWebChromeClient(chromeClient);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true so the click is treated as handled after the native call.
        onMenuClick();
        return true;
    }

    public void onMenuClick() {
        JniLib1604572629.cV(this, 173);
    }

    /**
     * As a field initializer this runs before each constructor body, so chromeClient is already
     * set when init installs it.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            JniLib1604572629.cV(this, view, newProgress, 170);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            JniLib1604572629.cV(this, view, title, 171);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return JniLib1604572629.cZ(this, webView, filePathCallback, fileChooserParams, 172);
        }

        // These two have no @Override; like the other callbacks they hand their arguments to a
        // native call.
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            JniLib1604572629.cV(this, valueCallback, acceptType, 168);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            JniLib1604572629.cV(this, valueCallback, acceptType, capture, 169);
        }
    };

}
