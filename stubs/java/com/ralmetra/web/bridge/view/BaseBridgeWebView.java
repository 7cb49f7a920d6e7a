// Stand-in for the bank H5 SDK's bridge WebView (outside service): a plain WebView that keeps the
// JS bridge handler the app's CloudWebView sets; no bank page is loaded here.
package com.ralmetra.web.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseBridgeWebView extends WebView {
    private Object defaultHandler;

    public BaseBridgeWebView(Context context) {
        super(context);
    }

    public BaseBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultHandler(Object handler) {
        this.defaultHandler = handler;
    }
}
