package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.WifiAndGsmDoorDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A gate without a countdown task stays on its screen while the screen refreshes the gate's state. */
@RunWith(RobolectricTestRunner.class)
public class GateRefreshTest {
    @Test
    public void gateScreenStaysOpenPastItsRefreshRound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "gate-refresh@example.com");
        JSONObject gate = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "SG000042")
                .put("deviceType", "GSM_SMART_GATE").put("deviceAlias", "Yard gate"), login);
        // The extras the home list gives a gate's detail screen.
        Intent intent = new Intent(context, WifiAndGsmDoorDetailActivity.class).putExtra("deviceType", "GSM_SMART_GATE")
                .putExtra("deviceAlias", "Yard gate").putExtra("deviceId", gate.getLong("id"));
        WifiAndGsmDoorDetailActivity detail = Robolectric.buildActivity(WifiAndGsmDoorDetailActivity.class, intent).setup().get();
        TestCloud.waitFor(() -> WifiAndGsmDoorDetailActivity.getWifiDevice(detail) != null);
        // Half a second after the gate is shown, the screen asks the cloud for its state again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(detail.isFinishing());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_countdown_times)).getText().toString());
    }
}
