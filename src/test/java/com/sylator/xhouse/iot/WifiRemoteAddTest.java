/*
 * Tests how Wi-Fi transponder remotes are added, edited and deleted on their list screens against
 * the TestCloud backend. brand() makes sure a brand exists under a separate account. buttons()
 * builds a transponder with one remote of two buttons through cloud calls, opens the button list
 * and stores the login and ids in fields. labels() reads the remote's button order back from the
 * cloud for the assertions. row() lays out a RecyclerView so its rows can be clicked, and
 * chooseBrand() drives the brand screen that an add button opens.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.ChooseRemortBrandActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRemoteButtonListActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRemoteListAcitvity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A Wi-Fi transponder's remote is added for a brand the maker published, and a second button is
 * added to it from its button list; its buttons are renamed, reordered and deleted there, and the remote too.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiRemoteAddTest {
    /**
     * Set by buttons() and read by labels(), so labels() only works after buttons() has run in the
     * same test.
     */
    private String[] login;
    private long deviceId;
    private long remoteId;

    /** The brand FAAC, published by the maker once (the brand list is every account's). */
    private static long brand() throws Exception {
        // The maker account is registered with a password of secret1, which the login below uses.
        TestCloud.register("remote-maker@example.com");
        JSONObject maker = TestCloud.post("clientUser/login", new JSONObject().put("type", "ACCOUNT").put("email", "remote-maker@example.com")
                .put("password", "secret1"), null, null).getJSONObject("result");
        // A login pair is the token, then the user id as text, the same shape TestCloud.signIn
        // returns.
        String[] login = {maker.getString("token"), String.valueOf(maker.getJSONObject("clientUser").getLong("id"))};
        JSONArray brands = TestCloud.post("wifi/remoteControlBrandList", new JSONObject(), login[0], login[1]).getJSONArray("result");
        // If any brand exists, the first one is returned whatever its name. Only when the list is
        // empty is FAAC added, so repeated calls across tests publish it just once.
        return (brands.length() > 0 ? brands.getJSONObject(0) : TestCloud.post("wifi/addRemoteControlBrand", new JSONObject().put("name", "FAAC")
                .put("logo", "FAAC").put("frequency", "433.92").put("stateCount", 3).put("switchCount", 12).put("isDial", 0), login[0], login[1])
                .getJSONObject("result")).getLong("id");
    }

    /** The button list of a new transponder's remote with two buttons (added from a second phone), open. */
    private ActivityController<WifiRemoteButtonListActivity> buttons(String name) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), name + "@example.com");
        deviceId = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", name).put("deviceType", "WIFI_TRANSPONDER"), login).getLong("id");
        // The same request object is reused for both adds.
        JSONObject add = new JSONObject().put("deviceId", deviceId).put("brandId", brand());
        // Without a remoteId, the add creates a new remote holding one button, and the reply gives
        // that remote's id.
        remoteId = TestCloud.post("wifi/addRemoteControlButton", add, login[0], login[1]).getJSONObject("result").getLong("remoteId");
        // Putting the remoteId into the same object makes the second call add a button to that
        // remote rather than a new remote.
        TestCloud.post("wifi/addRemoteControlButton", add.put("remoteId", remoteId), login[0], login[1]);
        ActivityController<WifiRemoteButtonListActivity> buttons = Robolectric.buildActivity(WifiRemoteButtonListActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), WifiRemoteButtonListActivity.class).putExtra("deviceId", deviceId).putExtra("remoteId", remoteId)).setup();
        // Returns only after the screen has loaded both buttons from the cloud.
        TestCloud.waitFor(() -> WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).size() == 2);
        return buttons;
    }

    /** The switch labels of the remote's buttons as the cloud answers the list screen; "" once the remote is gone. */
    private String labels() {
        try {
            // Reads the device's remotes as the cloud returns them to the list screens.
            JSONArray remotes = TestCloud.post("wifi/getWifiDeviceInfo", new JSONObject().put("deviceId", deviceId), login[0], login[1])
                    .getJSONObject("result").getJSONObject("aliDeviceVo").getJSONArray("remoteControlList");
            String labels = "";
            for (int i = 0; i < remotes.length(); i++) {
                // Only the remote with the stored remoteId adds labels; any other remote is read
                // as an empty list.
                JSONArray buttons = remotes.getJSONObject(i).getLong("remoteId") == remoteId ? remotes.getJSONObject(i).getJSONArray("remoteControlButtonList") : new JSONArray();
                for (int j = 0; j < buttons.length(); j++) {
                    // Each label is prefixed with a space and the result is trimmed. For example,
                    // two buttons give Switch_2 Switch_1, and no matching remote gives an empty
                    // string.
                    labels += " " + buttons.getJSONObject(j).getString("switchLabel");
                }
            }
            return labels.trim();
        } catch (Exception e) {
            // Wrapping in an unchecked error lets labels() be called inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    /** The row of the list at the position, laid out as on a phone. */
    private static RecyclerView.ViewHolder row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        // Without measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** Chooses the only brand on the brand screen the screen opened, and confirms it. */
    private static void chooseBrand(Activity from) throws Exception {
        // The brand screen is built from the intent the given screen started.
        ActivityController<ChooseRemortBrandActivity> brands = Robolectric.buildActivity(ChooseRemortBrandActivity.class,
                TestCloud.started(from, ChooseRemortBrandActivity.class)).setup();
        // Waits until the brand list has loaded exactly one brand, so row 0 is that brand.
        TestCloud.waitFor(() -> ChooseRemortBrandActivity.getBrandDatas(brands.get()).size() == 1);
        row(brands.get(), R.id.rv_remote_list, 0).itemView.performClick();
        brands.get().findViewById(R.id.btn_select_ok).performClick();
        // The brand screen finishes once the add it confirms has been taken.
        TestCloud.waitFor(brands.get()::isFinishing);
        brands.pause().stop().destroy();
    }

    @Test
    public void remoteOfAPublishedBrandIsAddedWithItsButtons() throws Exception {
        // Publishes the brand before the owner's account is used.
        brand();
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "remote-owner@example.com");
        JSONObject transponder = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "TRANS0001")
                .put("deviceType", "WIFI_TRANSPONDER"), login);
        ActivityController<WifiRemoteListAcitvity> remotes = Robolectric.buildActivity(WifiRemoteListAcitvity.class, new Intent(
                RuntimeEnvironment.getApplication(), WifiRemoteListAcitvity.class).putExtra("deviceId", transponder.getLong("id"))).setup();
        // The add button is pressed only after the screen has loaded the transponder.
        TestCloud.waitFor(() -> WifiRemoteListAcitvity.getWifiDevice(remotes.get()) != null);
        remotes.get().findViewById(R.id.img_add).performClick();
        chooseBrand(remotes.get());
        // Pausing and resuming stands for returning from the brand screen, which makes the list
        // load again.
        remotes.pause().resume();
        TestCloud.waitFor(() -> WifiRemoteListAcitvity.getRemoteList(remotes.get()).size() == 1);
        assertEquals("FAAC", WifiRemoteListAcitvity.getRemoteList(remotes.get()).get(0).getDeviceName());

        // The remote's buttons, and one more added from there.
        row(remotes.get(), R.id.recycle_group_list, 0).itemView.findViewById(R.id.layout_group_item).performClick();
        ActivityController<WifiRemoteButtonListActivity> buttons = Robolectric.buildActivity(WifiRemoteButtonListActivity.class,
                TestCloud.started(remotes.get(), WifiRemoteButtonListActivity.class)).setup();
        // A new remote starts with one button, named after the brand.
        TestCloud.waitFor(() -> WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).size() == 1);
        assertEquals("FAAC", WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).get(0).getButtonName());
        buttons.get().findViewById(R.id.img_add).performClick();
        chooseBrand(buttons.get());
        buttons.pause().resume();
        TestCloud.waitFor(() -> WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).size() == 2);
        // The second button added to the remote gets the label Switch_2.
        assertEquals("Switch_2", WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).get(1).getSwitchLabel());
        buttons.pause().stop().destroy();
        remotes.pause().stop().destroy();
    }

    @Test
    public void buttonIsRenamed() throws Exception {
        ActivityController<WifiRemoteButtonListActivity> buttons = buttons("remote-rename");
        // Tapping the second row's name opens the rename dialog.
        row(buttons.get(), R.id.recycle_group_list, 1).itemView.findViewById(R.id.tv_item_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("Garage");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> "Garage".equals(WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).get(1).getButtonName()));
        // Only the tapped button is renamed; the first keeps the brand name.
        assertEquals("FAAC", WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).get(0).getButtonName());
        buttons.pause().stop().destroy();
    }

    @Test
    public void buttonsAreReordered() throws Exception {
        ActivityController<WifiRemoteButtonListActivity> buttons = buttons("remote-order");
        // The second button dragged to the top.
        buttons.get().onMove(1, 0);
        // The order is checked in the cloud, not on the screen, to show the move was saved.
        TestCloud.waitFor(() -> labels().equals("Switch_2 Switch_1"));
        buttons.pause().stop().destroy();
    }

    @Test
    public void buttonAndThenRemoteAreDeleted() throws Exception {
        ActivityController<WifiRemoteButtonListActivity> buttons = buttons("remote-delete");
        // Deletes the first button, Switch_1, after the dialog is confirmed.
        row(buttons.get(), R.id.recycle_group_list, 0).itemView.findViewById(R.id.layout_user_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).size() == 1);
        assertEquals("Switch_2", WifiRemoteButtonListActivity.getGroupVoList(buttons.get()).get(0).getSwitchLabel());

        buttons.get().findViewById(R.id.del_remote).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The screen finishes once the remote has been deleted.
        TestCloud.waitFor(buttons.get()::isFinishing);
        // An empty string means the cloud no longer lists the remote for this device.
        assertEquals("", labels());
        buttons.pause().stop().destroy();
    }
}
