package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.MainActivity2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Running a manual scene from the scenes tab: a scene stored in the cloud is listed, can't be run
 * while it is off, and once switched on it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class RunSceneTest {
    @Test
    public void switchedOnSceneRuns() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-run@example.com");
        // The scene as the add screen of a second phone sends it.
        TestCloud.post("scene/addScene", new JSONObject().put("userId", Long.parseLong(login[1])).put("type", "ACTIVE")
                .put("background", "BACKGROUND1").put("name", "Evening").put("hostId", 1)
                .put("sceneDevices", new JSONArray()), login[0], login[1]);
        ActivityController<MainActivity2> home = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = home.get();
        main.findViewById(R.id.layout_scenes).performClick();
        TestCloud.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recycle_scenes);
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        View scene = row(main);
        assertEquals("Evening", ((TextView) scene.findViewById(R.id.tv_scene_name)).getText().toString());
        assertFalse(scene.findViewById(R.id.img_power).isEnabled());

        scene.findViewById(R.id.img_switch).performClick();
        TestCloud.waitFor(() -> row(main).findViewById(R.id.img_power).isEnabled());
        // Switching on says the same as running, so what switching said is cleared first.
        ShadowToast.reset();
        row(main).findViewById(R.id.img_power).performClick();
        String ran = main.getString(R.string.scene_detail_txt_action_s);
        TestCloud.waitFor(() -> ran.equals(ShadowToast.getTextOfLatestToast()));
        TestCloud.close(home);
    }

    /** The scene's row, laid out. */
    private static View row(MainActivity2 main) {
        RecyclerView list = main.findViewById(R.id.recycle_scenes);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    @Test
    public void scenesTabOpensOnceTheHomeScreenIsRecreated() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-recreate@example.com");
        TestCloud.post("scene/addScene", new JSONObject().put("userId", Long.parseLong(login[1])).put("type", "ACTIVE")
                .put("background", "BACKGROUND1").put("name", "Morning").put("hostId", 1)
                .put("sceneDevices", new JSONArray()), login[0], login[1]);
        // The home screen is built again from its saved state, as after turning the phone (once its delayed location task has run).
        ActivityController<MainActivity2> home = Robolectric.buildActivity(MainActivity2.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.recreate();
        MainActivity2 main = home.get();
        main.findViewById(R.id.layout_scenes).performClick();
        TestCloud.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recycle_scenes);
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        assertEquals("Morning", ((TextView) row(main).findViewById(R.id.tv_scene_name)).getText().toString());
        TestCloud.close(home);
    }
}
