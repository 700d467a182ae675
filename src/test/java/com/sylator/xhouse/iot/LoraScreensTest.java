/*
 * Drives the LoRa host and device screens under Robolectric, first putting devices into the cloud
 * through TestCloud (sign-in, reported device state, added devices) and then opening activities
 * with the extras their callers would pass. Every test but the XH_LR005 one calls addHost first,
 * which fills the shared login and host fields that later steps read; that test fills them itself.
 * Lists are checked by measuring and laying out each RecyclerView by hand so its rows exist to
 * click, and a screen that launches another is followed by building the next activity from the
 * intent it started. Several tests pause, stop and destroy their controllers when done, and the
 * cloud address one test swaps is put back in a finally block.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.LoraAddDefenceTaskActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDefenceTasksActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceListActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceOptRecordActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostListActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostSetActivity;
import com.sylator.xhouse.iot.ui.activity.LoraOffLineRemindActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.activity.RfHostRecoveryActivity;
import com.sylator.xhouse.iot.ui.activity.XH_LR005HostDetailActivity;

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

import java.time.Duration;

import app.constants.AppConstants;
import util.DeviceUpdateDialog;

/**
 * A LoRa host's screens: a defence plan saved from its add screen is in its plan list, its
 * offline reminder opens, a device under it shows the state it reported and its host, keeps what
 * it was told in its log, and is moved to another host from the host chooser; a horn is bound to
 * a host, and the host chooser says so when the phone has no network to bind it; a horn added to
 * a host is given the host's devices; the host's screen shows the host and its settings; a new
 * host recovers an old one's devices; an XH_LR005 host's screen, opened from the home list, lists
 * its devices and offers its admin a newer firmware than the one it reported.
 */
@RunWith(RobolectricTestRunner.class)
public class LoraScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both entries are passed to TestCloud.post as the sign-in, and entry 1 is also the user id,
     * parsed with Long.parseLong before setLoraPush.
     */
    private String[] login;
    /**
     * The host as the cloud returned it on adding; its id feeds the extras and its deviceAlias is
     * checked against the host screen's title.
     */
    private JSONObject host;

    /**
     * Signs in and adds a LORA_GSM_HOST with the given number, filling login and host for the rest
     * of the test.
     */
    private void addHost(String email, String hostNo) throws Exception {
        login = TestCloud.signIn(context, email);
        host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", hostNo).put("deviceType", "LORA_GSM_HOST"), login);
    }

    @Test
    public void defencePlanIsListed() throws Exception {
        addHost("lora-plan@example.com", "LHP00001");
        // The extras that the host's plan list hands its add screen.
        Intent intent = new Intent(context, LoraAddDefenceTaskActivity.class).putExtra("deviceId", host.getLong("id"))
                .putExtra("deviceType", "LORA_GSM_HOST");
        LoraAddDefenceTaskActivity add = Robolectric.buildActivity(LoraAddDefenceTaskActivity.class, intent).setup().get();
        // Picks arming, the first weekday and a repeating plan, then saves from the title bar's
        // right button.
        add.findViewById(R.id.radio_arming).performClick();
        add.findViewById(R.id.tv_week1).performClick();
        add.findViewById(R.id.radio_repeat).performClick();
        add.findViewById(R.id.title_btn_right).performClick();
        // The add screen finishing shows the plan was saved.
        TestCloud.waitFor(add::isFinishing);

        // The same intent is retargeted with setClass, so the list opens with the extras the add
        // screen had.
        LoraDefenceTasksActivity plans = Robolectric.buildActivity(LoraDefenceTasksActivity.class, intent.setClass(context,
                LoraDefenceTasksActivity.class)).setup().get();
        RecyclerView rows = plans.findViewById(R.id.recycle_tasks);
        TestCloud.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // RecyclerView creates its row views only during layout; without measure and layout,
        // getChildAt(0) would return null.
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // The single row's action reads as arming, the choice made on the add screen.
        assertEquals(plans.getString(R.string.txt_device_arming), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_action)).getText().toString());
    }

    @Test
    public void offlineReminderOpensOff() throws Exception {
        addHost("lora-offline@example.com", "LHO00001");
        LoraOffLineRemindActivity remind = Robolectric.buildActivity(LoraOffLineRemindActivity.class, new Intent(context,
                LoraOffLineRemindActivity.class).putExtra("deviceId", host.getLong("id")).putExtra("deviceType", "LORA_GSM_HOST")).setup().get();
        TextView sms = remind.findViewById(R.id.tv_sms_num);
        // Loading is judged by the SMS label beginning with the gsmlora_set_offline3 text.
        TestCloud.waitFor(() -> sms.getText().toString().startsWith(remind.getString(R.string.gsmlora_set_offline3)));
        // No toast at all means no error was shown while loading; getTextOfLatestToast gives null
        // when none was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceShowsItsStateAndHostAndTheHostIsChosen() throws Exception {
        addHost("lora-device@example.com", "LHD00001");
        // The sensor reported itself armed.
        TestCloud.report(new JSONObject().put("deviceNo", "LDD00001").put("deviceType", "LORA_BD").put("status", 1)
                .put("properties", new JSONArray().put(new JSONObject().put("key", "DefenceStatus").put("value", "1"))));
        // The sensor is added under the host only after its report, so the cloud already holds its
        // armed state.
        JSONObject sensor = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "LDD00001")
                .put("deviceType", "LORA_BD").put("hostId", host.getLong("id")), login);
        // Kept so the same screen can be opened afresh after the move.
        Intent screen = new Intent(context, LoraDeviceDetailActivity.class).putExtra("deviceId", sensor.getLong("id")).putExtra("alias", "Hall");
        ActivityController<LoraDeviceDetailActivity> opened = Robolectric.buildActivity(LoraDeviceDetailActivity.class, screen).setup();
        LoraDeviceDetailActivity detail = opened.get();
        TextView hostNo = detail.findViewById(R.id.tv_host_no);
        // The host number appearing marks the device's details as loaded.
        TestCloud.waitFor(() -> "LHD00001".equals(hostNo.getText().toString()));
        // The reported DefenceStatus of 1 shows as armed.
        assertEquals(detail.getString(R.string.lora_device_txt_armed), ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        // Disarming it is kept in its log: the screen lists it once it reads the sensor again, and so does the record screen.
        detail.findViewById(R.id.imb_close).performClick();
        // The success toast confirms the cloud took the disarm command.
        TestCloud.waitFor(() -> detail.getString(R.string.nbdevice_set_psw_txt_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Advances the looper one second so work posted with a delay after the success toast runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView logs = detail.findViewById(R.id.recycle_logs);
        // The adapter may still be null, so it is checked before counting; the one entry is the
        // disarm.
        TestCloud.waitFor(() -> logs.getAdapter() != null && logs.getAdapter().getItemCount() == 1);
        assertEquals(detail.getString(R.string.lora_device_txt_disarmed), ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        ActivityController<LoraDeviceOptRecordActivity> record = Robolectric.buildActivity(LoraDeviceOptRecordActivity.class,
                new Intent(context, LoraDeviceOptRecordActivity.class).putExtra("deviceId", sensor.getLong("id")).putExtra("deviceType", "LORA_BD")).setup();
        // Reads the record screen's list through its static accessor; one entry is expected, the
        // disarm.
        TestCloud.waitFor(() -> LoraDeviceOptRecordActivity.getDataList(record.get()).size() == 1);
        // The entry's creator is the signed-in account's email.
        assertEquals("lora-device@example.com", LoraDeviceOptRecordActivity.getDataList(record.get()).get(0).getOperateInfoList().get(0).getCreateUser());
        record.pause().stop().destroy();

        // The sensor's settings offer its account's hosts to move it to, its own marked; it is moved to the other one.
        TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "LHD00002").put("deviceType", "LORA_HOST"), login);
        // The extras name the device being moved, its current host and its number.
        ActivityController<LoraHostListActivity> chooser = Robolectric.buildActivity(LoraHostListActivity.class, new Intent(context, LoraHostListActivity.class)
                .putExtra("deviceType", "LORA_BD").putExtra("loraDeviceId", sensor.getLong("id")).putExtra("loraHostId", host.getLong("id")).putExtra("deviceNo", "LDD00001")).setup();
        LoraHostListActivity hosts = chooser.get();
        RecyclerView rows = hosts.findViewById(R.id.recycle_hosts);
        // Two rows: the original host and the LORA_HOST just added.
        TestCloud.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Before any tap the chooser has the device's current host checked, with isAdd set to 1.
        assertEquals("LHD00001", LoraHostListActivity.getCheckDevice(hosts).getDeviceNo());
        assertTrue(LoraHostListActivity.getCheckDevice(hosts).getIsAdd() == 1);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // Row 1 is taken as the second host, LHD00002.
        rows.getChildAt(1).performClick();
        hosts.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(() -> hosts.getString(R.string.infrared_repeater_txt_add_s).equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds of looper time let work delayed after the toast run, after which the chooser
        // is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(hosts.isFinishing());
        chooser.pause().stop().destroy();
        // The old detail screen is destroyed and a new one built from the same intent, so the host
        // number shown comes from a fresh load.
        opened.pause().stop().destroy();
        ActivityController<LoraDeviceDetailActivity> again = Robolectric.buildActivity(LoraDeviceDetailActivity.class, screen).setup();
        TextView movedTo = again.get().findViewById(R.id.tv_host_no);
        TestCloud.waitFor(() -> "LHD00002".equals(movedTo.getText().toString()));
        again.pause().stop().destroy();
    }

    @Test
    public void hornShowsTheHostsItIsBoundTo() throws Exception {
        addHost("lora-horn@example.com", "LHH00001");
        // The horn reported itself off.
        TestCloud.report(new JSONObject().put("deviceNo", "LAH00001").put("deviceType", "LORA_AH").put("status", 1)
                .put("properties", new JSONArray().put(new JSONObject().put("key", "DefenceStatus").put("value", "4"))));
        // Added with no hostId, so the horn starts bound to no host.
        JSONObject horn = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "LAH00001").put("deviceType", "LORA_AH"), login);
        ActivityController<LoraDeviceDetailActivity> opened = Robolectric.buildActivity(LoraDeviceDetailActivity.class,
                new Intent(context, LoraDeviceDetailActivity.class).putExtra("deviceId", horn.getLong("id"))).setup();
        // Bound to no host, the horn asks for one; its dialog opens the host list, where the host is chosen.
        TestCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog makes the horn's screen start the host list.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // TestCloud.started yields the intent the horn's screen launched, so the chooser opens
        // with exactly its extras.
        ActivityController<LoraHostListActivity> chooser = Robolectric.buildActivity(LoraHostListActivity.class,
                TestCloud.started(opened.get(), LoraHostListActivity.class)).setup();
        RecyclerView rows = chooser.get().findViewById(R.id.recycle_hosts);
        TestCloud.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // The only row is the account's host; tapping checks it, and the title button then binds
        // it.
        rows.getChildAt(0).performClick();
        chooser.get().findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(() -> chooser.get().isFinishing());
        // The bind-success toast is read once the chooser is finishing.
        assertEquals(chooser.get().getString(R.string.lora_horn_txt_bind_success), ShadowToast.getTextOfLatestToast());
        chooser.pause().stop().destroy();

        // Back on the horn's screen, it shows the host's number and asks no more.
        ShadowDialog.getLatestDialog().dismiss();
        // Reset after dismissing the first dialog, so the check below sees only a dialog raised
        // after the screen resumes.
        ShadowDialog.reset();
        // Pausing and resuming mimics the return from the chooser.
        opened.pause().resume();
        TextView hostNo = opened.get().findViewById(R.id.tv_host_no);
        TestCloud.waitFor(() -> "LHH00001".equals(hostNo.getText().toString()));
        // No dialog means the horn, now bound, no longer asks for a host.
        assertNull(ShadowDialog.getLatestDialog());
        opened.pause().stop().destroy();
    }

    @Test
    public void hornBoundWithoutANetworkSaysSo() throws Exception {
        addHost("lora-horn-offline@example.com", "LHN00001");
        // The horn is added with no hostId, as in the bound-horn test.
        JSONObject horn = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "LAN00001").put("deviceType", "LORA_AH"), login);
        // The horn's settings open the host list for it; the host is chosen.
        ActivityController<LoraHostListActivity> chooser = Robolectric.buildActivity(LoraHostListActivity.class, new Intent(context,
                LoraHostListActivity.class).putExtra("deviceType", "LORA_AH").putExtra("loraDeviceId", horn.getLong("id")).putExtra("deviceNo", "LAN00001")).setup();
        RecyclerView rows = chooser.get().findViewById(R.id.recycle_hosts);
        TestCloud.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // The host row is checked before the cloud address is swapped, so only the binding request
        // meets the unreachable address.
        rows.getChildAt(0).performClick();
        // The phone has lost its network when the binding is sent: the screen says so.
        String cloud = AppConstants.currentHttpIP;
        // Points the shared cloud address at the loopback host on port 1, where the connection is
        // expected to fail, so the binding goes down the network-error path.
        AppConstants.currentHttpIP = "http://127.0.0.1:1/app/";
        try {
            chooser.get().findViewById(R.id.title_btn_right).performClick();
            TestCloud.waitFor(() -> context.getString(R.string.network_connect_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The static address is restored even if the wait fails, so later requests reach the
            // cloud again.
            AppConstants.currentHttpIP = cloud;
        }
        chooser.pause().stop().destroy();
    }

    @Test
    public void hornAddedToAHostIsGivenItsDevices() throws Exception {
        addHost("lora-horn-add@example.com", "LHB00001");
        JSONObject sensor = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "LDB00001")
                .put("deviceType", "LORA_BD").put("hostId", host.getLong("id")), login);
        // The horn reported its type; its code was scanned, and the host is chosen for it.
        TestCloud.report(new JSONObject().put("deviceNo", "LAB00001").put("deviceType", "LORA_AH"));
        // The chooser gets the scanned code as its seriaNumber extra, ending in the horn's number
        // LAB00001, and no device id.
        ActivityController<LoraHostListActivity> chooser = Robolectric.buildActivity(LoraHostListActivity.class, new Intent(context,
                LoraHostListActivity.class).putExtra("deviceType", "LORA_BD").putExtra("seriaNumber", "giigleadddevice/0004/0/0/0/LAB00001")).setup();
        RecyclerView hosts = chooser.get().findViewById(R.id.recycle_hosts);
        TestCloud.waitFor(() -> hosts.getAdapter() != null && hosts.getAdapter().getItemCount() == 1);
        hosts.measure(1000, 1000);
        hosts.layout(0, 0, 1000, 1000);
        hosts.getChildAt(0).performClick();
        // Saving with the host checked makes the chooser start the horn's device list.
        chooser.get().findViewById(R.id.title_btn_right).performClick();

        // The horn's device list opens with the host's sensor; it is bound to the horn and shown bound when the list opens again.
        TestCloud.waitFor(() -> shadowOf(chooser.get()).peekNextStartedActivity() != null);
        // The started intent carries whatever the chooser passed, and is reused below to reopen
        // the list.
        Intent devices = TestCloud.started(chooser.get(), LoraDeviceListActivity.class);
        ActivityController<LoraDeviceListActivity> list = Robolectric.buildActivity(LoraDeviceListActivity.class, devices).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycle_hosts);
        // One row: the sensor LDB00001 under the chosen host.
        TestCloud.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).performClick();
        // Saving binds the checked sensor to the horn; success is read from the toast.
        list.get().findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(() -> list.get().getString(R.string.infrared_repeater_txt_add_s).equals(ShadowToast.getTextOfLatestToast()));
        // A second list built from the same intent loads the bindings afresh.
        ActivityController<LoraDeviceListActivity> again = Robolectric.buildActivity(LoraDeviceListActivity.class, devices).setup();
        TestCloud.waitFor(() -> LoraDeviceListActivity.getDeviceInfoList(again.get()) != null && LoraDeviceListActivity.getDeviceInfoList(again.get()).size() == 1);
        // The cast selects assertEquals(long, long), so the ids are compared by value.
        assertEquals(sensor.getLong("id"), (long) LoraDeviceListActivity.getDeviceInfoList(again.get()).get(0).getId());
        // An isAdd of 1 marks the sensor as bound to the horn.
        assertEquals(1, (int) LoraDeviceListActivity.getDeviceInfoList(again.get()).get(0).getIsAdd());
        again.pause().stop().destroy();
        list.pause().stop().destroy();
        // Controllers are torn down newest first.
        chooser.pause().stop().destroy();
    }

    @Test
    public void newHostRecoversTheOldHostsDevices() throws Exception {
        // Here addHost makes the new host, LHR00002; the old one is added next.
        addHost("lora-recovery@example.com", "LHR00002");
        JSONObject old = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "LHR00001").put("deviceType", "LORA_GSM_HOST"), login);
        // The device to be recovered sits under the old host.
        TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "LDR00001").put("deviceType", "LORA_BD")
                .put("hostId", old.getLong("id")), login);
        // The new host's settings open its recovery screen, which lists the old host (offline); it is recovered.
        ActivityController<RfHostRecoveryActivity> opened = Robolectric.buildActivity(RfHostRecoveryActivity.class, new Intent(context,
                RfHostRecoveryActivity.class).putExtra("deviceId", host.getLong("id")).putExtra("deviceType", "LORA_GSM_HOST").putExtra("deviceNo", "LHR00002")).setup();
        // The one listed host must be the old one.
        TestCloud.waitFor(() -> RfHostRecoveryActivity.getDeviceList(opened.get()) != null && RfHostRecoveryActivity.getDeviceList(opened.get()).size() == 1);
        assertEquals("LHR00001", RfHostRecoveryActivity.getDeviceList(opened.get()).get(0).getDeviceNo());
        // Saving opens a confirmation dialog, whose OK button starts the recovery.
        opened.get().findViewById(R.id.title_btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The screen asks for the migration's state two seconds after the cloud took it, and closes once it is done.
        TestCloud.waitFor(() -> {
            // Each check advances the looper one second, so the two-second delay before the state
            // request passes over two checks; without idling, no delayed work would ever run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return opened.get().isFinishing();
        });
        assertEquals(opened.get().getString(R.string.rf_host_recovery_success), ShadowToast.getTextOfLatestToast());
        // Entry 2 is the device, listed after the two hosts; its hostId is now the new host's.
        assertEquals(host.getString("id"), TestCloud.devicesOf(login).getJSONObject(2).getString("hostId"));
        opened.pause().stop().destroy();
    }

    @Test
    public void hostScreenShowsTheHostAndItsSettings() throws Exception {
        addHost("lora-host@example.com", "LHS00001");
        // The host reported the settings its model offers; its alarm push was switched on from another phone.
        TestCloud.report(new JSONObject().put("deviceNo", "LHS00001").put("menuCodeList", new JSONArray().put("MESSAGE_PUSH").put("LOG")));
        // Push is switched on through the cloud directly, with the user id from the sign-in sent
        // as a number.
        TestCloud.post("lora/setLoraPush", new JSONObject().put("userId", Long.parseLong(login[1])).put("hostId", host.getLong("id"))
                .put("isPush", 1), login[0], login[1]);
        // This screen takes its type under the key device_type, unlike the deviceType key used by
        // the other screens.
        ActivityController<LoraHostDetailActivity> opened = Robolectric.buildActivity(LoraHostDetailActivity.class, new Intent(context,
                LoraHostDetailActivity.class).putExtra("deviceId", host.getLong("id")).putExtra("device_type", "LORA_GSM_HOST")).setup();
        TextView title = opened.get().findViewById(R.id.title_tv_text);
        // The title matching the alias returned on adding marks the host as loaded.
        TestCloud.waitFor(() -> host.optString("deviceAlias").equals(title.getText().toString()));

        // Its settings show its number and its push switch, on.
        opened.get().findViewById(R.id.title_imgbtn_right).performClick();
        // The title's right button starts the settings screen; its intent is checked and then used
        // to open it.
        Intent settings = TestCloud.started(opened.get(), LoraHostSetActivity.class);
        // The default of 0 makes a missing extra fail this check just as a 0 would.
        assertEquals(1, settings.getIntExtra("isPush", 0));
        ActivityController<LoraHostSetActivity> set = Robolectric.buildActivity(LoraHostSetActivity.class, settings).setup();
        assertEquals("LHS00001", ((TextView) set.get().findViewById(R.id.tv_device_no)).getText().toString());
        // The push row is shown, matching the MESSAGE_PUSH entry in the host's reported menus.
        assertEquals(View.VISIBLE, set.get().findViewById(R.id.layout_push).getVisibility());
        set.pause().stop().destroy();
        opened.pause().stop().destroy();
    }

    @Test
    public void xhHostScreenListsItsDevicesAndOffersNewerFirmware() throws Exception {
        // No addHost here: this host is an XH_LR005, reported before it is added.
        login = TestCloud.signIn(context, "lora-xh@example.com");
        // The host reported its firmware, a newer one is published for its type, and a window controller under it reported itself on.
        TestCloud.report(new JSONObject().put("deviceNo", "LHX00001").put("deviceType", "XH_LR005").put("firmwareVersion", "1.5.0"));
        host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "LHX00001").put("deviceType", "XH_LR005"), login);
        // Version 1.6.0 is published for XH_LR005, above the 1.5.0 the host reported.
        TestCloud.post("device/addUpgradeVersion", new JSONObject().put("deviceType", "XH_LR005").put("version", "1.6.0")
                .put("upgradeLevel", "1"), login[0], login[1]);
        TestCloud.report(new JSONObject().put("deviceNo", "LWX00001").put("deviceType", "LORA_WC").put("status", 1)
                .put("properties", new JSONArray().put(new JSONObject().put("key", "SwitchStatus").put("value", "1"))));
        // The window controller goes under the XH host after its report.
        TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "LWX00001").put("deviceType", "LORA_WC")
                .put("hostId", host.getLong("id")), login);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The home list is looked up inside the lambda and null-checked, since its view may not
        // exist yet; two items are the host and the window controller.
        TestCloud.waitFor(() -> {
            RecyclerView shown = home.get().findViewById(R.id.recycle_device_list);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = home.get().findViewById(R.id.recycle_device_list);
        // A 2000-pixel height gives room for both rows in the layout.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // Row 0 is taken as the host; its item view is tapped to open the host's screen.
        list.getChildAt(0).findViewById(R.id.item).performClick();
        ActivityController<XH_LR005HostDetailActivity> opened = Robolectric.buildActivity(XH_LR005HostDetailActivity.class,
                TestCloud.started(home.get(), XH_LR005HostDetailActivity.class)).setup();
        // The host screen is expected to raise a DeviceUpdateDialog for the newer version.
        TestCloud.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceUpdateDialog);
        // The dialog's second message is the current-version label followed by the reported 1.5.0.
        assertEquals(opened.get().getString(R.string.firmware_updates_txt_current_version) + "1.5.0",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg2)).getText().toString());
        assertEquals(1, ((RecyclerView) opened.get().findViewById(R.id.recycle_devices)).getAdapter().getItemCount());
        assertEquals("LWX00001", XH_LR005HostDetailActivity.getLoraDevices(opened.get()).get(0).getDeviceNo());
        // The controller's reported SwitchStatus of 1 comes back as defence status 1.
        assertEquals(1, (int) XH_LR005HostDetailActivity.getLoraDevices(opened.get()).get(0).getDefenceStatus());
        opened.pause().stop().destroy();
        TestCloud.close(home);
    }
}
