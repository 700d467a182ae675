/*
 * Opens the 4G timer screen, presses add period and reads the start time shown in the picker
 * dialog that opens. The clock is read once before the screen opens and again after, so the test
 * still passes if the minute changes in between.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.CustomizeTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A 4G device's timer: a new period starts at the hour and minute it is added. */
@RunWith(RobolectricTestRunner.class)
public class PeriodAddTest {
    @Test
    public void newPeriodStartsNow() {
        // A 24-hour hour and minute, such as 09:05, the same form the dialog shows.
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
        String before = clock.format(new Date());
        CustomizeTimeActivity timer = Robolectric.buildActivity(CustomizeTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomizeTimeActivity.class).putExtra("deviceId", 1L)).setup().get();
        timer.findViewById(R.id.tv_add_period).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        String start = ((TextView) picker.findViewById(R.id.tv_start_time)).getText().toString();
        // Either minute is accepted: if the clock reads 10:59 before the screen opens and 11:00
        // after, a dialog showing either time passes.
        assertTrue(start, start.equals(before) || start.equals(clock.format(new Date())));
    }
}
