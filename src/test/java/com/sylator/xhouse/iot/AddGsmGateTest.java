/*
 * Signs in, reports two online devices of different types to the test cloud, then types the gate's
 * number into the GSM add screen and taps add. It checks that the account ends up with exactly one
 * device, and that this device is the gate. The second device, a socket, makes the lookup choose
 * by number rather than take whatever is online.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.gsm.AddGsmSmartDeviceActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A GSM gate typed in by its number is looked up among the devices online and added, whatever else is online. */
@RunWith(RobolectricTestRunner.class)
public class AddGsmGateTest {
    @Test
    public void gateIsAddedByItsNumber() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "gsm-gate@example.com");
        TestCloud.report(new JSONObject().put("deviceNo", "GATE000001").put("deviceType", "GSM_SMART_GATE").put("status", 1));
        // A second device of another type is online too; if the add took it, the deviceNo and
        // deviceType checks below would fail.
        TestCloud.report(new JSONObject().put("deviceNo", "SOCKET000001").put("deviceType", "WIFI_SS").put("status", 1));
        AddGsmSmartDeviceActivity add = Robolectric.buildActivity(AddGsmSmartDeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddGsmSmartDeviceActivity.class).putExtra("deviceType", "GSM_SMART_GATE")).setup().get();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText("GATE000001");
        add.findViewById(R.id.btn_rf_add).performClick();
        // The wait ends on either outcome, the screen finishing or any toast appearing, so a
        // failed add is caught by the checks below rather than by the wait.
        TestCloud.waitFor(() -> add.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        JSONArray devices = TestCloud.devicesOf(login);
        assertEquals(1, devices.length());
        assertEquals("GATE000001", devices.getJSONObject(0).getString("deviceNo"));
        assertEquals("GSM_SMART_GATE", devices.getJSONObject(0).getString("deviceType"));
    }
}
