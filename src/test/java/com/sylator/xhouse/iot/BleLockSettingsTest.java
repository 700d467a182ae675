/*
 * Drives a Bluetooth lock's settings screen under Robolectric and reads the cloud's device lists
 * afterwards, to check renaming, removal by a shared user and handing the admin role to another
 * account. open fetches the lock with the given user's credentials, builds the screen, and keeps
 * both login and set for the test. transferScreen calls open, taps the transfer row and builds the
 * screen that tap started; transferTo then fills in that screen and confirms. In the transfer
 * tests the owner signs in last so the screens act for the owner, while the removal test writes
 * the shared user's credentials to preferences.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.LockOrBluetoothSetActivity;
import com.sylator.xhouse.iot.ui.activity.ShareQrCodeActivity;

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
 * A Bluetooth lock's settings screen renames the lock on the cloud, lets one it was shared with give it up, and hands
 * the lock to another account as its admin (an unknown account is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockSettingsTest {
    /**
     * Credentials passed to the latest open, with the token at index 0 and the user id at index 1.
     */
    private String[] login;
    /**
     * The settings screen built by the latest open.
     */
    private LockOrBluetoothSetActivity set;

    /** Opens the settings with the extras the lock's detail screen puts in, its device as the cloud gives it to the one signed in. */
    private void open(String[] user, long lockId) throws Exception {
        login = user;
        // Fetched with the given user's credentials, so primaryUser and the other fields match
        // that user's role on the lock.
        JSONObject lock = TestCloud.post("bluetooth/getBluetoothControlInfo", new JSONObject().put("deviceId", lockId),
                login[0], login[1]).getJSONObject("result");
        // deviceId travels here as a long, unlike the String the card screens are given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockOrBluetoothSetActivity.class)
                .putExtra("bluetooth", lock.toString()).putExtra("deviceId", lockId).putExtra("deviceType", "BLUETOOTH_CONTROL_092");
        set = Robolectric.buildActivity(LockOrBluetoothSetActivity.class, intent).setup().get();
    }

    private long addLock(String[] owner, String deviceNo) throws Exception {
        // Only the new lock's id is returned, and open uses it to fetch the lock again.
        return TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", deviceNo)
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("propertyList", new JSONArray()), owner).getLong("id");
    }

    @Test
    public void renamedLockIsSavedTrimmed() throws Exception {
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "blename@example.com");
        open(owner, addLock(owner, "BLENAME"));
        // The name row opens a dialog with an edit field; the name is typed with surrounding
        // spaces, and the cloud is expected to hold it trimmed.
        set.findViewById(R.id.layout_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText(" Back door ");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The success toast marks the rename as done, so the device list is read only after it.
        TestCloud.waitFor(() -> set.getString(R.string.rf_device_set_txt_alert_s).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Back door", TestCloud.devicesOf(owner).getJSONObject(0).getString("deviceAlias"));
    }

    @Test
    public void sharedUserRemovesTheLockFromTheirAccountOnly() throws Exception {
        String[] to = TestCloud.signIn(RuntimeEnvironment.getApplication(), "to-bleremove@example.com");
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "bleremove@example.com");
        long lockId = addLock(owner, "BLEREMOVE");
        // The share names no period.
        TestCloud.post("clientUser/shareDevices", new JSONObject().put("deviceIds", new JSONArray().put(lockId))
                .put("email", "to-bleremove@example.com"), owner[0], owner[1]);
        // Puts the shared user's token and id in preferences, so the screen's delete request is
        // made for that user and not for the owner, who signed in last.
        RuntimeEnvironment.getApplication().getSharedPreferences("xhouseiot", 0).edit()
                .putString("token", to[0]).putString("userId", to[1]).commit();
        open(to, lockId);
        // The delete row and then the dialog's OK; the screen finishes after the cloud answers.
        set.findViewById(R.id.layout_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(set::isFinishing);
        assertEquals(set.getString(R.string.device_set_txt_delete_s), ShadowToast.getTextOfLatestToast());
        // The shared user's list is empty while the owner's still holds the lock, so only the
        // share was removed.
        assertEquals(0, TestCloud.devicesOf(to).length());
        assertEquals(1, TestCloud.devicesOf(owner).length());
    }

    /** Opens the lock's transfer screen from its settings, as its owner (signed in last). */
    private ActivityController<ShareQrCodeActivity> transferScreen(String[] owner, long lockId) throws Exception {
        open(owner, lockId);
        set.findViewById(R.id.layout_transfer_manager).performClick();
        // started returns the intent the settings screen launched, and the transfer screen is
        // built from it with the same extras.
        return Robolectric.buildActivity(ShareQrCodeActivity.class, TestCloud.started(set, ShareQrCodeActivity.class)).setup();
    }

    /** Types the account on the transfer screen, presses the button and confirms. */
    private void transferTo(ShareQrCodeActivity transfer, String account) {
        ((EditText) transfer.findViewById(R.id.edt_account)).setText(account);
        // The button opens a confirmation dialog; the transfer goes out only once its OK is
        // pressed.
        transfer.findViewById(R.id.login_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void transferredLockBelongsToTheNamedAccount() throws Exception {
        String[] to = TestCloud.signIn(RuntimeEnvironment.getApplication(), "to-bletransfer@example.com");
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "bletransfer@example.com");
        long lockId = addLock(owner, "BLETRANSFER");
        ActivityController<ShareQrCodeActivity> screen = transferScreen(owner, lockId);
        transferTo(screen.get(), "to-bletransfer@example.com");
        TestCloud.waitFor(screen.get()::isFinishing);
        assertEquals(screen.get().getString(R.string.change_primary_user_sucess), ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
        // Afterwards the owner lists no devices, and the named account holds the same lock id with
        // primaryUser 1.
        assertEquals(0, TestCloud.devicesOf(owner).length());
        assertEquals(lockId, TestCloud.devicesOf(to).getJSONObject(0).getLong("id"));
        assertEquals(1, TestCloud.devicesOf(to).getJSONObject(0).getInt("primaryUser"));
    }

    @Test
    public void transferToAnUnknownAccountIsRefused() throws Exception {
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "bletransfer-none@example.com");
        ActivityController<ShareQrCodeActivity> screen = transferScreen(owner, addLock(owner, "BLETRANSFER2"));
        transferTo(screen.get(), "nobody@example.com");
        String unknown = screen.get().getString(R.string.login_txt_user_not_exist);
        // Waits for the user-not-exist toast; then the owner's record is expected to still carry
        // primaryUser 1.
        TestCloud.waitFor(() -> unknown.equals(ShadowToast.getTextOfLatestToast()));
        screen.pause().stop().destroy();
        assertEquals(1, TestCloud.devicesOf(owner).getJSONObject(0).getInt("primaryUser"));
    }
}
