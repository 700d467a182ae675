package com.sylator.xhouse.iot;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.AccountSecurityActivity;
import com.sylator.xhouse.iot.ui.activity.AccountSecurityActivity_ViewBinding;
import com.sylator.xhouse.iot.ui.activity.ChangeLoginPwdActivity;
import com.sylator.xhouse.iot.ui.activity.LogOutActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Logging out from the personal centre: the stored login is cleared and the cloud drops the token. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Test
    public void logoutClearsTheLoginAndEndsTheToken() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "logout@example.com");
        // The splash screen loads the signed-in user before main opens.
        AppConstants.currUser = CommonUtils.parseUser(TestCloud.post("clientUser/getClientUserById",
                new JSONObject().put("userId", login[1]), login[0], login[1]).getJSONObject("result"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.findViewById(R.id.layout_center).performClick();
        TestCloud.waitFor(() -> main.findViewById(R.id.btn_logout) != null);
        main.findViewById(R.id.btn_logout).performClick();
        TestCloud.waitFor(() -> main.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).getString("token", "").isEmpty());

        assertNotEquals("0", TestCloud.post("clientUser/getClientUserById", new JSONObject().put("userId", login[1]),
                login[0], login[1]).getString("code"));
        TestCloud.close(home);
    }

    /** With its view binding applied, the account screen's second logout label and its password arrow open their screens. */
    @Test
    public void boundLogoutLabelAndPasswordArrowOpenTheirScreens() throws Exception {
        TestCloud.start();
        AccountSecurityActivity account = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        new AccountSecurityActivity_ViewBinding(account);
        // The looper runs after each tap, so the binding takes taps again (here and in later tests).
        account.findViewById(R.id.tv_logout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestCloud.started(account, LogOutActivity.class);
        account.findViewById(R.id.img_modify_pwd_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestCloud.started(account, ChangeLoginPwdActivity.class);
    }
}
