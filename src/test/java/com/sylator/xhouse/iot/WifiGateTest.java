package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.ui.activity.AddWifiBleLastDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.WifiAndGsmDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiControlImgSelectActivity;
import com.sylator.xhouse.iot.ui.activity.WifiDeviceOptRecordActivity;
import com.sylator.xhouse.iot.ui.activity.WifiDevicesSetActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** A Wi-Fi gate controller added over Bluetooth opens from the home list, and opening the gate is a command the cloud accepts; its new name is kept there. */
@RunWith(RobolectricTestRunner.class)
public class WifiGateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Adds a device from the last Wi-Fi add screen, with the device connected over Bluetooth: it
     * is given the network, names its type and reports that it joined.
     */
    static ActivityController<AddWifiBleLastDeviceActivity> addOverBluetooth(Context context, String deviceNo, String deviceType) throws Exception {
        // The device reports itself to the cloud as it joins the Wi-Fi (a sleeping lock reports itself offline).
        TestCloud.report(new JSONObject().put("deviceNo", deviceNo).put("deviceType", deviceType).put("status", 0));
        ActivityController<AddWifiBleLastDeviceActivity> adding = Robolectric.buildActivity(AddWifiBleLastDeviceActivity.class,
                new Intent(context, AddWifiBleLastDeviceActivity.class).putExtra("deviceNo", deviceNo)).setup();
        AddWifiBleLastDeviceActivity add = adding.get();
        ((TextView) add.findViewById(R.id.tv_ssid)).setText("home");
        ((EditText) add.findViewById(R.id.edt_wifi_password)).setText("secret");
        add.findViewById(R.id.btn_add).performClick();
        fromDevice("{\"code\":1,\"msg\":\"" + deviceType + "\"}");
        fromDevice("{\"code\":5}");
        return adding;
    }

    /** A message from the device over Bluetooth, as hex text. */
    private static void fromDevice(String json) {
        StringBuilder hex = new StringBuilder();
        for (byte b : json.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        EventBus.getDefault().post(new BleMessage(hex.toString(), 6));
    }

    @Test
    public void wifiTheDeviceCannotJoinIsToldAtOnce() throws Exception {
        TestCloud.signIn(context, "gate-nojoin@example.com");
        ActivityController<AddWifiBleLastDeviceActivity> adding = Robolectric.buildActivity(AddWifiBleLastDeviceActivity.class,
                new Intent(context, AddWifiBleLastDeviceActivity.class).putExtra("deviceNo", "SG000003")).setup();
        AddWifiBleLastDeviceActivity add = adding.get();
        ((TextView) add.findViewById(R.id.tv_ssid)).setText("home");
        ((EditText) add.findViewById(R.id.edt_wifi_password)).setText("wrong");
        add.findViewById(R.id.btn_add).performClick();
        fromDevice("{\"code\":1,\"msg\":\"WIFI_SMART_GATE\"}");
        // The device tells over Bluetooth that it could not join the Wi-Fi.
        fromDevice("{\"code\":3,\"msg\":\"201\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.go_connect_failure2).substring(1), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.layout_process).getVisibility());
        adding.pause().stop().destroy();
    }

    @Test
    public void addedGateOpensFromItsDetailScreen() throws Exception {
        String[] login = TestCloud.signIn(context, "gate@example.com");
        ActivityController<AddWifiBleLastDeviceActivity> adding = addOverBluetooth(context, "SG000001", "WIFI_SMART_GATE");
        AddWifiBleLastDeviceActivity add = adding.get();
        TestCloud.waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.infrared_repeater_txt_add_s), ShadowToast.getTextOfLatestToast());
        JSONObject gate = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("SG000001", gate.getString("deviceNo"));
        Intent select = shadowOf(add).getNextStartedActivity();
        assertEquals(WifiControlImgSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(gate.getLong("id"), select.getLongExtra("deviceId", 0));
        adding.destroy();

        // The extras the home list gives a gate's detail screen.
        ActivityController<WifiAndGsmDoorDetailActivity> opened = Robolectric.buildActivity(WifiAndGsmDoorDetailActivity.class,
                new Intent(context, WifiAndGsmDoorDetailActivity.class).putExtra("deviceType", gate.getString("deviceType"))
                        .putExtra("deviceAlias", gate.getString("deviceAlias")).putExtra("deviceId", gate.getLong("id"))).setup();
        WifiAndGsmDoorDetailActivity detail = opened.get();
        TestCloud.waitFor(() -> WifiAndGsmDoorDetailActivity.getWifiDevice(detail) != null);
        assertEquals(gate.getString("deviceAlias"), ((TextView) detail.findViewById(R.id.title_tv_text)).getText().toString());
        // Opening is a command the cloud accepts; the same command again at once is held back on the phone.
        detail.findViewById(R.id.img_open).performClick();
        detail.findViewById(R.id.img_open).performClick();
        TestCloud.waitFor(() -> ShadowToast.showedToast(detail.getString(R.string.rf_remote_txt_control_msg_s)));
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.return_error_no_opt_often_frequently)));

        // Renamed from the gate's settings, the cloud keeps the new name.
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        WifiDevicesSetActivity settings = Robolectric.buildActivity(WifiDevicesSetActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.layout_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("Drive gate");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> {
            try {
                return "Drive gate".equals(TestCloud.devicesOf(login).getJSONObject(0).getString("deviceAlias"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The open sent from the detail screen is in the gate's log.
        settings.findViewById(R.id.layout_log).performClick();
        ActivityController<WifiDeviceOptRecordActivity> log = Robolectric.buildActivity(WifiDeviceOptRecordActivity.class,
                TestCloud.started(settings, WifiDeviceOptRecordActivity.class)).setup();
        TestCloud.waitFor(() -> WifiDeviceOptRecordActivity.getRfDeviceOperateVoList(log.get()).size() == 1);
        log.pause().stop().destroy();
        opened.destroy();
    }
}
