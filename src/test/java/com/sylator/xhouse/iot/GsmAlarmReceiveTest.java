/*
 * Exercises a GSM device's alarm receivers through the test cloud. open signs in, adds the device,
 * turns phone alarms on, seeds the requested number of phones, and opens the alarm settings. It
 * waits there for phone alarms to read as on, then follows the tapped entry to its receiver
 * screen. The tests add and delete a phone, and add and delete an email after switching email
 * alarms on and after a bad address is refused. A third checks that with five phones the add
 * button refuses a sixth. Deletes go through clickFirstDelete, which lays the list out, taps the
 * first row's delete control and confirms.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.GsmLoraAlarmEmailActivity;
import com.sylator.xhouse.iot.ui.activity.GsmLoraAlarmPhoneActivity;
import com.sylator.xhouse.iot.ui.activity.GsmLoraAlarmSetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A GSM device's alarm settings: switching a kind of receiver on, adding a phone or an email and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class GsmAlarmReceiveTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the device's alarm settings and from there the screen of the given entry. */
    private <T extends android.app.Activity> T open(String email, int entry, Class<T> screen, int phones) throws Exception {
        // Each test passes its own email, so each gets its own account and device.
        String[] login = TestCloud.signIn(context, email);
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", email + "GSM"), login);
        // Phone alarms are on (switched from a second phone), with the given count of phones; email alarms stay off.
        TestCloud.post("lora/setAlarmPush", new JSONObject().put("userId", Long.parseLong(login[1])).put("deviceId", gsm.getLong("id"))
                .put("alarmPushType", "SMS_PHONE_PUSH").put("isPush", 1), login[0], login[1]);
        for (int i = 0; i < phones; i++) {
            // Numbers run "7700900100", "7700900101" and so on, one per i, so the seeded phones
            // are all distinct.
            TestCloud.post("lora/addAlarmReceive", new JSONObject().put("userId", Long.parseLong(login[1])).put("deviceId", gsm.getLong("id"))
                    .put("alarmPushType", "SMS_PHONE_PUSH").put("phoneNumber", "770090010" + i).put("areaCode", "+44"), login[0], login[1]);
        }
        TestCloud.tap(gsm);
        GsmLoraAlarmSetActivity set = Robolectric.buildActivity(GsmLoraAlarmSetActivity.class,
                new Intent(context, GsmLoraAlarmSetActivity.class).putExtra("deviceId", gsm.getLong("id"))).setup().get();
        String on = set.getString(R.string.gsmlora_on);
        // Waiting for the on state makes sure the screen has loaded the cloud settings before an
        // entry is tapped.
        TestCloud.waitFor(() -> on.contentEquals(((TextView) set.findViewById(R.id.tv_alarm_phone_statue)).getText()));
        set.findViewById(entry).performClick();
        // The entry only records a start intent, and the receiver screen is built from it.
        return Robolectric.buildActivity(screen, shadowOf(set).getNextStartedActivity()).setup().get();
    }

    private static void clickFirstDelete(RecyclerView list) {
        // A layout pass is needed before any row view exists for getChildAt(0).
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.img_reduce_phone).performClick();
        // Deletes ask for confirmation, and only dialog_ok sends them.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    @Test
    public void phoneIsAddedAndDeleted() throws Exception {
        GsmLoraAlarmPhoneActivity phone = open("alarm-phone@example.com", R.id.layout_gsmlora_phone_receive, GsmLoraAlarmPhoneActivity.class, 0);
        phone.findViewById(R.id.layout_add_phone).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_areacode)).setText("+44");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText(" 7700900123 ");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // mlist fills only once the cloud has answered the add, hence the wait.
        TestCloud.waitFor(() -> phone.mlist.size() == 1);
        // The number was typed as " 7700900123 " and is stored trimmed.
        assertEquals("7700900123", phone.mlist.get(0).phoneNumber);
        assertEquals("+44", phone.mlist.get(0).areaCode);

        clickFirstDelete(phone.findViewById(R.id.rv_phone));
        TestCloud.waitFor(() -> phone.mlist.isEmpty());
    }

    @Test
    public void emailIsAddedAndDeleted() throws Exception {
        GsmLoraAlarmEmailActivity mail = open("alarm-mail@example.com", R.id.layout_gsmlora_email, GsmLoraAlarmEmailActivity.class, 0);
        // The email screen shows the email switch, off, and takes no address while it is.
        assertEquals(View.VISIBLE, mail.findViewById(R.id.view_unclick).getVisibility());
        mail.findViewById(R.id.layout_add_phone).performClick();
        // While the switch is off, the add tap opens no dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // With email alarms switched on, the next add tap opens the input dialog.
        mail.findViewById(R.id.img_switch).performClick();
        mail.findViewById(R.id.layout_add_phone).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("not-an-address");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The malformed address gets the email error toast, and the field of the latest dialog is
        // then refilled with a valid address.
        assertEquals(mail.getString(R.string.password_txt_email_error), ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("alarm@example.com");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> mail.mlist.size() == 1);
        // The stored entry carries the address exactly as typed.
        assertEquals("alarm@example.com", mail.mlist.get(0).email);

        clickFirstDelete(mail.findViewById(R.id.rv_phone));
        TestCloud.waitFor(() -> mail.mlist.isEmpty());
    }

    @Test
    public void sixthPhoneIsRefused() throws Exception {
        GsmLoraAlarmPhoneActivity phone = open("alarm-five@example.com", R.id.layout_gsmlora_phone_receive, GsmLoraAlarmPhoneActivity.class, 5);
        // Waits for all five seeded phones before trying to add one more.
        TestCloud.waitFor(() -> phone.mlist.size() == 5);
        phone.findViewById(R.id.layout_add_phone).performClick();
        // At five phones the add tap shows the limit toast and opens no dialog.
        assertEquals(phone.getString(R.string.alarm_add_phone_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
