/*
 * Robolectric tests cover a smart door lock's screens against the test cloud. Both tests open the
 * detail screen with the extras that the home list passes, then wait for tv_no to show the lock
 * number loaded from the cloud. One test adds the lock through the add screen using a space-padded
 * serial and follows the single-password tap to the password screen. The other test adds the lock
 * by a direct cloud post and opens the settings screen from the detail screen's title button.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.AddLockActivity;
import com.sylator.xhouse.iot.ui.activity.LockDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LockGeneratePasswordActivity;
import com.sylator.xhouse.iot.ui.activity.LockOrBluetoothSetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A smart door lock added by its number opens from the home list and leads to its one-time password screen for that lock. */
@RunWith(RobolectricTestRunner.class)
public class SmartLockTest {
    @Test
    public void addedLockShowsItsNumberAndPasswordScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "lock@example.com");
        AddLockActivity add = Robolectric.buildActivity(AddLockActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText(" SL000001 ");
        add.findViewById(R.id.btn_add).performClick();
        // The add screen finishes only after the cloud has accepted the lock, and only then does
        // the lock appear in the account's device list.
        TestCloud.waitFor(add::isFinishing);
        // The freshly signed-in account has just this one device, so index 0 is the lock.
        JSONObject lock = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("SMART_LOCK", lock.getString("deviceType"));

        // The extras the home list gives a smart lock's detail screen.
        LockDetailActivity detail = Robolectric.buildActivity(LockDetailActivity.class, new Intent(context, LockDetailActivity.class)
                .putExtra("deviceType", "SMART_LOCK").putExtra("deviceAlias", lock.getString("deviceAlias"))
                .putExtra("smartLockId", lock.getLong("id"))).setup().get();
        // Advancing the main looper's clock by 100 ms lets messages posted with a short delay run
        // before the wait begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // contentEquals is used because getText returns a CharSequence, not a String.
        TestCloud.waitFor(() -> "SL000001".contentEquals(((TextView) detail.findViewById(R.id.tv_no)).getText()));

        detail.findViewById(R.id.img_btn).performClick();
        LockGeneratePasswordActivity password = Robolectric.buildActivity(LockGeneratePasswordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        password.findViewById(R.id.tv_single_password).performClick();
        // Idling runs whatever the tap posted, so tv_lock_id is read after the password screen has
        // filled it in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SL000001", ((TextView) password.findViewById(R.id.tv_lock_id)).getText().toString());
    }

    @Test
    public void lockSettingsOpenWithItsNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] login = TestCloud.signIn(context, "lock-settings@example.com");
        // This lock is added by posting smartLockNo straight to the cloud instead of going through
        // the add screen.
        TestCloud.addDevice("host/addSmartLock", new JSONObject().put("smartLockNo", "SL000002"), login);
        JSONObject lock = TestCloud.devicesOf(login).getJSONObject(0);
        LockDetailActivity detail = Robolectric.buildActivity(LockDetailActivity.class, new Intent(context, LockDetailActivity.class)
                .putExtra("deviceType", "SMART_LOCK").putExtra("deviceAlias", lock.getString("deviceAlias"))
                .putExtra("smartLockId", lock.getLong("id"))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestCloud.waitFor(() -> "SL000002".contentEquals(((TextView) detail.findViewById(R.id.tv_no)).getText()));

        // The title's right button on the detail screen starts the settings screen, which receives
        // the lock's number.
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        LockOrBluetoothSetActivity settings = Robolectric.buildActivity(LockOrBluetoothSetActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("SL000002", ((TextView) settings.findViewById(R.id.tv_device_no)).getText().toString());
    }
}
