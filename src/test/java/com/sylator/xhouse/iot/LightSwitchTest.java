/*
 * Adds an RF gateway and an RF light linked to it by hostId, then opens the light control panel
 * with only the light's type. It waits until the panel shows the light's alias. Pressing the first
 * on button must then raise the sent toast and leave one entry in the log list. That entry's row,
 * built and bound by hand from the adapter, must read as the open command.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.LightControlPanelActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Switching on an RF light from its control panel: the command is sent and shows in the light's log. */
@RunWith(RobolectricTestRunner.class)
public class LightSwitchTest {
    @Test
    public void switchedOnLightLogsTheCommand() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "light@example.com");
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", "LIGHTGW").put("deviceType", "RF_GH"), login);
        // The light's hostId is the gateway's id, and its alias Hall light is the text the panel's
        // name label is later expected to show.
        TestCloud.tap(TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", "LIGHT01")
                .put("deviceType", "RF_ONE_LCP").put("hostId", gateway.getLong("id")).put("deviceAlias", "Hall light"), login));
        // The home list opens the panel with the light's type once it is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LightControlPanelActivity.class)
                .putExtra("deviceType", "RF_ONE_LCP");
        LightControlPanelActivity panel = Robolectric.buildActivity(LightControlPanelActivity.class, intent).setup().get();
        TextView name = panel.findViewById(R.id.tv_light_name_one);
        TestCloud.waitFor(() -> "Hall light".equals(name.getText().toString()));

        panel.findViewById(R.id.imgbtn_one_open1).performClick();
        String sent = panel.getString(R.string.rf_remote_txt_control_msg_s);
        TestCloud.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView log = panel.findViewById(R.id.recycle_remote_detail_log);
        TestCloud.waitFor(() -> log.getAdapter() != null && log.getAdapter().getItemCount() == 1);
        // The row is created and bound straight from the adapter rather than taken from the list's
        // children, with view type 0 and position 0 for the only entry, so the check does not
        // depend on the RecyclerView having laid out its rows.
        RecyclerView.ViewHolder row = log.getAdapter().createViewHolder(log, 0);
        log.getAdapter().bindViewHolder(row, 0);
        assertEquals(panel.getString(R.string.device_control_txt_open),
                ((TextView) row.itemView.findViewById(R.id.tv_opt_cmd)).getText().toString());
    }
}
