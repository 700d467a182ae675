/*
 * Registers an account through TestCloud before each test and opens the login screen with the
 * privacy box ticked. Each test submits an account and password through the screen's fields and
 * button. Results are read from the next started activity, the token stored in the xhouseiot
 * preferences, and the latest toast.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.LoginActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account login against the cloud stand-in, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    /**
     * Runs before each test, so every test starts with a registered account and a fresh login
     * screen whose privacy box is already ticked.
     */
    @Before
    public void register() throws Exception {
        TestCloud.register("login@example.com");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
    }

    private void submit(String account, String password) {
        ((EditText) login.findViewById(R.id.login_edt_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_edt_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void registeredAccountLogsInAndOpensMain() throws Exception {
        submit("login@example.com", "secret1");
        // peek leaves the started Intent queued, so the next line can still take it with
        // getNextStartedActivity.
        TestCloud.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // After a successful login the token key must hold some text; the empty default is what
        // getString returns when nothing is stored.
        assertFalse(login.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).getString("token", "").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        submit("login@example.com", "wrong");
        // Any toast counts here; the text of the error message is not compared.
        TestCloud.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() {
        // There is no wait, so the empty-account toast must already be showing right after the
        // click, before any request could be made.
        submit("", "secret1");
        assertEquals(login.getString(R.string.register_toas_account_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
