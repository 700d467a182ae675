/*
 * Tests that a camera's arming state, answered through the P2P SDK's settings listener, reaches
 * the camera's screen. The test adds a JW camera to a new account, starts GWellService, and opens
 * the camera's detail screen with that camera's cloud id. It then calls the listener held by
 * P2PHandler's single instance directly, which is what the SDK would do. The service is started
 * before the screen opens and before the listener is read, so the answer goes to the listeners the
 * service handed over.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.p2p.core.P2PHandler;
import com.sylator.xhouse.iot.camera.CameraGwDetailOneActivity;
import com.sylator.xhouse.iot.service.GWellService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.PrefsUtils;

/**
 * The camera link that the login starts (GWellService) hands the P2P SDK the app's listeners; an
 * answer the SDK gives through them reaches the camera's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAnswerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void armingStateFromTheCameraReachesItsScreen() throws Exception {
        String[] login = TestCloud.signIn(context, "camera-answer@example.com");
        JSONObject camera = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", "7654330")
                .put("brand", "JW").put("model", "CAMERA").put("devicePwd", "135790"), login);
        // create() then startCommand(0, 1) runs the service's creation and a first start with no
        // flags and start id 1.
        Robolectric.buildService(GWellService.class, new Intent(context, GWellService.class)).create().startCommand(0, 1);
        Intent intent = new Intent(context, CameraGwDetailOneActivity.class).putExtra("deviceId", camera.getLong("id"))
                .putExtra("brand", "JW").putExtra("alias", camera.getString("deviceAlias"));
        CameraGwDetailOneActivity screen = Robolectric.buildActivity(CameraGwDetailOneActivity.class, intent).setup().get();
        // Loaded, the screen asks the SDK for the camera's arming state; the camera answers armed.
        TestCloud.waitFor(() -> "135790".equals(PrefsUtils.getPreference(screen, "", "7654330_pwd")));
        // The serial must match the deviceSerial added above for the answer to concern this
        // camera; per the comment above, 1 is the armed state.
        P2PHandler.getInstance().getSettingListener().vRetGetRemoteDefenceResult("7654330", 1);
        // Runs the work the listener posted to the main looper, so the label is read after it has
        // changed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.camera_alarm_p),
                ((TextView) screen.findViewById(R.id.tv_alarm_statue)).getText().toString());
    }
}
