package com.sylator.xhouse.iot;

import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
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
}
