package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.ChooseRemortBrandActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRemoteButtonListActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRemoteListAcitvity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A Wi-Fi transponder's remote is added for a brand the maker published, and a second button is
 * added to it from its button list.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiRemoteAddTest {
    /** The row of the list at the position, laid out as on a phone. */
    private static RecyclerView.ViewHolder row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** Chooses the only brand on the brand screen the screen opened, and confirms it. */
    private static void chooseBrand(Activity from) throws Exception {
        ActivityController<ChooseRemortBrandActivity> brands = Robolectric.buildActivity(ChooseRemortBrandActivity.class,
                TestCloud.started(from, ChooseRemortBrandActivity.class)).setup();
        TestCloud.waitFor(() -> ChooseRemortBrandActivity.getBrandDatas(brands.get()).size() == 1);
        row(brands.get(), R.id.rv_remote_list, 0).itemView.performClick();
        brands.get().findViewById(R.id.btn_select_ok).performClick();
        TestCloud.waitFor(brands.get()::isFinishing);
        brands.pause().stop().destroy();
    }

    @Test
    public void remoteOfAPublishedBrandIsAddedWithItsButtons() throws Exception {
        TestCloud.register("remote-maker@example.com");
        JSONObject maker = TestCloud.post("clientUser/login", new JSONObject().put("type", "ACCOUNT").put("email", "remote-maker@example.com")
                .put("password", "secret1"), null, null).getJSONObject("result");
        TestCloud.post("wifi/addRemoteControlBrand", new JSONObject().put("name", "FAAC").put("logo", "FAAC").put("frequency", "433.92")
                .put("stateCount", 3).put("switchCount", 12).put("isDial", 0), maker.getString("token"), maker.getJSONObject("clientUser").getLong("id"));
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "remote-owner@example.com");
        JSONObject transponder = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "TRANS0001")
                .put("deviceType", "WIFI_TRANSPONDER"), login);
        ActivityController<WifiRemoteListAcitvity> remotes = Robolectric.buildActivity(WifiRemoteListAcitvity.class, new Intent(
                RuntimeEnvironment.getApplication(), WifiRemoteListAcitvity.class).putExtra("deviceId", transponder.getLong("id"))).setup();
        TestCloud.waitFor(() -> WifiRemoteListAcitvity.getWifiDevice(remotes.get()) != null);
        remotes.get().findViewById(R.id.img_add).performClick();
        chooseBrand(remotes.get());
        remotes.pause().resume();
        TestCloud.waitFor(() -> WifiRemoteListAcitvity.getRemoteList(remotes.get()).size() == 1);
        assertEquals("FAAC", WifiRemoteListAcitvity.getRemoteList(remotes.get()).get(0).getDeviceName());

        // The remote's buttons, and one more added from there.
        row(remotes.get(), R.id.recycle_group_list, 0).itemView.findViewById(R.id.layout_group_item).performClick();
        ActivityController<WifiRemoteButtonListActivity> buttons = Robolectric.buildActivity(WifiRemoteButtonListActivity.class,
                TestCloud.started(remotes.get(), WifiRemoteButtonListActivity.class)).setup();
        TestCloud.waitFor(() -> WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).size() == 1);
        assertEquals("FAAC", WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).get(0).getButtonName());
        buttons.get().findViewById(R.id.img_add).performClick();
        chooseBrand(buttons.get());
        buttons.pause().resume();
        TestCloud.waitFor(() -> WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).size() == 2);
        assertEquals("Switch_2", WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).get(1).getSwitchLabel());
        buttons.pause().stop().destroy();
        remotes.pause().stop().destroy();
    }
}
