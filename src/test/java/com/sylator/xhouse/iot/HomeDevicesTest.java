package com.sylator.xhouse.iot;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sylator.xhouse.iot.common.callback.GroupListEvent;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.fragment.PageDeviceFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen lists the devices that the cloud holds for the logged-in account, a page per
 * group, and offers to add a device when there is none.
 */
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

    /** The groups are read again with one gone: the group now in its tab shows its own devices. */
    @Test
    public void reloadedGroupsShowTheirOwnDevices() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "home-group-reload@example.com");
        JSONArray hall = new JSONArray();
        JSONArray yard = new JSONArray();
        for (String no : new String[] {"HOME21", "HOME22", "HOME23"}) {
            JSONObject device = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", no).put("deviceType", "RF_RGH"), login);
            (no.equals("HOME23") ? yard : hall).put(new JSONObject().put("deviceId", device.getLong("id")));
        }
        long hallId = TestCloud.post("group/addGroup", new JSONObject().put("name", "Hall").put("groupDevices", hall), login[0], login[1]).getLong("result");
        TestCloud.post("group/addGroup", new JSONObject().put("name", "Yard").put("groupDevices", yard), login[0], login[1]);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The page beside the first tab lists the hall's two devices.
        TestCloud.waitFor(() -> shownCounts(main).contains(2));
        TestCloud.post("group/deleteGroup", new JSONObject().put("groupId", hallId), login[0], login[1]);
        EventBus.getDefault().post(new GroupListEvent(1));
        // The yard now has that tab; its page lists its one device.
        TestCloud.waitFor(() -> shownCounts(main).contains(1));
        TestCloud.close(home);
    }

    /** The last tab was chosen and the groups are read again without it: the screen resumes. */
    @Test
    public void reloadedGroupsWithFewerTabsResume() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "home-group-fewer@example.com");
        long yardId = TestCloud.post("group/addGroup", new JSONObject().put("name", "Yard").put("groupDevices", new JSONArray()), login[0], login[1]).getLong("result");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = home.get().findViewById(R.id.tablayout);
        TestCloud.waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        TestCloud.post("group/deleteGroup", new JSONObject().put("groupId", yardId), login[0], login[1]);
        EventBus.getDefault().post(new GroupListEvent(1));
        TestCloud.waitFor(() -> tabs.getTabCount() == 1);
        home.pause().resume();
        TestCloud.close(home);
    }

    /** The device counts of the home screen's pages that are in it now. */
    private static List<Integer> shownCounts(MainActivity main) {
        List<Integer> counts = new ArrayList<>();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof PageDeviceFragment && page.getView() != null) {
                counts.add(((RecyclerView) page.getView().findViewById(R.id.recycle_device_list)).getAdapter().getItemCount());
            }
        }
        return counts;
    }

    @Test
    public void emptyPagesAddButtonOpensAddingADevice() throws Exception {
        TestCloud.signIn(RuntimeEnvironment.getApplication(), "home-empty@example.com");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        TestCloud.waitFor(() -> main.findViewById(R.id.img_add) != null);
        main.findViewById(R.id.img_add).performClick();
        TestCloud.started(main, AddDeviceActivity.class);
        TestCloud.close(home);
    }
}
