/*
 * Adds a Zigbee gateway and, under it, a one-key light whose two keys start in the off state. It
 * opens the light's screen and waits for its alias to show, then presses the switch. It checks the
 * change twice: on the screen's key map, and in the key states the cloud keeps.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.LightOneZbActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A one-key Zigbee light opens with its name and is switched on from its screen; the cloud keeps the key's state. */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeLightTest {
    @Test
    public void switchTurnsTheLightOn() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "zigbee-light@example.com");
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", "ZBGW01").put("deviceType", "RF_RGH"), login);
        // Off to start: 1_on (key 02) has status 0 and 1_off (key 12) has status 1. Sending a key
        // sets it to 1 and its paired key to 0.
        JSONArray keys = new JSONArray().put(new JSONObject().put("name", "1_on").put("key", "02").put("status", 0))
                .put(new JSONObject().put("name", "1_off").put("key", "12").put("status", 1));
        // rfHostId ties the light to the gateway just added.
        JSONObject light = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("rfHostId", gateway.getLong("id"))
                .put("rfDeviceType", "ZIGBEE_ONE_LCP").put("alias", "Hall light").put("zigbeeDeviceKeys", keys), login);
        TestCloud.tap(light);
        LightOneZbActivity screen = Robolectric.buildActivity(LightOneZbActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LightOneZbActivity.class).putExtra("deviceType", "ZIGBEE_ONE_LCP")).setup().get();
        TextView name = screen.findViewById(R.id.tv_light_name_one);
        TestCloud.waitFor(() -> "Hall light".equals(name.getText().toString()));

        screen.findViewById(R.id.imgbtn_switch).performClick();
        // Integer.valueOf(1).equals tolerates a missing entry while the screen is still waiting on
        // the cloud.
        TestCloud.waitFor(() -> Integer.valueOf(1).equals(LightOneZbActivity.getMapKeyStatus(screen).get("1_on")));
        JSONArray stored = TestCloud.post("host/getZigBeeDeviceKeysStatus", new JSONObject().put("zigBeeDeviceId", light.getLong("id")),
                login[0], login[1]).getJSONArray("zigbeeDeviceKeys");
        // The keys come back in the order they were added, so index 0 is 1_on, now on, and index 1
        // is 1_off, now off.
        assertEquals(1, stored.getJSONObject(0).getInt("status"));
        assertEquals(0, stored.getJSONObject(1).getInt("status"));
    }
}
