/*
 * Drives 4G gate lock screens against the test cloud with Robolectric. Each test signs in its own
 * account; addLock or openReporting add a lock through wifi/addBleWiFiDevice with the properties a
 * lock reports, and TestCloud.doorScreen builds the lock screen's intent from the account's first
 * device. In these tests the CAT1_EGA and CAT1_EGB types open CatSmartDoorDetailActivity and the
 * CAT1_PGA and CAT1_PGB types open New4GSmartDoorDetailActivity. Each lock screen must have loaded
 * its device before it is tapped or read, which waitFor on getWifiDevice ensures. The status tests
 * read the rows of the status menu after openReporting lets the screen draw them.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.ml.scan.HmsScan;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.CatSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.New4GSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.SubUserListActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;
import com.sylator.xhouse.iot.ui.activity.WifiDevicesSetActivity;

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

/** A 4G (CAT1) gate lock: its scanned code is looked up among the locks the cloud has seen online; a lock on the account opens its screen from the home list, its open command goes through the cloud, its new name is kept there, its settings list whom it is shared with and their add-card reminder closes on either button; its status strip shows what the lock last reported. */
@RunWith(RobolectricTestRunner.class)
public class CatLockTest {
    /**
     * The application from Robolectric, used to sign in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scannedLockTheCloudNeverSawIsNotFound() throws Exception {
        // Signing in first gives the add screen an account to look the scanned lock up for.
        String[] login = TestCloud.signIn(context, "cat-scan@example.com");
        // The controller is kept so the screen can be destroyed when the test ends.
        ActivityController<AddDeviceActivity> adding = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        AddDeviceActivity add = adding.get();
        // Calls the add screen's onActivityResult with request code 10001 and a scan result, as
        // the scanner would return it; the lock in the code was never reported to the cloud.
        add.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("scanResult", new HmsScan("giigleaddSG/CAT1/CT000009")));
        String notFound = add.getString(R.string.rf_return_code_device_unexit);
        // The not-found toast is awaited because the lookup answers asynchronously.
        TestCloud.waitFor(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is added to the account for an unknown lock.
        assertEquals(0, TestCloud.devicesOf(login).length());
        // Destroying the screen ends its lifecycle within the test.
        adding.destroy();
    }

    /** Adds a 4G lock to the account as a second phone would, with the Bluetooth code it reports. */
    private static JSONObject addLock(String[] login, String deviceNo, String deviceType) throws Exception {
        // Only the bleCode property is sent, and the cloud's record of the new device is returned
        // so callers can read its id and alias.
        return TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", deviceNo).put("deviceType", deviceType)
                .put("properties", new JSONArray().put(new JSONObject().put("key", "bleCode").put("value", "1A2B3C4D"))), login);
    }

    /** Opens the screen of a 4G lock added with its menu and the status it last reported, once that status is shown. */
    private static ActivityController<New4GSmartDoorDetailActivity> openReporting(String[] login, String deviceNo, String deviceType,
                                                                                  String menuList, String status) throws Exception {
        // Unlike addLock, the lock is added with its menu and status, so the screen has a status
        // strip to fill.
        TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", deviceNo).put("deviceType", deviceType)
                .put("properties", reported(menuList, status)), login);
        // The screen is built from the account's first device, which is the lock just added
        // because the account is new.
        ActivityController<New4GSmartDoorDetailActivity> opened = Robolectric.buildActivity(New4GSmartDoorDetailActivity.class,
                TestCloud.doorScreen(New4GSmartDoorDetailActivity.class, TestCloud.devicesOf(login).getJSONObject(0))).setup();
        // Waits until the screen has loaded its device from the cloud.
        TestCloud.waitFor(() -> New4GSmartDoorDetailActivity.getWifiDevice(opened.get()) != null);
        // Another 200 ms of main looper time lets the screen draw the status rows before callers
        // read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Returning the controller lets a caller pause, stop and restart the screen.
        return opened;
    }

    /** The properties a 4G lock reports: its Bluetooth code, its menu and its status. */
    private static JSONArray reported(String menuList, String status) throws Exception {
        // The three properties go in a fixed order: bleCode, menuList, status; report reuses the
        // same list to push a new status.
        return new JSONArray().put(new JSONObject().put("key", "bleCode").put("value", "1A2B3C4D"))
                .put(new JSONObject().put("key", "menuList").put("value", menuList)).put(new JSONObject().put("key", "status").put("value", status));
    }

    @Test
    public void lockOpensThroughTheCloud() throws Exception {
        String[] login = TestCloud.signIn(context, "cat@example.com");
        JSONObject lock = addLock(login, "CT000001", "CAT1_EGA");
        CatSmartDoorDetailActivity detail = Robolectric.buildActivity(CatSmartDoorDetailActivity.class,
                TestCloud.doorScreen(CatSmartDoorDetailActivity.class, TestCloud.devicesOf(login).getJSONObject(0))).setup().get();
        // The device must have loaded before the title is read or the buttons tapped.
        TestCloud.waitFor(() -> detail.getWifiDevice() != null);
        // The title shows the alias the cloud gave the lock.
        assertEquals(lock.getString("deviceAlias"), ((TextView) detail.findViewById(R.id.title_tv_text)).getText().toString());
        // The open command goes to the cloud; a tap on stop right after it falls inside the
        // one-second hold.
        detail.findViewById(R.id.img_open).performClick();
        // A second tap within a second is held back on the phone.
        detail.findViewById(R.id.img_stop).performClick();
        // The held-back tap shows the too-often toast instead of sending a second command.
        assertEquals(detail.getString(R.string.return_error_no_opt_often_frequently), ShadowToast.getTextOfLatestToast());

        // Renamed from the lock's settings, the cloud keeps the new name.
        Thread.sleep(1100);
        // The 1100 ms sleep just before puts this tap past the one-second hold, so the settings
        // button opens its screen.
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        // The settings are set up from the intent the lock screen started.
        WifiDevicesSetActivity settings = Robolectric.buildActivity(WifiDevicesSetActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.layout_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("Back gate");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The lambda turns checked exceptions into AssertionError, because a waitFor condition
        // cannot throw them; it waits until the cloud holds the new name.
        TestCloud.waitFor(() -> {
            try {
                return "Back gate".equals(TestCloud.devicesOf(login).getJSONObject(0).getString("deviceAlias"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void lockOfTheNewerKindOpensItsOwnScreen() throws Exception {
        String[] login = TestCloud.signIn(context, "cat-pga@example.com");
        JSONObject lock = addLock(login, "CT000002", "CAT1_PGA");
        // A CAT1_PGA lock goes to New4GSmartDoorDetailActivity, whose device is read through a
        // static getter that takes the screen.
        New4GSmartDoorDetailActivity detail = Robolectric.buildActivity(New4GSmartDoorDetailActivity.class,
                TestCloud.doorScreen(New4GSmartDoorDetailActivity.class, TestCloud.devicesOf(login).getJSONObject(0))).setup().get();
        TestCloud.waitFor(() -> New4GSmartDoorDetailActivity.getWifiDevice(detail) != null);
        // The title of this screen also shows the lock's alias.
        assertEquals(lock.getString("deviceAlias"), ((TextView) detail.findViewById(R.id.title_tv_text)).getText().toString());
    }

    @Test
    public void remoteAssistancePageOpensOverHttps() throws Exception {
        String[] login = TestCloud.signIn(context, "cat-support@example.com");
        addLock(login, "CT000005", "CAT1_PGA");
        New4GSmartDoorDetailActivity detail = Robolectric.buildActivity(New4GSmartDoorDetailActivity.class,
                TestCloud.doorScreen(New4GSmartDoorDetailActivity.class, TestCloud.devicesOf(login).getJSONObject(0))).setup().get();
        TestCloud.waitFor(() -> New4GSmartDoorDetailActivity.getWifiDevice(detail) != null);
        // The support row starts a web screen, whose URL must use https.
        detail.findViewById(R.id.ll_support).performClick();
        Intent page = TestCloud.started(detail, WebViewJsActivity.class);
        String url = page.getStringExtra("web_url");
        assertTrue(url, url.startsWith("https://203.0.113.10/xhouse/static/connect_code.html?"));
        WebViewJsActivity web = Robolectric.buildActivity(WebViewJsActivity.class, page).setup().get();
        // The web screen's right title button starts a second web screen for the log page.
        web.findViewById(R.id.title_btn_right).performClick();
        String log = TestCloud.started(web, WebViewActivity.class).getStringExtra("web_url");
        // The log page must also be loaded over https.
        assertTrue(log, log.startsWith("https://203.0.113.1/xhouse/static/log"));
    }

    @Test
    public void lockSettingsListTheAccountsItIsSharedWith() throws Exception {
        // The guest account must exist before the lock can be shared with its email.
        String[] guest = TestCloud.signIn(context, "cat-guest@example.com");
        // The owner signs in after the guest, so the screens below run as the owner.
        String[] login = TestCloud.signIn(context, "cat-owner@example.com");
        JSONObject lock = addLock(login, "CT000003", "CAT1_EGB");
        // Shares the lock with the guest through the cloud, using the owner's two credentials.
        TestCloud.post("clientUser/shareDevices", new JSONObject().put("email", "cat-guest@example.com")
                .put("deviceIds", new JSONArray().put(lock.getLong("id"))), login[0], login[1]);

        CatSmartDoorDetailActivity detail = Robolectric.buildActivity(CatSmartDoorDetailActivity.class,
                TestCloud.doorScreen(CatSmartDoorDetailActivity.class, TestCloud.devicesOf(login).getJSONObject(0))).setup().get();
        TestCloud.waitFor(() -> detail.getWifiDevice() != null);
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        WifiDevicesSetActivity settings = Robolectric.buildActivity(WifiDevicesSetActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The shared-users row opens the list of accounts the lock is shared with.
        settings.findViewById(R.id.layout_sub_user_list).performClick();
        SubUserListActivity users = Robolectric.buildActivity(SubUserListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The list is null until the cloud answers, so its presence marks the load.
        TestCloud.waitFor(() -> SubUserListActivity.getBindUserVoList(users) != null);
        assertEquals(1, SubUserListActivity.getBindUserVoList(users).size());
        // The listed id equals element 1 of the guest's signIn result, so only the guest is
        // listed, by its own id.
        assertEquals(Long.valueOf(guest[1]), SubUserListActivity.getBindUserVoList(users).get(0).getId());
    }

    @Test
    public void addCardRemindersButtonsCloseIt() throws Exception {
        String[] login = TestCloud.signIn(context, "cat-card@example.com");
        addLock(login, "CT000004", "CAT1_EGA");
        CatSmartDoorDetailActivity detail = Robolectric.buildActivity(CatSmartDoorDetailActivity.class,
                TestCloud.doorScreen(CatSmartDoorDetailActivity.class, TestCloud.devicesOf(login).getJSONObject(0))).setup().get();
        TestCloud.waitFor(() -> detail.getWifiDevice() != null);
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        WifiDevicesSetActivity settings = Robolectric.buildActivity(WifiDevicesSetActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The add-card button's reminder is closed by Cancel; by OK too, which asks the lock.
        settings.findViewById(R.id.btn_addcard).performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        remind.findViewById(R.id.dialog_cancel).performClick();
        // Cancel must close the reminder.
        assertFalse(remind.isShowing());
        // A second tap shows a fresh reminder, which is read again before OK is pressed.
        settings.findViewById(R.id.btn_addcard).performClick();
        remind = ShadowDialog.getLatestDialog();
        remind.findViewById(R.id.dialog_ok).performClick();
        // OK must close the reminder as well.
        assertFalse(remind.isShowing());
    }

    @Test
    public void statusWithoutHolidayModeStillFillsTheMenu() throws Exception {
        String[] login = TestCloud.signIn(context, "cat-menu@example.com");
        // A one-door lock at 12.5 V, its holiday-type byte 00: no holiday mode.
        String status = "321A2B3C4D" + "01000000" + "0030D4" + "00000000000000" + "0A0A" + "010030D4" + "00" + "00FA" + "00000000" + "05DC" + "00" + "01";
        // The menu names codes 01 to 11, yet only nine rows are expected, so rows depend on what
        // the status carries as well as on the menu.
        New4GSmartDoorDetailActivity detail = openReporting(login, "CT000006", "CAT1_PGA", "0102030405060708091011", status).get();
        // Battery, health, power, infrared, alarm, door sensor, motor, door detector and current; no temperature.
        assertEquals(9, ((RecyclerView) detail.findViewById(R.id.rc_meuncode)).getAdapter().getItemCount());
    }

    @Test
    public void singleDoorLockShowsItsBatteryVoltage() throws Exception {
        String[] login = TestCloud.signIn(context, "cat-pgb-power@example.com");
        // Closed, sleep time 10 s, a 12 V battery at 12.5 V (bytes 28 to 34).
        String status = "321A2B3C4D" + "0000000000" + "0A" + "000000" + "0030D4";
        // With menu "01" the strip has a single row, the battery.
        RecyclerView menu = openReporting(login, "CT000007", "CAT1_PGB", "01", status).get().findViewById(R.id.rc_meuncode);
        // Waits until the first row is bound, since binding happens after the status loads.
        TestCloud.waitFor(() -> menu.findViewHolderForAdapterPosition(0) != null);
        View cell = menu.findViewHolderForAdapterPosition(0).itemView;
        // The voltage is shown with one decimal and a V suffix.
        assertEquals("12.5V", ((TextView) cell.findViewById(R.id.tv_meunvalue)).getText().toString());
        // A normal voltage shows no error badge.
        assertEquals(View.GONE, cell.findViewById(R.id.img_menu_err).getVisibility());
    }

    @Test
    public void doorDetectorBackToNoStateDropsItsLowBatteryBadge() throws Exception {
        String[] login = TestCloud.signIn(context, "cat-pgb-detector@example.com");
        // The shared front of the status; the two reports differ only in the door detector byte
        // appended after it.
        String front = "321A2B3C4D" + "0000000000" + "0A" + "000000" + "0030D4" + "010030D4" + "01" + "00FA" + "000000" + "0000";
        // The door detector reports open with a low battery (81), and later no state (00).
        ActivityController<New4GSmartDoorDetailActivity> opened = openReporting(login, "CT000008", "CAT1_PGB", "10", front + "81");
        RecyclerView menu = opened.get().findViewById(R.id.rc_meuncode);
        TestCloud.waitFor(() -> menu.findViewHolderForAdapterPosition(0) != null);
        // With the low-battery byte the row shows its error badge.
        assertEquals(View.VISIBLE, menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_menu_err).getVisibility());
        // The screen is paused and stopped so that restarting it makes it load the device again.
        opened.pause().stop();
        // The lock reports the same status with the detector byte 00, through the same property
        // list.
        TestCloud.report(new JSONObject().put("deviceNo", "CT000008").put("properties", reported("10", front + "00")));
        // The device object is kept so the wait below can tell when the screen has replaced it.
        Object before = New4GSmartDoorDetailActivity.getWifiDevice(opened.get());
        opened.restart().start().resume();
        // A different device object shows the screen has reloaded from the cloud after the
        // restart.
        TestCloud.waitFor(() -> New4GSmartDoorDetailActivity.getWifiDevice(opened.get()) != before);
        // 200 ms of main looper time lets the status rows be redrawn from the new report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View cell = menu.findViewHolderForAdapterPosition(0).itemView;
        // With no state the row shows "--".
        assertEquals("--", ((TextView) cell.findViewById(R.id.tv_meunvalue)).getText().toString());
        // The low-battery badge is cleared together with the state.
        assertEquals(View.GONE, cell.findViewById(R.id.img_menu_err).getVisibility());
    }
}
