/*
 * Opens a Wi-Fi RF control device's close-time screen with the same key list the device was added
 * with. It checks that the second relay shows its time, and that tapping that row starts the
 * editor with that relay's code and time.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.WifiRfSelectRelayTimeActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRfSetRelayTimeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Wi-Fi relay's close times: each relay is listed with its time and opens the time editor for that relay. */
@RunWith(RobolectricTestRunner.class)
public class RelayCloseTimeTest {
    @Test
    public void relayRowOpensItsTimeEditor() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "relay-close@example.com");
        // There are two relays with times "5" and "30"; the second one is the row checked below.
        JSONArray keys = new JSONArray().put(new JSONObject().put("key", "Switch_1").put("relayTime", "5"))
                .put(new JSONObject().put("key", "Switch_2").put("relayTime", "30"));
        // The device is added to the signed-in account with the same key list the screen gets as
        // an extra.
        TestCloud.tap(TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "RELAYCLOSE1")
                .put("deviceType", "WIFI_RF_CONTROL").put("properties", keys), login));
        // The extras the relay's settings put when its close-time row is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiRfSetRelayTimeActivity.class)
                .putExtra("deviceKeys", keys.toString()).putExtra("deviceType", "WIFI_RF_CONTROL");
        WifiRfSetRelayTimeActivity times = Robolectric.buildActivity(WifiRfSetRelayTimeActivity.class, intent).setup().get();
        // The second row shows the time of Switch_2, "30", as given in the key list.
        assertEquals("30", ((TextView) times.findViewById(R.id.tv_set_relay2)).getText().toString());
        times.findViewById(R.id.layout_relay2).performClick();
        Intent editor = TestCloud.started(times, WifiRfSelectRelayTimeActivity.class);
        assertEquals("Switch_2", editor.getStringExtra("code"));
        // The time reaches the editor as an int, so the text "30" from the key list arrives as the
        // number 30.
        assertEquals(30, editor.getIntExtra("relayTime", 0));
    }
}
