package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.AddScenesActivity;
import com.sylator.xhouse.iot.ui.activity.SceneSelectDeviceListActivity;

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
 * devices but refuses one that is offline (every device is, with no device linked to the cloud).
 */
@RunWith(RobolectricTestRunner.class)
public class AddSceneTest {
    private AddScenesActivity add;

    /** Taps a view of the add screen, after the two seconds it asks between two taps. */
    private void tap(int id) throws InterruptedException {
        Thread.sleep(2100);
        add.findViewById(id).performClick();
    }

    @Test
    public void sceneNeedsANameAndAnOnlineDevice() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-add@example.com");
        TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "SCENEGW")
                .put("deviceType", "RF_GH"), login);
        // The extras that the scene type menu puts for a manual scene.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddScenesActivity.class)
                .putExtra("scene_type", "ACTIVE").putExtra("isAdd", true);
        add = Robolectric.buildActivity(AddScenesActivity.class, intent).setup().get();
        tap(R.id.title_btn_right);
        assertEquals(add.getString(R.string.add_scene_name_hint), ShadowToast.getTextOfLatestToast());

        tap(R.id.layout_scene_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("Night");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals("Night", ((TextView) add.findViewById(R.id.tv_scene_name)).getText().toString());
        tap(R.id.title_btn_right);
        assertEquals(add.getString(R.string.add_scene_txt_selects), ShadowToast.getTextOfLatestToast());

        tap(R.id.layout_select_device);
        SceneSelectDeviceListActivity picker = Robolectric.buildActivity(SceneSelectDeviceListActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView devices = picker.findViewById(R.id.recycle_device_select);
        TestCloud.waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        devices.measure(1000, 1000);
        devices.layout(0, 0, 1000, 1000);
        devices.getChildAt(0).findViewById(R.id.box_check).performClick();
        assertEquals(picker.getString(R.string.ap_sensor_device_offline), ShadowToast.getTextOfLatestToast());
    }
}
