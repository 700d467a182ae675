/*
 * Creates a scene by posting to the cloud directly, then opens its details screen with the extras
 * its row would give. From there the edit screen is started, and the test confirms the delete in
 * its dialog. Each step waits on visible state: the loaded name on the details screen, then the
 * success toast, before the cloud is queried for an empty scene list.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.AddScenesActivity;
import com.sylator.xhouse.iot.ui.activity.SceneDetailActivity;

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
        // login[1] is the user id: it is parsed with Long.parseLong for the userId fields below.
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-delete@example.com");
        // The scene as the add screen of a second phone sends it.
        long sceneId = TestCloud.post("scene/addScene", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("type", "ACTIVE").put("background", "BACKGROUND1").put("name", "Morning").put("hostId", 1)
                .put("sceneDevices", new JSONArray()), login[0], login[1]).getJSONObject("result").getLong("id");
        // The extras that the scene's row in the scenes tab hands to its details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SceneDetailActivity.class)
                .putExtra("sceneId", sceneId).putExtra("scene_type", "ACTIVE");
        // The details screen loads the scene by its id, so the test waits until the loaded name is
        // shown.
        SceneDetailActivity detail = Robolectric.buildActivity(SceneDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_scene_name);
        TestCloud.waitFor(() -> "Morning".equals(name.getText().toString()));

        // The title's right image button starts the edit screen, whose intent is taken from the
        // details screen's started activities.
        detail.findViewById(R.id.title_imgbtn_right).performClick();
        AddScenesActivity edit = Robolectric.buildActivity(AddScenesActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The edit screen shows the same name, proving the scene reached it from the details
        // screen.
        assertEquals("Morning", ((TextView) edit.findViewById(R.id.tv_scene_name)).getText().toString());
        edit.findViewById(R.id.layout_delete_scene).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The string is read once, outside the lambda, and compared with each toast while waiting.
        String deleted = edit.getString(R.string.device_set_txt_delete_s);
        TestCloud.waitFor(() -> deleted.equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, scene/queryScenes must return an empty result array for this user.
        assertEquals(0, TestCloud.post("scene/queryScenes", new JSONObject().put("userId", Long.parseLong(login[1])),
                login[0], login[1]).getJSONArray("result").length());
    }
}
