package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.FunSDK;
import com.manager.db.XMDevInfo;
import com.sylator.xhouse.iot.jiefeng.CameraSetPwdActivity;
import com.sylator.xhouse.iot.jiefeng.qrcode.view.ByQrCodeXMActivity;
import com.sylator.xhouse.iot.jiefeng.quick.presenter.DevQuickConnectPresenter;
import com.sylator.xhouse.iot.jiefeng.quick.presenter.DevRandomPwdCallback;
import com.sylator.xhouse.iot.jiefeng.quick.view.DevQuickConnectActivity;
import com.sylator.xhouse.iot.jiefeng.quick.view.SmartConnXMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Adding a camera, where the camera SDK is a stand-in that reaches no camera: the Wi-Fi QR step
 * gives up when its time runs out, and the password step tells that the camera wasn't found and
 * leads back to the network setup; nothing is added to the account.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAddTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the password step with the extra that the add screen puts in for the camera it found. */
    private CameraSetPwdActivity open() {
        Intent intent = new Intent(context, CameraSetPwdActivity.class).putExtra("devId", "XM0000000001");
        return Robolectric.buildActivity(CameraSetPwdActivity.class, intent).setup().get();
    }

    private void submit(CameraSetPwdActivity set, String password, String again) {
        ((EditText) set.findViewById(R.id.edt_pwd)).setText(password);
        ((EditText) set.findViewById(R.id.edt_pwd_again)).setText(again);
        set.findViewById(R.id.btn_next_step).performClick();
    }

    @Test
    public void unreachableCameraIsToldAndNothingIsAdded() throws Exception {
        String[] login = TestCloud.signIn(context, "camera-add@example.com");
        CameraSetPwdActivity set = open();
        submit(set, "abcd1234", "abcd1234");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_content);
        assertEquals(set.getString(R.string.xm_camera_fail), message.getText().toString());
        assertEquals(0, TestCloud.devicesOf(login).length());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestCloud.started(set, SmartConnXMActivity.class);
        assertTrue(set.isFinishing());
    }

    @Test
    public void passwordMustMixLettersAndDigitsAndBeTypedTwice() throws Exception {
        TestCloud.signIn(context, "camera-add-pwd@example.com");
        CameraSetPwdActivity set = open();
        submit(set, "ab12", "ab12");
        assertEquals(set.getString(R.string.add_xm_set_pwd2), ShadowToast.getTextOfLatestToast());
        submit(set, "abcdefgh", "abcdefgh");
        assertEquals(set.getString(R.string.add_xm_set_pwd2), ShadowToast.getTextOfLatestToast());
        submit(set, "abcd1234", "abcd1235");
        assertEquals(set.getString(R.string.password_different), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void qrCodeSetupGivesUpWhenNoCameraJoinsInTime() throws Exception {
        String[] login = TestCloud.signIn(context, "camera-add-qr@example.com");
        // The extras that the step before puts in: the Wi-Fi network the camera is to join.
        Intent intent = new Intent(context, ByQrCodeXMActivity.class).putExtra("deviceType", "CAMERA")
                .putExtra("ssid", "Home").putExtra("pwd", "wifi1234");
        ByQrCodeXMActivity qr = Robolectric.buildActivity(ByQrCodeXMActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertTrue(qr.isFinishing());
        assertEquals(qr.getString(R.string.add_wifi_txt_config_fail_need_init), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestCloud.devicesOf(login).length());
    }

    @Test
    public void quickSetupTellsWhenTheJoinedCamerasLoginFails() {
        DevQuickConnectActivity quick = Robolectric.buildActivity(DevQuickConnectActivity.class).setup().get();
        quick.findViewById(R.id.btn_next).performClick();
        XMDevInfo camera = new XMDevInfo();
        camera.setDevId("XM0000000001");
        // The joined camera answers with its random password; the login for its token then fails.
        new DevRandomPwdCallback((DevQuickConnectPresenter) DevQuickConnectActivity.getPresenter(quick), camera)
                .onSuccess("XM0000000001", 5128, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(quick.getString(R.string.add_f) + ":" + FunSDK.EE_NOT_CONNECTED, ShadowToast.getTextOfLatestToast());
    }
}
