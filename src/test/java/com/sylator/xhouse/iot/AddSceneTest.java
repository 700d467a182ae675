/*
 * Drives the manual-scene add screen through its checks. Saving with no name shows the name hint,
 * and saving with a name but no device asks for a device. The device picker started from the
 * screen refuses a gateway that never reported itself online. The second test adds a Wi-Fi socket
 * whose deviceKeys list one action, picks it, hands the picker's result back, saves, and reads the
 * scene from the cloud. Every tap on the add screen goes through tap(), which sleeps first.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.AddScenesActivity;
import com.sylator.xhouse.iot.ui.activity.SceneSelectDeviceListActivity;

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
 * Adding a manual scene: it needs a name and a device, and the device picker lists the account's
 * devices but refuses one that is offline (one that has not reported itself online); a device that
 * has reported itself online is taken with its action, and the scene is saved with it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSceneTest {
    /**
     * Set by each test before tap() is used, since tap() clicks views of this screen.
     */
    private AddScenesActivity add;

    /** Taps a view of the add screen, after the two seconds it asks between two taps. */
    private void tap(int id) throws InterruptedException {
        // 2100 ms is just over the two seconds, and the sleep runs before every tap, including the
        // first, so each tap adds about 2.1 s to the test.
        Thread.sleep(2100);
        add.findViewById(id).performClick();
    }

    @Test
    public void sceneNeedsANameAndAnOnlineDevice() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-add@example.com");
        // This gateway never reports itself online, so the picker is expected to refuse it at the
        // end.
        TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "SCENEGW")
                .put("deviceType", "RF_GH"), login);
        // The extras that the scene type menu puts for a manual scene.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddScenesActivity.class)
                .putExtra("scene_type", "ACTIVE").putExtra("isAdd", true);
        add = Robolectric.buildActivity(AddScenesActivity.class, intent).setup().get();
        // A first save with nothing filled in must show the scene-name hint.
        tap(R.id.title_btn_right);
        assertEquals(add.getString(R.string.add_scene_name_hint), ShadowToast.getTextOfLatestToast());

        tap(R.id.layout_scene_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("Night");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The dialog's OK writes the typed name into the screen's name field.
        assertEquals("Night", ((TextView) add.findViewById(R.id.tv_scene_name)).getText().toString());
        tap(R.id.title_btn_right);
        // With a name but no device, saving asks for a device instead.
        assertEquals(add.getString(R.string.add_scene_txt_selects), ShadowToast.getTextOfLatestToast());

        tap(R.id.layout_select_device);
        // The picker is built from the intent the add screen just started, so it gets that
        // screen's extras.
        SceneSelectDeviceListActivity picker = Robolectric.buildActivity(SceneSelectDeviceListActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView devices = picker.findViewById(R.id.recycle_device_select);
        // Exactly one entry, because the gateway added above is the account's only device.
        TestCloud.waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        devices.measure(1000, 1000);
        devices.layout(0, 0, 1000, 1000);
        // Measuring and laying out gave the recycler a real first row whose checkbox can be
        // clicked.
        devices.getChildAt(0).findViewById(R.id.box_check).performClick();
        // Ticking the offline device only shows the offline toast.
        assertEquals(picker.getString(R.string.ap_sensor_device_offline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sceneWithAnOnlineDeviceIsSavedWithItsAction() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-action@example.com");
        // The socket reported itself online with the one action a scene can take on it.
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "SCENESS").put("deviceType", "WIFI_SS")
                .put("deviceKeys", new JSONArray().put(new JSONObject().put("name", "On").put("code", "Switch_1").put("data", "1").put("selected", 0))), login);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddScenesActivity.class)
                .putExtra("scene_type", "ACTIVE").putExtra("isAdd", true);
        add = Robolectric.buildActivity(AddScenesActivity.class, intent).setup().get();
        tap(R.id.layout_scene_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("Morning");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        tap(R.id.layout_select_device);
        // The picker's intent is kept, because receiveResult below must get the same intent to
        // route the result back.
        Intent toPicker = shadowOf(add).getNextStartedActivity();
        SceneSelectDeviceListActivity picker = Robolectric.buildActivity(SceneSelectDeviceListActivity.class, toPicker).setup().get();
        RecyclerView devices = picker.findViewById(R.id.recycle_device_select);
        TestCloud.waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        devices.measure(1000, 1000);
        devices.layout(0, 0, 1000, 1000);
        devices.getChildAt(0).findViewById(R.id.box_check).performClick();
        // The picker's confirm button is expected to set the result code and intent read back on
        // the next line.
        picker.findViewById(R.id.title_btn_right).performClick();
        // Robolectric does not deliver the picker's result by itself; receiveResult passes its
        // code and intent to the add screen's onActivityResult for the request that started the
        // picker.
        shadowOf(add).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(R.id.title_btn_right);
        // With a name and a device, saving closes the screen, which marks the save as finished.
        TestCloud.waitFor(add::isFinishing);

        // queryScenes is posted with an empty body, and the new scene is the first entry of the
        // result.
        JSONObject scene = TestCloud.post("scene/queryScenes", new JSONObject(), login[0], login[1]).getJSONArray("result").getJSONObject(0);
        // sceneDevices is parsed through toString, so the test passes whether the cloud stores it
        // as a JSON array or as a string holding one.
        JSONObject action = new JSONArray(scene.get("sceneDevices").toString()).getJSONObject(0);
        assertEquals(socket.getLong("id"), action.getLong("deviceId"));
        // selectKey is likewise parsed from a string, and its first key must keep the code from
        // the socket's deviceKeys.
        assertEquals("Switch_1", new JSONArray(action.getString("selectKey")).getJSONObject(0).getString("code"));
    }
}
