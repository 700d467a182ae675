/*
 * Runs the e-mail binding flow end to end against the test cloud. A third-party login is made
 * directly through the API, and its token and user id are written into the app's preferences, so
 * the screens act as that user. The bind screen requests a code, and the test reads the mailed
 * code back through TestCloud.code. The next-step tap must start the password screen, which is
 * then built from that very intent. A final login with the address and the new password shows the
 * binding took hold.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.BindAccountActivity;
import com.sylator.xhouse.iot.ui.activity.BindAccoutSetPwdActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding an e-mail address to an account made by a third-party login: the code mailed to the
 * address opens the password screen, and the address then logs in with the password set there.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {
    @Test
    public void mailedCodeBindsTheAddressWithItsPassword() throws Exception {
        JSONObject third = TestCloud.post("clientUser/login", new JSONObject().put("type", "THIRD").put("thirdNo", "wx-bind")
                .put("thirdType", "WECHAT"), null, null).getJSONObject("result");
        // commit writes synchronously, unlike apply, so the screens built next already see the
        // token.
        RuntimeEnvironment.getApplication().getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit()
                .putString("token", third.getString("token")).putString("userId", third.getJSONObject("clientUser").getString("id")).commit();
        // The home screen is opened before binding and closed at the end.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class).putExtra("bindType", 0)).setup().get();
        ((EditText) bind.findViewById(R.id.edt_account)).setText("bound@example.com");
        bind.findViewById(R.id.tv_get_ver_code).performClick();
        TestCloud.waitFor(() -> bind.getString(R.string.register_txt_get_code_s).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.edt_ver_code)).setText(TestCloud.code("bound@example.com"));
        bind.findViewById(R.id.btn_next_step).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes one started intent off the queue per call. The wait
        // therefore stores each one in next[0], and passes only when that intent targets the
        // password screen; the array lets the lambda hand it out.
        TestCloud.waitFor(() -> (next[0] = shadowOf(bind).getNextStartedActivity()) != null && next[0].getComponent() != null
                && BindAccoutSetPwdActivity.class.getName().equals(next[0].getComponent().getClassName()));

        // Building the screen from the captured intent carries over whatever extras the bind
        // screen put in it.
        BindAccoutSetPwdActivity password = Robolectric.buildActivity(BindAccoutSetPwdActivity.class, next[0]).setup().get();
        ((EditText) password.findViewById(R.id.edt_pwd)).setText("secret5");
        ((EditText) password.findViewById(R.id.edt_pwd_again)).setText("secret5");
        password.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(() -> password.getString(R.string.lora_horn_txt_bind_success).equals(ShadowToast.getTextOfLatestToast()));

        // A code of "0" from the login call marks success.
        assertEquals("0", TestCloud.post("clientUser/login", new JSONObject().put("type", "ACCOUNT")
                .put("email", "bound@example.com").put("password", "secret5"), null, null).getString("code"));
        TestCloud.close(home);
    }
}
