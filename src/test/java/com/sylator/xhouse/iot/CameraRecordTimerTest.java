package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sylator.xhouse.iot.camera.CameraAlarmTimeSetActivity;
import com.sylator.xhouse.iot.camera.RecodeAndQualityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A JW camera's record settings: the timer row takes a period picked before the camera has sent its plan, and the
 * alarm record time picker keeps the shown time.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRecordTimerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void timerIsPickedBeforeThePlanArrives() {
        // Opened with the extras that the camera's settings screen puts in; the SDK stand-in sends no plan.
        Intent intent = new Intent(context, RecodeAndQualityActivity.class).putExtra("callID", "7654500").putExtra("callPwd", "135790");
        RecodeAndQualityActivity record = Robolectric.buildActivity(RecodeAndQualityActivity.class, intent).setup().get();
        TextView timer = record.findViewById(R.id.tv_timer);
        timer.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_end_time).performClick();
        TimePicker end = picker.findViewById(R.id.time_picker_end);
        end.setHour(18);
        end.setMinute(30);
        picker.findViewById(R.id.btn_right).performClick();
        assertEquals("00:00-18:30", timer.getText().toString());
    }

    @Test
    public void timerModeIsNotSavedWithoutAPeriod() {
        Intent intent = new Intent(context, RecodeAndQualityActivity.class).putExtra("callID", "7654501").putExtra("callPwd", "135790");
        RecodeAndQualityActivity record = Robolectric.buildActivity(RecodeAndQualityActivity.class, intent).setup().get();
        // The camera has no plan: the P2P SDK's plan answer (empty) as the app's settings listener hands it on.
        context.sendBroadcast(new Intent(RecodeAndQualityActivity.P2P_RECORD_TIMER).putExtra("timer", ""));
        shadowOf(Looper.getMainLooper()).idle();
        record.findViewById(R.id.cd_time_mode).performClick();
        record.findViewById(R.id.title_btn_right).performClick();
        assertEquals(record.getString(R.string.add_scene_txt_select_time), ShadowToast.getTextOfLatestToast());
        assertFalse(record.isFinishing());
    }

    @Test
    public void alarmTimePickerConfirmedUntouchedKeepsTheShownTime() {
        Intent intent = new Intent(context, RecodeAndQualityActivity.class).putExtra("callID", "7654502").putExtra("callPwd", "135790");
        RecodeAndQualityActivity record = Robolectric.buildActivity(RecodeAndQualityActivity.class, intent).setup().get();
        // The camera records 3 minutes on alarm: its raw answer (2) as the app's settings listener hands it on.
        context.sendBroadcast(new Intent(RecodeAndQualityActivity.P2P_ALARM_RECORD_TIME).putExtra("time", 2));
        shadowOf(Looper.getMainLooper()).idle();
        record.findViewById(R.id.tv_alarm_time).performClick();
        CameraAlarmTimeSetActivity picker = Robolectric.buildActivity(CameraAlarmTimeSetActivity.class,
                shadowOf(record).getNextStartedActivity()).setup().get();
        picker.findViewById(R.id.title_btn_right).performClick();
        assertEquals(3, shadowOf(picker).getResultIntent().getIntExtra("time", 0));
    }
}
