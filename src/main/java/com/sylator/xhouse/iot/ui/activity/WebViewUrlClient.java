/*
 * Logs each URL a page navigates to, records it as the activity's nowUrl and loads it in the same
 * WebView. It returns true so the WebView does not handle the link itself.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewUrlClient extends WebViewClient {

    WebViewJsActivity activity;

    public WebViewUrlClient(WebViewJsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("urlnow", url);
        activity.nowUrl = url;
        view.loadUrl(url);
        return true;
    }
}
