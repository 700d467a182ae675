/*
 * Two delete paths are run against TestCloud's cloud, each checked by what the app finally shows.
 * The first adds an RF gateway, opens its settings screen with only the type in the intent,
 * confirms the delete, and checks both the success toast and that the account lists no devices.
 * The second adds a Wi-Fi S6 device, finds its row in the home list, long-presses it to show the
 * delete control, and confirms. It then expects the failure toast and the progress dialog gone.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceSetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Deleting an RF gateway from its settings screen takes it off the account; deleting from the home
 * list a device of a type it has no delete for ends as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteDeviceTest {
    @Test
    public void confirmedDeleteRemovesTheGateway() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "delete@example.com");
        // The settings intent below carries only deviceType, so the new gateway reaches the screen
        // through TestCloud.tap here rather than through extras.
        TestCloud.tap(TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", "DELGW1").put("deviceType", "RF_RGH"), login));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfDeviceSetActivity.class).putExtra("deviceType", "RF_RGH");
        RfDeviceSetActivity set = Robolectric.buildActivity(RfDeviceSetActivity.class, intent).setup().get();
        set.findViewById(R.id.layout_delete_rf_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // The screen finishes only after the delete is answered, so the toast and the account's
        // device count are read after that.
        TestCloud.waitFor(set::isFinishing);
        assertEquals(set.getString(R.string.device_set_txt_delete_s), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestCloud.devicesOf(login).length());
    }

    @Test
    public void homeDeleteOfAnUnlistedTypeEndsAsFailed() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "delete-s6@example.com");
        TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "DELS601").put("deviceType", "WIFI_S6_PRO"), login);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // A one-slot array lets the lambda store the list it finds, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // Waits until the home screen has the list, its adapter and exactly the one added device,
        // in that order, so no call runs on a null.
        TestCloud.waitFor(() -> (list[0] = main.findViewById(R.id.recycle_device_list)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1);
        list[0].measure(1000, 1000);
        list[0].layout(0, 0, 1000, 1000);
        // The long press changes the row to show its delete control, so the list is measured and
        // laid out again before the del view is looked up in the first child.
        list[0].getChildAt(0).findViewById(R.id.item).performLongClick();
        list[0].measure(1000, 1000);
        list[0].layout(0, 0, 1000, 1000);
        list[0].getChildAt(0).findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // After the confirm dialog, the newest dialog is the progress dialog the delete opened; it
        // must be gone once the failure toast shows.
        Dialog progress = ShadowDialog.getLatestDialog();
        String failed = main.getString(R.string.device_set_txt_delete_f);
        TestCloud.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        // The home screen is closed through TestCloud rather than left open after the test.
        TestCloud.close(home);
    }
}
