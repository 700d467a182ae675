/*
 * Signs a fresh account in to the test cloud, registers a LoRa host for it, opens the host's
 * detail screen with that host's id, alias and type, then arms it through the arm button and the
 * confirm dialog. Two things must hold afterwards: the screen's arms label reads the armed text,
 * and the account's first device in the cloud carries defenceStatus "1".
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sylator.xhouse.iot.ui.activity.LoraHostDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A LoRa host is armed from its screen, past the door sensor check and the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoraHostArmTest {
    @Test
    public void armingShowsTheHostArmed() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "lora-arm@example.com");
        // The returned device JSON supplies the id and deviceAlias that are passed as extras
        // below.
        JSONObject host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "LH000021")
                .put("deviceType", "LORA_HOST"), login);
        LoraHostDetailActivity detail = Robolectric.buildActivity(LoraHostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoraHostDetailActivity.class).putExtra("deviceId", host.getLong("id"))
                        .putExtra("alias", host.getString("deviceAlias")).putExtra("device_type", "LORA_HOST")).setup().get();
        detail.findViewById(R.id.imb_arm).performClick();
        // The dialog is waited for before its OK button is looked up, because getLatestDialog
        // gives null or an older dialog until this one is showing.
        TestCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String armed = detail.getString(R.string.lora_device_txt_armed);
        TestCloud.waitFor(() -> armed.equals(((TextView) detail.findViewById(R.id.tv_arms)).getText().toString()));
        // The bound camera is asked for again after arming; its answer is taken without a fault.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Calling get(...).toString() lets the check pass whether the cloud stores the status as a
        // number or as a string.
        assertEquals("1", TestCloud.devicesOf(login).getJSONObject(0).get("defenceStatus").toString());
    }
}
