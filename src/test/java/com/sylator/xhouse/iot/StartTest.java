package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ui.activity.LoginActivity;
import com.sylator.xhouse.iot.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: the app's own Application and launcher, with the cloud stand-in running. The splash
 * screen asks the cloud for the latest version and, with no stored login, opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashChecksTheVersionThenOpensLogin() throws Exception {
        TestCloud.start();
        assertEquals(XHouseApplication.class, RuntimeEnvironment.getApplication().getClass());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        TestCloud.waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
