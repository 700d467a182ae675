/*
 * Walks the sign-up path across the login, region, register and main screens under Robolectric.
 * Each click records a started intent; TestCloud.started takes it from the screen that started it,
 * and the next activity is built from that intent by hand. The region picked decides the register
 * type: +86 sends type 0 and the account is a phone number, while +33 sends type 1 with the
 * dialling code passed on. The new account then signs in from the login screen, whose account
 * field arrives filled.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.BindFristAccountActivity;
import com.sylator.xhouse.iot.ui.activity.CountryActivity;
import com.sylator.xhouse.iot.ui.activity.LoginActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering from the login screen: its register link opens the region screen, the region
 * leads to the register screen, and the new account then logs in from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFromLoginTest {
    /**
     * Builds a login screen after TestCloud.start and clicks its register link; only the region
     * screen built from the resulting intent is returned.
     */
    private BindFristAccountActivity openFromLogin() throws Exception {
        TestCloud.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        return Robolectric.buildActivity(BindFristAccountActivity.class, TestCloud.started(login, BindFristAccountActivity.class)).setup().get();
    }

    /** Opens the region list and hands back a region, as the list does when one is tapped. */
    private void pickRegion(BindFristAccountActivity bind, String name, String number, String isoCode) {
        // Clicking the account field on the region screen starts the region list for a result.
        bind.findViewById(R.id.edt_account).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(bind).getNextStartedActivityForResult();
        // Confirms that the result request went to CountryActivity before a result is handed back.
        assertEquals(CountryActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Delivers the picked region straight to the region screen's onActivityResult, without
        // CountryActivity ever running.
        shadowOf(bind).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("countryName", name)
                .putExtra("countryNumber", number).putExtra("isoCode", isoCode));
    }

    @Test
    public void phoneAccountIsRegisteredAndLogsIn() throws Exception {
        BindFristAccountActivity bind = openFromLogin();
        pickRegion(bind, "China", "+86", "CN");
        bind.findViewById(R.id.btn_next_step).performClick();
        Intent toRegister = TestCloud.started(bind, RegisterActivity.class);
        // The default of -1 separates a missing extra from a real type 0.
        assertEquals(0, toRegister.getIntExtra("type", -1));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.register_edt_account)).setText("13800138000");
        // The code is requested first, and the wait for the sent toast makes sure it exists before
        // TestCloud.code reads it.
        register.findViewById(R.id.register_tv_get_ver_code).performClick();
        TestCloud.waitFor(() -> register.getString(R.string.register_txt_get_ver_s).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.register_edt_ver_code)).setText(TestCloud.code("13800138000"));
        ((EditText) register.findViewById(R.id.register_edt_password)).setText("secret8");
        ((EditText) register.findViewById(R.id.register_edt_sure_password)).setText("secret8");
        ((CheckBox) register.findViewById(R.id.isRead_checkBox)).setChecked(true);
        register.findViewById(R.id.register_btn_ok).performClick();
        // The register screen finishing is the only sign of success checked here.
        TestCloud.waitFor(register::isFinishing);

        // Back on the region screen, its login link opens the login screen with the new account filled in.
        bind.findViewById(R.id.tv_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, TestCloud.started(bind, LoginActivity.class)).setup().get();
        // The login screen is opened from the region screen's login link, and its account field
        // already holds the number just registered.
        assertEquals("13800138000", ((EditText) login.findViewById(R.id.login_edt_account)).getText().toString());
        ((EditText) login.findViewById(R.id.login_edt_password)).setText("secret8");
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        // getNextStartedActivity hands out each recorded intent once, so the condition keeps
        // taking the next one until an intent for MainActivity appears.
        TestCloud.waitFor(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void regionIsRequiredAndOtherRegionsRegisterByEmail() throws Exception {
        BindFristAccountActivity bind = openFromLogin();
        // With no region picked, next step only shows a toast and starts nothing, as the null next
        // intent confirms.
        bind.findViewById(R.id.btn_next_step).performClick();
        assertEquals(bind.getString(R.string.register_txt_select_region), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bind).getNextStartedActivity());

        pickRegion(bind, "France", "+33", "FR");
        bind.findViewById(R.id.btn_next_step).performClick();
        Intent toRegister = TestCloud.started(bind, RegisterActivity.class);
        // France gives type 1, and its +33 is passed on under the key currCountyNum.
        assertEquals(1, toRegister.getIntExtra("type", -1));
        assertEquals("+33", toRegister.getStringExtra("currCountyNum"));
    }
}
