/*
 * Drives an XM camera's settings screen against the test cloud with Robolectric. open signs in a
 * fresh account, adds an XM camera and builds the settings directly from an intent, storing the
 * account in login for the cloud checks. The rename and delete tests check the toast and the
 * account's device list; the alarm test follows the serial from screen to screen. The light tests
 * build the light chooser alone from a JSON string.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.camera.CamerXMDevicesSetActivity;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.XMDevAlarmSetActivity;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.XMDevAlarmTypeSetActivity;
import com.sylator.xhouse.iot.ui.activity.CameraLightChooseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * An XM camera's settings screen renames the camera on the cloud, and deletes it there after
 * asking the camera (the SDK stand-in reaches none) to reset; its alarm settings open the alarm
 * type screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraXMSettingsTest {
    /**
     * The application from Robolectric, used to build the intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The account signed in by open, read back by TestCloud.devicesOf in the assertions.
     */
    private String[] login;

    /** Opens the settings with the extras that the XM camera's preview screen puts in. */
    private CamerXMDevicesSetActivity open(String email) throws Exception {
        // A distinct email per test gives each test its own account and serial (email + "XM").
        login = TestCloud.signIn(context, email);
        // The serial given to the cloud is the value passed below as callID, and the password
        // matches cameraPwd, so the screen's extras describe the camera the cloud holds.
        JSONObject camera = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", email + "XM")
                .put("brand", "XM").put("model", "XM").put("devicePwd", "abcd1234"), login);
        // The deviceId is the cloud's id read as a long, which the rename and delete requests use.
        Intent intent = new Intent(context, CamerXMDevicesSetActivity.class).putExtra("alias", "Camera").putExtra("brand", "XM")
                .putExtra("deviceId", camera.getLong("id")).putExtra("primaryUser", 1).putExtra("callID", email + "XM")
                .putExtra("cameraPwd", "abcd1234");
        // No preceding screen is built; the settings screen starts straight from these extras.
        return Robolectric.buildActivity(CamerXMDevicesSetActivity.class, intent).setup().get();
    }

    @Test
    public void renameSavesTheNewName() throws Exception {
        CamerXMDevicesSetActivity set = open("xm-rename@example.com");
        // The name row opens a dialog with a name field and an OK button.
        set.findViewById(R.id.layout_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText("Porch");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The save runs asynchronously, so the cloud is read only after the success toast shows.
        TestCloud.waitFor(() -> set.getString(R.string.rf_device_set_txt_alert_s).equals(ShadowToast.getTextOfLatestToast()));
        // The account's only device now carries the typed alias.
        assertEquals("Porch", TestCloud.devicesOf(login).getJSONObject(0).getString("deviceAlias"));
    }

    @Test
    public void deleteRemovesTheCameraWhenTheResetGetsNoAnswer() throws Exception {
        CamerXMDevicesSetActivity set = open("xm-delete@example.com");
        set.findViewById(R.id.layout_delete).performClick();
        // OK in the confirmation dialog starts the reset request and then the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Robolectric's main looper clock moves on by one second, running delayed tasks that fall
        // due in that time; the delete only goes ahead once the unanswered reset request has
        // waited there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screen closes after the cloud delete succeeds, which happens asynchronously.
        TestCloud.waitFor(set::isFinishing);
        assertEquals(set.getString(R.string.device_set_txt_delete_s), ShadowToast.getTextOfLatestToast());
        // The account has no devices left.
        assertEquals(0, TestCloud.devicesOf(login).length());
    }

    @Test
    public void alarmTypeOpensFromItsShownValue() throws Exception {
        CamerXMDevicesSetActivity set = open("xm-alarm-type@example.com");
        // The alarm row starts the alarm settings; TestCloud.started returns that intent so the
        // alarm screen gets the extras the settings passed.
        set.findViewById(R.id.layout_sub_alarm).performClick();
        XMDevAlarmSetActivity alarm = Robolectric.buildActivity(XMDevAlarmSetActivity.class,
                TestCloud.started(set, XMDevAlarmSetActivity.class)).setup().get();
        // Tapping the shown alarm type starts the alarm type screen.
        alarm.findViewById(R.id.tv_alarmType).performClick();
        // The serial the settings received as callID reaches the alarm type screen as devId,
        // carried through two screens.
        assertEquals(set.getIntent().getStringExtra("callID"),
                TestCloud.started(alarm, XMDevAlarmTypeSetActivity.class).getStringExtra("devId"));
    }

    @Test
    public void lightTimeOpensForALightWithoutMotionTrigger() throws Exception {
        // The camera's white light as its light screen reads it, with no motion-trigger section.
        String light = new JSONObject().put("Camera.WhiteLight", new JSONObject().put("WorkMode", "Auto").put("Brightness", 40)).toString();
        // The lightTime mode is asked for with a white-light section that has WorkMode and
        // Brightness but no motion-trigger part.
        Intent intent = new Intent(context, CameraLightChooseActivity.class).putExtra("devId", "xm-light").putExtra("intentType", "lightTime")
                .putExtra("lightJson", light);
        CameraLightChooseActivity choose = Robolectric.buildActivity(CameraLightChooseActivity.class, intent).setup().get();
        // The list still fills its six rows although the motion-trigger section is absent.
        assertEquals(6, ((RecyclerView) choose.findViewById(R.id.recycle_camera_list)).getAdapter().getItemCount());
    }

    @Test
    public void lightChooserClosesForAConfigWithoutWhiteLight() throws Exception {
        // The camera's reply as its light screen keeps it, with no white-light section.
        String light = new JSONObject().put("Name", "Camera.WhiteLight").toString();
        // The controlMode mode gets JSON holding only a Name key and no Camera.WhiteLight object.
        Intent intent = new Intent(context, CameraLightChooseActivity.class).putExtra("devId", "xm-light").putExtra("intentType", "controlMode")
                .putExtra("lightJson", light);
        // With no white-light section to read, the chooser finishes itself during setup.
        assertTrue(Robolectric.buildActivity(CameraLightChooseActivity.class, intent).setup().get().isFinishing());
    }
}
