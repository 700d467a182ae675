/*
 * Each test opens one device screen under Robolectric, taps a control and checks where the tap
 * leads. Devices are made through TestCloud for a fresh account, except in the two key-count
 * tests, which pass only a device JSON in the intent. The controllers are taken through setup by
 * hand. Any screen that a tap starts is built from the recorded intent, because Robolectric does
 * not launch it. The waits cover work that finishes asynchronously, such as device loads,
 * remote-assistance links and cloud answers. Other checks are read straight after the tap.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.activity.BleKeyNumActivity;
import com.sylator.xhouse.iot.ui.activity.NewWifiBleSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleEGCDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiDeviceTimerListActivity;
import com.sylator.xhouse.iot.ui.activity.WifiDevicesSetActivity;
import com.sylator.xhouse.iot.ui.activity.WifiLcpDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRFTimerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConstants;

/** The buttons of device screens reach their own screen's handler: EGC gate lock, Wi-Fi light panel, RF timer (with the remote's keys), RF device, lock key count. */
@RunWith(RobolectricTestRunner.class)
public class DeviceButtonsTest {
    /**
     * The application context, shared by every test for building intents and signing in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void egcLockOpensItsSettings() throws Exception {
        String[] login = TestCloud.signIn(context, "egc-buttons@example.com");
        // The lock is added with a bleCode and a menuCode property; the settings path below stores
        // the menu code under remote assistance.
        JSONObject egc = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "EGC000001")
                .put("deviceType", "WIFIANDBLE_EGC")
                .put("properties", new JSONArray().put(new JSONObject().put("key", "bleCode").put("value", "1A2B3C4D"))
                        .put(new JSONObject().put("key", "menuCode").put("value", "2F0101"))), login);
        ActivityController<WifiBleEGCDetailActivity> opened = Robolectric.buildActivity(WifiBleEGCDetailActivity.class,
                TestCloud.doorScreen(WifiBleEGCDetailActivity.class, egc)).setup();
        WifiBleEGCDetailActivity detail = opened.get();
        // The device loads asynchronously; tapping settings before it is there would find no
        // device to hand on.
        TestCloud.waitFor(() -> WifiBleEGCDetailActivity.getWifiDevice(detail) != null);
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        Intent opens = TestCloud.started(detail, WifiDevicesSetActivity.class);
        // The settings intent carries the lock's number as deviceNo.
        assertEquals("EGC000001", opens.getStringExtra("deviceNo"));
        // Under Bluetooth control, remote assistance stores the lock's menu code, then opens its page over https (the token is in the query).
        WifiDevicesSetActivity settings = Robolectric.buildActivity(WifiDevicesSetActivity.class, opens).setup().get();
        // Drops the intents recorded so far, so the wait below can only see an activity that the
        // settings screen itself starts.
        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(R.id.title_btn_right).performClick();
        // Remote assistance stores the menu code before it opens the page, so the web screen's
        // start is awaited rather than expected at once.
        TestCloud.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        String url = TestCloud.started(settings, WebViewJsActivity.class).getStringExtra("web_url");
        // The URL is also the assertion message, so a failure shows the address that was built.
        assertTrue(url, url.startsWith("https://") && url.contains("/static/connect_code.html?"));
        // Closed, the screen drops its Bluetooth link to the lock.
        opened.destroy();
    }

    @Test
    public void onlineLockSettingsOpenRemoteAssistanceOverHttps() throws Exception {
        String[] login = TestCloud.signIn(context, "lock-assist@example.com");
        // The same path as the EGC test, but for a PGA lock that has only a bleCode and no
        // menuCode.
        JSONObject lock = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "PGA000001")
                .put("deviceType", "WIFIANDBLE_PGA")
                .put("properties", new JSONArray().put(new JSONObject().put("key", "bleCode").put("value", "1A2B3C4D"))), login);
        ActivityController<NewWifiBleSmartDoorDetailActivity> opened = Robolectric.buildActivity(NewWifiBleSmartDoorDetailActivity.class,
                TestCloud.doorScreen(NewWifiBleSmartDoorDetailActivity.class, lock)).setup();
        NewWifiBleSmartDoorDetailActivity detail = opened.get();
        // Waits for the lock to load before the settings button is tapped, for the same reason as
        // the EGC test.
        TestCloud.waitFor(() -> NewWifiBleSmartDoorDetailActivity.getWifiDevice(detail) != null);
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        WifiDevicesSetActivity settings = Robolectric.buildActivity(WifiDevicesSetActivity.class,
                TestCloud.started(detail, WifiDevicesSetActivity.class)).setup().get();
        // The page gets the session token in its query, so it opens over https.
        settings.findViewById(R.id.title_btn_right).performClick();
        // Unlike the EGC test, no wait comes first: the web screen is expected to have been
        // started by the time the click returns.
        String url = TestCloud.started(settings, WebViewJsActivity.class).getStringExtra("web_url");
        assertTrue(url, url.startsWith("https://") && url.contains("/static/connect_code.html?"));
        opened.destroy();
    }

    @Test
    public void lightPanelSwitchesItsLight() throws Exception {
        String[] login = TestCloud.signIn(context, "lcp-buttons@example.com");
        JSONObject panel = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "LCP000001")
                .put("deviceType", "WIFI_ONE_LCP").put("deviceAlias", "Hall")
                .put("properties", new JSONArray().put(new JSONObject().put("key", "Switch_1").put("value", "0"))), login);
        Intent intent = new Intent(context, WifiLcpDetailActivity.class).putExtra("deviceType", "WIFI_ONE_LCP")
                .putExtra("deviceAlias", "Hall").putExtra("deviceId", panel.getLong("id"));
        WifiLcpDetailActivity detail = Robolectric.buildActivity(WifiLcpDetailActivity.class, intent).setup().get();
        TestCloud.waitFor(() -> WifiLcpDetailActivity.getWifiDevice(detail) != null);
        detail.findViewById(R.id.imgbtn_light1).performClick();
        // Integer.valueOf(1).equals is false both for a missing key and for the string "1", so the
        // wait ends only once the map holds the integer 1.
        TestCloud.waitFor(() -> Integer.valueOf(1).equals(WifiLcpDetailActivity.getValueMap(detail).get("Switch_1")));
    }

    @Test
    public void rfTimerTakesItsDaysAndRepeat() throws Exception {
        String[] login = TestCloud.signIn(context, "rf-timer-buttons@example.com");
        // The remote reports the key it can press.
        JSONObject remote = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "RFC000001")
                .put("deviceType", "WIFI_RF_CONTROL").put("deviceKeys", new JSONArray().put(new JSONObject()
                .put("name", "Light").put("code", "Switch_1").put("data", "1").put("selected", 0))), login);
        // The remote is wrapped as aliDeviceVo with primaryUser 1, the shape that WifiDevice is
        // parsed from.
        JSONObject device = new JSONObject().put("primaryUser", 1).put("aliDeviceVo", remote);
        // The timer screens are given the device twice: as the static AppConstants.currWifiDevice
        // and as the deviceJson extra, both from the same JSON.
        AppConstants.currWifiDevice = new Gson().fromJson(device.toString(), WifiDevice.class);
        Intent intent = new Intent(context, WifiDeviceTimerListActivity.class).putExtra("deviceId", remote.getLong("id"))
                .putExtra("deviceType", "WIFI_RF_CONTROL").putExtra("deviceJson", device.toString());
        WifiDeviceTimerListActivity list = Robolectric.buildActivity(WifiDeviceTimerListActivity.class, intent).setup().get();
        list.findViewById(R.id.title_imgbtn_right).performClick();
        WifiRFTimerActivity add = Robolectric.buildActivity(WifiRFTimerActivity.class,
                TestCloud.started(list, WifiRFTimerActivity.class)).setup().get();
        // Picks one weekday and a one-time repeat, so the only choice still missing at save is the
        // remote's key.
        add.findViewById(R.id.tv_week1).performClick();
        add.findViewById(R.id.tv_once).performClick();
        add.findViewById(R.id.title_btn_right).performClick();
        // Days and repeat taken, the timer asks only for the remote's key; with it chosen the timer is saved.
        assertEquals(add.getString(R.string.wifi_socket_rf_txt_need_select_action), ShadowToast.getTextOfLatestToast());
        RecyclerView keys = add.findViewById(R.id.rc_key);
        // The key list fills after the screen starts, so its first row is awaited before its radio
        // button is tapped.
        TestCloud.waitFor(() -> keys.findViewHolderForAdapterPosition(0) != null);
        keys.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_btn).performClick();
        add.findViewById(R.id.title_btn_right).performClick();
        // With a key chosen, saving ends with the timer screen finishing.
        TestCloud.waitFor(add::isFinishing);
    }

    @Test
    public void rfDeviceSendsItsButtons() throws Exception {
        String[] login = TestCloud.signIn(context, "rf-device-buttons@example.com");
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "RFGW00001")
                .put("deviceType", "RF_RGH"), login);
        // The window device is tied to the gateway through hostId, the id the gateway got when it
        // was added.
        JSONObject window = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "RFSW00001")
                .put("deviceType", "RF_SW").put("hostId", gateway.getLong("id")).put("deviceAlias", "Skylight"), login);
        // As with the gateway delete, the detail intent carries only the type, and the device
        // reaches the screen through TestCloud.tap.
        TestCloud.tap(window);
        RfDeviceDetailActivity detail = Robolectric.buildActivity(RfDeviceDetailActivity.class,
                new Intent(context, RfDeviceDetailActivity.class).putExtra("deviceType", "RF_SW")).setup().get();
        // The alias showing marks that the device has loaded, so the control tap is not sent
        // before then.
        TestCloud.waitFor(() -> "Skylight".equals(((TextView) detail.findViewById(R.id.tv_rf_device_name)).getText().toString()));
        detail.findViewById(R.id.imgbtn_control_1).performClick();
        String accepted = detail.getString(R.string.rf_remote_txt_control_msg_s);
        // The control message's success toast marks that the button press was sent and accepted.
        TestCloud.waitFor(() -> accepted.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lockKeyCountTakesTheRowTapped() throws Exception {
        // Only the aliDeviceVo properties are given, with keyNum "1", so the screen opens on the
        // single-key row.
        JSONObject device = new JSONObject().put("aliDeviceVo", new JSONObject().put("properties", new JSONArray()
                .put(new JSONObject().put("key", "keyNum").put("value", "1"))));
        // As the lock's settings open it.
        ActivityController<BleKeyNumActivity> opened = Robolectric.buildActivity(BleKeyNumActivity.class, new Intent(context,
                BleKeyNumActivity.class).putExtra("deviceJson", device.toString()).putExtra("deviceType", "WIFIANDBLE_EGA")).setup();
        BleKeyNumActivity keys = opened.get();
        // Tapping the two-key row must move the check from the single radio button to the two-key
        // one.
        keys.findViewById(R.id.ll_two).performClick();
        assertTrue(((RadioButton) keys.findViewById(R.id.radio_two)).isChecked());
        assertFalse(((RadioButton) keys.findViewById(R.id.radio_single)).isChecked());
        // Closed, the screen stops listening to the Bluetooth service.
        opened.destroy();
    }

    @Test
    public void lockKeyCountOpensOnItsKeyNum() throws Exception {
        // keyNum "2" and Switch_1 "1" are given together; a single-key result would show the
        // switch's value was read in place of keyNum.
        JSONObject device = new JSONObject().put("aliDeviceVo", new JSONObject().put("properties", new JSONArray()
                .put(new JSONObject().put("key", "keyNum").put("value", "2"))
                .put(new JSONObject().put("key", "Switch_1").put("value", "1"))));
        ActivityController<BleKeyNumActivity> opened = Robolectric.buildActivity(BleKeyNumActivity.class, new Intent(context,
                BleKeyNumActivity.class).putExtra("deviceJson", device.toString()).putExtra("deviceType", "WIFIANDBLE_EGA")).setup();
        BleKeyNumActivity keys = opened.get();
        // Only the keyNum property picks the row; the switch's own value does not.
        assertTrue(((RadioButton) keys.findViewById(R.id.radio_two)).isChecked());
        assertFalse(((RadioButton) keys.findViewById(R.id.radio_single)).isChecked());
        opened.destroy();
    }
}
