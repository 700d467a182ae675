/*
 * Drives a lock's user detail, user list and password screens under Robolectric against the test
 * cloud. Each test signs in the accounts it needs, mostly with the owner last so that requests and
 * screens act for the owner, and seeds shares and passwords with direct posts. It then builds the
 * screen from the extras its parent screen would pass. Date pickers are answered through the
 * latest dialog, and the main looper is idled so their callbacks run before any toast is checked.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.Ble092SubUserDetailActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092SubUserListActivity;
import com.sylator.xhouse.iot.ui.activity.BleTKMAddPwdActivity;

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
 * A Bluetooth lock's user detail screen shows that user's own password, not another user's; a new end of a user's
 * period set there is shown in the lock's user list, and picking an end or confirming for a user with no period asks for
 * dates. A user the lock was shared with finds their own password on the lock's password screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockSubUserTest {
    @Test
    public void userDetailShowsOnlyThatUsersPassword() throws Exception {
        String[] first = TestCloud.signIn(RuntimeEnvironment.getApplication(), "subuser-first@example.com");
        String[] second = TestCloud.signIn(RuntimeEnvironment.getApplication(), "subuser-second@example.com");
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "subuser-owner@example.com");
        JSONObject lock = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "SUBUSER01")
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("propertyList", new JSONArray()), owner);
        // The owner set a password for each user on the lock's password screen.
        for (String[] user : new String[][] {second, first}) {
            // Each password is "123" plus the last three digits of that user's id, so an id ending
            // in 042 gives 123042; the second user is seeded first, so a screen that took the
            // first record would show the wrong one.
            TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lock.getString("id")).put("cardType", 5)
                    .put("password", "123" + user[1].substring(user[1].length() - 3)).put("userId", Long.parseLong(user[1])), owner[0], owner[1]);
        }
        // As the lock's user list opens the detail of its first user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ble092SubUserDetailActivity.class)
                .putExtra("deviceId", lock.getLong("id")).putExtra("bluetooth", lock.toString()).putExtra("deviceType", "BLUETOOTH_CONTROL_092")
                .putExtra("userJson", new JSONObject().put("id", Long.parseLong(first[1])).put("nickName", "First").toString());
        // userJson carries only the id and the name; the screen asks the cloud for the password
        // itself.
        Ble092SubUserDetailActivity detail = Robolectric.buildActivity(Ble092SubUserDetailActivity.class, intent).setup().get();
        TextView password = detail.findViewById(R.id.tv_userpwd);
        // The password the first user was given, built the same way as in the loop.
        String firsts = "123" + first[1].substring(first[1].length() - 3);
        // The layout's own text stands until the cloud answers, so the wait is for this user's password.
        TestCloud.waitFor(() -> password.getText().toString().equals(firsts));
    }

    @Test
    public void userWithoutAPeriodIsAskedForDates() throws Exception {
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "noperiod-owner@example.com");
        JSONObject lock = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "SUBNOPERIOD")
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("propertyList", new JSONArray()), owner);
        // A user shared with no period, as the lock's user list opens it, and confirmed at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ble092SubUserDetailActivity.class)
                .putExtra("deviceId", lock.getLong("id")).putExtra("bluetooth", lock.toString()).putExtra("deviceType", "BLUETOOTH_CONTROL_092")
                .putExtra("userJson", new JSONObject().put("id", 1).put("validStartTime", "").put("validEndTime", "").toString());
        // userJson has empty start and end strings, which is the no-period case; id 1 stands for a
        // user with no shared record behind it.
        Ble092SubUserDetailActivity detail = Robolectric.buildActivity(Ble092SubUserDetailActivity.class, intent).setup().get();
        // Picking an end for a user with no period brings up the time-not-null toast, once the
        // looper has run the picker's callback.
        detail.findViewById(R.id.tv_end_time).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.getString(R.string.limite_time_txt_time_not_null), ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion pass only on a fresh one.
        ShadowToast.reset();
        // The right title button confirms; with no dates it shows the same toast.
        detail.findViewById(R.id.title_btn_right).performClick();
        assertEquals(detail.getString(R.string.limite_time_txt_time_not_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPeriodIsShownInTheUserList() throws Exception {
        // The user signs in first so the account exists for the share; the owner signs in last.
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "period-user@example.com");
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "period-owner@example.com");
        JSONObject lock = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "SUBPERIOD1")
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("propertyList", new JSONArray()), owner);
        // The lock was shared with the user for 2030.
        TestCloud.post("clientUser/shareDevices", new JSONObject().put("email", "period-user@example.com")
                .put("deviceIds", new JSONArray().put(lock.getLong("id"))).put("validStartTime", "2030-01-01").put("validEndTime", "2030-12-31"),
                owner[0], owner[1]);
        ActivityController<Ble092SubUserListActivity> users = Robolectric.buildActivity(Ble092SubUserListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ble092SubUserListActivity.class).putExtra("deviceId", lock.getLong("id") + "")
                        .putExtra("bluetooth", lock.toString()).putExtra("deviceType", "BLUETOOTH_CONTROL_092")).setup();
        RecyclerView list = users.get().findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Rows only exist once the list has been measured and laid out, so the first row's views
        // can be found.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // The owner opens the user, moves the end of the period to 20 June 2031 and confirms.
        list.getChildAt(0).findViewById(R.id.layout_user_item).performClick();
        // Tapping the row started the detail screen; its intent is taken and the screen is built
        // from it.
        ActivityController<Ble092SubUserDetailActivity> detail = Robolectric.buildActivity(Ble092SubUserDetailActivity.class,
                TestCloud.started(users.get(), Ble092SubUserDetailActivity.class)).setup();
        detail.get().findViewById(R.id.tv_end_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 5 is the sixth month, matching the end in the
        // list check below.
        picker.updateDate(2031, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the changed period; the screen finishes once the cloud accepts it.
        detail.get().findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(() -> detail.get().isFinishing());
        detail.pause().stop().destroy();
        // The list is paused and resumed so its resume path runs again after the edit; the wait
        // lays out the rows again on each check, since they may be rebound in between.
        users.pause().resume();
        TestCloud.waitFor(() -> {
            list.measure(1000, 1000);
            list.layout(0, 0, 1000, 1000);
            // The row ends with the shared start and the new end, joined by "~".
            return ((TextView) list.getChildAt(0).findViewById(R.id.tv_data)).getText().toString().endsWith("2030-01-01~2031-06-20");
        });
        users.pause().stop().destroy();
    }

    @Test
    public void lockUserSeesTheirPasswordOnThePasswordScreen() throws Exception {
        String[] user = TestCloud.signIn(RuntimeEnvironment.getApplication(), "pwd-user@example.com");
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), "pwd-owner@example.com");
        // The lock is added with the BLUETOOTH_BleTKM type, the same type the password screen is
        // given below.
        long lockId = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "SUBPWD01")
                .put("deviceType", "BLUETOOTH_BleTKM").put("propertyList", new JSONArray()), owner).getLong("id");
        TestCloud.post("clientUser/shareDevices", new JSONObject().put("email", "pwd-user@example.com")
                .put("deviceIds", new JSONArray().put(lockId)), owner[0], owner[1]);
        // The owner gave the user a password on the lock, and another user one of their own.
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lockId + "").put("cardType", 5)
                .put("password", "123456").put("userId", Long.parseLong(user[1])), owner[0], owner[1]);
        // The owner's own password is seeded too, so the screen must pick the record of the
        // signed-in user.
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lockId + "").put("cardType", 5)
                .put("password", "123999").put("userId", Long.parseLong(owner[1])), owner[0], owner[1]);
        // The user, signed in, opens the lock's password screen as its card list opens it.
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "pwd-user@example.com");
        // Fetched with the user's credentials, so primaryUser gives the user's role to the screen.
        JSONObject lock = TestCloud.post("bluetooth/getBluetoothControlInfo", new JSONObject().put("deviceId", lockId), user[0], user[1])
                .getJSONObject("result");
        // intentType BleCardList opens the screen as the card list does, not as an edit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BleTKMAddPwdActivity.class).putExtra("deviceId", lockId + "")
                .putExtra("primaryUser", lock.getInt("primaryUser")).putExtra("bluetooth", lock.toString())
                .putExtra("deviceType", "BLUETOOTH_BleTKM").putExtra("intentType", "BleCardList");
        ActivityController<BleTKMAddPwdActivity> screen = Robolectric.buildActivity(BleTKMAddPwdActivity.class, intent).setup();
        EditText last = screen.get().findViewById(R.id.edt_pwd3);
        // The fields fill in only after the cloud answers, so a one-digit third field marks the
        // load as done.
        TestCloud.waitFor(() -> last.getText().length() == 1);
        // 123456 is shown split: its first three digits appear spaced in tv_pwd, and its last
        // three one per field, giving "456".
        assertEquals("1 2 3", ((TextView) screen.get().findViewById(R.id.tv_pwd)).getText().toString());
        assertEquals("456", ((EditText) screen.get().findViewById(R.id.edt_pwd1)).getText().toString()
                + ((EditText) screen.get().findViewById(R.id.edt_pwd2)).getText() + last.getText());
        screen.pause().stop().destroy();
    }
}
