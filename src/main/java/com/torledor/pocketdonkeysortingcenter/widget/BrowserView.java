/*
 * WebView set up in its constructor to run JavaScript and keep DOM storage.
 */
package com.torledor.pocketdonkeysortingcenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view that runs scripts and opens links in itself.
 */
public final class BrowserView extends WebView {

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
