/*
 * Robolectric test that starts TestCloud and builds AboutCompanyActivity through setup. It checks
 * that the version label equals the package's versionName. It then checks that tapping the service
 * terms starts WebViewActivity with a web_url rooted at AppConstants.currentHttpIP.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.AboutCompanyActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.constants.AppConstants;

/** The personal centre's about screen shows the installed version and opens the terms from the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void versionIsShownAndTermsOpen() throws Exception {
        TestCloud.start();
        AboutCompanyActivity about = Robolectric.buildActivity(AboutCompanyActivity.class).setup().get();
        // The expected value is read from the package manager at run time, so the test does not
        // change when the version does.
        String installed = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(installed, ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());

        about.findViewById(R.id.tv_service_term).performClick();
        // Robolectric records the started intent instead of launching it; if nothing was started,
        // this is null and getComponent fails the test.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked, so any text after app-disclaimer- passes.
        assertTrue(web.getStringExtra("web_url").startsWith(AppConstants.currentHttpIP + "jujiang/app-disclaimer-"));
    }
}
