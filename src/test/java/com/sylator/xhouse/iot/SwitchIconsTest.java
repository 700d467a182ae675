package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.activity.WifiLcpDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiLcpImgSelectActivity;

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

/**
 * Choosing the icons of a Wi-Fi light switch's routes: the switch takes an icon once the cloud has
 * saved it, keeping its other properties; an icon left unsaved or refused is not taken.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchIconsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The switch's property of the key, as the app now holds it. */
    private static PropertyVo property(String key) {
        for (PropertyVo property : AppConstants.currWifiDevice.getAliDeviceVo().getProperties()) {
            if (key.equals(property.key)) {
                return property;
            }
        }
        return null;
    }

    @Test
    public void switchTakesOnlyTheIconsTheCloudSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "switch-icons@example.com");
        JSONObject panel = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "LCP000021")
                .put("deviceType", "WIFI_TWO_LCP").put("deviceAlias", "Hall")
                .put("properties", new JSONArray()
                        .put(new JSONObject().put("key", "Switch_1").put("value", "0").put("icon", "LIGHT_SWITCH_1"))
                        .put(new JSONObject().put("key", "Switch_2").put("value", "0").put("icon", "LIGHT_SWITCH_1"))
                        .put(new JSONObject().put("key", "PowerOffMemory").put("value", "1"))), login);
        ActivityController<WifiLcpDetailActivity> detail = Robolectric.buildActivity(WifiLcpDetailActivity.class,
                new Intent(context, WifiLcpDetailActivity.class).putExtra("deviceType", "WIFI_TWO_LCP")
                        .putExtra("deviceAlias", "Hall").putExtra("deviceId", panel.getLong("id"))).setup();
        TestCloud.waitFor(() -> WifiLcpDetailActivity.getWifiDevice(detail.get()) != null);
        detail.pause().stop();
        // The switch's settings open its icon screen.
        Intent icons = new Intent(context, WifiLcpImgSelectActivity.class).putExtra("deviceType", "WIFI_TWO_LCP")
                .putExtra("deviceId", panel.getLong("id"));

        // An icon chosen and left with the back key is not taken.
        ActivityController<WifiLcpImgSelectActivity> left = Robolectric.buildActivity(WifiLcpImgSelectActivity.class, icons).setup();
        left.get().findViewById(R.id.layout_light3).performClick();
        left.pause().stop().destroy();
        assertEquals("LIGHT_SWITCH_1", property("Switch_1").icon);

        // Saved, it is taken, and the switch keeps its other properties.
        WifiLcpImgSelectActivity saved = Robolectric.buildActivity(WifiLcpImgSelectActivity.class, icons).setup().get();
        saved.findViewById(R.id.layout_light3).performClick();
        saved.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(saved::isFinishing);
        assertEquals("LIGHT_SWITCH_3", property("Switch_1").icon);
        assertEquals("1", property("PowerOffMemory").value);

        // Once the switch has been removed from a second phone, the cloud refuses the next icon, which is not taken.
        TestCloud.post("wifi/deleteWifiDevice", new JSONObject().put("deviceId", panel.getLong("id")), login[0], login[1]);
        WifiLcpImgSelectActivity refused = Robolectric.buildActivity(WifiLcpImgSelectActivity.class, icons).setup().get();
        refused.findViewById(R.id.layout_light5).performClick();
        ShadowToast.reset();
        refused.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(refused.isFinishing());
        assertEquals("LIGHT_SWITCH_3", property("Switch_1").icon);
        detail.destroy();
    }
}
