package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.entity.SceneInfo;
import com.sylator.xhouse.iot.ui.activity.SceneShareActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.AppConstants;

/**
 * Sharing a scene: its share screen lists the account that the scene's socket is shared with, and
 * once that account is chosen and the share sent, the scene is in that account's scene list.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneShareTest {
    @Test
    public void sceneGoesToTheAccountItsDeviceIsSharedWith() throws Exception {
        String[] to = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-share-to@example.com");
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-share-from@example.com");
        JSONObject socket = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "SCENESHARE1")
                .put("deviceType", "WIFI_SS"), login);
        // The socket is shared with the other account.
        TestCloud.post("clientUser/shareDevices", new JSONObject().put("email", "scene-share-to@example.com")
                .put("deviceIds", new JSONArray().put(socket.getLong("id"))), login[0], login[1]);
        long sceneId = TestCloud.post("scene/addScene", new JSONObject().put("name", "Evening").put("type", "ACTIVE")
                .put("background", "").put("sceneDevices", new JSONArray().put(new JSONObject().put("deviceId", socket.getLong("id")))),
                login[0], login[1]).getJSONObject("result").getLong("id");

        // The scene's screen keeps the scene it shows where the share screen reads it.
        AppConstants.sceneInfo = new SceneInfo();
        AppConstants.sceneInfo.setSceneId(sceneId);
        SceneShareActivity share = Robolectric.buildActivity(SceneShareActivity.class).setup().get();
        RecyclerView users = share.findViewById(R.id.recycle_user);
        TestCloud.waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        users.measure(1000, 1000);
        users.layout(0, 0, 1000, 1000);
        users.getChildAt(0).performClick();
        share.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(share::isFinishing);

        JSONArray scenes = TestCloud.post("scene/queryScenes", new JSONObject(), to[0], to[1]).getJSONArray("result");
        assertEquals(1, scenes.length());
        assertEquals("Evening", scenes.getJSONObject(0).getString("name"));
        assertEquals(0, scenes.getJSONObject(0).getInt("isPrimary"));
    }
}
