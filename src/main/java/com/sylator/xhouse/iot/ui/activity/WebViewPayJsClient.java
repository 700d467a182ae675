/*
 * Keeps every followed link inside the pay page's WebView and records it as the owner's current
 * URL.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewPayJsClient extends WebViewClient
{

    final WebViewPayJsActivity owner;

    public WebViewPayJsClient(WebViewPayJsActivity webviewpayjsactivity)
    {
        owner = webviewpayjsactivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        Log.e("urlnow", url);
        owner.nowUrl = url;
        webview.loadUrl(url);
        // Returning true skips the default handling, since loadUrl above already loads the page.
        return true;
    }
}
