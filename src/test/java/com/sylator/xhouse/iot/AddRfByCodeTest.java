package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.ml.scan.HmsScan;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddRFGatewayActivity;
import com.sylator.xhouse.iot.ui.activity.AddRf_RGH_DeviceActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * An RF gateway and a switch are added by scanning their printed codes, which carry the app's own prefix. A
 * gateway scanned on the add screen, whose code the app sends without its type, is added as the type it
 * reported (one that never reported is not found), and a wall switch scanned next goes under it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRfByCodeTest {
    private static int count(String[] login) {
        try {
            return TestCloud.devicesOf(login).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void scannedGatewayThenSwitchAreAdded() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-rf-code@example.com");
        AddRFGatewayActivity gateway = Robolectric.buildActivity(AddRFGatewayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRFGatewayActivity.class).putExtra("type", "RF_RGH")).setup().get();
        gateway.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("JUJIANGADD/RF_RGH/RGH000011")));
        TestCloud.waitFor(() -> count(login) == 1);
        JSONObject host = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("RGH000011", host.getString("deviceNo"));

        AddRf_RGH_DeviceActivity device = Robolectric.buildActivity(AddRf_RGH_DeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRf_RGH_DeviceActivity.class).putExtra("type", "RF_SW").putExtra("rfHostId", host.getLong("id"))).setup().get();
        device.onActivityResult(AddRf_RGH_DeviceActivity.ADD_RGHDEVICE__REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("scanResult", "JUJIANGADD/RF_RSW/RSW000011"));
        TestCloud.waitFor(() -> count(login) == 2);
        JSONObject added = TestCloud.devicesOf(login).getJSONObject(1);
        assertEquals("RF_RSW", added.getString("deviceType"));
        assertEquals(host.getString("id"), added.getString("hostId"));
    }

    /** Scans the code on the add screen, as the home screen's "add" opens it. */
    private static AddDeviceActivity scan(String code) {
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        add.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan(code)));
        return add;
    }

    @Test
    public void gatewayScannedOnTheAddScreenIsOfTheTypeItReported() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-rgh-scan@example.com");
        AddDeviceActivity unseen = scan("JUJIANGADD/RF_RGH/RGH000021");
        String notFound = unseen.getString(R.string.rf_return_code_device_unexit);
        TestCloud.waitFor(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(login));

        TestCloud.report(new JSONObject().put("deviceNo", "RGH000021").put("deviceType", "RF_RGH").put("status", 1));
        TestCloud.waitFor(scan("JUJIANGADD/RF_RGH/RGH000021")::isFinishing);
        JSONObject host = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("RF_RGH", host.getString("deviceType"));

        // The home screen lists the gateway, and the add screen offers the switch to it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        TestCloud.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recycle_device_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        scan("JUJIANGADD/RF_WS/WS000021");
        TestCloud.waitFor(() -> count(login) == 2);
        JSONObject added = TestCloud.devicesOf(login).getJSONObject(1);
        assertEquals("RF_WS", added.getString("deviceType"));
        assertEquals(host.getString("id"), added.getString("hostId"));
        TestCloud.close(home);
    }
}
