/*
 * Covers the timed-scene flow. The scene-type menu must start the add screen with scene_type
 * TIMING. On that screen, the time row starts the time-and-days picker, and the picker's result is
 * fed back to the add screen by hand, which must then show 07:30 and Monday.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sylator.xhouse.iot.ui.activity.AddScenesActivity;
import com.sylator.xhouse.iot.ui.activity.ScenesSelectActivity;
import com.sylator.xhouse.iot.ui.activity.SetTimeCycleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A timed scene: the scene type menu opens its add screen, and the time picker hands the time and days back to it. */
@RunWith(RobolectricTestRunner.class)
public class SceneTimingTest {
    @Test
    public void typeMenuOpensATimedScene() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-menu@example.com");
        ScenesSelectActivity menu = Robolectric.buildActivity(ScenesSelectActivity.class).setup().get();
        menu.findViewById(R.id.layout_timed).performClick();
        // The intent the menu started must target the add screen and mark the scene as TIMING.
        assertEquals("TIMING", TestCloud.started(menu, AddScenesActivity.class).getStringExtra("scene_type"));
    }

    @Test
    public void pickedTimeComesBackToTheScene() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "scene-time@example.com");
        // The extras match those the menu passes, with isAdd set so the screen opens for a new
        // scene.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddScenesActivity.class)
                .putExtra("scene_type", "TIMING").putExtra("isAdd", true);
        AddScenesActivity add = Robolectric.buildActivity(AddScenesActivity.class, intent).setup().get();
        add.findViewById(R.id.layout_scene_timed).performClick();
        // The intent started by the time row is kept. It is used to build the picker and, below,
        // to pair the picker's result with its request.
        Intent next = TestCloud.started(add, SetTimeCycleActivity.class);
        SetTimeCycleActivity picker = Robolectric.buildActivity(SetTimeCycleActivity.class, next).setup().get();
        TimePicker time = picker.findViewById(R.id.tp_time);
        // Hour 7 and minute 30 must show as 07:30, so a one-digit hour is shown with a leading
        // zero.
        time.setCurrentHour(7);
        time.setCurrentMinute(30);
        // Only Monday is picked, so the week text must be exactly the Monday label.
        picker.findViewById(R.id.layout_monday).performClick();
        // The right title button is what sets the picker's result intent read below.
        picker.findViewById(R.id.title_btn_right).performClick();

        // The add screen and picker are built separately, so the picker's result intent is
        // delivered by hand under request code 104 and RESULT_OK.
        shadowOf(add).receiveResult(next, 104, shadowOf(picker).getResultIntent());
        assertEquals("07:30", ((TextView) add.findViewById(R.id.tv_scene_time)).getText().toString());
        assertEquals(add.getString(R.string.utils_week_mon), ((TextView) add.findViewById(R.id.tv_scene_week)).getText().toString());
    }
}
