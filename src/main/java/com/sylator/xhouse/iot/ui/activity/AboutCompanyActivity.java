/*
 * Shows the about screen. It binds the logo, version, slogan and two service text views, and fills
 * the version text from the app's version name. Taps on the terms and policy texts go to their
 * click listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

import appinfo.AppVersionUtils;

public class AboutCompanyActivity extends BaseActivity {

    public ImageView imgLogo;
    public ImageView imgContent;
    public TextView tvAppVersion;
    public ImageView imgAboutSlogan;
    public TextView tvServiceTerm;
    public TextView tvServicePolicy;
    String web_url = "";
    int savedLanguageType = MultiLanguageUtil.getInstance().getLanguageType();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_company);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        imgContent = (ImageView) findViewById(R.id.img_content);
        tvAppVersion = (TextView) findViewById(R.id.tv_app_version);
        imgAboutSlogan = (ImageView) findViewById(R.id.img_about_slogan);
        tvServiceTerm = (TextView) findViewById(R.id.tv_service_term);
        tvServicePolicy = (TextView) findViewById(R.id.tv_service_policy);
        // Both listeners hold this activity. onViewClicked below dispatches to the same listener
        // classes by view id, so a tap reaches the same kind of handler either way.
        findViewById(R.id.tv_service_term).setOnClickListener(new AboutCompanyDisclaimerClickListener(this));
        findViewById(R.id.tv_service_policy).setOnClickListener(new AboutCompanyPrivacyClickListener(this));
        setBarTitle(getString(R.string.login_txt_about));
        registerBack();
        String getAppVersion = AppVersionUtils.getVersionName(this);
        tvAppVersion.setText(getAppVersion);
        imgAboutSlogan.setImageResource(R.mipmap.about_slogan_en);
    }

    /**
     * Each matching tap gets a fresh listener instance. Ids other than the two service texts are
     * ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_service_term) {
            new AboutCompanyDisclaimerClickListener(this).onClick(view);
        } else if (view.getId() == R.id.tv_service_policy) {
            new AboutCompanyPrivacyClickListener(this).onClick(view);
        }
    }
}
