/*
 * Keeps link navigation inside the WebView. Each requested URL is logged and loaded into the same
 * view, and returning true stops the system from handling it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewOverrideClient extends WebViewClient {
    final WebViewActivity owner;

    public WebViewOverrideClient(WebViewActivity webViewActivity) {
        this.owner = webViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.e("url======", url);
        webView.loadUrl(url);
        return true;
    }
}
