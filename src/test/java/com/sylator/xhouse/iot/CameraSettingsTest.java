/*
 * Drives a camera's settings screen against the test cloud with Robolectric. Each test signs in
 * its own account, adds one camera and opens the settings through open, which fills the shared
 * login and camera fields that confirm, alias and the assertions read, so open must come first.
 * Results are checked on the cloud through TestCloud.devicesOf and on the phone through the latest
 * toast or the views. waitFor polls until a condition holds, because the screens reach the cloud
 * asynchronously.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.camera.CamerDeviceShareActivity;
import com.sylator.xhouse.iot.camera.CamerDevicesSetActivity;
import com.sylator.xhouse.iot.camera.CameraConnectComputerActivity;
import com.sylator.xhouse.iot.camera.CameraGwDetailOneActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.PrefsUtils;

/** A camera's settings screen renames and deletes the camera on the cloud, and opens its share screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    /**
     * The application from Robolectric, used to build intents and to send broadcasts to the
     * screens.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The signed-in account as signIn returns it; elements 0 and 1 are passed as the two
     * credentials to TestCloud.post, and alias reads the account's devices with it.
     */
    private String[] login;
    /**
     * The cloud's record of the camera that open added; its id and deviceAlias feed the intents
     * and the assertions.
     */
    private JSONObject camera;

    /** Opens the settings from the camera's screen, as it is opened from the home list. */
    private CamerDevicesSetActivity open(String email) throws Exception {
        // Each test passes a different email, so neither its account nor the camera serial built
        // from it (email + "CAM") clashes with another test's.
        login = TestCloud.signIn(context, email);
        camera = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", email + "CAM")
                .put("brand", "JW").put("model", "CAMERA").put("devicePwd", "135790"), login);
        // The id is read as a long and the alias is the one the cloud gave the camera, so the
        // screen starts from the same record that devicesOf later returns.
        Intent intent = new Intent(context, CameraGwDetailOneActivity.class).putExtra("deviceId", camera.getLong("id"))
                .putExtra("brand", "JW").putExtra("alias", camera.getString("deviceAlias"));
        CameraGwDetailOneActivity screen = Robolectric.buildActivity(CameraGwDetailOneActivity.class, intent).setup().get();
        // The camera screen stores the password 135790 under the serial plus "_pwd", so waiting
        // for that value shows the camera has loaded before the settings button is tapped.
        TestCloud.waitFor(() -> "135790".equals(PrefsUtils.getPreference(screen, "", email + "CAM_pwd")));
        // The title's right button starts the settings; TestCloud.started hands back the intent it
        // started, so the settings are set up with the extras the camera screen chose.
        screen.findViewById(R.id.title_imgbtn_right).performClick();
        return Robolectric.buildActivity(CamerDevicesSetActivity.class, TestCloud.started(screen, CamerDevicesSetActivity.class))
                .setup().get();
    }

    /**
     * Acts on the dialog shown last: given a name it types it into the name field before pressing
     * OK, and given null it only presses OK, as the delete confirmation needs.
     */
    private void confirm(String name) {
        if (name != null) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText(name);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    /**
     * Reads the alias of the account's first device on the cloud. Any exception becomes an
     * AssertionError, so the method fits a waitFor lambda, which cannot throw checked exceptions.
     */
    private String alias() {
        try {
            return TestCloud.devicesOf(login).getJSONObject(0).getString("deviceAlias");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void renameSavesTheNewName() throws Exception {
        CamerDevicesSetActivity set = open("camera-rename@example.com");
        set.findViewById(R.id.layout_name).performClick();
        // The padded " Garden " must reach the cloud as "Garden", so the screen has to trim the
        // typed name before it saves it.
        confirm(" Garden ");
        TestCloud.waitFor(() -> "Garden".equals(alias()));
        // The success toast is only checked after the cloud shows the new alias, so it reports a
        // save that has already happened.
        TestCloud.waitFor(() -> set.getString(R.string.rf_device_set_txt_alert_s).equals(ShadowToast.getTextOfLatestToast()));
        // The settings screen's own name field must show the saved name too, not only the cloud.
        assertEquals("Garden", ((TextView) set.findViewById(R.id.tv_set_device_name)).getText().toString());
    }

    @Test
    public void deleteRemovesTheCameraAndClosesTheScreen() throws Exception {
        CamerDevicesSetActivity set = open("camera-delete@example.com");
        set.findViewById(R.id.layout_delete).performClick();
        confirm(null);
        // A successful delete closes the settings screen; the wait is needed because the delete
        // call finishes off the main thread.
        TestCloud.waitFor(set::isFinishing);
        assertEquals(set.getString(R.string.device_set_txt_delete_s), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestCloud.devicesOf(login).length());
    }

    @Test
    public void deletingACameraTheCloudNoLongerHasIsTold() throws Exception {
        CamerDevicesSetActivity set = open("camera-gone@example.com");
        // The camera is deleted on the cloud behind the screen, so the screen's own delete request
        // fails.
        TestCloud.post("camera/deleteCamera", new JSONObject().put("deviceId", camera.getLong("id")), login[0], login[1]);
        set.findViewById(R.id.btn_delete).performClick();
        confirm(null);
        // The failure toast is awaited instead of asserted directly, because the answer arrives
        // asynchronously.
        TestCloud.waitFor(() -> set.getString(R.string.device_set_txt_delete_f).equals(ShadowToast.getTextOfLatestToast()));
        // On a failed delete the screen stays open.
        assertFalse(set.isFinishing());
    }

    @Test
    public void connectBoxFollowsTheUsersTurnOffOnceTheCameraTakesIt() throws Exception {
        CamerDevicesSetActivity set = open("camera-rtsp@example.com");
        set.findViewById(R.id.layout_device_connect_computer).performClick();
        CameraConnectComputerActivity computer = Robolectric.buildActivity(CameraConnectComputerActivity.class,
                TestCloud.started(set, CameraConnectComputerActivity.class)).setup().get();
        CheckBox connect = computer.findViewById(R.id.cb_connect);
        // The first tap turns the box on; the box must still be checked once the camera answers
        // through a P2P_SETCONNECT broadcast with result 0.
        connect.performClick();
        // The camera takes the change: the P2P SDK's answer (0) as the app's settings listener hands it on.
        context.sendBroadcast(new Intent(CameraConnectComputerActivity.P2P_SETCONNECT).putExtra("result", 0));
        // Idling the main looper runs the broadcast receiver before the box is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(connect.isChecked());
        // The second tap turns the box off, and after another result 0 it must stay off, following
        // the user instead of falling back to its earlier state.
        connect.performClick();
        context.sendBroadcast(new Intent(CameraConnectComputerActivity.P2P_SETCONNECT).putExtra("result", 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(connect.isChecked());
    }

    @Test
    public void shareScreenOpensWithoutACodeWhenTheCameraCloudIsUnreachable() throws Exception {
        CamerDevicesSetActivity set = open("camera-share@example.com");
        set.findViewById(R.id.rl_share).performClick();
        // The share row must start the share screen with the camera's cloud id as cameraId; the
        // default of 0 would fail the check.
        Intent toShare = shadowOf(set).getNextStartedActivity();
        assertEquals(camera.getLong("id"), toShare.getLongExtra("cameraId", 0));
        CamerDeviceShareActivity share = Robolectric.buildActivity(CamerDeviceShareActivity.class, toShare).setup().get();
        // Idling the main looper lets the share screen's pending work run before its code image is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // When no code comes back, the image stays empty and the screen remains open instead of
        // closing.
        assertNull(((ImageView) share.findViewById(R.id.img_qr)).getDrawable());
        assertFalse(share.isFinishing());
    }
}
