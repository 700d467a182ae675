/*
 * Robolectric tests drive sharing an RF gateway against the test cloud. share() signs in the
 * owner, adds a gateway (with one relay if asked), makes it the tapped device and returns the
 * Intent that the settings screen's share row starts. With a relay, that Intent opens the picker
 * list; without one, it opens the account screen directly. shareTo() enters the recipient's email,
 * waits for the success toast and reads back the recipient's device ids in the cloud's order.
 * share() sets the gateway field, so it must run before any assertion reads it.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.ChooseLoraDeviceListActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceSetActivity;
import com.sylator.xhouse.iot.ui.activity.ShareDeviceListActivity;
import com.sylator.xhouse.iot.ui.activity.ShareQrCodeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing an RF gateway from its settings screen: the owner picks the gateway's devices to share
 * (or shares the gateway alone when it has none) and names the other account by email; that
 * account has them at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareGatewayTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the gateway that the latest share() call added; the tests compare its id with what the
     * recipient ends up with.
     */
    private JSONObject gateway;

    /** Taps share on the gateway's settings screen, as its owner; returns the screen that opens. */
    private Intent share(String email, boolean withRelay) throws Exception {
        // signIn stores this account's token as the app's login, so the screens opened next act as
        // the owner; the recipient therefore signs in before share() is called, never after.
        String[] login = TestCloud.signIn(context, email);
        gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", email + "GW").put("deviceType", "RF_RGH"), login);
        if (withRelay) {
            TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", email + "SW")
                    .put("deviceType", "RF_RSW").put("hostId", gateway.getLong("id")), login);
        }
        TestCloud.tap(gateway);
        // primaryUser 1 marks the signed-in account as the gateway's owner, which the settings
        // screen checks before it offers sharing.
        context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit().putInt("primaryUser", 1).commit();
        Intent intent = new Intent(context, RfDeviceSetActivity.class).putExtra("deviceType", "RF_RGH");
        RfDeviceSetActivity set = Robolectric.buildActivity(RfDeviceSetActivity.class, intent).setup().get();
        set.findViewById(R.id.layout_rf_device_share).performClick();
        // The started screen is waited for with the main looper running, so a start that happens
        // after a queued step is not missed.
        TestCloud.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        return shadowOf(set).getNextStartedActivity();
    }

    /** Shares to the account by email; returns the ids of the devices it then has. */
    private JSONArray shareTo(Intent qrCode, String[] to, String email) throws Exception {
        ShareQrCodeActivity share = Robolectric.buildActivity(ShareQrCodeActivity.class, qrCode).setup().get();
        ((EditText) share.findViewById(R.id.edt_account)).setText(email);
        share.findViewById(R.id.login_btn).performClick();
        String shared = share.getString(R.string.scene_share_txt_share_s);
        TestCloud.waitFor(() -> shared.equals(ShadowToast.getTextOfLatestToast()));
        JSONArray ids = new JSONArray();
        // The ids keep the order in which the cloud lists the devices; the tests rely on the
        // gateway coming first.
        for (int i = 0; i < TestCloud.devicesOf(to).length(); i++) {
            ids.put(TestCloud.devicesOf(to).getJSONObject(i).getLong("id"));
        }
        return ids;
    }

    @Test
    public void gatewayIsSharedWithTheDevicesPicked() throws Exception {
        String[] to = TestCloud.signIn(context, "share-gw-to@example.com");
        Intent list = share("share-gw-from@example.com", true);
        // Because the gateway has a relay, the share row opens the picker list instead of going
        // straight to the account screen.
        assertEquals(ShareDeviceListActivity.class.getName(), list.getComponent().getClassName());
        ShareDeviceListActivity pick = Robolectric.buildActivity(ShareDeviceListActivity.class, list).setup().get();
        // After the title's right button and OK, the recipient ends up with two devices, so the
        // relay is among the picks.
        pick.findViewById(R.id.title_btn_right).performClick();
        pick.findViewById(R.id.btn_select_ok).performClick();
        JSONArray ids = shareTo(shadowOf(pick).getNextStartedActivity(), to, "share-gw-to@example.com");
        // Two ids means the gateway plus its one relay, and the gateway is listed first.
        assertEquals(2, ids.length());
        assertEquals(gateway.getLong("id"), ids.getLong(0));
    }

    @Test
    public void deviceIsPickedAfterAChooserListedFewerDevices() throws Exception {
        ShareDeviceListActivity pick = Robolectric.buildActivity(ShareDeviceListActivity.class,
                share("share-gw-chooser@example.com", true)).setup().get();
        // Meanwhile the LoRa device chooser opens on a host without devices; its list shares the picks' state.
        String[] other = TestCloud.signIn(context, "share-gw-chooser-lora@example.com");
        JSONObject host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "LH000061")
                .put("deviceType", "LORA_GSM_HOST"), other);
        ChooseLoraDeviceListActivity choose = Robolectric.buildActivity(ChooseLoraDeviceListActivity.class,
                new Intent(context, ChooseLoraDeviceListActivity.class).putExtra("deviceId", host.getLong("id"))).setup().get();
        // The chooser's adapter appears only once its empty host list has loaded; the picker is
        // tapped only after this point.
        TestCloud.waitFor(() -> ChooseLoraDeviceListActivity.getShareRfListAdapter(choose) != null);
        RecyclerView rows = pick.findViewById(R.id.rv_remote_list);
        // A RecyclerView creates no child rows until it is measured and laid out, so it gets an
        // exact 1000×2000 size before its first row is tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        // Exactly one pick, the relay row, survives even though the chooser loaded an empty list
        // in the meantime.
        assertEquals(1, ShareDeviceListActivity.getSelectRfDatas(pick).size());
    }

    @Test
    public void gatewayWithoutDevicesIsSharedAlone() throws Exception {
        String[] to = TestCloud.signIn(context, "share-gw-alone-to@example.com");
        Intent qrCode = share("share-gw-alone@example.com", false);
        // When the gateway has no devices, the picker is skipped and the account screen opens
        // straight from settings.
        assertEquals(ShareQrCodeActivity.class.getName(), qrCode.getComponent().getClassName());
        // The recipient's first listed device is the gateway itself.
        assertEquals(gateway.getLong("id"), shareTo(qrCode, to, "share-gw-alone-to@example.com").getLong(0));
    }
}
