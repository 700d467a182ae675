/*
 * Keeps every page navigation inside the same WebView and records the URL being loaded in the
 * activity's nowUrl.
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
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        Log.e("urlnow", s);
        owner.nowUrl = s;
        // Returning true tells the WebView that the navigation was handled here, after the URL was
        // loaded into the same view.
        webview.loadUrl(s);
        return true;
    }
}
