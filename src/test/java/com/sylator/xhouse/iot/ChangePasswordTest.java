/*
 * Tests the change-password screen against the test cloud. submit signs in, opens the screen with
 * the account, types the old password and "secret3" twice, and taps next. The tests then look at
 * the token the app keeps in its "xhouseiot" preferences and log in to the cloud directly to see
 * which password it holds. The account's first password is "secret1", the one the second test
 * still logs in with.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.ChangeLoginPwdActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the login password from account security: the cloud takes the new one and the app logs out. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private ChangeLoginPwdActivity submit(String email, String oldPassword) throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeLoginPwdActivity.class).putExtra("account", email);
        ChangeLoginPwdActivity change = Robolectric.buildActivity(ChangeLoginPwdActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.edt_old_pwd)).setText(oldPassword);
        ((EditText) change.findViewById(R.id.edt_pwd)).setText("secret3");
        ((EditText) change.findViewById(R.id.edt_pwd_again)).setText("secret3");
        // The cloud call runs after the click returns, so each test waits before checking.
        change.findViewById(R.id.btn_next_step).performClick();
        return change;
    }

    @Test
    public void newPasswordIsStoredAndTheSessionEnds() throws Exception {
        ChangeLoginPwdActivity change = submit("change@example.com", "secret1");
        // An empty token means the app has logged out; the "" default also covers a token that was
        // removed.
        TestCloud.waitFor(() -> change.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).getString("token", "").isEmpty());

        // Code "0" from a direct cloud login with "secret3" shows that the new password was
        // stored.
        assertEquals("0", TestCloud.post("clientUser/login", new JSONObject().put("type", "ACCOUNT")
                .put("email", "change@example.com").put("password", "secret3"), null, null).getString("code"));
    }

    @Test
    public void wrongOldPasswordShowsTheErrorAndKeepsTheSession() throws Exception {
        ChangeLoginPwdActivity change = submit("keep@example.com", "wrong1");
        // Waits for any toast, the error, before checking the session.
        TestCloud.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(change.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).getString("token", "").isEmpty());
        // The old password still logs in, so the cloud kept it.
        assertEquals("0", TestCloud.post("clientUser/login", new JSONObject().put("type", "ACCOUNT")
                .put("email", "keep@example.com").put("password", "secret1"), null, null).getString("code"));
    }
}
