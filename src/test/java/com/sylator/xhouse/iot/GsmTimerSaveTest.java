/*
 * Builds a 4G controller's timer screen with the extras its timer list would pass. It picks one
 * weekday, the repeat option and the open action, then saves. The cloud's add-success toast and
 * the finishing screen show the save was accepted. Two further screens then read the same
 * controller back: its timer list must hold one laid-out row and hide the no-data view, and its
 * detail screen must show a timer count of 1.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.gsm.GsmCountdownActivity;
import com.sylator.xhouse.iot.gsm.GsmDeviceDetailActivity;
import com.sylator.xhouse.iot.gsm.GsmDeviceTimerListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A 4G controller's timer: once a day, the action and the repeat are chosen, the cloud takes it, its timer list shows
 * it and the controller's screen counts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GsmTimerSaveTest {
    @Test
    public void timerWithChosenActionAndRepeatIsSaved() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "gsm-timer@example.com");
        // The controller declares one Switch_1 key, in the same form the log test uses; the timer
        // is set for this controller alone, so every later count is 1.
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "GSMTIMER1")
                .put("deviceType", "GSM_CONTROL").put("properties", new JSONArray()
                        .put(new JSONObject().put("key", "Switch_1").put("mode", "2").put("value", "0"))), login);
        // The extras the controller's timer list puts when its add button is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GsmCountdownActivity.class)
                .putExtra("taskType", "TIMING").putExtra("deviceType", "GSM_CONTROL")
                .putExtra("deviceJson", gsm.toString()).putExtra("deviceId", gsm.getLong("id"));
        GsmCountdownActivity timer = Robolectric.buildActivity(GsmCountdownActivity.class, intent).setup().get();
        // The choices are set in this order, weekday, repeat, then open action, before the save
        // button is tapped.
        timer.findViewById(R.id.layout_week1).performClick();
        timer.findViewById(R.id.radio_repeat).performClick();
        timer.findViewById(R.id.radio_open).performClick();
        timer.findViewById(R.id.title_btn_right).performClick();
        // The save is judged by the latest toast equalling the add-success text; isFinishing is
        // asserted only after that.
        TestCloud.waitFor(() -> timer.getString(R.string.infrared_repeater_txt_add_s).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(timer.isFinishing());
        // The controller's timer list shows it.
        GsmDeviceTimerListActivity list = Robolectric.buildActivity(GsmDeviceTimerListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GsmDeviceTimerListActivity.class).putExtra("deviceId", gsm.getLong("id")).putExtra("deviceType", "GSM_CONTROL")
                .putExtra("deviceJson", gsm.toString())).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_timer_list);
        // The adapter count is checked first because the list fills only once the cloud answers;
        // laying out before that would produce no rows.
        TestCloud.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Robolectric creates no row views until the RecyclerView is measured and laid out, so
        // getChildCount would be 0 without these two calls.
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, rows.getChildCount());
        // With one timer present, the no-data view must be GONE, not merely hidden behind the
        // list.
        assertEquals(View.GONE, list.findViewById(R.id.ll_nodata).getVisibility());
        // The controller's screen counts it among its timers, as it reads its keys and timers.
        GsmDeviceDetailActivity detail = Robolectric.buildActivity(GsmDeviceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GsmDeviceDetailActivity.class).putExtra("deviceId", gsm.getLong("id")).putExtra("deviceType", "GSM_CONTROL")
                .putExtra("deviceAlias", "Gate")).setup().get();
        TextView count = detail.findViewById(R.id.tv_timing_quantity);
        // The count view stays hidden until the detail screen has read the controller's keys and
        // timers, so visibility and the text 1 are waited for together.
        TestCloud.waitFor(() -> count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()));
    }
}
