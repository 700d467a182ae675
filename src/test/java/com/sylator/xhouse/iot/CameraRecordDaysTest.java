/*
 * Tests a JW camera's record screens: the record list driven by the camera's answers, the calendar
 * popup's month paging, and playback's length label and teardown. cameraSends stands in for the
 * camera's answer by broadcasting the file names on RECORDFILES and then running the main looper,
 * so views can be read straight away. The list test must answer once for today before picking a
 * day, and then answer again with files named for the picked day. Each test ends the activity's
 * lifecycle through pause, stop and destroy.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.camera.CameraGwRecordActivity;
import com.sylator.xhouse.iot.camera.RecordFile;
import com.sylator.xhouse.iot.jiefeng.record.XMPlayBackActivity;
import com.sylator.xhouse.iot.photos.calendar.CalendarDayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** A JW camera's records: a day picked after today's list shows every file of that day; the calendar paged back into last year pages forward to today's month; a file opened for playback shows its length. */
@RunWith(RobolectricTestRunner.class)
public class CameraRecordDaysTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Answers the record request as the camera does through the SDK's callback (its broadcast). */
    private static void cameraSends(String... names) {
        // The answer carries result 1 and the file names as a string array; names follow
        // disc1/<date>_<HH:mm:ss>_M.av.
        XHouseApplication.instances.sendBroadcast(new Intent(CameraGwRecordActivity.RECORDFILES)
                .putExtra("result", 1).putExtra("recordList", names));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedDayShowsBothOfItsFiles() {
        // Opened with the extras that the camera's screen puts in.
        Intent intent = new Intent(context, CameraGwRecordActivity.class).putExtra("callID", "7654501").putExtra("callPwd", "135790");
        ActivityController<CameraGwRecordActivity> controller = Robolectric.buildActivity(CameraGwRecordActivity.class, intent).setup();
        CameraGwRecordActivity records = controller.get();
        // This first answer fills today's list; the final count of 2 shows that this file is no
        // longer listed once the picked day's answer arrives.
        cameraSends("disc1/2025-06-20_07:15:00_M.av");

        records.findViewById(R.id.tv_date).performClick();
        // The month grid is the first child of the flipper in the popup that the date label opens.
        GridView days = (GridView) ((ViewFlipper) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.flipper)).getChildAt(0);
        CalendarDayAdapter month = (CalendarDayAdapter) days.getAdapter();
        // This is seven cells before the position the adapter reports as the first week's end; for
        // example, 13 gives position 6.
        int first = month.getFirstWeekEnd() - 7;
        days.performItemClick(null, first, first);
        // The label now shows the picked date, which is used to build the file names, so the files
        // fall on that day whatever today is.
        String day = ((TextView) records.findViewById(R.id.tv_date)).getText().toString();
        cameraSends("disc1/" + day + "_08:00:00_M.av", "disc1/" + day + "_09:30:00_M.av");

        RecyclerView list = records.findViewById(R.id.rv_record);
        // A RecyclerView creates its row views only when it is laid out; 320 by 2000 pixels gives
        // room for both rows, so getChildCount counts them.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("08:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_video_date)).getText().toString());
        assertEquals("09:30:00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_video_date)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void calendarPagedIntoLastYearComesBackToToday() {
        Intent intent = new Intent(context, CameraGwRecordActivity.class).putExtra("callID", "7654501").putExtra("callPwd", "135790");
        ActivityController<CameraGwRecordActivity> controller = Robolectric.buildActivity(CameraGwRecordActivity.class, intent).setup();
        controller.get().findViewById(R.id.tv_date).performClick();
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView title = calendar.findViewById(R.id.currentMonth);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so June gives 6.
        int month = today.get(Calendar.MONTH) + 1;
        // Back as many months as today's number: December of last year.
        for (int i = 0; i < month; i++) {
            calendar.findViewById(R.id.prevMonth).performClick();
        }
        assertEquals((today.get(Calendar.YEAR) - 1) + "年12月\t", title.getText().toString());

        calendar.findViewById(R.id.nextMonth).performClick();
        assertEquals(today.get(Calendar.YEAR) + "年1月\t", title.getText().toString());
        // Starting at 1 accounts for January, which is already shown; in June, five more presses
        // reach June.
        for (int i = 1; i < month; i++) {
            calendar.findViewById(R.id.nextMonth).performClick();
        }
        assertEquals(today.get(Calendar.YEAR) + "年" + month + "月\t", title.getText().toString());
        // Today's month is the last one; the arrow forward is gone.
        assertNotEquals(View.VISIBLE, calendar.findViewById(R.id.nextMonth).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void playbackShowsTheFilesLength() {
        // Opened with the extras that the record list puts in for playback.
        Bundle file = new Bundle();
        file.putSerializable("file", new RecordFile(0, "disc1/2025-06-20_07:15:00_M.av"));
        // The file_time value 95 is shown as minutes and seconds: 95 / 60 = 1 and 95 % 60 = 35,
        // giving "01:35".
        Intent intent = new Intent(context, XMPlayBackActivity.class).putExtra("recordFile", file)
                .putExtra("deviceId", "7654501").putExtra("file_time", 95);
        ActivityController<XMPlayBackActivity> controller = Robolectric.buildActivity(XMPlayBackActivity.class, intent).setup();
        assertEquals("01:35", ((TextView) controller.get().findViewById(R.id.tv_alltime)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingPlaybackClosesItsLoadingDialog() {
        // Unlike the test above, no recordFile extra is given; only the dialog left after the
        // activity is destroyed is checked.
        Intent intent = new Intent(context, XMPlayBackActivity.class).putExtra("deviceId", "7654501").putExtra("file_time", 95);
        Robolectric.buildActivity(XMPlayBackActivity.class, intent).setup().pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
