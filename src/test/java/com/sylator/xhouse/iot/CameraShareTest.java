package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.camera.CameraGwDetailOneActivity;
import com.sylator.xhouse.iot.ui.activity.ShareQrCodeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a camera with another account by its email, from the share screen that a camera's
 * settings open: that account has the camera at once, without its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraShareTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sharedCameraReachesTheOtherAccount() throws Exception {
        String[] to = TestCloud.signIn(context, "camera-share-to@example.com");
        String[] from = TestCloud.signIn(context, "camera-share-from@example.com");
        JSONObject camera = TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", "XM0000000009")
                .put("brand", "XM").put("model", "XM"), from);
        // The extras that the camera's settings put in: the share text with its ids as text.
        JSONObject shareJson = new JSONObject().put("deviceType", "CAMERA_XM").put("deviceId", camera.getLong("id") + "")
                .put("devId", "XM0000000009").put("time", System.currentTimeMillis() / 1000);
        Intent intent = new Intent(context, ShareQrCodeActivity.class).putExtra("shareJson", shareJson.toString())
                .putExtra("deviceId", camera.getLong("id") + "").putExtra("deviceType", "CAMERA_XM");
        ShareQrCodeActivity share = Robolectric.buildActivity(ShareQrCodeActivity.class, intent).setup().get();
        ((EditText) share.findViewById(R.id.edt_account)).setText("camera-share-to@example.com");
        share.findViewById(R.id.login_btn).performClick();
        TestCloud.waitFor(() -> share.getString(R.string.scene_share_txt_share_s).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(camera.getLong("id"), TestCloud.devicesOf(to).getJSONObject(0).getLong("id"));

        // Opened by the account it was shared with, the camera's screen hides the settings button.
        TestCloud.signIn(context, "camera-share-to@example.com");
        Intent toCamera = new Intent(context, CameraGwDetailOneActivity.class).putExtra("deviceId", camera.getLong("id"))
                .putExtra("brand", "XM").putExtra("alias", "XM");
        CameraGwDetailOneActivity opened = Robolectric.buildActivity(CameraGwDetailOneActivity.class, toCamera).setup().get();
        TestCloud.waitFor(() -> opened.findViewById(R.id.title_imgbtn_right).getVisibility() == View.GONE);
    }
}
