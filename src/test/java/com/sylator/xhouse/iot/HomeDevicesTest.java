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
}
