/*
 * Checks a 4G controller's settings screen against cloud data. A controller reported with a LOG
 * menu code and firmware 4.5.1 must show its log row and its dial-timer row. The dial-control
 * switch, once tapped, must read 0 when the screen is built again from the same Intent. The
 * SMS-user list must return the pre-checked user as its result. The first two tests open settings
 * from the detail screen, as the app does. The last one seeds a shared static list directly and
 * must reset it afterwards.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.gsm.GsmDeviceDetailActivity;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.sylator.xhouse.iot.gsm.GsmControlRemainsActivity;
import com.sylator.xhouse.iot.gsm.GsmDevicesSetActivity;
import com.sylator.xhouse.iot.gsm.GsmSnsUserListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.constants.AppConstants;

/** A 4G controller on firmware 4.4.0 or later shows the settings rows it reported and its dial timers. */
@RunWith(RobolectricTestRunner.class)
public class GsmSettingsTest {
    @Test
    public void newFirmwareControllerShowsItsLogAndDialTimerRows() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "gsm-settings@example.com");
        // The device report comes before the device is added, so the cloud already holds the LOG
        // menu code when the settings screen reads the controller.
        TestCloud.report(new JSONObject().put("deviceNo", "GSMSET1").put("deviceType", "GSM_CONTROL").put("status", 1)
                .put("menuCodeList", new JSONArray().put("LOG")));
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "GSMSET1")
                .put("deviceType", "GSM_CONTROL").put("firmwareVersion", "4.5.1"), login);
        ActivityController<GsmDeviceDetailActivity> detail = Robolectric.buildActivity(GsmDeviceDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GsmDeviceDetailActivity.class).putExtra("deviceId", gsm.getLong("id"))
                .putExtra("deviceType", "GSM_CONTROL").putExtra("deviceAlias", "Gate")).setup();
        // The settings button is pressed only once the shared version constant equals the 4.5.1
        // firmware the controller was added with.
        TestCloud.waitFor(() -> "4.5.1".equals(AppConstants.UPDATA_VERSION));
        detail.get().findViewById(R.id.title_imgbtn_right).performClick();
        ActivityController<GsmDevicesSetActivity> settings = Robolectric.buildActivity(GsmDevicesSetActivity.class,
                TestCloud.started(detail.get(), GsmDevicesSetActivity.class)).setup();
        // The screen must still be running; assertFalse(isFinishing()) fails if it closed itself
        // during setup.
        assertFalse(settings.get().isFinishing());
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.layout_log).getVisibility());
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.layout_phonecall_set).getVisibility());
        settings.pause().stop().destroy();
        detail.pause().stop().destroy();
    }

    @Test
    public void dialControlSwitchedOffStaysOff() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "gsm-dial@example.com");
        JSONObject gsm = TestCloud.addDevice("gsm/addGsmDevice", new JSONObject().put("deviceNo", "GSMDIAL1")
                .put("deviceType", "GSM_CONTROL").put("firmwareVersion", "4.5.1"), login);
        ActivityController<GsmDeviceDetailActivity> detail = Robolectric.buildActivity(GsmDeviceDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), GsmDeviceDetailActivity.class).putExtra("deviceId", gsm.getLong("id"))
                .putExtra("deviceType", "GSM_CONTROL").putExtra("deviceAlias", "Gate")).setup();
        TestCloud.waitFor(() -> "4.5.1".equals(AppConstants.UPDATA_VERSION));
        detail.get().findViewById(R.id.title_imgbtn_right).performClick();
        // The started Intent is kept so the second settings screen is built with exactly the same
        // extras as the first.
        Intent opened = TestCloud.started(detail.get(), GsmDevicesSetActivity.class);
        ActivityController<GsmDevicesSetActivity> settings = Robolectric.buildActivity(GsmDevicesSetActivity.class, opened).setup();
        // The getter is null until the dial-control value has loaded, so the tap below waits for
        // that first.
        TestCloud.waitFor(() -> GsmDevicesSetActivity.getDialControl(settings.get()) != null);
        settings.get().findViewById(R.id.img_phonecall_set).performClick();
        // ShadowToast.showedToast checks every toast shown so far, not only the latest one, for
        // the success text.
        TestCloud.waitFor(() -> ShadowToast.showedToast(settings.get().getString(R.string.nbdevice_set_psw_txt_set_success)));
        settings.pause().stop().destroy();

        // Opened again, the switch reads what was set.
        ActivityController<GsmDevicesSetActivity> again = Robolectric.buildActivity(GsmDevicesSetActivity.class, opened).setup();
        TestCloud.waitFor(() -> GsmDevicesSetActivity.getDialControl(again.get()) != null);
        // After the single tap, a freshly built screen must load 0 from the cloud, not keep its
        // own copy of the value.
        assertEquals(0, (int) GsmDevicesSetActivity.getDialControl(again.get()));
        again.pause().stop().destroy();
        detail.pause().stop().destroy();
    }

    @Test
    public void smsUserShownCheckedIsReturnedOnConfirm() {
        GsmPhoneWhiterVo checked = new GsmPhoneWhiterVo();
        checked.id = 7L;
        checked.nickname = "Ann";
        // smsPush 1 is what marks this entry as checked when the user list shows it.
        checked.smsPush = 1;
        // The list is handed over through a static setter on another activity; the user list is
        // then built with no Intent extras at all.
        GsmControlRemainsActivity.setGsmPhoneWhiteVoList(new ArrayList<>(Collections.singletonList(checked)));
        ActivityController<GsmSnsUserListActivity> users = Robolectric.buildActivity(GsmSnsUserListActivity.class).setup();
        users.get().findViewById(R.id.title_btn_right).performClick();
        // Pressing confirm sets the activity's result, and the id and nickname asserted below are
        // read from that result Intent.
        Intent result = Shadows.shadowOf(users.get()).getResultIntent();
        assertEquals(7L, result.getLongExtra("id", 0));
        assertEquals("Ann", result.getStringExtra("nickname"));
        // The static list outlives the test, so it is reset to an empty list to keep this entry
        // out of later tests.
        GsmControlRemainsActivity.setGsmPhoneWhiteVoList(new ArrayList<>());
        users.destroy();
    }
}
