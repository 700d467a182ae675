package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ui.activity.WifiBindKepadListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A Wi-Fi lock's keypad list, opened from the lock's settings, stops the Bluetooth service it started once it is closed. */
@RunWith(RobolectricTestRunner.class)
public class WifiKeypadTest {
    @Test
    public void keypadListStopsItsBluetoothServiceWhenClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(app, "keypad@example.com");
        JSONObject lock = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "KP000001").put("deviceType", "WIFIANDBLE_PGA"), login);
        // The extras the lock's settings screen gives its keypad list.
        Intent intent = new Intent(app, WifiBindKepadListActivity.class).putExtra("deviceType", "WIFIANDBLE_PGA")
                .putExtra("deviceId", lock.getLong("id")).putExtra("deviceNo", "KP000001").putExtra("hasBleControl", true);
        ActivityController<WifiBindKepadListActivity> opened = Robolectric.buildActivity(WifiBindKepadListActivity.class, intent).setup();
        opened.pause().stop().destroy();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(BLEService.class.getName(), stopped.getComponent().getClassName());
    }
}
