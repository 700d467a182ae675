/*
 * Drives three NB lock commands through Robolectric screens against TestCloud. Each test signs in,
 * adds a lock by its number, opens the lock's detail screen and triggers a command through a
 * confirm dialog. It then builds the waiting screen from the intent that was recorded and feeds in
 * the lock's outcome with TestCloud.report. The waiting screen must finish with the toast that
 * matches the reported commandResult. The unlock test goes on to read the operation log, and the
 * sync test follows a pending user change from not synchronized through syncing until it leaves
 * the list. Controllers are torn down innermost screen first.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.entity.NbDeviceCommandVo;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.activity.NbDeviceSetActivity;
import com.sylator.xhouse.iot.ui.activity.NbDeviceSyncBootActivity;
import com.sylator.xhouse.iot.ui.activity.NbDeviceSyncListActivity;
import com.sylator.xhouse.iot.ui.activity.NbLockDetailActivity;
import com.sylator.xhouse.iot.ui.activity.NbLockInitActivity;
import com.sylator.xhouse.iot.ui.activity.NbLockOptRecordActivity;
import com.sylator.xhouse.iot.ui.activity.NbLockRemoteUnlockActivity;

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

/**
 * An NB lock's remote unlock, reset and sync wait on the command sent until the lock reports its
 * outcome (device/report commandResult); the unlock is in the lock's log, and the sync list holds
 * the changes that wait for the lock's sync.
 */
@RunWith(RobolectricTestRunner.class)
public class NbLockCommandsTest {
    /**
     * Application context from Robolectric, used to build intents, resolve expected strings and
     * sign in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The lock's detail screen, as the home list opens it, once it has the lock. */
    private ActivityController<NbLockDetailActivity> detail(long lockId) throws Exception {
        // setup() takes the screen through create, start and resume, and the intent carries the id
        // under "deviceId".
        ActivityController<NbLockDetailActivity> detail = Robolectric.buildActivity(NbLockDetailActivity.class,
                new Intent(context, NbLockDetailActivity.class).putExtra("deviceId", lockId)).setup();
        // The lock arrives asynchronously, so callers get the screen only after getNbDevice is
        // non-null and its buttons act on a loaded lock.
        TestCloud.waitFor(() -> NbLockDetailActivity.getNbDevice(detail.get()) != null);
        return detail;
    }

    /** The status the day's row shows for its first change, once bound to the list's first day. */
    private static String status(RecyclerView days, RecyclerView.ViewHolder day) {
        // Rebinds position 0 into the holder passed in, so repeated calls with one holder show the
        // list's current data after each reload.
        days.getAdapter().bindViewHolder(day, 0);
        RecyclerView changes = day.itemView.findViewById(R.id.menu_info_recyclerview);
        // The holder is not part of a laid-out list, so the nested list is measured by hand at
        // exactly 1000 px wide and at most 4000 px tall. Without this measure and the layout below
        // it would have no children, and getChildAt(0) would return null.
        changes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        changes.layout(0, 0, 1000, 4000);
        // Child 0 is the first change's row, and its status text is what the assertions compare
        // against resource strings.
        return ((TextView) changes.getChildAt(0).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void unlockRunsUntilTheLockReportsItAndIsLogged() throws Exception {
        JSONObject lock = TestCloud.addDevice("nb/addNbDevice", new JSONObject().put("lockNo", "860000000011"),
                TestCloud.signIn(context, "nb-unlock@example.com"));
        ActivityController<NbLockDetailActivity> detail = detail(lock.getLong("id"));
        // The power button asks for confirmation first, and dialog_ok confirms the unlock.
        detail.get().findViewById(R.id.imgbtn_nblock_power).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The waiting screen is started after the confirm asynchronously, so the test waits until
        // Robolectric has recorded a start before building it.
        TestCloud.waitFor(() -> shadowOf(detail.get()).peekNextStartedActivity() != null);
        ActivityController<NbLockRemoteUnlockActivity> waiting = Robolectric.buildActivity(NbLockRemoteUnlockActivity.class,
                TestCloud.started(detail.get(), NbLockRemoteUnlockActivity.class)).setup();
        // The lock has not answered yet: the unlock is still running and the screen asks again.
        Handler polls = NbLockRemoteUnlockActivity.getHandler(waiting.get());
        // Two simulated seconds let the screen's scheduled poll run. Because no report has
        // arrived, the wait below ends only when a message with what 0 is queued again, which
        // shows the screen keeps polling.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestCloud.waitFor(() -> polls.hasMessages(0));
        // The lock's outcome is reported against its device number, and the next two seconds of
        // looper time let the following poll see it.
        TestCloud.report(new JSONObject().put("deviceNo", "860000000011").put("commandResult", "SUCCESS"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // isFinishing is passed as a method reference, so it is read again on each check until the
        // screen closes.
        TestCloud.waitFor(waiting.get()::isFinishing);
        assertEquals(context.getString(R.string.nbdevice_unlock_txt_unlock_success), ShadowToast.getTextOfLatestToast());
        waiting.pause().stop().destroy();

        // The history button opens the operation log, which should then hold exactly one entry,
        // the UNLOCK just reported.
        detail.get().findViewById(R.id.imgbtn_history).performClick();
        NbLockOptRecordActivity log = Robolectric.buildActivity(NbLockOptRecordActivity.class,
                TestCloud.started(detail.get(), NbLockOptRecordActivity.class)).setup().get();
        TestCloud.waitFor(() -> NbLockOptRecordActivity.getNbDeviceOperateVoList(log) != null);
        assertEquals(1, NbLockOptRecordActivity.getNbDeviceOperateVoList(log).size());
        assertEquals("UNLOCK", ((RfDeviceOperateVo) NbLockOptRecordActivity.getNbDeviceOperateVoList(log).get(0)).getAction());
        detail.pause().stop().destroy();
    }

    @Test
    public void syncListsTheChangesUntilTheLockHasTakenThem() throws Exception {
        // login[1] parses as a long and serves as the userId, and both entries are passed as
        // credentials to TestCloud.post.
        String[] login = TestCloud.signIn(context, "nb-sync@example.com");
        JSONObject lock = TestCloud.addDevice("nb/addNbDevice", new JSONObject().put("lockNo", "860000000012"), login);
        // Adding a user straight through the cloud creates the pending ADD_USER change that the
        // sync list shows.
        TestCloud.post("nb/addNbDeviceUser", new JSONObject().put("userId", Long.parseLong(login[1])).put("deviceId", lock.getLong("id"))
                .put("nickName", "Grandpa"), login[0], login[1]);
        ActivityController<NbLockDetailActivity> detail = detail(lock.getLong("id"));
        detail.get().findViewById(R.id.imgbtn_sync).performClick();
        ActivityController<NbDeviceSyncListActivity> list = Robolectric.buildActivity(NbDeviceSyncListActivity.class,
                TestCloud.started(detail.get(), NbDeviceSyncListActivity.class)).setup();
        TestCloud.waitFor(() -> NbDeviceSyncListActivity.getNbDeviceCommandList(list.get()) != null);
        NbDeviceCommandVo added = NbDeviceSyncListActivity.getNbDeviceCommandList(list.get()).get(0);
        // Action, content and status are joined into one string for a single assert. Status 1 is
        // the value the row shows as not synchronized.
        assertEquals("ADD_USER Grandpa 1", added.getAction() + " " + added.getContent() + " " + added.getStatus());
        // The day's row as the list binds it; the list binds a reused row again after a reload.
        RecyclerView days = list.get().findViewById(R.id.recycler_nb_sycn_list);
        // A view-type-0 holder is created outside the list's own layout, so status() can rebind
        // the same holder after each reload.
        RecyclerView.ViewHolder day = days.getAdapter().createViewHolder(days, 0);
        assertEquals(context.getString(R.string.nblock_sycn_txt_not_synchroized), status(days, day));

        // The sync button asks for confirmation, and confirming starts the sync screen.
        list.get().findViewById(R.id.btn_sycn_log).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> shadowOf(list.get()).peekNextStartedActivity() != null);
        ActivityController<NbDeviceSyncBootActivity> syncing = Robolectric.buildActivity(NbDeviceSyncBootActivity.class,
                TestCloud.started(list.get(), NbDeviceSyncBootActivity.class)).setup();
        // Until the lock reports, the change is listed as syncing (2).
        list.pause().resume();
        // Pausing and resuming makes the list fetch again, and the wait ends once the first change
        // has status 2.
        TestCloud.waitFor(() -> NbDeviceSyncListActivity.getNbDeviceCommandList(list.get()).get(0).getStatus() == 2);
        assertEquals(context.getString(R.string.nblock_sycn_txt_synchronizing), status(days, day));
        // SUCCESS ends the sync, and two seconds of looper time let the sync screen's poll pick it
        // up.
        TestCloud.report(new JSONObject().put("deviceNo", "860000000012").put("commandResult", "SUCCESS"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestCloud.waitFor(syncing.get()::isFinishing);
        assertEquals(context.getString(R.string.nbdevice_sycn_boot_txt_sycn_success), ShadowToast.getTextOfLatestToast());
        syncing.pause().stop().destroy();
        list.pause().resume();
        // After the next reload, a synced change no longer appears in the list.
        TestCloud.waitFor(() -> NbDeviceSyncListActivity.getNbDeviceCommandList(list.get()).isEmpty());
        // On the server, the user's record now has status 0.
        assertEquals(0, TestCloud.post("nb/queryNbDeviceUsers", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("deviceId", lock.getLong("id")), login[0], login[1]).getJSONArray("result").getJSONObject(0).getInt("status"));
        list.pause().stop().destroy();
        detail.pause().stop().destroy();
    }

    @Test
    public void resetFailsAsTheLockReportsIt() throws Exception {
        JSONObject lock = TestCloud.addDevice("nb/addNbDevice", new JSONObject().put("lockNo", "860000000013"),
                TestCloud.signIn(context, "nb-reset@example.com"));
        ActivityController<NbLockDetailActivity> detail = detail(lock.getLong("id"));
        // The title's right button opens the lock settings, where layout_init asks to confirm the
        // reset.
        detail.get().findViewById(R.id.title_imgbtn_right).performClick();
        ActivityController<NbDeviceSetActivity> settings = Robolectric.buildActivity(NbDeviceSetActivity.class,
                TestCloud.started(detail.get(), NbDeviceSetActivity.class)).setup();
        settings.get().findViewById(R.id.layout_init).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> shadowOf(settings.get()).peekNextStartedActivity() != null);
        ActivityController<NbLockInitActivity> resetting = Robolectric.buildActivity(NbLockInitActivity.class,
                TestCloud.started(settings.get(), NbLockInitActivity.class)).setup();
        // A FAILED outcome makes the reset screen finish with the init-fail toast instead of
        // success.
        TestCloud.report(new JSONObject().put("deviceNo", "860000000013").put("commandResult", "FAILED"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestCloud.waitFor(resetting.get()::isFinishing);
        assertEquals(context.getString(R.string.nbdevice_init_txt_init_fail), ShadowToast.getTextOfLatestToast());
        resetting.pause().stop().destroy();
        settings.pause().stop().destroy();
        detail.pause().stop().destroy();
    }
}
