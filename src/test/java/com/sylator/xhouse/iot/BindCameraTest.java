package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.DeviceBindCameraActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding one of the account's cameras to a device from the device's bind-camera screen, and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class BindCameraTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String[] login;
    private long gatewayId;

    private void account(String email, boolean withCamera) throws Exception {
        login = TestCloud.signIn(context, email);
        gatewayId = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", email + "GW").put("deviceType", "RF_RGH"), login).getLong("id");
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

        // Opened again, the bound camera is the checked one; tapping it clears the choice.
        DeviceBindCameraActivity again = open();
        tapCameraAndConfirm(again);
        TestCloud.waitFor(again::isFinishing);
        assertEquals(again.getString(R.string.lora_horn_txt_unbind_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, bindStatus());
    }

    @Test
    public void accountWithoutCamerasIsAskedToAddOne() throws Exception {
        account("bind-none@example.com", false);
        DeviceBindCameraActivity bind = open();
        TestCloud.waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.camera_bind_txt_pls_add_camera), ShadowToast.getTextOfLatestToast());
    }
}
