/*
 * Drives a lock's share screen under Robolectric and follows the share into the owner's user list
 * and into the other account's home list. open signs in the receiving account first and the owner
 * last, then adds a lock of the given type at the given path. It builds the share screen from a
 * shareJson holding the owner's id, the current time in seconds, the type, and the lock id under
 * both the given key and deviceId, and keeps owner, to, lock and the screen in fields. The tests
 * read their results from toasts, from list rows laid out by hand, from the intent the home list
 * starts and from the receiving account's device list.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.Ble092DetailActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092ShareQrCodeActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092SubUserListActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

/** A Bluetooth lock shared by account from its share screen, for good, reaches the other account's home list at once with its period; its owner's user list shows that account with it. A Wi-Fi lock shared for a month is the other account's for that month. */
@RunWith(RobolectricTestRunner.class)
public class BleLockShareTest {
    /**
     * Credentials of the lock's owner, who signs in last in open.
     */
    private String[] owner;
    /**
     * Credentials of the receiving account; each test names it "to-" plus the owner's email.
     */
    private String[] to;
    private JSONObject lock;
    /**
     * Kept so each test can take the share screen through pause, stop and destroy.
     */
    private ActivityController<Ble092ShareQrCodeActivity> shareScreen;
    private Ble092ShareQrCodeActivity share;

    /** Opens the share screen with the extra the lock's detail screen puts in, as the lock's owner. */
    private void open(String email) throws Exception {
        // A BLE lock whose share names it under bluetoothDeviceId.
        open(email, "bluetooth/addBluetoothControl", "BLUETOOTH_092BLE1", "bluetoothDeviceId");
    }

    /** The same for a lock of the type, added at the path, whose share names it under the key. */
    private void open(String email, String path, String type, String key) throws Exception {
        to = TestCloud.signIn(RuntimeEnvironment.getApplication(), "to-" + email);
        owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        lock = TestCloud.addDevice(path, new JSONObject().put("deviceNo", email)
                .put("deviceType", type).put("propertyList", new JSONArray()), owner);
        // time is in seconds, System.currentTimeMillis divided by 1000; the lock id goes in under
        // both the type's key and deviceId.
        JSONObject shareJson = new JSONObject().put("userId", Long.parseLong(owner[1])).put("time", System.currentTimeMillis() / 1000)
                .put("deviceType", type).put(key, lock.getLong("id")).put("deviceId", lock.getLong("id"));
        shareScreen = Robolectric.buildActivity(Ble092ShareQrCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                Ble092ShareQrCodeActivity.class).putExtra("shareJson", shareJson.toString())).setup();
        share = shareScreen.get();
    }

    @Test
    public void sharedLockIsTakenAndListedAsUser() throws Exception {
        open("bleshare@example.com");
        // radio9 picks the open-ended period, whose end the checks below expect.
        share.findViewById(R.id.radio9).performClick();
        ((EditText) share.findViewById(R.id.edt_account)).setText("to-bleshare@example.com");
        share.findViewById(R.id.login_btn).performClick();
        TestCloud.waitFor(() -> share.getString(R.string.scene_share_txt_share_s).equals(ShadowToast.getTextOfLatestToast()));
        shareScreen.pause().stop().destroy();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ble092SubUserListActivity.class)
                .putExtra("deviceId", lock.getLong("id") + "").putExtra("bluetooth", lock.toString())
                .putExtra("deviceType", "BLUETOOTH_092BLE1");
        // The user list is built from the same extras the lock's screens pass, with the id as a
        // String.
        ActivityController<Ble092SubUserListActivity> usersScreen = Robolectric.buildActivity(Ble092SubUserListActivity.class, intent).setup();
        Ble092SubUserListActivity users = usersScreen.get();
        RecyclerView list = users.findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The user is drawn with the period of the share, not yet synced to the lock.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_data)).getText().toString().endsWith("~2099-12-30"));
        // A share not yet written to the lock shows the not-synchronized status.
        assertEquals(users.getString(R.string.nblock_sycn_txt_not_synchroized),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_status)).getText().toString());
        usersScreen.pause().stop().destroy();

        // The other account, signed in, has the lock on its home list; tapped, it opens with the share's period.
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "to-bleshare@example.com");
        // Built after the receiving account signed in, so the home screen loads that account's
        // devices.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The list view is looked up inside the condition, since it may not exist until the home
        // screen has loaded.
        TestCloud.waitFor(() -> {
            RecyclerView shown = home.get().findViewById(R.id.recycle_device_list);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1;
        });
        RecyclerView devices = home.get().findViewById(R.id.recycle_device_list);
        // Exact 320 by 480 specs give the list room to bind position 0, so the view holder below
        // exists.
        devices.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 320, 480);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        Intent detail = TestCloud.started(home.get(), Ble092DetailActivity.class);
        assertEquals(lock.getLong("id"), detail.getLongExtra("bluetoothDeviceId", 0));
        // validEndTime arrives as epoch milliseconds at local midnight of the period's last day,
        // so the expected value is computed in the system zone.
        assertEquals(LocalDate.of(2099, 12, 30).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                detail.getLongExtra("validEndTime", 0));
        TestCloud.close(home);
    }

    @Test
    public void wifiLockIsSharedForTheChosenMonth() throws Exception {
        // A Wi-Fi lock added at the wifi path, whose share names it under wifiDeviceId.
        open("wifishare@example.com", "wifi/addBleWiFiDevice", "WIFIANDBLE_EGA", "wifiDeviceId");
        // radio8 picks the one-month period.
        share.findViewById(R.id.radio8).performClick();
        ((EditText) share.findViewById(R.id.edt_account)).setText("to-wifishare@example.com");
        share.findViewById(R.id.login_btn).performClick();
        TestCloud.waitFor(() -> share.getString(R.string.scene_share_txt_share_s).equals(ShadowToast.getTextOfLatestToast()));
        shareScreen.pause().stop().destroy();
        // The expected end is today plus one month at local midnight, in milliseconds; plusMonths
        // clamps to the last day of the month, so a share made on the 31st before a 30-day month
        // ends on the 30th.
        assertEquals(LocalDate.now().plusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                TestCloud.devicesOf(to).getJSONObject(0).optLong("validEndTime"));
    }

    @Test
    public void shareWithoutAccountSendsNothing() throws Exception {
        open("bleshare-none@example.com");
        // No account was typed: the screen only shows its prompt toast, and the receiving
        // account's list stays empty.
        share.findViewById(R.id.login_btn).performClick();
        assertEquals(share.getString(R.string.device_accout_shareplease), ShadowToast.getTextOfLatestToast());
        shareScreen.pause().stop().destroy();
        assertEquals(0, TestCloud.devicesOf(to).length());
    }
}
