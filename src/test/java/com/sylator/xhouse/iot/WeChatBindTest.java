package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.BindAccoutSetPwdActivity;
import com.sylator.xhouse.iot.ui.activity.BindFristAccountActivity;
import com.sylator.xhouse.iot.ui.activity.LoginActivity;

import app.constants.AppConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first WeChat login binds the account to an e-mail with a password. */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {
    @Test
    public void firstWeChatLoginBindsTheAccount() throws Exception {
        TestCloud.start();
        AppConstants.currUser = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // What the login screen does with WeChat's user info.
        login.thirdPartyLogin("WECHAT", "wx-bind-union", "Wei", "", "", "");
        TestCloud.waitFor(() -> AppConstants.currUser != null);
        TestCloud.started(login, BindFristAccountActivity.class);
        // The e-mail and the code mailed to it, as the first bind step passes them on.
        TestCloud.post("verifyCode/getVerifyCode", new JSONObject().put("email", "wx-bind@example.com").put("codeType", "BIND_ACCOUNT"), null, null);
        Intent intent = new Intent(login, BindAccoutSetPwdActivity.class).putExtra("account", "wx-bind@example.com")
                .putExtra("verifyCode", TestCloud.code("wx-bind@example.com")).putExtra("isoCode", "CN");
        BindAccoutSetPwdActivity bind = Robolectric.buildActivity(BindAccoutSetPwdActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.edt_pwd)).setText("secret2");
        ((EditText) bind.findViewById(R.id.edt_pwd_again)).setText("secret2");
        bind.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(bind::isFinishing);
        // The next WeChat login finds the account bound to the e-mail.
        assertEquals("wx-bind@example.com", TestCloud.post("clientUser/login", new JSONObject().put("type", "THIRD")
                .put("thirdType", "WECHAT").put("thirdNo", "wx-bind-union"), null, null).getJSONObject("result")
                .getJSONObject("clientUser").getString("email"));
    }
}
