package com.sylator.xhouse.iot;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen lists the devices that the cloud holds for the logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class HomeDevicesTest {
    @Test
    public void mainListsTheAccountsDevices() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "home@example.com");
        TestCloud.post("rfHost/addRfGatewayHost", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("deviceNo", "HOME01").put("deviceType", "RF_RGH"), login[0], login[1]);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        TestCloud.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recycle_device_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        TestCloud.close(home);
    }

    /** Back on the home screen from another screen, after a visit to the group list, the list is read again from the cloud. */
    @Test
    public void listIsReloadedOnReturnsAfterTheGroupList() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "home-groups@example.com");
        TestCloud.post("rfHost/addRfGatewayHost", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("deviceNo", "HOME11").put("deviceType", "RF_RGH"), login[0], login[1]);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        RecyclerView[] list = new RecyclerView[1];
        TestCloud.waitFor(() -> (list[0] = main.findViewById(R.id.recycle_device_list)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1);
        // To the group list and back.
        main.findViewById(R.id.img_grouplist).performClick();
        home.pause().stop().restart().start().resume();
        // A device is added from another screen, and the user comes back.
        TestCloud.post("rfHost/addRfGatewayHost", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("deviceNo", "HOME12").put("deviceType", "RF_RGH"), login[0], login[1]);
        home.pause().stop().restart().start().resume();
        TestCloud.waitFor(() -> list[0].getAdapter().getItemCount() == 2);
        TestCloud.close(home);
    }
}
