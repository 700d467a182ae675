/*
 * Handles a click on the JS web view screen in one of two ways. If the current page is the license
 * plate import page, it copies that page's URL to the clipboard and shows a toast. Otherwise it
 * builds a signed query string from stored credentials and the device id, and opens a verification
 * page in WebViewActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

public final class WebViewJsLinkClickListener implements View.OnClickListener {

    /**
     * Owning activity; each click reads its url, deviceId, preferences and resources.
     */
    final WebViewJsActivity webViewActivity;

    public WebViewJsLinkClickListener(WebViewJsActivity jsActivity) {
        webViewActivity = jsActivity;
    }

    @Override
    public final void onClick(View v) {
        // The null check comes first so contains is never called on a missing URL; any URL that
        // contains the import path takes the copy branch.
        if (webViewActivity.url != null && webViewActivity.url.contains("xhouse/static/import_license_plate.html")) {
            ((ClipboardManager)webViewActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", webViewActivity.url));
            webViewActivity.showToastShort(webViewActivity.getResources().getString(R.string.limite_psw_txt_copy_s));
        } else {
            String sUrl;
            Bundle bundle = new Bundle();
            String language = MultiLanguageUtil.getLanguageCode();
            // Reassigns the activity's preferences handle from the private xhouseiot file before
            // reading, so the token and userId reads below work even if it was never set; missing
            // keys yield empty strings.
            WebViewJsActivity.setSp(webViewActivity, webViewActivity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE));
            String token = WebViewJsActivity.getSp(webViewActivity).getString("token", "");
            String userId = WebViewJsActivity.getSp(webViewActivity).getString("userId", "");
            // The signature is derived from this same timestamp and both go into the query, so
            // they must come from one getUnixTime call.
            long timestamp = CryptoUtils.getUnixTime();
            String signature = CryptoUtils.signTimestamp(timestamp);
            StringBuilder stringBu = new StringBuilder();
            stringBu.append("?saasCode=EXAMPLE").append("&signature=").append(signature).append("&timeStamp=").append(timestamp).append("&platformCode=exampleplatform").append("&userId=").append(userId);
            // Hands the token and language pairs to a helper on the same builder, between userId
            // and deviceId.
            cn.jiguang.a.LogAndViewSteps.appendTwoPairs(stringBu, "&token=", token, "&language=", language);
            stringBu.append("&deviceId=").append(webViewActivity.deviceId);
            sUrl = stringBu.toString();
            bundle.putString("web_title", webViewActivity.getString(R.string.remote_assistance_verification));
            // Only language type 2 selects log.html; type 1 and every other value, for example 0
            // or 3, fall back to log_en.html, with the same query appended.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
                bundle.putString("web_url", "https://203.0.113.1/xhouse/static/log_en.html" + sUrl);
            } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                bundle.putString("web_url", "https://203.0.113.1/xhouse/static/log.html" + sUrl);
            } else {
                bundle.putString("web_url", "https://203.0.113.1/xhouse/static/log_en.html" + sUrl);
            }
            Intent intent = new Intent(webViewActivity, WebViewActivity.class);
            intent.putExtras(bundle);
            webViewActivity.startActivity(intent);
        }
    }
}
