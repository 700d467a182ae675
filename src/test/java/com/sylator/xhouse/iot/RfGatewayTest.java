/*
 * Each test signs in a fresh account, adds an RF gateway or host and its devices on TestCloud, and
 * then builds one gateway screen under Robolectric and watches it through its views or the
 * activities' static list accessors. addGateway, or the start of a test, sets the login and
 * gateway fields that the later cloud calls use. Lists that load from the cloud are waited on with
 * waitFor, RecyclerViews are measured and laid out by hand before a row is clicked, and screens
 * held through controllers are torn down at the end. Changes made directly on the cloud reach an
 * open screen only after it is paused and resumed.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.ml.scan.HmsScan;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceOptRecordActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceSetActivity;
import com.sylator.xhouse.iot.ui.activity.RfGatewayHostActivity;
import com.sylator.xhouse.iot.ui.activity.RfLearnDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.RfRghHostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.RfSmartListActivity;

import org.json.JSONArray;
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
 * An RF gateway's screen lists the devices on it; a remote on it is renamed from its settings; a
 * scanned share code gives the gateway and its devices; learning a new remote makes it on the gateway;
 * the gateway's log lists the commands sent on it and opens a device's own; a device unbound from
 * its host is freed; a user taken off the gateway elsewhere leaves its user list; the gateway's
 * screen is made again after a rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class RfGatewayTest {
    /**
     * Sign-in shared by the test and its cloud calls; the first two entries go with every post.
     */
    private String[] login;
    /**
     * The gateway as the cloud returned it; its id is the host id given to each device added on
     * it.
     */
    private JSONObject gateway;

    /**
     * The sign-in address doubles as the gateway's device number, so each test's gateway is
     * distinct.
     */
    private void addGateway(String email) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        gateway = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", email).put("deviceType", "RF_RGH"), login);
    }

    @Test
    public void gatewayListsItsDevices() throws Exception {
        addGateway("rf-gateway-list@example.com");
        // A relay switch on the gateway is the one row the screen should show.
        TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "RFLIST01").put("deviceType", "RF_RSW")
                .put("hostId", gateway.getLong("id")), login);
        TestCloud.tap(gateway);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfRghHostDetailActivity.class)
                .putExtra("deviceId", gateway.getLong("id")).putExtra("device_type", "RF_RGH");
        // The screen gets the gateway id under deviceId and its type under the key device_type.
        RfRghHostDetailActivity detail = Robolectric.buildActivity(RfRghHostDetailActivity.class, intent).setup().get();
        RecyclerView devices = detail.findViewById(R.id.recycle_devices);
        // The adapter appears only once the devices have loaded, so it is checked for null before
        // its count.
        TestCloud.waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
    }

    @Test
    public void gatewayListEmptiesWhenItsLastDeviceIsUnbound() throws Exception {
        addGateway("rf-gateway-empty@example.com");
        JSONObject relay = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "RFEMPTY01").put("deviceType", "RF_RSW")
                .put("hostId", gateway.getLong("id")), login);
        TestCloud.tap(gateway);
        ActivityController<RfRghHostDetailActivity> opened = Robolectric.buildActivity(RfRghHostDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RfRghHostDetailActivity.class).putExtra("deviceId", gateway.getLong("id")).putExtra("device_type", "RF_RGH")).setup();
        RecyclerView devices = opened.get().findViewById(R.id.recycle_devices);
        TestCloud.waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        // The unbind is done on the cloud behind the open screen, which still shows one row.
        TestCloud.post("rfDevice/unbind", new JSONObject().put("deviceId", relay.getLong("id")), login[0], login[1]);
        // Back on the screen, the list is asked for again and comes back empty.
        opened.pause().resume();
        // After the resume, the list is read again and comes back with no rows.
        TestCloud.waitFor(() -> devices.getAdapter().getItemCount() == 0);
        opened.pause().stop().destroy();
    }

    @Test
    public void remoteIsRenamedFromItsSettings() throws Exception {
        addGateway("rf-remote-rename@example.com");
        // A remote on the gateway, handed to TestCloud.tap before its settings open.
        TestCloud.tap(TestCloud.addDevice("rfRemote/addRfRemoteControl", new JSONObject().put("deviceNo", "RFRC01").put("deviceType", "RF_RC")
                .put("hostId", gateway.getLong("id")), login));
        // The settings screen gets only the device type in its extras.
        RfDeviceSetActivity set = Robolectric.buildActivity(RfDeviceSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RfDeviceSetActivity.class).putExtra("deviceType", "RF_RC")).setup().get();
        set.findViewById(R.id.layout_set_rf_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("TV remote");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String saved = set.getString(R.string.rf_device_set_txt_alert_s);
        // The saved toast marks that the rename came back from the cloud.
        TestCloud.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the remote, after the gateway at index 0 in the account's devices.
        assertEquals("TV remote", TestCloud.devicesOf(login).getJSONObject(1).getString("deviceAlias"));
    }

    @Test
    public void scannedShareCodeGivesTheGatewayAndItsDevices() throws Exception {
        addGateway("rf-share-owner@example.com");
        JSONObject relay = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "RFSHARE01").put("deviceType", "RF_RSW")
                .put("hostId", gateway.getLong("id")), login);
        // The code the owner's share screen shows for the gateway and the device chosen.
        String code = new JSONObject().put("hostId", gateway.getString("id")).put("deviceType", "RF_RGH").put("userId", 0)
                .put("shareDevices", new JSONArray().put(relay.getString("id"))).put("time", String.valueOf(System.currentTimeMillis() / 1000)).toString();
        // The scan is made by a second account; success means that account holds two devices, the
        // gateway and the one shared relay.
        String[] scanner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "rf-share-scanner@example.com");
        ActivityController<AddDeviceActivity> adding = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        // Request code 10001 with RESULT_OK and an HmsScan carrying the share JSON stands for the
        // scan screen handing back what it read.
        adding.get().onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan(code)));
        TestCloud.waitFor(() -> {
            try {
                return TestCloud.devicesOf(scanner).length() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The controller lets the add screen be destroyed once the check is done.
        adding.destroy();
    }

    @Test
    public void learningMakesARemoteOnTheGateway() throws Exception {
        addGateway("rf-learn@example.com");
        // The learn screen gets the gateway id and a key count of 4.
        RfLearnDeviceActivity learn = Robolectric.buildActivity(RfLearnDeviceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RfLearnDeviceActivity.class).putExtra("rfHostId", gateway.getLong("id")).putExtra("keyNum", 4)).setup().get();
        learn.findViewById(R.id.btn_start).performClick();
        // Learning is done once the account holds two devices, the gateway and the new remote.
        TestCloud.waitFor(() -> {
            try {
                return TestCloud.devicesOf(login).length() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONArray devices = TestCloud.devicesOf(login);
        // Both ids are read as strings, so the new remote's hostId is compared with the gateway's
        // id as text.
        assertEquals(gateway.getString("id"), devices.getJSONObject(1).getString("hostId"));
    }

    @Test
    public void gatewayLogListsTheCommandsSentOnIt() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "rf-gateway-log@example.com");
        // This gateway has the type RF_GH, unlike the RF_RGH used by addGateway.
        gateway = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "RFGHLOG").put("deviceType", "RF_GH"), login);
        // The remote is added with only its host id.
        JSONObject remote = TestCloud.addDevice("rfRemote/addRfRemoteControl", new JSONObject().put("hostId", gateway.getLong("id")), login);
        // Two keys of the remote were pressed on a second phone.
        for (String key : new String[] {"Key 1", "Key 2"}) {
            // Each press sends an RF code for the remote through the gateway, leaving two commands
            // on the gateway's log.
            TestCloud.post("rfHost/sendRfCode", new JSONObject().put("deviceId", remote.getLong("id")).put("hostId", gateway.getLong("id"))
                    .put("deviceType", "RF_RC").put("action", key), login[0], login[1]);
        }
        TestCloud.tap(gateway);
        ActivityController<RfGatewayHostActivity> opened = Robolectric.buildActivity(RfGatewayHostActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RfGatewayHostActivity.class).putExtra("deviceId", gateway.getLong("id"))).setup();
        // The info title switches the screen to its log.
        opened.get().findViewById(R.id.tv_title_info).performClick();
        TestCloud.waitFor(() -> {
            // The log view is looked up on each check rather than once.
            RecyclerView log = opened.get().findViewById(R.id.recycle_info_list);
            return log != null && log.getAdapter() != null && log.getAdapter().getItemCount() == 2;
        });
        RecyclerView log = opened.get().findViewById(R.id.recycle_info_list);
        // The view has no size under the test, so it is measured and laid out by hand; until then
        // it has no child rows and getChildAt(0) would be null.
        log.measure(1000, 1000);
        log.layout(0, 0, 1000, 1000);
        // Clicking the first log row starts the record screen of that row's device.
        log.getChildAt(0).performClick();
        ActivityController<RfDeviceOptRecordActivity> record = Robolectric.buildActivity(RfDeviceOptRecordActivity.class,
                TestCloud.started(opened.get(), RfDeviceOptRecordActivity.class)).setup();
        // The remote's record list holds a single entry grouping both presses.
        TestCloud.waitFor(() -> RfDeviceOptRecordActivity.getRecordList(record.get()).size() == 1);
        // The first operation in it is Key 2, the later press, and the entry holds both
        // operations.
        assertEquals("Key 2", RfDeviceOptRecordActivity.getRecordList(record.get()).get(0).getOperateInfoList().get(0).getAction());
        assertEquals(2, RfDeviceOptRecordActivity.getRecordList(record.get()).get(0).getOperateInfoList().size());
        // Both controllers are torn down, the record screen first.
        record.pause().stop().destroy();
        opened.pause().stop().destroy();
    }

    @Test
    public void userTakenOffElsewhereLeavesTheUserList() throws Exception {
        // The guest signs in before the gateway exists so the share can find the account; guest[1]
        // is later passed as its user id.
        String[] guest = TestCloud.signIn(RuntimeEnvironment.getApplication(), "rf-gateway-guest@example.com");
        addGateway("rf-gateway-users@example.com");
        // Sharing the gateway with the guest gives the gateway's user list its one row.
        TestCloud.post("clientUser/shareDevices", new JSONObject().put("email", "rf-gateway-guest@example.com")
                .put("deviceIds", new JSONArray().put(gateway.getLong("id"))), login[0], login[1]);
        TestCloud.tap(gateway);
        ActivityController<RfGatewayHostActivity> opened = Robolectric.buildActivity(RfGatewayHostActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RfGatewayHostActivity.class).putExtra("deviceId", gateway.getLong("id"))).setup();
        RecyclerView users = opened.get().findViewById(R.id.recycle_user_list);
        // One user row appears once the gateway has loaded.
        TestCloud.waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        // The guest is taken off on another screen; back on this one, the gateway is read again.
        TestCloud.post("device/deleteSubUser", new JSONObject().put("deviceId", gateway.getLong("id")).put("userId", guest[1]), login[0], login[1]);
        // The guest was removed on the cloud; the resume makes the screen read the gateway again.
        opened.pause().resume();
        TextView count = opened.get().findViewById(R.id.tv_user_number);
        // The count label drops to (0).
        TestCloud.waitFor(() -> "(0)".equals(count.getText().toString()));
        // The list may have no adapter at all or an empty one once no user is left, and either is
        // accepted.
        assertTrue(users.getAdapter() == null || users.getAdapter().getItemCount() == 0);
        opened.pause().stop().destroy();
    }

    @Test
    public void gatewayScreenIsMadeAgainAfterARotation() throws Exception {
        addGateway("rf-gateway-rotate@example.com");
        TestCloud.tap(gateway);
        ActivityController<RfGatewayHostActivity> opened = Robolectric.buildActivity(RfGatewayHostActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RfGatewayHostActivity.class).putExtra("deviceId", gateway.getLong("id")).putExtra("deviceType", "RF_RGH")).setup();
        // recreate replaces the activity, so the condition calls get() each time to look in the
        // new instance.
        opened.recreate();
        TestCloud.waitFor(() -> {
            TextView count = opened.get().findViewById(R.id.tv_user_number);
            // The user count reading (0) shows the new instance has loaded the gateway.
            return count != null && "(0)".equals(count.getText().toString());
        });
        opened.pause().stop().destroy();
    }

    @Test
    public void deviceUnboundFromItsHostIsFreed() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "rf-unbind@example.com");
        // This host has the type RF_HOST, and the device list below is opened for it.
        JSONObject host = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "RFHUNBIND").put("deviceType", "RF_HOST"), login);
        // A BLE device bound to the host at once, so it is the one row offered for unbinding.
        TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "EGAUNBIND").put("deviceType", "RF_BLE_EGA")
                .put("hostId", host.getLong("id")), login);
        // The host's settings list its devices to bind or unbind.
        ActivityController<RfSmartListActivity> opened = Robolectric.buildActivity(RfSmartListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RfSmartListActivity.class).putExtra("rfHostId", host.getLong("id")).putExtra("deviceType", "RF_HOST")).setup();
        RecyclerView rows = opened.get().findViewById(R.id.recycle_group_list);
        // The static list accessor counts the rows loaded, whether or not they are laid out.
        TestCloud.waitFor(() -> RfSmartListActivity.getDeviceInfoList(opened.get()).size() == 1);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // The row has to be laid out before its unbind button exists; the dialog's OK then carries
        // out the unbind.
        rows.getChildAt(0).findViewById(R.id.btn_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> opened.get().getString(R.string.lora_horn_txt_unbind_success).equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the device after the host, and once unbound it has no hostId field at all.
        assertFalse(TestCloud.devicesOf(login).getJSONObject(1).has("hostId"));
        opened.pause().stop().destroy();
    }

    @Test
    public void deviceBoundAfterOneWithACodeTakesNoneOfIt() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "rf-bind-code@example.com");
        JSONObject host = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "RFHBIND").put("deviceType", "RF_HOST"), login);
        // The first device carries a bleCode property of its own; neither device is on the host
        // yet.
        TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "EGABIND1").put("deviceType", "RF_BLE_EGA")
                .put("properties", new JSONArray().put(new JSONObject().put("key", "bleCode").put("value", "A1B2C3D4"))), login);
        // The second device has no bleCode.
        TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "EGABIND2").put("deviceType", "RF_BLE_EGA"), login);
        ActivityController<RfSmartListActivity> opened = Robolectric.buildActivity(RfSmartListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RfSmartListActivity.class).putExtra("rfHostId", host.getLong("id")).putExtra("deviceType", "RF_HOST")).setup();
        RecyclerView rows = opened.get().findViewById(R.id.recycle_group_list);
        String bound = opened.get().getString(R.string.lora_horn_txt_bind_success);
        // Row 0 is bound first, then row 1.
        for (int row = 0; row < 2; row++) {
            // The loop counter is copied into an effectively final local so the lambda can read
            // it.
            int position = row;
            // Before binding row 1, the wait holds until row 0 shows a host id, so the list has
            // been read again after the first bind.
            TestCloud.waitFor(() -> RfSmartListActivity.getDeviceInfoList(opened.get()).size() == 2
                    && (position == 0 || !TextUtils.isEmpty(((DeviceInfo) RfSmartListActivity.getDeviceInfoList(opened.get()).get(0)).getHostId())));
            // Laid out again before each click, since the list may have been rebuilt.
            rows.measure(1000, 1000);
            rows.layout(0, 0, 1000, 1000);
            rows.getChildAt(row).findViewById(R.id.btn_unbind).performClick();
            // Clearing the toasts keeps the first bind's success toast from ending the second wait
            // early.
            ShadowToast.reset();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
            TestCloud.waitFor(() -> bound.equals(ShadowToast.getTextOfLatestToast()));
        }
        JSONArray devices = TestCloud.devicesOf(login);
        // Index 2 is EGABIND2, after the host and EGABIND1.
        assertEquals("EGABIND2", devices.getJSONObject(2).getString("deviceNo"));
        // optString gives an empty string when the key is absent, so this passes whether or not a
        // bleCode field is present, as long as it is not set to a non-empty value.
        assertEquals("", devices.getJSONObject(2).optString("bleCode"));
        // The screen is torn down so it does not outlive the test.
        opened.pause().stop().destroy();
    }
}
