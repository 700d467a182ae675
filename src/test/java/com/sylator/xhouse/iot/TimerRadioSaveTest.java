/*
 * Saves timers for several device kinds through their add screens and reads them back, either from
 * the test cloud or from the device's timer list. chooseAndSave clicks a day, repeat, an action
 * and save on an add screen, then waits for it to finish. listed opens a timer list with deviceId,
 * deviceType and deviceJson extras and waits for exactly one row. Each device is registered first
 * with TestCloud.addDevice, whose returned JSON supplies the id and type the screens get. The LoRa
 * test goes on to reopen the saved timer from the intent its row starts, and then deletes it
 * through the confirm dialog.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.google.gson.Gson;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.gsm.GsmAddDialTimerActivity;
import com.sylator.xhouse.iot.gsm.GsmDialTimerListActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceCountdownActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRemoteProTimerActivity;
import com.sylator.xhouse.iot.ui.activity.WifiSocketCountdownActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A timer is saved once a day, repeat and action are chosen, a Wi-Fi remote's for the button chosen: the radio buttons sit in the groups their screens listen to;
 * the device's timer list shows what was saved; a LoRa window controller's timer is changed and deleted from its list.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerRadioSaveTest {
    /**
     * The application context every test uses to sign in and build intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Chooses Monday, repeat and open as a user would, saves, and waits for the cloud to take the task. */
    private static void chooseAndSave(Activity timer) throws InterruptedException {
        // A day, a repeat mode and an action are all clicked before the title's right button
        // saves; gsmDialTimerWithoutActionAsksForOne shows that leaving out the action stops the
        // save.
        timer.findViewById(R.id.tv_week1).performClick();
        timer.findViewById(R.id.radio_repeat).performClick();
        timer.findViewById(R.id.radio_open).performClick();
        timer.findViewById(R.id.title_btn_right).performClick();
        // Blocks until the screen finishes after saving, so callers can query the cloud or open
        // the list straight away.
        TestCloud.waitFor(timer::isFinishing);
    }

    /** Opens the device's timer list as its screen does and lays out the rows it shows (and not its empty text) once it has loaded the one timer. */
    private RecyclerView listed(Class<? extends Activity> screen, JSONObject device) throws Exception {
        // Both list screens used here get the same three extras taken from the device JSON.
        Activity list = Robolectric.buildActivity(screen, new Intent(context, screen).putExtra("deviceId", device.getLong("id"))
                .putExtra("deviceType", device.getString("deviceType")).putExtra("deviceJson", device.toString())).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_timer_list);
        // Waits for exactly one item, so a second saved timer would keep this condition false.
        TestCloud.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // With rows present, the empty-state view has to be gone.
        assertEquals(View.GONE, list.findViewById(R.id.ll_nodata).getVisibility());
        // A RecyclerView creates its child views only when it is laid out, so it is measured and
        // laid out in a fixed box; without this, getChildAt(0) in the callers would have no row.
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        return rows;
    }

    @Test
    public void socketTimerIsSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-socket@example.com");
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "TMS001")
                .put("deviceType", "WIFI_SS"), login);
        // An online socket, as its timer list hands it on.
        JSONObject device = new JSONObject().put("primaryUser", 1).put("aliDeviceVo", new JSONObject(socket.toString()).put("status", 1));
        // The same countdown screen class is given taskType TIMING, the type queried back below.
        chooseAndSave(Robolectric.buildActivity(WifiSocketCountdownActivity.class, new Intent(context, WifiSocketCountdownActivity.class)
                .putExtra("taskType", "TIMING").putExtra("deviceType", "WIFI_SS").putExtra("deviceId", socket.getLong("id"))
                .putExtra("deviceJson", device.toString())).setup().get());
        // One TIMING task for this device id shows that the save reached the cloud.
        assertEquals(1, TestCloud.post("wifi/queryWifiDeviceTasks", new JSONObject().put("deviceId", socket.getLong("id"))
                .put("taskType", "TIMING"), login[0], login[1]).getJSONArray("result").length());
    }

    @Test
    public void wifiRemoteTimerIsSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-remote@example.com");
        // The remote is registered with two switch properties, each with a name and a value.
        JSONObject remote = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "TMW001")
                .put("deviceType", "WIFI_REMOTE_CONTROL").put("properties", new JSONArray()
                        .put(new JSONObject().put("key", "Switch_1").put("name", "Gate").put("value", "0"))
                        .put(new JSONObject().put("key", "Switch_2").put("name", "Light").put("value", "1"))), login);
        // The control screen keeps the device it loaded for its timer screens.
        AppConstants.currWifiDevice = new Gson().fromJson(new JSONObject().put("primaryUser", 1).put("aliDeviceVo", remote).toString(), WifiDevice.class);
        // This screen gets no device extras and relies on AppConstants.currWifiDevice, so that
        // assignment must come before it is built.
        Activity timer = Robolectric.buildActivity(WifiRemoteProTimerActivity.class, new Intent(context, WifiRemoteProTimerActivity.class)
                .putExtra("taskType", "TIMING").putExtra("deviceType", "WIFI_REMOTE_CONTROL")).setup().get();
        timer.findViewById(R.id.tv_week1).performClick();
        // Repeat and the button choice use tv_repeat and rb_btn2 here, not the radio ids
        // chooseAndSave clicks, which is why this test clicks them itself.
        timer.findViewById(R.id.tv_repeat).performClick();
        timer.findViewById(R.id.rb_btn2).performClick();
        timer.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(timer::isFinishing);
        assertEquals(1, TestCloud.post("wifi/queryWifiDeviceTasks", new JSONObject().put("deviceId", remote.getLong("id"))
                .put("taskType", "TIMING"), login[0], login[1]).getJSONArray("result").length());
    }

    @Test
    public void gsmDialTimerIsSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-dial@example.com");
        // No deviceType is sent, so the type the cloud assigns is read back from the returned
        // device for the extras.
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "TMG001"), login);
        GsmAddDialTimerActivity timer = Robolectric.buildActivity(GsmAddDialTimerActivity.class, new Intent(context, GsmAddDialTimerActivity.class)
                .putExtra("taskType", "TIMING_DIAL").putExtra("deviceType", gsm.getString("deviceType"))
                .putExtra("deviceId", gsm.getLong("id")).putExtra("deviceJson", gsm.toString())).setup().get();
        chooseAndSave(timer);
        // The dial list shows it with the end and start it was saved with.
        String period = ((TextView) timer.findViewById(R.id.tv_end_time)).getText() + "--" + ((TextView) timer.findViewById(R.id.tv_start_time)).getText();
        // The dial list is opened with the same GSM device and must show the one saved timer.
        RecyclerView rows = listed(GsmDialTimerListActivity.class, gsm);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_times)).getText().toString().endsWith(period));
    }

    @Test
    public void gsmDialTimerWithoutActionAsksForOne() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-dial-action@example.com");
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "TMG002"), login);
        GsmAddDialTimerActivity timer = Robolectric.buildActivity(GsmAddDialTimerActivity.class, new Intent(context, GsmAddDialTimerActivity.class)
                .putExtra("taskType", "TIMING_DIAL").putExtra("deviceType", gsm.getString("deviceType"))
                .putExtra("deviceId", gsm.getLong("id")).putExtra("deviceJson", gsm.toString())).setup().get();
        // Monday and repeat are chosen, but neither open nor close.
        timer.findViewById(R.id.tv_week1).performClick();
        timer.findViewById(R.id.radio_repeat).performClick();
        timer.findViewById(R.id.title_btn_right).performClick();
        // A save with no action shows the needs-action toast, and the screen stays open.
        assertEquals(timer.getString(R.string.wifi_socket_countdown_txt_need_select_action), ShadowToast.getTextOfLatestToast());
        assertFalse(timer.isFinishing());
    }

    @Test
    public void rfTimerIsSaved() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-rf@example.com");
        JSONObject curtain = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "TMR001")
                .put("deviceType", "RF_CURTAIN"), login);
        // RF_CURTAIN uses the same countdown screen and chooseAndSave path as the socket.
        chooseAndSave(Robolectric.buildActivity(RfDeviceCountdownActivity.class, new Intent(context, RfDeviceCountdownActivity.class)
                .putExtra("taskType", "TIMING").putExtra("deviceType", "RF_CURTAIN").putExtra("deviceId", curtain.getLong("id"))
                .putExtra("deviceJson", curtain.toString())).setup().get());
        // The curtain's timer list shows it.
        listed(RfDeviceTimerListActivity.class, curtain);
    }

    @Test
    public void loraWindowTimerIsSavedChangedAndDeleted() throws Exception {
        String[] login = TestCloud.signIn(context, "timer-lora@example.com");
        // The window controller is added under a host, so the host is registered first and its id
        // is sent with the window.
        JSONObject host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "TML000").put("deviceType", "XH_LR005"), login);
        JSONObject window = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "TML001")
                .put("deviceType", "LORA_WC").put("hostId", host.getLong("id")), login);
        // As the window's timer list opens its add screen.
        chooseAndSave(Robolectric.buildActivity(RfDeviceCountdownActivity.class, new Intent(context, RfDeviceCountdownActivity.class)
                .putExtra("taskType", "TIMING").putExtra("deviceType", "LORA_WC").putExtra("intentType", "add").putExtra("hostId", host.getString("id"))
                .putExtra("deviceNo", "TML001").putExtra("deviceId", window.getLong("id"))).setup().get());
        // The rows' context is the list activity that listed built, which is why the next line
        // casts it.
        RecyclerView rows = listed(RfDeviceTimerListActivity.class, window);
        RfDeviceTimerListActivity list = (RfDeviceTimerListActivity) rows.getContext();

        // Its row opens it to change: it closes the window now, and is still the one timer.
        rows.getChildAt(0).performClick();
        // TestCloud.started gives the intent the list launched from the row, and the edit screen
        // is built from it so it opens with what the row put in.
        RfDeviceCountdownActivity edit = Robolectric.buildActivity(RfDeviceCountdownActivity.class,
                TestCloud.started(list, RfDeviceCountdownActivity.class)).setup().get();
        // Only the action changes; the day and repeat stay as they were saved.
        edit.findViewById(R.id.radio_close).performClick();
        edit.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(edit::isFinishing);
        JSONObject query = new JSONObject().put("deviceId", window.getLong("id")).put("taskType", "TIMING");
        JSONArray tasks = TestCloud.post("lora/queryLoraDeviceTasks", query, login[0], login[1]).getJSONArray("result");
        assertEquals(1, tasks.length());
        // After choosing close, the task's content action reads 2, and the count of 1 shows the
        // edit replaced the timer rather than adding one.
        assertEquals("2", tasks.getJSONObject(0).getJSONObject("content").getString("action"));

        // Deleted from its row, it is gone.
        rows.getChildAt(0).findViewById(R.id.layout_timer_delete).performClick();
        // Deleting asks for confirmation, and the OK button of the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The delete-success toast marks the end of the round trip, and the cloud is queried only
        // after it.
        TestCloud.waitFor(() -> list.getString(R.string.device_set_txt_delete_s).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestCloud.post("lora/queryLoraDeviceTasks", query, login[0], login[1]).getJSONArray("result").length());
    }
}
