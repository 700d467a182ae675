package com.sylator.xhouse.iot;

import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.BleTKMAddPwdActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A password set for a Bluetooth lock is kept by the cloud with its digits, after the three the cloud gave the lock; one
 * saved again replaces it.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockPasswordTest {
    @Test
    public void lockPasswordIsKeptWithItsDigits() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lock-password@example.com");
        JSONObject lock = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "TKM01")
                .put("deviceType", "BLUETOOTH_TKM").put("deviceAlias", "Front"), login);
        for (String digits : new String[] {"456", "789"}) {
            // As the lock's card list opens the password screen for its admin, who then saves another password.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleTKMAddPwdActivity.class)
                    .putExtra("deviceId", lock.getString("id")).putExtra("primaryUser", 1).putExtra("bluetooth", lock.toString());
            // A request within 500 ms of the last one is refused.
            Thread.sleep(600);
            BleTKMAddPwdActivity add = Robolectric.buildActivity(BleTKMAddPwdActivity.class, intent).setup().get();
            ((EditText) add.findViewById(R.id.edt_pwd1)).setText(digits.substring(0, 1));
            ((EditText) add.findViewById(R.id.edt_pwd2)).setText(digits.substring(1, 2));
            ((EditText) add.findViewById(R.id.edt_pwd3)).setText(digits.substring(2));
            Thread.sleep(600);
            add.findViewById(R.id.btn_rf_add).performClick();
            TestCloud.waitFor(add::isFinishing);
        }
        TestCloud.waitFor(() -> {
            try {
                JSONArray cards = TestCloud.post("bluetooth/cardList", new JSONObject().put("deviceId", lock.getString("id")), login[0], login[1])
                        .getJSONObject("result").getJSONArray("list");
                return cards.length() == 1 && cards.getJSONObject(0).optString("password").matches("\\d{3}789");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
