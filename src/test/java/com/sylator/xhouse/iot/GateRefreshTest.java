package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.WifiAndGsmDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleEGCDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A gate without a countdown task stays on its screen while the screen refreshes the gate's state, and the refresh
 * shows what the gate reported since and its left-open reminder; so does the EGC gate lock's.
 */
@RunWith(RobolectricTestRunner.class)
public class GateRefreshTest {
    @Test
    public void gateScreenStaysOpenPastItsRefreshRound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "gate-refresh@example.com");
        JSONObject gate = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "SG000042")
                .put("deviceType", "GSM_SMART_GATE").put("deviceAlias", "Yard gate"), login);
        // As the gate's reminder screen sets it: remind when the gate is left open 5 minutes.
        TestCloud.post("wifiAndGsm/setWifiAndGsmDeviceRemind", new JSONObject().put("deviceId", gate.getLong("id"))
                .put("timingTime", new JSONObject().put("min", 5)).put("enableAlarm", 1), login[0], login[1]);
        // The extras the home list gives a gate's detail screen.
        Intent intent = new Intent(context, WifiAndGsmDoorDetailActivity.class).putExtra("deviceType", "GSM_SMART_GATE")
                .putExtra("deviceAlias", "Yard gate").putExtra("deviceId", gate.getLong("id"));
        WifiAndGsmDoorDetailActivity detail = Robolectric.buildActivity(WifiAndGsmDoorDetailActivity.class, intent).setup().get();
        TestCloud.waitFor(() -> WifiAndGsmDoorDetailActivity.getWifiDevice(detail) != null);
        TestCloud.report(new JSONObject().put("deviceNo", "SG000042")
                .put("properties", new JSONArray().put(new JSONObject().put("key", "GateStatus").put("value", "1"))));
        // Half a second after the gate is shown, the screen asks the cloud for its state again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(detail.isFinishing());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_countdown_times)).getText().toString());
        String open = detail.getString(R.string.wifi_rolling_door_open);
        TestCloud.waitFor(() -> open.equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("5" + detail.getString(R.string.single_psw_txt_min), ((TextView) detail.findViewById(R.id.tv_remind_time)).getText().toString());
    }

    @Test
    public void egcLockRefreshShowsItsReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "egc-refresh@example.com");
        JSONObject egc = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "EGC000042")
                .put("deviceType", "WIFIANDBLE_EGC"), login);
        TestCloud.post("wifi/setWifiDeviceRemind", new JSONObject().put("deviceId", egc.getLong("id"))
                .put("timingTime", new JSONObject().put("min", 5)).put("enableAlarm", 1), login[0], login[1]);
        ActivityController<WifiBleEGCDetailActivity> opened = Robolectric.buildActivity(WifiBleEGCDetailActivity.class,
                TestCloud.doorScreen(WifiBleEGCDetailActivity.class, egc)).setup();
        TestCloud.waitFor(() -> WifiBleEGCDetailActivity.getWifiDevice(opened.get()) != null);
        // The lock is online: the screen's refresh round asks the cloud for its state 1.5 s after showing it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView remind = opened.get().findViewById(R.id.tv_remind_time);
        String fiveMinutes = "5" + opened.get().getString(R.string.single_psw_txt_min);
        TestCloud.waitFor(() -> fiveMinutes.equals(remind.getText().toString()));
        // Closed, the screen drops its Bluetooth link to the lock.
        opened.destroy();
    }

    @Test
    public void egcLockShowsHowLongItWasLeftOpen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "egc-left-open@example.com");
        // The lock reports it was left open 90 minutes ago; its Bluetooth code comes after that in its list.
        JSONObject egc = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "EGC000043")
                .put("deviceType", "WIFIANDBLE_EGC").put("properties", new JSONArray()
                .put(new JSONObject().put("key", "unCloseDoor").put("value", "" + (System.currentTimeMillis() - 90 * 60000L)))
                .put(new JSONObject().put("key", "bleCode").put("value", "1A2B3C4D"))), login);
        ActivityController<WifiBleEGCDetailActivity> opened = Robolectric.buildActivity(WifiBleEGCDetailActivity.class,
                TestCloud.doorScreen(WifiBleEGCDetailActivity.class, egc)).setup();
        TestCloud.waitFor(() -> WifiBleEGCDetailActivity.getWifiDevice(opened.get()) != null);
        assertEquals(View.VISIBLE, opened.get().findViewById(R.id.layout_remind_time).getVisibility());
        opened.destroy();
    }
}
