/*
 * Tests a JW camera's arm control against the cloud's copy of the device. Each test adds one
 * camera, opens its detail screen, and waits until the camera's password is stored. It then taps
 * the arm icon and sends the P2P_GETARMINGSET broadcast with a result code, as the settings
 * listener would. It polls the cloud's device list until defenceStatus holds the expected value,
 * then checks the screen's label. One test toggles twice in a row; the other retries after a
 * command that got no answer.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sylator.xhouse.iot.camera.CameraGwDetailOneActivity;
import com.sylator.xhouse.iot.ui.fragment.HomeDeviceFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.PrefsUtils;

/** A JW camera's screen arms the camera with one tap and disarms it with the next, once each answer is in. */
@RunWith(RobolectricTestRunner.class)
public class CameraArmTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachTapSwitchesArming() throws Exception {
        String[] login = TestCloud.signIn(context, "camera-arm@example.com");
        JSONObject added = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", "7654400")
                .put("brand", "JW").put("model", "CAMERA").put("devicePwd", "135790"), login);
        Intent intent = new Intent(context, CameraGwDetailOneActivity.class).putExtra("deviceId", added.getLong("id"))
                .putExtra("brand", "JW").putExtra("alias", added.getString("deviceAlias"));
        CameraGwDetailOneActivity camera = Robolectric.buildActivity(CameraGwDetailOneActivity.class, intent).setup().get();
        TestCloud.waitFor(() -> "135790".equals(PrefsUtils.getPreference(camera, "", "7654400_pwd")));
        TextView state = camera.findViewById(R.id.tv_alarm_statue);
        // The order matters because each tap switches from the state the previous one left: the
        // new camera becomes 1 (camera_alarm_p), then 0 (camera_alarm_n).
        int[] expected = {1, 0};
        for (int defence : expected) {
            camera.findViewById(R.id.img_alarm_set).performClick();
            // The camera takes the command: the P2P SDK's arming answer as the app's settings listener hands it on.
            context.sendBroadcast(new Intent(HomeDeviceFragment.P2P_GETARMINGSET).putExtra("result", 9997));
            // Index 0 is the camera added here, the only device this test puts on the account.
            TestCloud.waitFor(() -> {
                try {
                    return TestCloud.devicesOf(login).getJSONObject(0).getInt("defenceStatus") == defence;
                } catch (Exception e) {
                    // Exceptions from reading the cloud's answer are rethrown unchecked, because
                    // the lambda body can only throw an unchecked exception.
                    throw new AssertionError(e);
                }
            });
            // The label is checked only after the cloud shows the new state, so it reflects the
            // answer that was handled.
            assertEquals(camera.getString(defence == 1 ? R.string.camera_alarm_p : R.string.camera_alarm_n), state.getText().toString());
        }
    }

    @Test
    public void aTapAfterAFailedArmArmsAgain() throws Exception {
        String[] login = TestCloud.signIn(context, "camera-rearm@example.com");
        JSONObject added = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", "7654401")
                .put("brand", "JW").put("model", "CAMERA").put("devicePwd", "135790"), login);
        Intent intent = new Intent(context, CameraGwDetailOneActivity.class).putExtra("deviceId", added.getLong("id"))
                .putExtra("brand", "JW").putExtra("alias", added.getString("deviceAlias"));
        CameraGwDetailOneActivity camera = Robolectric.buildActivity(CameraGwDetailOneActivity.class, intent).setup().get();
        TestCloud.waitFor(() -> "135790".equals(PrefsUtils.getPreference(camera, "", "7654401_pwd")));
        // The camera can't take the arm command (9998: sent but not answered, as on a poor network).
        camera.findViewById(R.id.img_alarm_set).performClick();
        context.sendBroadcast(new Intent(HomeDeviceFragment.P2P_GETARMINGSET).putExtra("result", 9998));
        // Running the main looper here lets the failed answer be handled before the second tap, so
        // that tap starts from the state the failure left.
        shadowOf(Looper.getMainLooper()).idle();
        // The user taps again and this time the camera takes it.
        camera.findViewById(R.id.img_alarm_set).performClick();
        context.sendBroadcast(new Intent(HomeDeviceFragment.P2P_GETARMINGSET).putExtra("result", 9997));
        TestCloud.waitFor(() -> {
            try {
                // optInt with default -1 keeps the poll waiting, not throwing, while defenceStatus
                // is missing, because -1 never equals 1.
                return TestCloud.devicesOf(login).getJSONObject(0).optInt("defenceStatus", -1) == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(camera.getString(R.string.camera_alarm_p), ((TextView) camera.findViewById(R.id.tv_alarm_statue)).getText().toString());
    }
}
