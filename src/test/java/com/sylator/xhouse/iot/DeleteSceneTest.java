/*
 * Checks scene screens against scenes posted straight to TestCloud's cloud under the signed-in
 * account. In the first test a scene is opened in its details screen, and its edit screen is built
 * from the intent that the details' title button started. There it is deleted through the confirm
 * dialog, and a queryScenes call to the cloud must then return no scenes. In the second test a
 * scene with a three-key and a one-key device is loaded. A single holder of the details adapter is
 * then bound to both positions in turn, as a scrolled list reuses rows, and the second binding
 * must show only the one key.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.AddScenesActivity;
import com.sylator.xhouse.iot.ui.activity.SceneDetailActivity;
import com.sylator.xhouse.iot.ui.adapter.SceneDeviceListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Deleting a scene from its edit screen, reached from the scene's details: the cloud lists it no more. */
@RunWith(RobolectricTestRunner.class)
public class DeleteSceneTest {
    @Test
    public void deletedSceneIsGone() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-delete@example.com");
        // The scene as the add screen of a second phone sends it.
        long sceneId = TestCloud.post("scene/addScene", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("type", "ACTIVE").put("background", "BACKGROUND1").put("name", "Morning").put("hostId", 1)
                .put("sceneDevices", new JSONArray()), login[0], login[1]).getJSONObject("result").getLong("id");
        // The extras that the scene's row in the scenes tab hands to its details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneDetailActivity.class)
                .putExtra("sceneId", sceneId).putExtra("scene_type", "ACTIVE");
        SceneDetailActivity detail = Robolectric.buildActivity(SceneDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_scene_name);
        // The details screen loads the scene from the cloud asynchronously; its name showing
        // "Morning" marks that the load is done.
        TestCloud.waitFor(() -> "Morning".equals(name.getText().toString()));

        detail.findViewById(R.id.title_imgbtn_right).performClick();
        // Robolectric only records the started intent; getNextStartedActivity takes it, and a new
        // controller builds the edit screen from it.
        AddScenesActivity edit = Robolectric.buildActivity(AddScenesActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Checks that the edit screen was handed the same scene before it is deleted from there.
        assertEquals("Morning", ((TextView) edit.findViewById(R.id.tv_scene_name)).getText().toString());
        edit.findViewById(R.id.layout_delete_scene).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String deleted = edit.getString(R.string.device_set_txt_delete_s);
        // The success toast marks that the delete finished, so only after it is the cloud asked to
        // list the scenes.
        TestCloud.waitFor(() -> deleted.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestCloud.post("scene/queryScenes", new JSONObject().put("userId", Long.parseLong(login[1])),
                login[0], login[1]).getJSONArray("result").length());
    }

    /** A row of the scene's details that the list reuses for a one-key device shows that key alone. */
    @Test
    public void reusedDeviceRowShowsOnlyItsOwnKeys() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-keys@example.com");
        // Each key carries name, code and data; the three-key device gets Left, Middle and Right.
        JSONArray keys = new JSONArray();
        for (String key : new String[] {"Left", "Middle", "Right"}) {
            keys.put(new JSONObject().put("name", key).put("code", key).put("data", "1"));
        }
        JSONObject threeKeys = new JSONObject().put("deviceId", 1).put("deviceAlias", "Hall").put("deviceKeys", keys)
                .put("selectKey", "[{\"code\":\"Left\",\"data\":\"1\"},{\"code\":\"Middle\",\"data\":\"1\"},{\"code\":\"Right\",\"data\":\"1\"}]");
        JSONObject oneKey = new JSONObject().put("deviceId", 2).put("deviceAlias", "Porch")
                .put("deviceKeys", new JSONArray().put(new JSONObject().put("name", "Light").put("code", "Light").put("data", "1")));
        long sceneId = TestCloud.post("scene/addScene", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("type", "ACTIVE").put("background", "BACKGROUND1").put("name", "Night").put("hostId", 1)
                .put("sceneDevices", new JSONArray().put(threeKeys).put(oneKey)), login[0], login[1]).getJSONObject("result").getLong("id");
        SceneDetailActivity detail = Robolectric.buildActivity(SceneDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SceneDetailActivity.class).putExtra("sceneId", sceneId).putExtra("scene_type", "ACTIVE")).setup().get();
        // The adapter of the active-scene list, as the details screen holds it.
        SceneDeviceListAdapter devices = SceneDetailActivity.getSceneActiveAdapter(detail);
        // Two rows, one for each device, show that the scene's devices have loaded.
        TestCloud.waitFor(() -> devices.getItemCount() == 2);

        // The row that showed the three-key device, scrolled out and bound again to the one-key device.
        RecyclerView.ViewHolder row = devices.onCreateViewHolder(detail.findViewById(R.id.recycle_active), 0);
        // Binding position 0 first fills all three key labels; binding position 1 into the same
        // holder must then hide the second and third labels instead of keeping "Middle" and
        // "Right".
        devices.onBindViewHolder(row, 0);
        devices.onBindViewHolder(row, 1);
        assertEquals("Light", ((TextView) row.itemView.findViewById(R.id.tv_btn_name)).getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_btn_name2).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_btn_name3).getVisibility());
    }
}
