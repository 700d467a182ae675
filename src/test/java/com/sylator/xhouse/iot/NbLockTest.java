/*
 * Walks an NB lock from the add screen through its use, in Robolectric against TestCloud. addLock
 * types a number and taps add. The tests check the blank-number toast, that surrounding spaces are
 * trimmed, and that a lock held by another account is refused. They also check that an unanswered
 * unlock fails after 120 simulated seconds and that a user can be added and then deleted through
 * dialogs. The last test checks that a sync confirm dismissed with back can be shown again.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.AddNbLockActivity;
import com.sylator.xhouse.iot.ui.activity.NbDeviceAddUserActivity;
import com.sylator.xhouse.iot.ui.activity.NbDeviceUsersActivity;
import com.sylator.xhouse.iot.ui.activity.NbLockDetailActivity;
import com.sylator.xhouse.iot.ui.activity.NbLockRemoteUnlockActivity;
import com.sylator.xhouse.iot.entity.NbDeviceUserVo;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** An NB lock added by its number opens from the home list; from there it is unlocked (the wait fails in time when the lock never answers) and a user is added and deleted. */
@RunWith(RobolectricTestRunner.class)
public class NbLockTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns right after the tap without waiting. Callers wait for the screen to finish or for a
     * toast, because the add request completes asynchronously.
     */
    private static AddNbLockActivity addLock(String lockNo) {
        AddNbLockActivity add = Robolectric.buildActivity(AddNbLockActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText(lockNo);
        add.findViewById(R.id.btn_add).performClick();
        return add;
    }

    @Test
    public void addedLockUnlocksAndTakesAndDropsAUser() throws Exception {
        String[] login = TestCloud.signIn(context, "nb@example.com");
        // A blank number is rejected before any request is made, since the toast is asserted
        // straight after the click with no wait.
        AddNbLockActivity add = addLock(" ");
        assertEquals(add.getString(R.string.add_rf_txt_seria_number_unnull), ShadowToast.getTextOfLatestToast());
        // The spaces around the number are dropped, as the stored deviceNo below shows.
        add = addLock(" 860000000001 ");
        TestCloud.waitFor(add::isFinishing);
        // Index 0 is taken as the new lock, since the account has no other devices.
        JSONObject lock = TestCloud.devicesOf(login).getJSONObject(0);
        assertEquals("860000000001", lock.getString("deviceNo"));
        assertEquals("NB_LOCK", lock.getString("deviceType"));

        // The home list opens the lock's detail screen with its id.
        NbLockDetailActivity detail = Robolectric.buildActivity(NbLockDetailActivity.class,
                new Intent(context, NbLockDetailActivity.class).putExtra("deviceId", lock.getLong("id"))).setup().get();
        TestCloud.waitFor(() -> NbLockDetailActivity.getNbDevice(detail) != null);
        detail.findViewById(R.id.imgbtn_nblock_power).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, unlike the peek above. Its "nbDeviceId"
        // extra is read with 0 as the default.
        Intent unlock = shadowOf(detail).getNextStartedActivity();
        assertEquals(NbLockRemoteUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals(lock.getLong("id"), unlock.getLongExtra("nbDeviceId", 0));
        // The waiting screen polls the command status; a lock that never answers fails it in time.
        NbLockRemoteUnlockActivity waiting = Robolectric.buildActivity(NbLockRemoteUnlockActivity.class, unlock).setup().get();
        // No report is sent, and 120 simulated seconds of main looper time let the screen's wait
        // run out, so it finishes with the unlock-fail toast.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        TestCloud.waitFor(waiting::isFinishing);
        assertEquals(waiting.getString(R.string.nbdevice_unlock_txt_unlock_fail), ShadowToast.getTextOfLatestToast());

        // This start is read immediately without waiting, so the users screen is started
        // synchronously by the click.
        detail.findViewById(R.id.imgbtn_device_user).performClick();
        ActivityController<NbDeviceUsersActivity> users = Robolectric.buildActivity(NbDeviceUsersActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        // The title's right button opens the add-user form.
        users.get().findViewById(R.id.title_imgbtn_right).performClick();
        NbDeviceAddUserActivity addUser = Robolectric.buildActivity(NbDeviceAddUserActivity.class,
                shadowOf(users.get()).getNextStartedActivity()).setup().get();
        ((EditText) addUser.findViewById(R.id.edt_user_name)).setText("Grandma");
        addUser.findViewById(R.id.btn_ok).performClick();
        TestCloud.waitFor(addUser::isFinishing);
        // Pausing and resuming reloads the users, and the wait requires exactly one entry.
        users.pause().resume();
        TestCloud.waitFor(() -> NbDeviceUsersActivity.getUserList(users.get()) != null && NbDeviceUsersActivity.getUserList(users.get()).size() == 1);
        assertEquals("Grandma", ((NbDeviceUserVo) NbDeviceUsersActivity.getUserList(users.get()).get(0)).getNickName());

        // Tapping the user offers deleting it; once confirmed the user is gone.
        RecyclerView list = users.get().findViewById(R.id.recycle_user_list);
        // Raw ints are used as MeasureSpecs here. With the mode bits zero, 1000 means UNSPECIFIED
        // with size 1000, and the layout then yields a first row to tap.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // Tapping the row opens a dialog with a delete option, which leads to a second confirm
        // dialog.
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_user).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> NbDeviceUsersActivity.getUserList(users.get()).isEmpty());
        // The server's user list for this lock is empty after the delete.
        assertEquals(0, TestCloud.post("nb/queryNbDeviceUsers", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("deviceId", lock.getLong("id")), login[0], login[1]).getJSONArray("result").length());
    }

    @Test
    public void lockOfAnotherAccountIsRefusedAndMayBeTriedAgain() throws Exception {
        // The lock is first registered by another account. The later sign-in is the session the
        // add screen then uses.
        TestCloud.addDevice("nb/addNbDevice", new JSONObject().put("lockNo", "860000000002"),
                TestCloud.signIn(context, "nb-owner@example.com"));
        String[] login = TestCloud.signIn(context, "nb-other@example.com");
        AddNbLockActivity add = addLock("860000000002");
        String refused = add.getString(R.string.return_error_txt_no_admin_not_add);
        TestCloud.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // A refused add keeps the screen open and leaves the second account with no devices.
        assertFalse(add.isFinishing());
        assertEquals(0, TestCloud.devicesOf(login).length());
        // Clearing the toasts means the next wait passes only if the retry shows a new refusal
        // toast.
        ShadowToast.reset();
        add.findViewById(R.id.btn_add).performClick();
        TestCloud.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void syncIsOfferedAgainOnceItsConfirmIsLeftWithBack() throws Exception {
        String[] login = TestCloud.signIn(context, "nb-sync-back@example.com");
        JSONObject lock = TestCloud.addDevice("nb/addNbDevice", new JSONObject().put("lockNo", "860000000003"), login);
        // A user is added so that the users screen has one entry to wait for.
        TestCloud.post("nb/addNbDeviceUser", new JSONObject().put("userId", Long.parseLong(login[1])).put("deviceId", lock.getLong("id"))
                .put("nickName", "Grandpa"), login[0], login[1]);
        NbLockDetailActivity detail = Robolectric.buildActivity(NbLockDetailActivity.class,
                new Intent(context, NbLockDetailActivity.class).putExtra("deviceId", lock.getLong("id"))).setup().get();
        TestCloud.waitFor(() -> NbLockDetailActivity.getNbDevice(detail) != null);
        detail.findViewById(R.id.imgbtn_device_user).performClick();
        ActivityController<NbDeviceUsersActivity> users = Robolectric.buildActivity(NbDeviceUsersActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        TestCloud.waitFor(() -> NbDeviceUsersActivity.getUserList(users.get()) != null && NbDeviceUsersActivity.getUserList(users.get()).size() == 1);
        // The sync confirm is left with the back key; asked again, it is shown again.
        users.get().findViewById(R.id.btn_sycn_log).performClick();
        // The confirm is dismissed with back, and idling the main looper lets that dismissal run
        // before the button is tapped again.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        users.get().findViewById(R.id.btn_sycn_log).performClick();
        // The latest dialog being shown means the second tap raised the confirm again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        users.pause().stop().destroy();
    }
}
