/*
 * Handles a tap on the privacy-policy entry of the about screen: it stores a policy page address
 * on the activity, chosen by the saved language type, then opens WebViewActivity with a title and
 * that address passed in a Bundle.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class AboutCompanyPrivacyClickListener implements View.OnClickListener {
    final AboutCompanyActivity aboutCompanyActivity;

    public AboutCompanyPrivacyClickListener(AboutCompanyActivity aboutCompanyActivity) {
        this.aboutCompanyActivity = aboutCompanyActivity;
    }

    @Override
    public void onClick(View view) {
        // Only a saved language type of 2 selects the second page; 1 and every other value,
        // including 0, fall back to the same first page.
        if (aboutCompanyActivity.savedLanguageType == 1) {
            aboutCompanyActivity.web_url = "http://www.vendor.example/download/app/privacy-policy-en.html";
        } else if (aboutCompanyActivity.savedLanguageType == 2) {
            aboutCompanyActivity.web_url = "http://www.vendor.example/download/app/privacy-policy-zh.html";
        } else {
            aboutCompanyActivity.web_url = "http://www.vendor.example/download/app/privacy-policy-en.html";
        }
        Bundle bundle = new Bundle();
        bundle.putString("web_title", aboutCompanyActivity.getString(R.string.add_permissoin_server2));
        bundle.putString("web_url", aboutCompanyActivity.web_url);
        aboutCompanyActivity.startActivity(WebViewActivity.class, bundle);
    }
}
