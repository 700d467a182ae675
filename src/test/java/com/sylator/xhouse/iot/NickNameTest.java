/*
 * Signs in through the test cloud, loads the user as the splash screen would, opens the main
 * screen on its personal centre and renames the user through the name dialog. It then compares the
 * cloud's nickname with what the centre shows. open must run first, because rename, cloudNickName
 * and the engineer test all use the login and main screen it sets, and closeHome releases that
 * screen after each test.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the nickname in the personal centre: the cloud keeps it and the centre shows it. */
@RunWith(RobolectricTestRunner.class)
public class NickNameTest {
    /**
     * Holds the two sign-in values: both go to every cloud post as its last two arguments, and the
     * second is also the user id that is queried.
     */
    private String[] login;
    private ActivityController<MainActivity> home;
    private MainActivity main;

    private void open(String email) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // The splash screen loads the signed-in user before main opens.
        AppConstants.currUser = CommonUtils.parseUser(TestCloud.post("clientUser/getClientUserById",
                new JSONObject().put("userId", login[1]), login[0], login[1]).getJSONObject("result"));
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        main.findViewById(R.id.layout_center).performClick();
        // The nickname label is only found once the personal centre has been shown, so the steps
        // that follow wait for it.
        TestCloud.waitFor(() -> main.findViewById(R.id.tv_user_nick_name) != null);
    }

    /**
     * Taps the nickname, types into the dialog that opens and confirms it; rename needs open to
     * have run first.
     */
    private void rename(String name) {
        main.findViewById(R.id.tv_user_nick_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    /**
     * Checked exceptions are turned into an AssertionError, so this can be called inside a waitFor
     * condition.
     */
    private String cloudNickName() {
        try {
            return TestCloud.post("clientUser/getClientUserById", new JSONObject().put("userId", login[1]), login[0], login[1])
                    .getJSONObject("result").getString("nickName");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeHome() {
        TestCloud.close(home);
    }

    @Test
    public void newNickNameIsKeptByTheCloudAndShown() throws Exception {
        open("nick@example.com");
        rename(" Ann ");
        // The spaces around the name are trimmed, so " Ann " must become "Ann" both in the cloud
        // and on the centre's label.
        TestCloud.waitFor(() -> "Ann".equals(cloudNickName())
                && "Ann".equals(((TextView) main.findViewById(R.id.tv_user_nick_name)).getText().toString()));
        assertEquals(main.getString(R.string.device_set_txt_modify_s), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankNickNameIsRefused() throws Exception {
        open("nick-blank@example.com");
        rename("  ");
        // A name made only of spaces is refused with the enter-a-name toast and is never sent.
        assertEquals(main.getString(R.string.nbdevice_add_user_txt_enter_user_name), ShadowToast.getTextOfLatestToast());
        // A fresh account's nickname is empty, so an empty string shows that the cloud kept
        // nothing.
        assertEquals("", cloudNickName());
    }

    @Test
    public void engineerApplicationOpensOverHttps() throws Exception {
        open("nick-engineer@example.com");
        main.findViewById(R.id.center_layout_engineer).performClick();
        String url = TestCloud.started(main, WebViewJsActivity.class).getStringExtra("web_url");
        // Only the https scheme, host and page path are checked; the query after "?" is left
        // unchecked.
        assertTrue(url, url.startsWith("https://203.0.113.10/app/static/apply.html?"));
    }
}
