/*
 * Shares a lock from its share screen, then checks the owner's user list for that lock. open signs
 * in the receiving account before the owner, registers the lock and builds the shareJson extra.
 * That extra holds the owner's user id, the current time in seconds, and the lock id as both
 * bluetoothDeviceId and deviceId. One test picks radio9, types the receiver's account, sends,
 * accepts the offer as the receiver and lays out the user list to read its first row. The other
 * sends with no account and checks that no offer is waiting.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.Ble092ShareQrCodeActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092SubUserListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A Bluetooth lock shared from its share screen, for good, reaches the other account; once taken, its owner's user list shows it with its period. */
@RunWith(RobolectricTestRunner.class)
public class BleLockShareTest {
    /**
     * The receiver, owner, lock and screen are all set by open and read by both tests.
     */
    private String[] owner;
    private String[] to;
    private JSONObject lock;
    private Ble092ShareQrCodeActivity share;

    /** Opens the share screen with the extra the lock's detail screen puts in, as the lock's owner. */
    private void open(String email) throws Exception {
        to = TestCloud.signIn(RuntimeEnvironment.getApplication(), "to-" + email);
        owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        lock = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", email)
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("propertyList", new JSONArray()), owner);
        // The time is in seconds: 1,700,000,000,000 ms divided by 1000 gives 1,700,000,000.
        JSONObject shareJson = new JSONObject().put("userId", Long.parseLong(owner[1])).put("time", System.currentTimeMillis() / 1000)
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("bluetoothDeviceId", lock.getLong("id")).put("deviceId", lock.getLong("id"));
        share = Robolectric.buildActivity(Ble092ShareQrCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                Ble092ShareQrCodeActivity.class).putExtra("shareJson", shareJson.toString())).setup().get();
    }

    /**
     * Lists the offers still waiting for the receiving account.
     */
    private JSONArray waiting() throws Exception {
        return TestCloud.post("clientUser/listShareDevices", new JSONObject(), to[0], to[1]).getJSONArray("result");
    }

    @Test
    public void sharedLockIsTakenAndListedAsUser() throws Exception {
        open("bleshare@example.com");
        // radio9 is the choice whose offer must carry the end date asserted below.
        share.findViewById(R.id.radio9).performClick();
        ((EditText) share.findViewById(R.id.edt_account)).setText("to-bleshare@example.com");
        share.findViewById(R.id.login_btn).performClick();
        TestCloud.waitFor(() -> share.getString(R.string.scene_share_txt_share_s).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject offer = waiting().getJSONObject(0);
        // The offer's first device id must be the lock just shared.
        assertEquals(lock.getLong("id"), offer.getJSONArray("deviceIds").getLong(0));
        assertEquals("2099-12-30", offer.getString("validEndTime"));
        // The accept call carries the receiver's user id as well as the record id.
        TestCloud.post("device/handleShareDevice", new JSONObject().put("userId", Long.parseLong(to[1]))
                .put("recordIds", new JSONArray().put(offer.getLong("id"))).put("isAccept", true), to[0], to[1]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ble092SubUserListActivity.class)
                .putExtra("deviceId", lock.getLong("id") + "").putExtra("bluetooth", lock.toString())
                .putExtra("deviceType", "BLUETOOTH_CONTROL_092");
        Ble092SubUserListActivity users = Robolectric.buildActivity(Ble092SubUserListActivity.class, intent).setup().get();
        RecyclerView list = users.findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The user is drawn with the period of the share, not yet synced to the lock.
        list.measure(1000, 1000);
        // Without a layout pass the RecyclerView has no child views, so getChildAt(0) would be
        // null.
        list.layout(0, 0, 1000, 1000);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_data)).getText().toString().endsWith("~2099-12-30"));
        // The row must show the not-synchronised status text.
        assertEquals(users.getString(R.string.nblock_sycn_txt_not_synchroized),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_status)).getText().toString());
    }

    @Test
    public void shareWithoutAccountSendsNothing() throws Exception {
        open("bleshare-none@example.com");
        // The account field is left empty. The click must show the device_accout_shareplease
        // toast, and the waiting offers are checked at once because nothing should have been sent.
        share.findViewById(R.id.login_btn).performClick();
        assertEquals(share.getString(R.string.device_accout_shareplease), ShadowToast.getTextOfLatestToast());
        assertEquals(0, waiting().length());
    }
}
