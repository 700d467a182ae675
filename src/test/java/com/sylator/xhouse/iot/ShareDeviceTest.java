package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.RfDeviceSetActivity;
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
 * Sharing an RF gateway's relay switch with another account by its email, from the relay's
 * settings screen: that account has the relay with its gateway at once; no account, an unknown one
 * or the sender's own is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDeviceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private JSONObject relay;
    private String[] login;

    /** Opens the share screen from the relay's settings, as its owner. */
    private ShareQrCodeActivity open(String email) throws Exception {
        login = TestCloud.signIn(context, email);
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", email + "GW").put("deviceType", "RF_RGH"), login);
        relay = TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", email + "SW")
                .put("deviceType", "RF_RSW").put("hostId", gateway.getLong("id")), login);
        TestCloud.tap(relay);
        // The relay's detail screen stores the cloud's primaryUser (1 for the owner) and hands these extras on.
        context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit().putInt("primaryUser", 1).commit();
        Intent intent = new Intent(context, RfDeviceSetActivity.class).putExtra("alias", "Relay")
                .putExtra("rfHostId", gateway.getLong("id")).putExtra("deviceType", "RF_RSW");
        RfDeviceSetActivity set = Robolectric.buildActivity(RfDeviceSetActivity.class, intent).setup().get();
        set.findViewById(R.id.layout_rf_device_share).performClick();
        return Robolectric.buildActivity(ShareQrCodeActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
    }

    private void shareTo(ShareQrCodeActivity share, String account) {
        ((EditText) share.findViewById(R.id.edt_account)).setText(account);
        share.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void sharedRelayReachesTheOtherAccount() throws Exception {
        String[] to = TestCloud.signIn(context, "share-to@example.com");
        ShareQrCodeActivity share = open("share-from@example.com");
        shareTo(share, "share-to@example.com");
        String shared = share.getString(R.string.scene_share_txt_share_s);
        TestCloud.waitFor(() -> shared.equals(ShadowToast.getTextOfLatestToast()));
        JSONArray devices = TestCloud.devicesOf(to);
        assertEquals(2, devices.length());
        assertEquals(relay.getLong("id"), devices.getJSONObject(1).getLong("id"));
    }

    @Test
    public void missingUnknownOrOwnAccountIsTold() throws Exception {
        ShareQrCodeActivity share = open("share-none@example.com");
        shareTo(share, "");
        assertEquals(share.getString(R.string.device_accout_shareplease), ShadowToast.getTextOfLatestToast());
        shareTo(share, "nobody@example.com");
        String unknown = share.getString(R.string.login_txt_user_not_exist);
        TestCloud.waitFor(() -> unknown.equals(ShadowToast.getTextOfLatestToast()));
        // The sender's own account is refused the same way.
        ShadowToast.reset();
        shareTo(share, "share-none@example.com");
        TestCloud.waitFor(() -> unknown.equals(ShadowToast.getTextOfLatestToast()));
    }
}
