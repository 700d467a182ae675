/*
 * On click, opens WebViewActivity on the subscription agreement page for the current app language,
 * with a title taken from a string resource. Language type 2 selects the second page; 1 and every
 * other value fall through to the first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

public final class ShareRechargeAgreementListener implements View.OnClickListener {

    final ShareRechargeActivity owner;

    public ShareRechargeAgreementListener(ShareRechargeActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        String url = "";
        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
        // case 1 shares the default branch, so an unrecognised language type still gets a page.
        switch(languageType) {
            case 1:
            default:
                url = " http://downloads.example/app/subscribe-agreement-en.html";
                break;
            case 2:
                url = " http://downloads.example/app/subscribe-agreement-zh.html";
        }
        // The title and address are passed to WebViewActivity under the keys web_title and
        // web_url.
        Bundle bundle = new Bundle();
        bundle.putString("web_title", owner.getString(R.string.add_permissoin_server5));
        bundle.putString("web_url", url);
        owner.startActivity(WebViewActivity.class, bundle);
    }
}
