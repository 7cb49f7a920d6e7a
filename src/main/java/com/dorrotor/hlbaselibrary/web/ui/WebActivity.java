/*
 * Shows a web page in a WebView, taking the URL and toolbar title from intent extras, with the
 * page's own title used when none was passed. When the page opens a file input, the chrome client
 * stores the WebView's callback and shows a picture-choice dialog. The callback is answered later,
 * with null from the dialog's cancel button or with a file Uri or null from onActivityResult, and
 * is then cleared. The toolbar's back button walks the page history before closing the activity.
 */
package com.dorrotor.hlbaselibrary.web.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.R2;
import com.dorrotor.hlbaselibrary.dialog.choosepicturedialog.ChoosePictureDialogFragment;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.keyboard.SoftKeyboardWatcher;

import java.io.File;
import java.util.List;

public class WebActivity extends HLBaseActivity {

    @BindView(R2.id.wb)
    public WebView wb;
    @BindView(R2.id.toolbar)
    public HLCommonToolbar toolbar;
    /**
     * 选择图片使用
     */
    public ValueCallback<Uri[]> filePathCallback;

    public ChoosePictureDialogFragment choosePictureDialog;

    /**
     * The extra keys "url" and "title" must match the ones initView reads; a null or empty title
     * lets the page title fill the toolbar.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The dialog is built once and shown again for each file input the page opens.
     */
    public final void showChoosePictureDialog() {
        // The cancel listener reads the field when clicked, so the one dialog built here answers
        // whichever callback is stored at that moment.
        if (null == choosePictureDialog) {
            choosePictureDialog = ChoosePictureDialogFragment.newInstance();
            // Back-press and outside-touch dismissal are off, so closing the dialog without a pick
            // goes through the cancel button, which answers the callback.
            choosePictureDialog.setCancelable(false);
            choosePictureDialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null tells the WebView the chooser closed without files; clearing the field
                    // readies it for the next file input.
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            });
        }
        choosePictureDialog.show2(mActivity, mFragmentManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hlbase_activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        SoftKeyboardWatcher.attach(this);
        // Starts with the keyboard hidden and resizes the window when it opens, so focused page
        // inputs stay visible above it.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Every load goes to the network instead of the WebView cache.
        wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an outside browser.
        wb.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        toolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the page history first; the activity finishes only when no
                // earlier page remains.
                if (null != wb && wb.canGoBack()) {
                    wb.goBack();
                } else {
                    finish();
                }
            }
        });
        WebSettings ws = wb.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSavePassword(false);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setBlockNetworkImage(false);
        ws.setUseWideViewPort(true);
        wb.loadUrl(url);
        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title2) {
                super.onReceivedTitle(view, title2);
                // Here title is the extra read above, so the page title is used only when no title
                // was passed, e.g. launch(ctx, url, null) shows the page's title.
                if (null != toolbar && TextUtils.isEmpty(title) && !TextUtils.isEmpty(title2)) {
                    toolbar.setTitle(title2);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback for the dialog or onActivityResult; returning true tells the
                // WebView this activity will answer it.
                WebActivity.this.filePathCallback = filePathCallback;
                showChoosePictureDialog();
                return true;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Camera and gallery results share one path.
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA: //拍照
                case PictureConfig.CHOOSE_REQUEST: //图库选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item goes back to the page.
                    LocalMedia localMedia = selectList.get(0);
                    String path;
                    // The compressed path is taken only when the item is both cropped and
                    // compressed; a cropped but uncompressed image falls back to getPath.
                    if (localMedia.isCut() && localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    } else {
                        path = localMedia.getPath();
                    }
                    // The local path becomes a file Uri inside a one-element array, the form the
                    // WebView callback takes.
                    filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                    filePathCallback = null;
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the base class tears down the activity.
        if (null != wb) {
            wb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setStatusBar() {
        // Dark status-bar text, and the toolbar is offset so it sits below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(R.id.toolbar).init();
    }

}
