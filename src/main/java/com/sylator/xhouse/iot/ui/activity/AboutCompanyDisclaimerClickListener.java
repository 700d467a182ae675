/*
 * Builds the address of a language-specific disclaimer page when clicked and opens it in the
 * in-app web view. The address is stored on the owning activity's web_url field before it is
 * passed along in a Bundle.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import app.constants.AppConstants;

public final class AboutCompanyDisclaimerClickListener implements View.OnClickListener {
    final AboutCompanyActivity activity;

    public AboutCompanyDisclaimerClickListener(AboutCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // savedLanguageType 1 and any value other than 2 both pick the English page; only 2
        // selects the Chinese one.
        if (this.activity.savedLanguageType == 1) {
            this.activity.web_url = AppConstants.currentHttpIP + "jujiang/app-disclaimer-en.html";
        } else if (this.activity.savedLanguageType == 2) {
            this.activity.web_url = AppConstants.currentHttpIP + "jujiang/app-disclaimer-zh.html";
            Log.e("web_url", this.activity.web_url);
        } else {
            this.activity.web_url = AppConstants.currentHttpIP + "jujiang/app-disclaimer-en.html";
        }
        // The web view receives its title and address under the keys "web_title" and "web_url".
        Bundle bundle = new Bundle();
        bundle.putString("web_title", this.activity.getString(R.string.add_permissoin_server1));
        bundle.putString("web_url", this.activity.web_url);
        this.activity.startActivity(WebViewActivity.class, bundle);
    }
}
