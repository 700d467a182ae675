/*
 * Robolectric tests cover the user list of a Wi-Fi/Bluetooth lock. open() signs in the user and
 * then the owner, adds the lock, shares it to the user by email and opens the list with the detail
 * screen's extras, waiting for exactly one row. The fields are shared across calls: hideParamMenu
 * must be set before open(), and tapUser() and done() use the screen and list that open() leaves
 * behind. Each test takes its screen through to destroy.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.SubUserListShareActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The user list of a Wi-Fi and Bluetooth lock, opened by its owner: the menus chosen for a user and the user's switch
 * are kept and shown again; a share cancelled there is taken back from that user.
 */
@RunWith(RobolectricTestRunner.class)
public class SubUserListShareTest {
    /**
     * Holds the user's {token, userId}, which the cancel test uses to confirm the lock has left
     * that user's devices.
     */
    private String[] user;
    private ActivityController<SubUserListShareActivity> screen;
    private RecyclerView list;
    /**
     * Defaults to 0 and is sent as the hideParamMenu extra; the hidden-settings test sets it to 1.
     */
    private int hideParamMenu;

    /** Shares a lock of the type with a second account and opens its user list as the lock's detail screen does. */
    private void open(String email, String type) throws Exception {
        user = TestCloud.signIn(RuntimeEnvironment.getApplication(), "user-" + email);
        // The owner signs in last, so the owner's token is the login the app holds when the list
        // opens.
        String[] owner = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        long lockId = TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", email).put("deviceType", type), owner)
                .getLong("id");
        // The share is posted straight to the cloud by email, as another phone would do it.
        TestCloud.post("clientUser/shareDevices", new JSONObject().put("email", "user-" + email).put("deviceIds", new JSONArray().put(lockId)),
                owner[0], owner[1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubUserListShareActivity.class).putExtra("deviceType", type)
                .putExtra("deviceId", lockId).putExtra("shareJson", new JSONObject().put("deviceType", type).put("deviceId", lockId).toString())
                .putExtra("hideParamMenu", hideParamMenu);
        screen = Robolectric.buildActivity(SubUserListShareActivity.class, intent).setup();
        list = screen.get().findViewById(R.id.recycle_user_list);
        // Waiting for exactly one row ensures the list has loaded the shared user before anything
        // is tapped.
        TestCloud.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** Taps the view of the list's only user. */
    private void tapUser(int view) {
        // A raw int of 1000 is a MeasureSpec in UNSPECIFIED mode; the layout call that follows
        // gives the list bounds, so its row exists to be tapped.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(view).performClick();
    }

    private String done() {
        // Both the menu save and the on/off switch report success with this same toast text.
        return screen.get().getString(R.string.nbdevice_set_psw_txt_set_success);
    }

    @Test
    public void menusAndSwitchOfAUserAreKept() throws Exception {
        open("submenus@example.com", "WIFIANDBLE_EGA");
        // The owner opens the user's menus, adds the third one and confirms.
        tapUser(R.id.img_user_share);
        RecyclerView menus = ShadowDialog.getLatestDialog().findViewById(R.id.rc_list);
        menus.measure(1000, 2000);
        menus.layout(0, 0, 1000, 2000);
        // Adapter position 2 is the third menu; the wait below expects the stored menu codes to
        // become exactly ["2"].
        menus.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_choose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> done().equals(ShadowToast.getTextOfLatestToast())
                && Collections.singletonList("2").equals(SubUserListShareActivity.getBindUserVoList(screen.get()).get(0).getMenuCodes()));
        // The user is on; the owner switches them off.
        assertEquals(Boolean.TRUE, SubUserListShareActivity.getBindUserVoList(screen.get()).get(0).enabled);
        // Resetting the toast stops the next wait from matching the identical success toast left
        // by the menu save.
        ShadowToast.reset();
        tapUser(R.id.img_user_open);
        TestCloud.waitFor(() -> done().equals(ShadowToast.getTextOfLatestToast())
                && Boolean.FALSE.equals(SubUserListShareActivity.getBindUserVoList(screen.get()).get(0).enabled));
        // Switching the user off leaves the saved menus unchanged.
        assertEquals(Collections.singletonList("2"), SubUserListShareActivity.getBindUserVoList(screen.get()).get(0).getMenuCodes());
        screen.pause().stop().destroy();
    }

    @Test
    public void cancelledShareIsTakenBack() throws Exception {
        open("subcancel@example.com", "WIFIANDBLE_EGC");
        tapUser(R.id.btn_canelshare);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String cancelled = screen.get().getString(R.string.share_recharge_user_cancel);
        TestCloud.waitFor(() -> cancelled.equals(ShadowToast.getTextOfLatestToast()));
        // The list, loaded again, no longer has the user, nor has the user the lock.
        TestCloud.waitFor(() -> ((TextView) screen.get().findViewById(R.id.list_num)).getText().toString().startsWith("0/"));
        // The cancelled share also leaves the user's account with no devices.
        assertEquals(0, TestCloud.devicesOf(user).length());
        screen.pause().stop().destroy();
    }

    @Test
    public void settingsMenuHiddenByTheOwnerIsNotOffered() throws Exception {
        // This is set before open() because open() copies it into the screen's extras.
        hideParamMenu = 1;
        open("subhidden@example.com", "CAT1_EGA15");
        tapUser(R.id.img_user_share);
        RecyclerView menus = ShadowDialog.getLatestDialog().findViewById(R.id.rc_list);
        // A 10000-pixel height lets every menu row be laid out; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        menus.measure(1000, 10000);
        menus.layout(0, 0, 1000, 10000);
        String settings = screen.get().getString(R.string.ble_smart_set);
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            // No offered menu row may carry the settings menu's label.
            assertNotEquals(settings, ((TextView) menus.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_device_tv)).getText().toString());
        }
        screen.pause().stop().destroy();
    }
}
