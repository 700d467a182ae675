package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.CatFirmwareUpdatesActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A 4G lock's update screen shows its Wi-Fi module's and its BLE board's firmware, each against its own newer release. */
@RunWith(RobolectricTestRunner.class)
public class LockFirmwareTest {
    @Test
    public void moduleAndBoardAreEachOfferedTheirRelease() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lock-firmware@example.com");
        TestCloud.tap(TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "CATFW01").put("deviceType", "CAT1_EGA")
                .put("firmwareVersion", "1.0").put("boardVersion", "2.0"), login));
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "CAT1_EGA").put("version", "1.1"), login[0], login[1]);
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "CAT1_EGA").put("module", "ble").put("version", "2.1"),
                login[0], login[1]);
        CatFirmwareUpdatesActivity update = Robolectric.buildActivity(CatFirmwareUpdatesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CatFirmwareUpdatesActivity.class).putExtra("deviceType", "CAT1_EGA")).setup().get();
        TextView newBle = update.findViewById(R.id.tv_new_version_ble);
        TestCloud.waitFor(() -> "2.1".equals(newBle.getText().toString()));
        assertEquals("2.0", ((TextView) update.findViewById(R.id.tv_current_version_ble)).getText().toString());
        assertEquals("1.1", ((TextView) update.findViewById(R.id.tv_new_version)).getText().toString());
        assertEquals("1.0", ((TextView) update.findViewById(R.id.tv_current_version)).getText().toString());
    }
}
