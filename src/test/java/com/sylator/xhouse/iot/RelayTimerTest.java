/*
 * Sets, refuses, edits and deletes timing tasks of a Wi-Fi relay through
 * WifiDeviceTimerListActivity and WifiRemoteRelayTimerActivity under Robolectric. openList must
 * run first: it signs in, adds the relay, builds the device JSON and puts the same device in the
 * static AppConstants.currWifiDevice before the list opens. The add and edit screens are built
 * from intents the list records; results are checked both in the list's rows and through
 * cloudTasks. Pausing and resuming the list makes it ask the cloud again.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.google.gson.Gson;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.activity.WifiDeviceTimerListActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRemoteRelayTimerActivity;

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

/** A Wi-Fi relay's timing task: set from its timer list, listed by the cloud, and deleted again. */
@RunWith(RobolectricTestRunner.class)
public class RelayTimerTest {
    /**
     * Sign-in from openList, passed with each cloud call in the tests.
     */
    private String[] login;
    /**
     * The relay as the cloud returned it; cloudTasks and the tests read its id.
     */
    private JSONObject relay;
    /**
     * Kept as a controller rather than an activity so the tests can pause, resume and destroy the
     * list.
     */
    private ActivityController<WifiDeviceTimerListActivity> list;

    /** Opens the relay's timer list as its control screen does, with one remote of two buttons. */
    private void openList(String email) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        relay = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", email + "TR")
                .put("deviceType", "WIFI_TRANSPONDER"), login);
        // One remote with two buttons: Up on Switch_1 at position 0 and Down on Switch_2 at
        // position 1, the positions the tests click and check in the key list.
        JSONObject remote = new JSONObject().put("remoteId", 7).put("isCustomRC", 0).put("remoteControlButtonList", new JSONArray()
                .put(new JSONObject().put("buttonName", "Up").put("switchId", "Switch_1").put("status", "1"))
                .put(new JSONObject().put("buttonName", "Down").put("switchId", "Switch_2").put("status", "1")));
        // The relay is parsed again from its text, so adding remoteControlList changes a copy and
        // leaves the relay field as the cloud sent it.
        JSONObject device = new JSONObject().put("primaryUser", 1)
                .put("aliDeviceVo", new JSONObject(relay.toString()).put("remoteControlList", new JSONArray().put(remote)));
        // The control screen keeps the device it loaded here and hands it to the timer list as JSON.
        AppConstants.currWifiDevice = new Gson().fromJson(device.toString(), WifiDevice.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiDeviceTimerListActivity.class)
                .putExtra("deviceId", relay.getLong("id")).putExtra("deviceType", "WIFI_TRANSPONDER")
                .putExtra("deviceJson", device.toString());
        // The list opens with the device both in its extras and in the static set just before.
        list = Robolectric.buildActivity(WifiDeviceTimerListActivity.class, intent).setup();
    }

    /** Opens the add screen from the list's add button. */
    private WifiRemoteRelayTimerActivity openAdd() {
        // The add button records a start intent instead of opening a screen, so the add screen is
        // built from it.
        list.get().findViewById(R.id.title_imgbtn_right).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        return Robolectric.buildActivity(WifiRemoteRelayTimerActivity.class, next).setup().get();
    }

    /**
     * Reads the relay's TIMING tasks from the cloud; failures are rethrown as AssertionError so
     * the lambdas given to waitFor can call it.
     */
    private JSONArray cloudTasks() {
        try {
            return TestCloud.post("wifi/queryWifiDeviceTasks", new JSONObject().put("deviceId", relay.getLong("id"))
                    .put("taskType", "TIMING"), login[0], login[1]).getJSONArray("result");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private RecyclerView rows() {
        return list.get().findViewById(R.id.recycle_timer_list);
    }

    @Test
    public void taskIsSetListedAndDeleted() throws Exception {
        openList("timer@example.com");
        WifiRemoteRelayTimerActivity add = openAdd();
        // Monday is picked; the saved task carries mon = 1.
        add.findViewById(R.id.tv_week1).performClick();
        // Repeat is picked; the saved task carries repeat = 1.
        add.findViewById(R.id.tv_repeat).performClick();
        ((RecyclerView) add.findViewById(R.id.rc_key)).getChildAt(1).findViewById(R.id.rb_btn).performClick();
        add.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.infrared_repeater_txt_add_s), ShadowToast.getTextOfLatestToast());
        // The task saved is the only one, so index 0 is its; Down at position 1 gives the code
        // Switch_2.
        JSONObject content = cloudTasks().getJSONObject(0).getJSONObject("content");
        assertEquals("Switch_2", content.getString("code"));
        assertEquals(1, content.getInt("repeat"));
        assertEquals(1, content.getJSONObject("timingVo").getInt("mon"));

        // Pausing and resuming makes the list ask the cloud again, since it does not learn of the
        // new task on its own.
        list.pause().resume();
        TestCloud.waitFor(() -> rows().getAdapter().getItemCount() == 1);
        // The list shows its row and not the empty text, and the empty text alone once the row is deleted.
        View noData = list.get().findViewById(R.id.ll_nodata);
        assertEquals(View.GONE, noData.getVisibility());
        // Deleting goes through a confirmation dialog, and only its OK button removes the task.
        rows().getChildAt(0).findViewById(R.id.layout_timer_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The wait holds until the cloud, the adapter and the empty text all agree that no task is
        // left.
        TestCloud.waitFor(() -> cloudTasks().length() == 0 && rows().getAdapter().getItemCount() == 0 && noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows().getVisibility());
        list.pause().stop().destroy();
    }

    @Test
    public void taskWithoutDaysOrRepeatIsRefused() throws Exception {
        openList("timer-refused@example.com");
        WifiRemoteRelayTimerActivity add = openAdd();
        // With no day picked, saving only shows the pick-days toast.
        add.findViewById(R.id.title_btn_right).performClick();
        assertEquals(add.getString(R.string.wifi_countdown_txt_select_weeks), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_week3).performClick();
        // With Wednesday picked but neither once nor repeat, saving shows the second refusal, and
        // the cloud still has no task.
        add.findViewById(R.id.title_btn_right).performClick();
        assertEquals(add.getString(R.string.wifi_countdown_txt_select_once_or_other), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cloudTasks().length());
    }

    @Test
    public void taskIsEditedInPlace() throws Exception {
        openList("timer-edit@example.com");
        // A Monday task on the second button, set from another phone.
        TestCloud.post("wifi/setWifiDeviceTask", new JSONObject().put("deviceId", relay.getLong("id")).put("taskType", "TIMING")
                .put("repeatType", "REPEAT").put("code", "Switch_2").put("key", "Switch_2")
                .put("timingTime", new JSONObject().put("hou", 7).put("min", 30).put("mon", 1)), login[0], login[1]);
        // The task was written straight to the cloud, so the list must ask again to show it.
        list.pause().resume();
        TestCloud.waitFor(() -> rows().getAdapter().getItemCount() == 1);
        rows().getChildAt(0).findViewById(R.id.layout_timer_item).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        WifiRemoteRelayTimerActivity edit = Robolectric.buildActivity(WifiRemoteRelayTimerActivity.class, next).setup().get();
        RecyclerView keys = edit.findViewById(R.id.rc_key);
        // The edit screen opens with Down, the Switch_2 button, already chosen.
        assertTrue(((RadioButton) keys.getChildAt(1).findViewById(R.id.rb_btn)).isChecked());
        // Tuesday is added to the Monday task; afterwards there is still one task, with mon and
        // tue both 1 and the hour still 7, so it was edited and not added again.
        edit.findViewById(R.id.tv_week2).performClick();
        edit.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.rf_device_set_txt_alert_s), ShadowToast.getTextOfLatestToast());
        assertEquals(1, cloudTasks().length());
        JSONObject timing = cloudTasks().getJSONObject(0).getJSONObject("content").getJSONObject("timingVo");
        assertEquals(1, timing.getInt("mon"));
        assertEquals(1, timing.getInt("tue"));
        assertEquals(7, timing.getInt("hou"));
    }

    @Test
    public void addScreenOpensWhileNoDeviceIsCurrent() throws Exception {
        // The app was restarted on the timer list, so no control screen has set the current device.
        openList("timer-restart@example.com");
        // Cleared after openList, which had set it, to stand for an app restarted on the list.
        AppConstants.currWifiDevice = null;
        WifiRemoteRelayTimerActivity add = openAdd();
        // With no current device the add screen still opens, with an empty key list.
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.rc_key)).getAdapter().getItemCount());
    }
}
