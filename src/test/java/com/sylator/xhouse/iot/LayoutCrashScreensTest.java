/*
 * Opens each of these screens under Robolectric and runs its first action: choosing a language,
 * renaming a LoRa host, a LoRa device or an RF remote key, choosing a curtain icon, opening a
 * curtain's timer list, and showing the parking screen with no data. Most tests sign in a separate
 * account, add one device at the test cloud, and build the screen with the intent extras it reads.
 * Results that reach the cloud asynchronously are waited for in the cloud's device list; results
 * shown on screen are asserted at once. uncheck and Check let those wait lambdas call JSON methods
 * that throw checked exceptions.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.activity.LanguageActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceImgSelectActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceSetActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostSetActivity;
import com.sylator.xhouse.iot.ui.activity.LoraWCDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.PartEGCActivity;
import com.sylator.xhouse.iot.ui.activity.RfDeviceTimerListActivity;
import com.sylator.xhouse.iot.ui.activity.RfRemoteKeySetActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Screens that crashed on open from their layouts (an id missing or of another type) now open, and their first job works. */
@RunWith(RobolectricTestRunner.class)
public class LayoutCrashScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Types a name into the naming dialog the screen shows and confirms it. */
    private static void name(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText(text);
        // The latest dialog is looked up again for the click, so this must run right after the tap
        // that opens the naming dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    private static String alias(String[] login, int index) throws Exception {
        // Reads deviceAlias from the cloud's list for this login. Each test that calls it adds one
        // device, so its index is 0.
        return TestCloud.devicesOf(login).getJSONObject(index).getString("deviceAlias");
    }

    @Test
    public void languageIsChosen() {
        // No sign-in is needed: the choice is made on the spot and read back from the tick images
        // with no wait.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(R.id.layout_de).performClick();
        assertEquals(View.VISIBLE, language.findViewById(R.id.img_language_de).getVisibility());
        assertEquals(View.INVISIBLE, language.findViewById(R.id.img_language_en).getVisibility());
    }

    @Test
    public void loraHostIsRenamed() throws Exception {
        String[] login = TestCloud.signIn(context, "open-lora-host@example.com");
        // The returned JSON holds the cloud's id and its default alias, which are passed to the
        // screen as extras.
        JSONObject host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "OLH001")
                .put("deviceType", "LORA_GSM_HOST"), login);
        LoraHostSetActivity set = Robolectric.buildActivity(LoraHostSetActivity.class, new Intent(context, LoraHostSetActivity.class)
                .putExtra("deviceId", host.getLong("id")).putExtra("alias", host.getString("deviceAlias"))
                .putExtra("deviceType", "LORA_GSM_HOST").putExtra("primaryUser", 1)).setup().get();
        // The name row opens the naming dialog, which name() fills in and confirms.
        set.findViewById(R.id.layout_name).performClick();
        name("Hall host");
        // The rename reaches the cloud asynchronously, so the wait polls the alias. Inside the
        // lambda, uncheck turns alias's checked exception into an AssertionError.
        TestCloud.waitFor(() -> "Hall host".equals(uncheck(() -> alias(login, 0))));
    }

    @Test
    public void loraDeviceIsRenamed() throws Exception {
        String[] login = TestCloud.signIn(context, "open-lora-device@example.com");
        JSONObject device = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "OLD001")
                .put("deviceType", "LORA_DM"), login);
        LoraDeviceSetActivity set = Robolectric.buildActivity(LoraDeviceSetActivity.class, new Intent(context, LoraDeviceSetActivity.class)
                .putExtra("deviceId", device.getLong("id")).putExtra("alias", device.getString("deviceAlias"))
                .putExtra("deviceType", "LORA_DM").putExtra("deviceNo", "OLD001").putExtra("primaryUser", 1)).setup().get();
        // Same flow as the host test. The screen also receives deviceNo OLD001 as an extra.
        set.findViewById(R.id.layout_name).performClick();
        name("Back door");
        TestCloud.waitFor(() -> "Back door".equals(uncheck(() -> alias(login, 0))));
    }

    @Test
    public void curtainIconIsChosen() throws Exception {
        String[] login = TestCloud.signIn(context, "open-lora-icon@example.com");
        JSONObject curtain = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "OLW001")
                .put("deviceType", "LORA_WC"), login);
        // The icon screen gets only the cloud id and the device type.
        LoraDeviceImgSelectActivity icons = Robolectric.buildActivity(LoraDeviceImgSelectActivity.class,
                new Intent(context, LoraDeviceImgSelectActivity.class).putExtra("deviceId", curtain.getLong("id"))
                        .putExtra("deviceType", "LORA_WC")).setup().get();
        // Picks the third door picture, and the title's right button saves it. The wait looks for
        // LoRa_WC_3 anywhere in the properties array read as text.
        icons.findViewById(R.id.img_door3).performClick();
        icons.findViewById(R.id.title_btn_right).performClick();
        TestCloud.waitFor(() -> uncheck(() -> TestCloud.devicesOf(login).getJSONObject(0).getJSONArray("properties").toString())
                .contains("LoRa_WC_3"));
    }

    @Test
    public void curtainTimerListOpens() throws Exception {
        String[] login = TestCloud.signIn(context, "open-lora-wc@example.com");
        JSONObject curtain = TestCloud.addDevice("lora/addLoraDevice", new JSONObject().put("deviceNo", "OLW002")
                .put("deviceType", "LORA_WC"), login);
        TestCloud.tap(curtain);
        LoraWCDeviceDetailActivity detail = Robolectric.buildActivity(LoraWCDeviceDetailActivity.class,
                new Intent(context, LoraWCDeviceDetailActivity.class).putExtra("deviceId", curtain.getLong("id"))
                        .putExtra("deviceType", "LORA_WC").putExtra("deviceNo", "OLW002")).setup().get();
        detail.findViewById(R.id.imgbtn_timer).performClick();
        // Only the start of the timer list screen is checked; the returned intent is never built
        // into a screen.
        TestCloud.started(detail, RfDeviceTimerListActivity.class);
    }

    @Test
    public void remoteKeyIsRenamed() throws Exception {
        TestCloud.tap(TestCloud.addDevice("rfRemote/addRfRemoteControl", new JSONObject().put("deviceNo", "ORK001")
                .put("deviceType", "RF_RC"), TestCloud.signIn(context, "open-rf-keys@example.com")));
        // The key screen reads its keys as a parcelable list under rfDeviceKeys, so one PropertyVo
        // with key Key_1 and name A fills the first key row.
        PropertyVo key = new PropertyVo();
        key.key = "Key_1";
        key.name = "A";
        ArrayList<PropertyVo> keys = new ArrayList<>();
        keys.add(key);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("rfDeviceKeys", keys);
        extras.putString("deviceType", "RF_RC");
        RfRemoteKeySetActivity set = Robolectric.buildActivity(RfRemoteKeySetActivity.class,
                new Intent(context, RfRemoteKeySetActivity.class).putExtras(extras)).setup().get();
        set.findViewById(R.id.layout_set_rf_key1).performClick();
        name("Gate");
        // The new name is read from the first key's label straight away; this test waits on
        // nothing at the cloud.
        assertEquals("Gate", ((TextView) set.findViewById(R.id.tv_set_key1)).getText().toString());
    }

    @Test
    public void parkingScreenShowsItsParts() throws Exception {
        TestCloud.signIn(context, "open-park@example.com");
        // The account has no parking parts, so the wait below expects the no-data layout to become
        // visible.
        ActivityController<PartEGCActivity> opened = Robolectric.buildActivity(PartEGCActivity.class,
                new Intent(context, PartEGCActivity.class).putExtra("deviceId", "1")).setup();
        PartEGCActivity park = opened.get();
        TestCloud.waitFor(() -> park.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        // Closed, so the screen leaves the app's bus and takes no later test's lock link for its own.
        opened.pause().stop().destroy();
    }

    /**
     * Like a supplier, except that get may throw any checked exception, which JSON lookups need.
     */
    private interface Check<T> {
        T get() throws Exception;
    }

    private static <T> T uncheck(Check<T> check) {
        try {
            return check.get();
        } catch (Exception e) {
            // Any failure inside a wait condition becomes an AssertionError and fails the test.
            throw new AssertionError(e);
        }
    }
}
