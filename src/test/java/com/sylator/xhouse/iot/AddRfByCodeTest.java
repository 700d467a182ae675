/*
 * Drives the RF add screens with scanned codes and checks what the test cloud stores. Most tests
 * hand the scan result straight to onActivityResult or receiveResult instead of running a real
 * scanner. They then poll the account's device list through count until it grows. Devices are read
 * back by position: index 0 is the gateway and index 1 is the device added after it, whose hostId
 * must equal the gateway's id. One test covers only a cancelled scan, and one feeds codes to the
 * general add screen, which is opened with no extras.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.ml.scan.HmsScan;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddRFGatewayActivity;
import com.sylator.xhouse.iot.ui.activity.AddRf_RGH_DeviceActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.activity.ScanCodeActivity;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An RF gateway and a switch are added by scanning their printed codes, which carry the app's own prefix. A
 * gateway scanned on the add screen, whose code the app sends without its type, is added as the type it
 * reported (one that never reported is not found), and a wall switch scanned next goes under it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRfByCodeTest {
    /**
     * Turns the checked exception from devicesOf into an AssertionError, so count can serve as a
     * plain int inside a wait condition, and a failed read fails the test.
     */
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
        // The scan goes straight to onActivityResult as an HmsScan, with no scanner involved. The
        // code is a prefix, a type and a device number joined by slashes, and only the number
        // RGH000011 is expected back as deviceNo.
        gateway.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("JUJIANGADD/RF_RGH/RGH000011")));
        TestCloud.waitFor(() -> count(login) == 1);
        JSONObject host = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("RGH000011", host.getString("deviceNo"));

        // The gateway's cloud id from the first step is passed as rfHostId; the hostId check below
        // proves the switch was attached to it.
        AddRf_RGH_DeviceActivity device = Robolectric.buildActivity(AddRf_RGH_DeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRf_RGH_DeviceActivity.class).putExtra("type", "RF_SW").putExtra("rfHostId", host.getLong("id"))).setup().get();
        // Here the scanResult extra is a plain String, not an HmsScan as on the gateway screen.
        // The intent asks for RF_SW while the code says RF_RSW; the stored type being RF_RSW shows
        // that the code's type is the one kept.
        device.onActivityResult(AddRf_RGH_DeviceActivity.ADD_RGHDEVICE__REQUEST, Activity.RESULT_OK,
                new Intent().putExtra("scanResult", "JUJIANGADD/RF_RSW/RSW000011"));
        TestCloud.waitFor(() -> count(login) == 2);
        JSONObject added = TestCloud.devicesOf(login).getJSONObject(1);
        assertEquals("RF_RSW", added.getString("deviceType"));
        assertEquals(host.getString("id"), added.getString("hostId"));
    }

    @Test
    public void gatewayScreenStaysWhenItsScannerIsLeftWithBack() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-rf-back@example.com");
        // Unlike the switch test below, the camera is already allowed before the scan button is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddRFGatewayActivity gateway = Robolectric.buildActivity(AddRFGatewayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRFGatewayActivity.class).putExtra("type", "RF_RGH")).setup().get();
        gateway.findViewById(R.id.btn_rf_scan).performClick();
        // The first scan tells why the camera is needed; OK opens the scanner.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // TestCloud.started supplies the intent the screen started for DefinedActivity;
        // receiveResult needs that intent to route the result back to the screen's pending
        // request.
        Intent scanner = TestCloud.started(gateway, DefinedActivity.class);
        // Back on the scanner gives no code and no result intent.
        shadowOf(gateway).receiveResult(scanner, Activity.RESULT_CANCELED, null);
        // A cancelled scan, with a null data intent, must leave the gateway screen open.
        assertFalse(gateway.isFinishing());
    }

    @Test
    public void switchScannedOnceTheCameraIsAllowedIsAdded() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-rf-camera@example.com");
        // The gateway is created through the cloud API rather than by scanning, so only the switch
        // screen's permission path is exercised.
        JSONObject host = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "RGH000031").put("deviceType", "RF_RGH"), login);
        AddRf_RGH_DeviceActivity device = Robolectric.buildActivity(AddRf_RGH_DeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRf_RGH_DeviceActivity.class).putExtra("type", "RF_SW").putExtra("rfHostId", host.getLong("id"))).setup().get();
        // The first tap asks for the camera; the user allows it and the scanner opens.
        device.findViewById(R.id.btn_ok).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The shadow grant and this callback together stand for the user allowing the camera: the
        // grant makes later permission checks pass, and the callback delivers the answer to the
        // screen.
        device.onRequestPermissionsResult(35, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scanner = TestCloud.started(device, ScanCodeActivity.class);
        shadowOf(device).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("scanResult", "JUJIANGADD/RF_RSW/RSW000031"));
        // Two devices means the gateway plus the switch, so index 1 is the switch.
        TestCloud.waitFor(() -> count(login) == 2);
        JSONObject added = TestCloud.devicesOf(login).getJSONObject(1);
        assertEquals("RSW000031", added.getString("deviceNo"));
        assertEquals(host.getString("id"), added.getString("hostId"));
    }

    /** Scans the code on the add screen, as the home screen's "add" opens it. */
    private static AddDeviceActivity scan(String code) {
        // Built with no intent extras, so the type and any gateway can come only from the scanned
        // code and the account's devices.
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        add.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan(code)));
        return add;
    }

    @Test
    public void gatewayScannedOnTheAddScreenIsOfTheTypeItReported() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-rgh-scan@example.com");
        // This gateway has never reported to the cloud, so the add must end with the not-found
        // toast and leave the account empty.
        AddDeviceActivity unseen = scan("JUJIANGADD/RF_RGH/RGH000021");
        String notFound = unseen.getString(R.string.rf_return_code_device_unexit);
        TestCloud.waitFor(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(login));

        // Once the gateway has reported itself online, scanning the same code again succeeds, and
        // the stored type is the reported RF_RGH.
        TestCloud.report(new JSONObject().put("deviceNo", "RGH000021").put("deviceType", "RF_RGH").put("status", 1));
        // A fresh add screen is built for the second scan, and its finishing is taken as the sign
        // of success.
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
        // The home screen is closed here because it was kept open for the rest of the method.
        TestCloud.close(home);
    }
}
