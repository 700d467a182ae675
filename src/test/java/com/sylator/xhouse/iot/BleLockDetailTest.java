/*
 * Opens a Bluetooth lock's detail screen under Robolectric, the way the home list opens it, and
 * checks what the screen shows an owner and what it shows a user the lock was shared with. open
 * reads the first device the cloud lists for the login, copies its fields into the extras, grants
 * the BLE permissions and stores the location preference, then runs the main looper 200 ms so the
 * screen's delayed cloud request goes out. ownerWithLock signs in and adds a lock, which leaves
 * that owner as the last account signed in.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.activity.Ble092DetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.constants.AppConstants;
import util.PrefsUtils;

/** A Bluetooth lock's detail screen, opened from the home list, loads the lock from the cloud: its owner may share it, one it was shared with sees the period granted. */
@RunWith(RobolectricTestRunner.class)
public class BleLockDetailTest {
    /**
     * The screen built by the latest call to open.
     */
    private Ble092DetailActivity detail;

    /** Opens the detail with the extras the home list puts in for the lock as the cloud lists it, the location prompt answered before. */
    private void open(String[] login) throws Exception {
        // Gson parses the cloud record into DeviceInfo, whose getters fill the extras below; only
        // index 0 is read, so the login must hold exactly one device.
        DeviceInfo device = new Gson().fromJson(TestCloud.devicesOf(login).getJSONObject(0).toString(), DeviceInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ble092DetailActivity.class)
                .putExtra("deviceType", device.getDeviceType()).putExtra("deviceAlias", device.getDeviceAlias())
                .putExtra("primaryUser", device.getPrimaryUser()).putExtra("validStartTime", device.getValidStartTime())
                .putExtra("validEndTime", device.getValidEndTime()).putExtra("address", device.getMac())
                .putExtra("name", device.getDeviceName()).putExtra("alias", device.getDeviceAlias())
                .putExtra("keyJson", new Gson().toJson(device.getProperties())).putExtra("status", device.getStatus())
                .putExtra("bluetoothDeviceId", device.getId());
        // With the BLE permissions already granted, no permission request is raised while the
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.permissionsBle);
        PrefsUtils.putPreference(RuntimeEnvironment.getApplication(), 1, "permission_location");
        detail = Robolectric.buildActivity(Ble092DetailActivity.class, intent).setup().get();
        // The screen asks the cloud for the lock 200 ms after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private String[] ownerWithLock(String email) throws Exception {
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // The empty propertyList gives the lock no keys; deviceAlias "Gate" becomes the title
        // checked later.
        TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", email)
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("deviceAlias", "Gate").put("propertyList", new JSONArray()), owner);
        return owner;
    }

    @Test
    public void ownerMayShare() throws Exception {
        open(ownerWithLock("bledetail@example.com"));
        // The hidden period line shows that the owner's view has loaded, so the share row and the
        // title are checked only after it.
        TestCloud.waitFor(() -> detail.findViewById(R.id.tv_validtime).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_share).getVisibility());
        assertEquals("Gate", ((TextView) detail.findViewById(R.id.title_tv_text)).getText().toString());
    }

    @Test
    public void sharedUserSeesThePeriodGranted() throws Exception {
        String[] to = TestCloud.signIn(RuntimeEnvironment.getApplication(), "to-bledetail@example.com");
        String[] owner = ownerWithLock("bledetail-shared@example.com");
        TestCloud.post("clientUser/shareDevices", new JSONObject().put("deviceIds", new JSONArray().put(TestCloud.devicesOf(owner)
                .getJSONObject(0).getLong("id"))).put("email", "to-bledetail@example.com").put("validStartTime", "2026-01-01")
                .put("validEndTime", "2036-12-31"), owner[0], owner[1]);
        // The shared user's token and id go into the app's preferences, so the screen's requests
        // are made for that user and not for the owner, who signed in last.
        RuntimeEnvironment.getApplication().getSharedPreferences("xhouseiot", 0).edit()
                .putString("token", to[0]).putString("userId", to[1]).commit();
        open(to);
        TextView period = detail.findViewById(R.id.tv_validtime);
        // The period line ends with "start~end" as the share set them; the text before it is not
        // checked.
        TestCloud.waitFor(() -> period.getText().toString().endsWith("2026-01-01~2036-12-31"));
        // A user the lock was shared with gets no share row.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_share).getVisibility());
    }
}
