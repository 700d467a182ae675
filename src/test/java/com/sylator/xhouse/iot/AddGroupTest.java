/*
 * Walks a signed-in user through creating a group from the group list. A gateway is registered in
 * the cloud first, so the device picker has exactly one entry. The add screen is built from the
 * intent that the list's add button started. A name is typed into the dialog and the one device is
 * chosen. After saving, both the list and the cloud's group query are checked.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.AddGroupActivity;
import com.sylator.xhouse.iot.ui.activity.GroupListAcitvity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Adding a group with a device from the group list's add screen lists the group with that device. */
@RunWith(RobolectricTestRunner.class)
public class AddGroupTest {
    @Test
    public void addedGroupIsListedWithItsDevice() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "group@example.com");
        // login[1] is the user id, as the parse to a long shows; the gateway added here is the
        // only device the picker below can list.
        TestCloud.post("rfHost/addRfGatewayHost", new JSONObject().put("userId", Long.parseLong(login[1]))
                .put("deviceNo", "GROUP01").put("deviceType", "RF_RGH"), login[0], login[1]);
        ActivityController<GroupListAcitvity> groups = Robolectric.buildActivity(GroupListAcitvity.class).setup();
        // The add button only starts the add screen's intent, which getNextStartedActivity hands
        // back on the next line.
        groups.get().findViewById(R.id.img_add).performClick();
        // Building from that intent gives the add screen whatever extras the list put in.
        AddGroupActivity add = Robolectric.buildActivity(AddGroupActivity.class,
                shadowOf(groups.get()).getNextStartedActivity()).setup().get();

        // The name row opens a dialog, and its OK button copies the typed name back into the add
        // screen.
        add.findViewById(R.id.layout_group_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edt_name)).setText("Bedroom");
        dialog.findViewById(R.id.dialog_ok).performClick();

        add.findViewById(R.id.layout_select_device).performClick();
        RecyclerView choices = add.findViewById(R.id.recycle_device_select);
        // The row is clicked only once the adapter holds exactly the one registered device.
        TestCloud.waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getItemCount() == 1);
        // Measuring and laying out in a 1000-pixel box makes the recycler create its row views;
        // without it getChildAt(0) would return null.
        choices.measure(1000, 1000);
        choices.layout(0, 0, 1000, 1000);
        choices.getChildAt(0).performClick();
        add.findViewById(R.id.btn_save).performClick();
        // The title's right button sends the group to the cloud, and the screen finishing marks
        // that the request is done.
        add.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(add::isFinishing);

        // Pausing and resuming the list screen runs its resume path again, after which its list is
        // expected to hold the one new group.
        groups.pause().resume();
        RecyclerView list = groups.get().findViewById(R.id.recycle_group_list);
        TestCloud.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The cloud's own record is checked too: the first group must carry the typed name and a
        // count of one device.
        JSONArray listed = TestCloud.post("group/queryGroups", new JSONObject().put("userId", Long.parseLong(login[1])),
                login[0], login[1]).getJSONArray("result");
        assertEquals("Bedroom", listed.getJSONObject(0).getString("name"));
        assertEquals(1, listed.getJSONObject(0).getInt("deviceCount"));
    }
}
