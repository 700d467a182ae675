/*
 * Drives a 4G controller's authorised-numbers screen through its real entry path: detail screen,
 * settings, whitelist row. One test adds a number, edits its nickname and deletes it. One checks
 * that a stored begin date reopens on the same day in the date picker. One moves numbers from a
 * second controller of the same account. The helpers share one pattern: build each screen from the
 * Intent the previous one started, then tear down the screens it no longer needs. Results are read
 * from the static list getter only after the cloud's answer has arrived.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.gsm.AddPhotoActivity;
import com.sylator.xhouse.iot.gsm.GsmAuthPhotoActivity;
import com.sylator.xhouse.iot.gsm.GsmDeviceDetailActivity;
import com.sylator.xhouse.iot.gsm.GsmDevicesSetActivity;
import com.sylator.xhouse.iot.ui.activity.GsmNumberRecoveryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.constants.AppConstants;

/** A 4G controller's authorised numbers are kept, listed, edited, deleted and moved from another controller. */
@RunWith(RobolectricTestRunner.class)
public class GsmNumbersTest {
    /** The numbers screen of a 4G controller on firmware 4.5.1, opened from its settings' whitelist row. */
    private static ActivityController<GsmAuthPhotoActivity> numbersOf(JSONObject gsm) throws Exception {
        // The chain starts at the detail screen because the settings screen is built from the
        // exact Intent that the detail screen's settings button starts.
        ActivityController<GsmDeviceDetailActivity> detail = Robolectric.buildActivity(GsmDeviceDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GsmDeviceDetailActivity.class).putExtra("deviceId", gsm.getLong("id"))
                .putExtra("deviceType", "GSM_CONTROL").putExtra("deviceAlias", "Gate")).setup();
        // The settings button is pressed only once the shared version constant holds 4.5.1, the
        // firmware that addController sends; the test waits on this so the settings screen opens
        // with that value already loaded.
        TestCloud.waitFor(() -> "4.5.1".equals(AppConstants.UPDATA_VERSION));
        detail.get().findViewById(R.id.title_imgbtn_right).performClick();
        ActivityController<GsmDevicesSetActivity> settings = Robolectric.buildActivity(GsmDevicesSetActivity.class,
                TestCloud.started(detail.get(), GsmDevicesSetActivity.class)).setup();
        settings.get().findViewById(R.id.rl_phone_white).performClick();
        ActivityController<GsmAuthPhotoActivity> numbers = Robolectric.buildActivity(GsmAuthPhotoActivity.class,
                TestCloud.started(settings.get(), GsmAuthPhotoActivity.class)).setup();
        // Settings and detail are destroyed before returning, leaving only the numbers screen for
        // the caller to manage and close.
        settings.pause().stop().destroy();
        detail.pause().stop().destroy();
        return numbers;
    }

    /**
     * Every controller here is registered with firmware 4.5.1, which is the value numbersOf waits
     * for before it opens settings.
     */
    private static JSONObject addController(String deviceNo, String[] login) throws Exception {
        return TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", deviceNo).put("deviceType", "GSM_CONTROL")
                .put("firmwareVersion", "4.5.1"), login);
    }

    /** The row of the numbers list at the position, laid out as on a phone. */
    private static RecyclerView.ViewHolder row(GsmAuthPhotoActivity numbers, int position) {
        RecyclerView list = numbers.findViewById(R.id.recycle_user_list);
        // A RecyclerView under Robolectric has no children until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null for every position without these two
        // calls.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static int listed(GsmAuthPhotoActivity numbers) {
        // -1 stands for "not loaded yet", so a wait for 0 passes only once an empty list has
        // really arrived, not while the getter is still null.
        return GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(numbers) == null ? -1 : GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(numbers).size();
    }

    @Test
    public void numberIsListedEditedAndDeleted() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "gsm-numbers@example.com");
        ActivityController<GsmAuthPhotoActivity> numbers = numbersOf(addController("GSMNUM1", login));
        // Waiting for 0 rather than -1 ensures the first load has finished before the add button
        // is pressed.
        TestCloud.waitFor(() -> listed(numbers.get()) == 0);

        numbers.get().findViewById(R.id.title_imgbtn_right).performClick();
        ActivityController<AddPhotoActivity> add = Robolectric.buildActivity(AddPhotoActivity.class,
                TestCloud.started(numbers.get(), AddPhotoActivity.class)).setup();
        ((EditText) add.get().findViewById(R.id.edt_nickname)).setText("Ann");
        ((EditText) add.get().findViewById(R.id.edt_phone)).setText("5550100");
        add.get().findViewById(R.id.title_btn_right).performClick();
        // The add screen finishing is the sign that the save went through;
        // numbers.pause().resume() then replays the return to the list.
        TestCloud.waitFor(add.get()::isFinishing);
        numbers.pause().resume();
        TestCloud.waitFor(() -> listed(numbers.get()) == 1);
        assertEquals("5550100", GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(numbers.get()).get(0).phoneNumber);
        // The end time was never typed on the add screen, so this asserts the value the saved
        // entry gets when none is chosen.
        assertEquals("20991230", GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(numbers.get()).get(0).endTime);

        // A tap on the row edits it: the new nickname replaces the old one.
        row(numbers.get(), 0).itemView.findViewById(R.id.rl_item).performClick();
        // The row tap starts the same AddPhotoActivity class as the add button, now for the
        // existing entry; only the nickname is changed.
        ActivityController<AddPhotoActivity> edit = Robolectric.buildActivity(AddPhotoActivity.class,
                TestCloud.started(numbers.get(), AddPhotoActivity.class)).setup();
        ((EditText) edit.get().findViewById(R.id.edt_nickname)).setText("Ann B");
        edit.get().findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(edit.get()::isFinishing);
        numbers.pause().resume();
        // The count must still be 1: an edit replaces the entry's nickname and must not add a
        // second row.
        TestCloud.waitFor(() -> listed(numbers.get()) == 1 && "Ann B".equals(GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(numbers.get()).get(0).nickname));

        row(numbers.get(), 0).itemView.findViewById(R.id.img_delete).performClick();
        // Deleting asks for confirmation first; the row's delete icon alone leaves the list
        // unchanged until dialog_ok is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> listed(numbers.get()) == 0);
        numbers.pause().stop().destroy();
    }

    @Test
    public void datedNumberOpensItsStartOnTheStoredDay() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "gsm-dated@example.com");
        JSONObject gsm = addController("GSMDATE1", login);
        // The number is authorised straight through the cloud with begin date 20250131 and end
        // date 20250331, so the screen only has to read it back.
        TestCloud.post("gsm/authorizeGsmNumber", new JSONObject().put("userId", Long.parseLong(login[1])).put("deviceId", gsm.getLong("id"))
                .put("nickname", "Ann").put("phoneNumber", "5550100").put("code", "Switch_1")
                .put("beginDate", "20250131").put("endDate", "20250331"), login[0], login[1]);
        ActivityController<GsmAuthPhotoActivity> numbers = numbersOf(gsm);
        TestCloud.waitFor(() -> listed(numbers.get()) == 1);

        row(numbers.get(), 0).itemView.findViewById(R.id.rl_item).performClick();
        ActivityController<AddPhotoActivity> edit = Robolectric.buildActivity(AddPhotoActivity.class,
                TestCloud.started(numbers.get(), AddPhotoActivity.class)).setup();
        edit.get().findViewById(R.id.tv_start_time).performClick();
        // Tapping the start field shows a DatePickerDialog, and the picker it holds is the latest
        // dialog shown.
        DatePicker start = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // Worked example: the stored 20250131 must open as year 2025, month Calendar.JANUARY (0 in
        // java.util.Calendar) and day 31.
        assertEquals(2025, start.getYear());
        assertEquals(Calendar.JANUARY, start.getMonth());
        assertEquals(31, start.getDayOfMonth());
        edit.pause().stop().destroy();
        numbers.pause().stop().destroy();
    }

    @Test
    public void numbersMoveFromAnotherController() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "gsm-transfer@example.com");
        JSONObject old = addController("GSMOLD1", login);
        // Two controllers share the account: the number is authorised on the old one only, and the
        // replacement starts with an empty list.
        JSONObject replacement = addController("GSMNEW1", login);
        TestCloud.post("gsm/authorizeGsmNumber", new JSONObject().put("userId", Long.parseLong(login[1])).put("deviceId", old.getLong("id"))
                .put("nickname", "Ann").put("phoneNumber", "5550100").put("code", "Switch_1"), login[0], login[1]);
        ActivityController<GsmAuthPhotoActivity> numbers = numbersOf(replacement);
        TestCloud.waitFor(() -> listed(numbers.get()) == 0);

        numbers.get().findViewById(R.id.rl_nb_transfer).performClick();
        ActivityController<GsmNumberRecoveryActivity> transfer = Robolectric.buildActivity(GsmNumberRecoveryActivity.class,
                TestCloud.started(numbers.get(), GsmNumberRecoveryActivity.class)).setup();
        // The other controller is offered, the one the numbers go to is not.
        TestCloud.waitFor(() -> GsmNumberRecoveryActivity.getDeviceList(transfer.get()) != null
                && GsmNumberRecoveryActivity.getDeviceList(transfer.get()).size() == 1);
        assertEquals("GSMOLD1", ((DeviceInfo) GsmNumberRecoveryActivity.getDeviceList(transfer.get()).get(0)).getDeviceNo());
        transfer.get().findViewById(R.id.title_btn_right).performClick();
        // Pressing the title button alone does not move anything; the move runs only after
        // dialog_ok in the confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(transfer.get()::isFinishing);
        transfer.pause().stop().destroy();

        // After the transfer screen finishes, pausing and resuming the numbers screen replays the
        // user's return, and the wait then expects the moved number to be listed.
        numbers.pause().resume();
        TestCloud.waitFor(() -> listed(numbers.get()) == 1);
        assertEquals("5550100", GsmAuthPhotoActivity.getGsmPhoneWhiteVoList(numbers.get()).get(0).phoneNumber);
        numbers.pause().stop().destroy();
    }
}
