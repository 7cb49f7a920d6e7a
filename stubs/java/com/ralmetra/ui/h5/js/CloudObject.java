// Stand-in for the bank H5 SDK's JS object (outside service): the page-side bridge the app's
// CloudWebView installs; no bank page runs, so it holds only the copy switch the view reads.
package com.ralmetra.ui.h5.js;

import android.content.Context;

import com.ralmetra.web.bridge.view.BaseBridgeWebView;

public class CloudObject {
    /** "1" lets the page's text be copied; anything else clears the copy menu. */
    public static String isCopy = "0";

    private final Context context;
    private final BaseBridgeWebView webView;

    public CloudObject(Context context, BaseBridgeWebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
