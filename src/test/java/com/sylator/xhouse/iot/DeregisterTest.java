/*
 * Deregisters an e-mail account through its screen, which needs a code sent to the address. The
 * code's value in TestCloud is read before the request, and the test waits until it changes. A
 * wrong code ("0") must be rejected with a toast before the real code is accepted. A login attempt
 * is then posted straight to the cloud, and its response code is checked.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.LogOutActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Deregistering an account takes the code mailed to it; the account then no longer logs in. */
@RunWith(RobolectricTestRunner.class)
public class DeregisterTest {
    @Test
    public void mailedCodeDeregistersTheAccount() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "deregister@example.com");
        // As the account security screen opens it for an e-mail account.
        LogOutActivity deregister = Robolectric.buildActivity(LogOutActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LogOutActivity.class).putExtra("isThird", 0).putExtra("account", "deregister@example.com")).setup().get();
        // Asks the cloud to send a code to the account's address.
        deregister.findViewById(R.id.forget_tv_get_code).performClick();
        // The code before the request, so the wait below can tell when a new one has been issued.
        String registered = TestCloud.code("deregister@example.com");
        TestCloud.waitFor(() -> !registered.equals(TestCloud.code("deregister@example.com")));
        ((EditText) deregister.findViewById(R.id.forgot_psw_edt_ver_code)).setText("0");
        deregister.findViewById(R.id.forgot_password_btn_next).performClick();
        TestCloud.waitFor(() -> deregister.getString(R.string.login_txt_code_is_no).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) deregister.findViewById(R.id.forgot_psw_edt_ver_code)).setText(TestCloud.code("deregister@example.com"));
        deregister.findViewById(R.id.forgot_password_btn_next).performClick();
        TestCloud.waitFor(() -> deregister.getString(R.string.loginout_success).equals(ShadowToast.getTextOfLatestToast()));

        // Logging in afterwards must answer with this code string instead of a login.
        assertEquals("901000000002", TestCloud.post("clientUser/login", new JSONObject().put("type", "ACCOUNT")
                .put("email", "deregister@example.com").put("password", "secret1"), null, null).getString("code"));
    }
}
