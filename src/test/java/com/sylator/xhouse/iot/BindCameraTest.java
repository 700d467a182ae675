package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.DeviceBindCameraActivity;
import com.sylator.xhouse.iot.ui.activity.RfRghHostDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding one of the account's cameras to a device from the device's bind-camera screen, and unbinding it; the
 * device's own screen shows its camera button while a camera is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class BindCameraTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String[] login;
    private long gatewayId;
    private JSONObject gateway;

    private void account(String email, boolean withCamera) throws Exception {
        login = TestCloud.signIn(context, email);
        gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", email + "GW").put("deviceType", "RF_RGH"), login);
        gatewayId = gateway.getLong("id");
        if (withCamera) {
            TestCloud.addDevice("camera/addCamera", new JSONObject().put("deviceSerial", email + "CAM").put("brand", "JW"), login);
        }
    }

    /** Opens the screen with the extras that a device's settings screen puts in. */
    private DeviceBindCameraActivity open() {
        Intent intent = new Intent(context, DeviceBindCameraActivity.class).putExtra("deviceId", gatewayId)
                .putExtra("deviceType", "RF_RGH");
        return Robolectric.buildActivity(DeviceBindCameraActivity.class, intent).setup().get();
    }

    /** Taps the first camera of the list once it is shown, then the confirm button. */
    private void tapCameraAndConfirm(DeviceBindCameraActivity bind) throws InterruptedException {
        RecyclerView list = bind.findViewById(R.id.recycle_camera_list);
        TestCloud.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item).performClick();
        bind.findViewById(R.id.title_btn_right).performClick();
    }

    private int bindStatus() throws Exception {
        return TestCloud.post("camera/queryUserCameras", new JSONObject().put("deviceId", gatewayId), login[0], login[1])
                .getJSONArray("result").getJSONObject(0).getInt("bindStatus");
    }

    @Test
    public void cameraIsBoundThenUnboundByTappingItAgain() throws Exception {
        account("bind-camera@example.com", true);
        DeviceBindCameraActivity bind = open();
        tapCameraAndConfirm(bind);
        TestCloud.waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.lora_horn_txt_bind_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, bindStatus());
        // The gateway's screen, opened from the home list, shows the camera button.
        TestCloud.tap(gateway);
        ActivityController<RfRghHostDetailActivity> host = Robolectric.buildActivity(RfRghHostDetailActivity.class,
                new Intent(context, RfRghHostDetailActivity.class).putExtra("deviceId", gatewayId)).setup();
        View camera = host.get().findViewById(R.id.ll_btn_camera);
        TestCloud.waitFor(() -> camera.getVisibility() == View.VISIBLE);
        host.pause();

        // Opened again, the bound camera is the checked one; tapping it clears the choice.
        DeviceBindCameraActivity again = open();
        tapCameraAndConfirm(again);
        TestCloud.waitFor(again::isFinishing);
        assertEquals(again.getString(R.string.lora_horn_txt_unbind_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, bindStatus());
        // Back on the gateway's screen the camera button is gone.
        host.resume();
        TestCloud.waitFor(() -> camera.getVisibility() == View.GONE);
        host.pause().stop().destroy();
    }

    @Test
    public void accountWithoutCamerasIsAskedToAddOne() throws Exception {
        account("bind-none@example.com", false);
        DeviceBindCameraActivity bind = open();
        TestCloud.waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.camera_bind_txt_pls_add_camera), ShadowToast.getTextOfLatestToast());
    }
}
