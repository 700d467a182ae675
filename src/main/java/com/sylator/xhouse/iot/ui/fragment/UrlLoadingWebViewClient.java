/*
 * WebViewClient that logs each URL the page navigates to and loads it in the same WebView,
 * returning true to mark the navigation as handled here.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingWebViewClient extends WebViewClient {
    final webViewFragment fragment;

    public UrlLoadingWebViewClient(webViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("newurl。。。", url);
        view.loadUrl(url);
        return true;
    }
}
