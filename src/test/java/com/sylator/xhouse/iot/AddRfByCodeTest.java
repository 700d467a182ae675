/*
 * Adds an RF gateway and then a switch under it, each by handing a scanned code to its add
 * screen's onActivityResult. The cloud's device list is checked after each step. The gateway's
 * cloud id from the first step becomes the second screen's rfHostId, so the two steps must run in
 * this order.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScan;
import com.sylator.xhouse.iot.ui.activity.AddRFGatewayActivity;
import com.sylator.xhouse.iot.ui.activity.AddRf_RGH_DeviceActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An RF gateway and a switch are added by scanning their printed codes, which carry the app's own prefix. */
@RunWith(RobolectricTestRunner.class)
public class AddRfByCodeTest {
    /**
     * Wraps the checked call so the waitFor lambdas below can use it without handling a checked
     * exception; any failure becomes an AssertionError that fails the test.
     */
    private static int count(String[] login) {
        try {
            return TestCloud.devicesOf(login).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void scannedGatewayThenSwitchAreAdded() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-rf-code@example.com");
        AddRFGatewayActivity gateway = Robolectric.buildActivity(AddRFGatewayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRFGatewayActivity.class).putExtra("type", "RF_RGH")).setup().get();
        // The gateway screen takes a scan object in the scanResult extra, while the switch screen
        // below takes the code as a plain string.
        gateway.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("JUJIANGADD/RF_RGH/RGH000011")));
        TestCloud.waitFor(() -> count(login) == 1);
        // Index 0 is the gateway, because it is the account's only device at this point.
        JSONObject host = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("RGH000011", host.getString("deviceNo"));

        AddRf_RGH_DeviceActivity device = Robolectric.buildActivity(AddRf_RGH_DeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRf_RGH_DeviceActivity.class).putExtra("type", "RF_SW").putExtra("rfHostId", host.getLong("id"))).setup().get();
        // The type extra says RF_SW, but the scanned code names RF_RSW, and the test expects the
        // stored type to follow the code.
        device.onActivityResult(AddRf_RGH_DeviceActivity.ADD_RGHDEVICE__REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("scanResult", "JUJIANGADD/RF_RSW/RSW000011"));
        TestCloud.waitFor(() -> count(login) == 2);
        JSONObject added = TestCloud.devicesOf(login).getJSONObject(1);
        assertEquals("RF_RSW", added.getString("deviceType"));
        // Both ids are read with getString, so a numeric id and a string id with the same digits
        // compare equal.
        assertEquals(host.getString("id"), added.getString("hostId"));
    }
}
