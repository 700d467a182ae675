/*
 * Registers an e-mail account on the register screen started with type 1: it requests a code,
 * submits a wrong code, then the real one, and finally logs in directly against the cloud. Each
 * step waits for the matching toast, because the requests finish asynchronously.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.RegisterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registering a new e-mail account on the register screen with the code mailed to it, then logging in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Test
    public void newAccountIsRegisteredThroughTheRegisterScreens() throws Exception {
        // The cloud is started without any sign-in, as a new user has no account yet.
        TestCloud.start();
        // The type 1 (e-mail) that the bind screen passes for a region other than +86.
        Intent toRegister = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", 1);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.register_edt_account)).setText("new@example.com");
        register.findViewById(R.id.register_tv_get_ver_code).performClick();
        // Waiting for the sent toast means a code has been issued before any is entered.
        TestCloud.waitFor(() -> register.getString(R.string.register_txt_get_ver_s).equals(ShadowToast.getTextOfLatestToast()));
        // Only the code mailed to the address is taken.
        ((EditText) register.findViewById(R.id.register_edt_ver_code)).setText("0");
        ((EditText) register.findViewById(R.id.register_edt_password)).setText("secret9");
        ((EditText) register.findViewById(R.id.register_edt_sure_password)).setText("secret9");
        ((CheckBox) register.findViewById(R.id.isRead_checkBox)).setChecked(true);
        register.findViewById(R.id.register_btn_ok).performClick();
        // The wrong code "0" is rejected with the code-invalid toast, and the account is not
        // created.
        TestCloud.waitFor(() -> register.getString(R.string.login_txt_code_is_no).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.register_edt_ver_code)).setText(TestCloud.code("new@example.com"));
        register.findViewById(R.id.register_btn_ok).performClick();
        // The code read from the test cloud for this address is accepted, and the registered toast
        // follows.
        TestCloud.waitFor(() -> register.getString(R.string.login_txt_register_s).equals(ShadowToast.getTextOfLatestToast()));

        // The direct login passes null for both credentials, as no one is signed in. A response
        // code of "0" shows the new e-mail and password are accepted.
        assertEquals("0", TestCloud.post("clientUser/login", new JSONObject().put("type", "ACCOUNT")
                .put("email", "new@example.com").put("password", "secret9"), null, null).getString("code"));
    }
}
