/*
 * Robolectric tests of group screens. Each test signs in, adds one device through TestCloud, and
 * creates a group holding that device through group/addGroup, whose "result" is the new group id.
 * The first test opens the group's edit screen with from set to detail, deletes the member through
 * its confirmation dialog, and checks the cloud's device count for the group. The other two open
 * the group detail screen for a Wi-Fi remote and an RF remote, each with two named keys. They
 * check that the second key's name fills the second slot and that the third slot is hidden.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.AddGroupActivity;
import com.sylator.xhouse.iot.ui.activity.GroupDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A device is taken out of a saved group on the group's edit screen; the group's screen lists a Wi-Fi or RF remote of fewer than four keys. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberDeleteTest {
    @Test
    public void memberIsDeletedFromTheGroup() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "group-member@example.com");
        JSONObject device = TestCloud.addDevice("rfHost/addRfGatewayHost", new JSONObject().put("deviceNo", "GROUP15")
                .put("deviceType", "RF_RGH"), login);
        // The group is created with the gateway as its only member, and the "result" of the
        // response is the group id the screens take.
        long groupId = TestCloud.post("group/addGroup", new JSONObject().put("name", "Hall").put("groupDevices",
                new JSONArray().put(new JSONObject().put("deviceId", device.getLong("id")))), login[0], login[1]).getLong("result");
        AddGroupActivity edit = Robolectric.buildActivity(AddGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddGroupActivity.class).putExtra("from", "detail").putExtra("groupId", groupId)).setup().get();
        RecyclerView members = edit.findViewById(R.id.recycle_set_list);
        // The edit screen fills its list later, so the test waits for the single member.
        TestCloud.waitFor(() -> members.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list creates its row views, without which getChildAt(0)
        // would return null.
        members.measure(1000, 1000);
        members.layout(0, 0, 1000, 1000);
        members.getChildAt(0).findViewById(R.id.layout_device_delete).performClick();
        // The delete tap opens a confirmation dialog, and only its OK button removes the member.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String deleted = edit.getString(R.string.device_set_txt_delete_s);
        TestCloud.waitFor(() -> deleted.equals(ShadowToast.getTextOfLatestToast()));
        JSONArray groups = TestCloud.post("group/queryGroups", new JSONObject(), login[0], login[1]).getJSONArray("result");
        // Entry 0 is read as the Hall group, the only group this test creates, and after the
        // delete it must count no devices.
        assertEquals(0, groups.getJSONObject(0).getInt("deviceCount"));
    }
    @Test
    public void groupWithARemoteOfTwoKeysListsItsKeys() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "group-remote@example.com");
        // The remote is created with two keys, each with a name: Gate is the first and Light the
        // second.
        JSONObject device = TestCloud.addDevice("wifi/addWifiDevice", new JSONObject().put("deviceNo", "GROUP16")
                .put("deviceType", "WIFI_REMOTE_CONTROL").put("properties", new JSONArray()
                        .put(new JSONObject().put("key", "Switch_1").put("name", "Gate").put("value", "0"))
                        .put(new JSONObject().put("key", "Switch_2").put("name", "Light").put("value", "0"))), login);
        long groupId = TestCloud.post("group/addGroup", new JSONObject().put("name", "Yard").put("groupDevices",
                new JSONArray().put(new JSONObject().put("deviceId", device.getLong("id")))), login[0], login[1]).getLong("result");
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupDetailActivity.class).putExtra("groupId", groupId)).setup().get();
        RecyclerView members = detail.findViewById(R.id.recycle_group_detail);
        // The adapter is null until the group has loaded, so it is checked before the item count.
        TestCloud.waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        members.measure(1000, 1000);
        members.layout(0, 0, 1000, 1000);
        // The second key's name, Light, fills the second key slot of the row.
        assertEquals("Light", ((TextView) members.getChildAt(0).findViewById(R.id.tv_class4_btn2)).getText().toString());
        // With only two keys the third slot is GONE, not just empty.
        assertEquals(View.GONE, members.getChildAt(0).findViewById(R.id.tv_class4_btn3).getVisibility());
    }
    @Test
    public void groupWithAnRfRemoteOfTwoKeysListsItsKeys() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "group-rf-remote@example.com");
        // The same check for an RF remote, whose keys are named Key_1 and Key_2 rather than
        // Switch_1 and Switch_2.
        JSONObject device = TestCloud.addDevice("rfRemote/addRfRemoteControl", new JSONObject().put("deviceNo", "GROUP17")
                .put("deviceType", "RF_RC").put("properties", new JSONArray()
                        .put(new JSONObject().put("key", "Key_1").put("name", "Up").put("value", "0"))
                        .put(new JSONObject().put("key", "Key_2").put("name", "Down").put("value", "0"))), login);
        long groupId = TestCloud.post("group/addGroup", new JSONObject().put("name", "Porch").put("groupDevices",
                new JSONArray().put(new JSONObject().put("deviceId", device.getLong("id")))), login[0], login[1]).getLong("result");
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupDetailActivity.class).putExtra("groupId", groupId)).setup().get();
        RecyclerView members = detail.findViewById(R.id.recycle_group_detail);
        TestCloud.waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        members.measure(1000, 1000);
        members.layout(0, 0, 1000, 1000);
        // Down, the second key's name, fills the second slot and the third slot is hidden, as with
        // the Wi-Fi remote.
        assertEquals("Down", ((TextView) members.getChildAt(0).findViewById(R.id.tv_class4_btn2)).getText().toString());
        assertEquals(View.GONE, members.getChildAt(0).findViewById(R.id.tv_class4_btn3).getVisibility());
    }
}
