/*
 * Drives an S6 Wi-Fi controller's custom plans through their screens under Robolectric. TestCloud
 * first makes a signed-in account and a device. The list screen is opened with that device's id
 * and type, and the add screen is built from the intent the list started. Each wait reads the plan
 * data the list holds, through CustomizeTimeListActivity.getTaskList, rather than the views, so
 * name, id and delFlag are checked as the screen keeps them. Both controllers are taken through
 * pause, stop and destroy once their part is done.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.entity.CustomizeTimeBean;
import com.sylator.xhouse.iot.gsm.CustomizeTimeListActivity;
import com.sylator.xhouse.iot.ui.activity.CustomizeTimeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** An S6 controller's custom control plan is kept, listed, forbidden, restored and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CustomizePlanTest {
    /**
     * Reads the plan list that the list screen holds. Before loading it may be null, so the first
     * wait tests for null before calling isEmpty.
     */
    private static List<CustomizeTimeBean> plans(ActivityController<CustomizeTimeListActivity> list) {
        return CustomizeTimeListActivity.getTaskList(list.get());
    }

    /** The list's row at the position, laid out as on a phone. */
    private static RecyclerView.ViewHolder row(ActivityController<CustomizeTimeListActivity> list, int position) {
        // Under Robolectric a RecyclerView makes no child rows until it is measured and laid out.
        // Each call therefore lays the list out again before it looks up a row.
        RecyclerView rows = list.get().findViewById(R.id.recycle_timer_list);
        // As a raw MeasureSpec, 1000 means size 1000 with the UNSPECIFIED mode. That is enough
        // room for the first rows to be created.
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // Null when no laid-out row sits at that position, so callers must wait for the plan to be
        // listed before they click into the row.
        return rows.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void planIsListedForbiddenRestoredAndDeleted() throws Exception {
        // The returned pair is passed on as-is to every TestCloud call that acts for this account.
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "s6-plans@example.com");
        JSONObject s6 = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "S6PLAN1")
                .put("deviceType", "WIFI_S6_PRO"), login);
        ActivityController<CustomizeTimeListActivity> list = Robolectric.buildActivity(CustomizeTimeListActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CustomizeTimeListActivity.class).putExtra("deviceId", s6.getLong("id"))
                .putExtra("deviceType", "WIFI_S6_PRO")).setup();
        // A freshly added device must load as an empty plan list before a plan is added; otherwise
        // the later size check of one proves nothing.
        TestCloud.waitFor(() -> plans(list) != null && plans(list).isEmpty());

        // Robolectric does not launch the activity that a click starts, so the add screen is built
        // from the started intent.
        list.get().findViewById(R.id.title_imgbtn_right).performClick();
        ActivityController<CustomizeTimeActivity> add = Robolectric.buildActivity(CustomizeTimeActivity.class,
                TestCloud.started(list.get(), CustomizeTimeActivity.class)).setup();
        ((EditText) add.get().findViewById(R.id.et_mode_name)).setText("Night");
        add.get().findViewById(R.id.tv_add_period).performClick();
        // Confirms the period dialog that the add-period tap opened, leaving one period in the
        // plan.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        add.get().findViewById(R.id.title_btn_right).performClick();
        // Saving is asynchronous; the add screen finishing marks that the cloud accepted the plan.
        TestCloud.waitFor(add.get()::isFinishing);
        add.pause().stop().destroy();
        // Pausing and resuming the list is the lifecycle it sees on returning from the add screen;
        // the wait that follows expects the new plan only after this.
        list.pause().resume();
        TestCloud.waitFor(() -> plans(list).size() == 1);
        assertEquals("Night", plans(list).get(0).taskName);
        // The first plan saved for this device gets task id 1.
        assertEquals(1, plans(list).get(0).taskId);

        // The switch forbids the plan, and again restores it.
        row(list, 0).itemView.findViewById(R.id.img_switch).performClick();
        // delFlag 1 marks the plan forbidden and 0 restored; each wait holds the next tap back
        // until the cloud's answer reaches the list.
        TestCloud.waitFor(() -> plans(list).get(0).delFlag == 1);
        row(list, 0).itemView.findViewById(R.id.img_switch).performClick();
        TestCloud.waitFor(() -> plans(list).get(0).delFlag == 0);

        row(list, 0).itemView.findViewById(R.id.layout_timer_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The delete only counts once the list reloads empty, not at the moment the dialog is
        // confirmed.
        TestCloud.waitFor(() -> plans(list).isEmpty());
        list.pause().stop().destroy();
    }
}
