/*
 * Adds an RF gateway, passes it to TestCloud.tap, and opens its detail screen with the id, alias
 * and type as extras. The test clicks the close-all button and waits for the success toast. It
 * then checks that hostprogress in the xhouseiot shared preferences reads 100.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.ui.activity.RfRghHostDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Closing all of an RF gateway's devices from its detail screen is a command the cloud accepts. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    @Test
    public void closeAllIsAcceptedAndRemembered() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "control@example.com");
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", "CTRL01").put("deviceType", "RF_RGH"), login);
        // The gateway is tapped before its detail screen is built from the id, alias and type
        // extras.
        TestCloud.tap(gateway);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfRghHostDetailActivity.class)
                .putExtra("deviceId", gateway.getLong("id")).putExtra("alias", gateway.getString("deviceAlias"))
                .putExtra("device_type", "RF_RGH");
        RfRghHostDetailActivity detail = Robolectric.buildActivity(RfRghHostDetailActivity.class, intent).setup().get();
        // The imb_disarm button is the close-all control this test exercises.
        detail.findViewById(R.id.imb_disarm).performClick();
        String accepted = detail.getString(R.string.nbdevice_set_psw_txt_set_success);
        TestCloud.waitFor(() -> accepted.equals(ShadowToast.getTextOfLatestToast()));
        // The default of 0 makes the check fail if the screen never wrote hostprogress.
        assertEquals(100, detail.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).getInt("hostprogress", 0));
    }
}
