/*
 * Sets a delay task on a Wi-Fi light panel through its hour, minute and second pickers, and checks
 * that the test cloud stores the time as entered. It then edits the task from the delay list and
 * checks the copy the list holds. turn calls the picker's listener itself, because
 * NumberPicker.setValue alone does not notify it. Finishing of the add screen marks each save as
 * done before the task is read back.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.WifiDeviceAddDelayActivity;
import com.sylator.xhouse.iot.ui.activity.WifiLcpDelayListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A delay-off set on the Wi-Fi light panel's pickers is stored with the time turned to. */
@RunWith(RobolectricTestRunner.class)
public class LightDelayTest {
    /** Turns a picker to the value as a finger would: the picker changes and tells its listener. */
    private static void turn(WifiDeviceAddDelayActivity add, int id, int value) {
        NumberPicker picker = add.findViewById(id);
        // old is read before setValue, so the listener receives the true previous value.
        int old = picker.getValue();
        picker.setValue(value);
        // shadowOf exposes the listener the screen registered. Calling it is what lets the screen
        // see the new value.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void delayIsStoredWithItsTime() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "light-delay@example.com");
        JSONObject light = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "LCP000013")
                .put("deviceType", "WIFI_ONE_LCP"), login);
        WifiDeviceAddDelayActivity add = Robolectric.buildActivity(WifiDeviceAddDelayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WifiDeviceAddDelayActivity.class).putExtra("deviceId", light.getLong("id")).putExtra("taskType", "DELAY")
                .putExtra("deviceType", "WIFI_ONE_LCP")).setup().get();
        // The three turns enter 1 h 30 min 15 s.
        turn(add, R.id.np_datetime_hour, 1);
        turn(add, R.id.np_datetime_minute, 30);
        turn(add, R.id.np_datetime_second, 15);
        add.findViewById(R.id.title_btn_right).performClick();
        // Waiting for isFinishing makes sure the query below runs only after the save has closed
        // the screen.
        TestCloud.waitFor(add::isFinishing);
        // Reads the first DELAY task for this light back from the cloud. The time parts sit under
        // content.timingVo.
        JSONObject time = TestCloud.post("wifi/queryWifiDeviceTasks", new JSONObject().put("deviceId", light.getLong("id")).put("taskType", "DELAY"),
                login[0], login[1]).getJSONArray("result").getJSONObject(0).getJSONObject("content").getJSONObject("timingVo");
        // The parts are joined without padding, so hour 1, minute 30 and second 15 read as
        // 1:30:15.
        assertEquals("1:30:15", time.getInt("hou") + ":" + time.getInt("min") + ":" + time.getInt("sec"));

        // Edited from the delay list, the task keeps its new time where the list reads it.
        ActivityController<WifiLcpDelayListActivity> list = Robolectric.buildActivity(WifiLcpDelayListActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), WifiLcpDelayListActivity.class).putExtra("deviceId", light.getLong("id"))
                .putExtra("deviceType", "WIFI_ONE_LCP")).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycle_delay_list);
        TestCloud.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The list is laid out by hand so that row 0 has a view holder to click.
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item).performClick();
        // The intent the row tap started is the same one used to build the edit screen.
        WifiDeviceAddDelayActivity edit = Robolectric.buildActivity(WifiDeviceAddDelayActivity.class,
                TestCloud.started(list.get(), WifiDeviceAddDelayActivity.class)).setup().get();
        // Only the hour changes, to 2. The minute of 30 must survive the edit, as the last
        // assertion checks.
        turn(edit, R.id.np_datetime_hour, 2);
        edit.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(edit::isFinishing);
        // The list is paused and resumed before the wait for hour 2 on its task list.
        list.pause().resume();
        TestCloud.waitFor(() -> WifiLcpDelayListActivity.getTaskList(list.get()).size() == 1
                && WifiLcpDelayListActivity.getTaskList(list.get()).get(0).getContent().getTimingTime().getHou() == 2);
        assertEquals(30, WifiLcpDelayListActivity.getTaskList(list.get()).get(0).getContent().getTimingTime().getMin());
        list.pause().stop().destroy();
    }
}
