/*
 * Drives WifiRemoteRelayActivity against TestCloud with the extras a tapped relay carries. The
 * screen's load is observed through the static AppConstants.currWifiDevice, which holds the device
 * once its details have come back. The first test waits for that device's id to match the relay
 * just added and then checks that the light command gets the sent toast. The second deletes the
 * relay before the screen opens and checks that the log button still starts
 * WifiDeviceOptRecordActivity.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.ui.activity.WifiDeviceOptRecordActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRemoteRelayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A Wi-Fi remote relay's screen loads the relay from the cloud, and its light button is a command the cloud accepts. */
@RunWith(RobolectricTestRunner.class)
public class RelayControlTest {
    @Test
    public void relayLoadsAndTheLightCommandIsAccepted() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "relay@example.com");
        JSONObject relay = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "RELAY01")
                .put("deviceType", "WIFI_TRANSPONDER").put("deviceAlias", "Garage"), login);
        // The extras that the home list puts in when the relay is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiRemoteRelayActivity.class)
                .putExtra("deviceType", "WIFI_TRANSPONDER").putExtra("deviceAlias", "Garage")
                .putExtra("deviceId", relay.getLong("id"));
        WifiRemoteRelayActivity screen = Robolectric.buildActivity(WifiRemoteRelayActivity.class, intent).setup().get();
        // The id is copied into a local for the lambda; matching it keeps a device left in the
        // static by an earlier test from passing the wait.
        long id = relay.getLong("id");
        TestCloud.waitFor(() -> AppConstants.currWifiDevice != null && AppConstants.currWifiDevice.getAliDeviceVo().getId() == id);
        assertEquals("RELAY01", AppConstants.currWifiDevice.getAliDeviceVo().getDeviceNo());
        // The title comes from the deviceAlias extra, "Garage" here.
        assertEquals("Garage", ((TextView) screen.findViewById(R.id.title_tv_text)).getText().toString());

        screen.findViewById(R.id.img_light).performClick();
        String sent = screen.getString(R.string.rf_remote_txt_control_msg_s);
        // The control-sent toast shows the command got through.
        TestCloud.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOfARelayThatNeverLoadedOpens() throws Exception {
        // The relay is deleted on the cloud after it was listed, so its details never load.
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "relay-gone@example.com");
        JSONObject relay = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "RELAYGONE")
                .put("deviceType", "WIFI_TRANSPONDER"), login);
        // The relay is deleted before its screen is built, so its details never arrive.
        TestCloud.post("wifi/deleteWifiDevice", new JSONObject().put("deviceId", relay.getLong("id")), login[0], login[1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiRemoteRelayActivity.class)
                .putExtra("deviceType", "WIFI_TRANSPONDER").putExtra("deviceId", relay.getLong("id"));
        WifiRemoteRelayActivity screen = Robolectric.buildActivity(WifiRemoteRelayActivity.class, intent).setup().get();
        // Gives the load request half a second to fail, then idle runs what it posted to the main
        // looper, so the log click comes after the failed load.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.img_log).performClick();
        // The log button opens the relay's record screen even though no device was loaded.
        assertEquals(WifiDeviceOptRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
