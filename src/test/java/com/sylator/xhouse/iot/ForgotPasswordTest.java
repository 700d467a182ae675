/*
 * Robolectric test of the forgotten-password flow. It registers an account and opens the reset
 * screen for it with type 1, requests a code, and types in the code TestCloud.code gives for that
 * address. Once the code is accepted it sets a new password twice, and then logs in straight
 * through the cloud with that password.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.ForgotPasswordActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password with an e-mailed code, then logging in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Test
    public void codeThenNewPasswordResetsTheAccount() throws Exception {
        TestCloud.register("forgot@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class)
                .putExtra("type", 1).putExtra("account", "forgot@example.com");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        // The new password is asked for only once the code has been checked.
        assertEquals(View.GONE, forgot.findViewById(R.id.llyt_input_password).getVisibility());
        forgot.findViewById(R.id.forget_tv_get_code).performClick();
        // The code request is expected to answer with a toast, and the test waits for that exact
        // text.
        TestCloud.waitFor(() -> forgot.getString(R.string.register_txt_get_code_s).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forgot.findViewById(R.id.forgot_psw_edt_ver_code)).setText(TestCloud.code("forgot@example.com"));
        forgot.findViewById(R.id.forgot_password_btn_next).performClick();
        // Only after the code has been checked does the password section become visible, so the
        // test waits for that before typing.
        TestCloud.waitFor(() -> forgot.findViewById(R.id.llyt_input_password).getVisibility() == View.VISIBLE);
        ((EditText) forgot.findViewById(R.id.forgot_password_edt_password)).setText("secret2");
        ((EditText) forgot.findViewById(R.id.forgot_psw_edt_password_sure)).setText("secret2");
        forgot.findViewById(R.id.forgot_password_btn_ok).performClick();
        // A successful reset finishes the screen.
        TestCloud.waitFor(forgot::isFinishing);

        // The login is sent with null credentials, as no session is needed; a response code of "0"
        // is read as success.
        assertEquals("0", TestCloud.post("clientUser/login", new JSONObject().put("type", "ACCOUNT")
                .put("email", "forgot@example.com").put("password", "secret2"), null, null).getString("code"));
    }
}
