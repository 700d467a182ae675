/*
 * Registers a gateway through the cloud, opens the RF device add screen for an RF_CC device under
 * it, and taps OK twice before checking that exactly one device was added.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sylator.xhouse.iot.ui.activity.AddRfDeviceActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The RF device add screen's OK adds a device of its type under the gateway, once however often it is tapped. */
@RunWith(RobolectricTestRunner.class)
public class AddRfDeviceTest {
    @Test
    public void okAddsTheCurtainUnderTheGateway() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-rf-device@example.com");
        // addDevice returns the cloud's gateway record, and its id becomes the screen's rfHostId
        // extra.
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "RGH000012")
                .put("deviceType", "RF_RGH"), login);
        AddRfDeviceActivity add = Robolectric.buildActivity(AddRfDeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRfDeviceActivity.class).putExtra("type", "RF_CC").putExtra("rfHostId", gateway.getLong("id"))).setup().get();
        add.findViewById(R.id.btn_ok).performClick();
        // The second tap comes before the screen has finished; a second add would make the count
        // below three instead of two.
        add.findViewById(R.id.btn_ok).performClick();
        TestCloud.waitFor(add::isFinishing);
        JSONArray devices = TestCloud.devicesOf(login);
        // Two devices means the gateway at index 0 and the single added device at index 1.
        assertEquals(2, devices.length());
        assertEquals("RF_CC", devices.getJSONObject(1).getString("deviceType"));
        assertEquals(gateway.getString("id"), devices.getJSONObject(1).getString("hostId"));
    }
}
