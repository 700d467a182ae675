/*
 * Renames an RF gateway's relay switch through RfDeviceSetActivity and reads the result back from
 * TestCloud. open signs in, adds a gateway and a switch on it, and builds the settings screen;
 * rename drives the name dialog; relayAlias reads the switch's alias from the cloud. One test
 * points the app's base URL at a local HTTP server that always refuses, to check that the cloud's
 * message reaches a toast.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.sylator.xhouse.iot.ui.activity.RfDeviceSetActivity;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.constants.AppConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Renaming an RF gateway's relay switch from its settings screen renames it on the cloud. */
@RunWith(RobolectricTestRunner.class)
public class RenameDeviceTest {
    /**
     * Sign-in from open; relayAlias reads the device list with it.
     */
    private String[] login;
    /**
     * The settings screen built by open and used by rename.
     */
    private RfDeviceSetActivity set;

    private void open(String email) throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        JSONObject gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", email + "GW").put("deviceType", "RF_RGH"), login);
        // The new switch is handed to TestCloud.tap before the settings screen opens.
        TestCloud.tap(TestCloud.addDevice("rfDevice/addRfDevice", new JSONObject().put("deviceNo", email + "SW")
                .put("deviceType", "RF_RSW").put("hostId", gateway.getLong("id")).put("deviceAlias", "Relay"), login));
        // The extras that the relay's detail screen hands to its settings screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfDeviceSetActivity.class)
                .putExtra("alias", "Relay").putExtra("rfHostId", gateway.getLong("id"))
                .putExtra("rfHostAlias", gateway.getString("deviceAlias")).putExtra("deviceType", "RF_RSW");
        set = Robolectric.buildActivity(RfDeviceSetActivity.class, intent).setup().get();
    }

    /**
     * Opens the name dialog, types the name and confirms; the dialog is looked up again for each
     * step.
     */
    private void rename(String name) {
        set.findViewById(R.id.layout_set_rf_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edt_name)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    /**
     * Index 1 is the switch, after the gateway at index 0; failures are rethrown as AssertionError
     * so waitFor conditions can call this.
     */
    private String relayAlias() {
        try {
            return TestCloud.devicesOf(login).getJSONObject(1).getString("deviceAlias");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newNameIsSavedTrimmed() throws Exception {
        open("rename@example.com");
        // The spaces around the name are stripped before saving, so the cloud gets "Porch light".
        rename(" Porch light ");
        TestCloud.waitFor(() -> relayAlias().equals("Porch light"));
        assertEquals(set.getString(R.string.rf_device_set_txt_alert_s), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameRefusedForThePhoneClockSaysSo() throws Exception {
        open("rename-clock@example.com");
        // The cloud refuses the rename for the phone's clock (code 901000170003).
        HttpServer clock = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        clock.createContext("/", exchange -> {
            byte[] body = "{\"code\":\"901000170003\",\"msg\":\"Phone time is wrong\",\"result\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        clock.start();
        String cloud = AppConstants.currentHttpIP;
        // The app's base URL points at the local server for the rename, then the finally block
        // puts the cloud's back and stops the server, so later tests reach TestCloud again.
        AppConstants.currentHttpIP = "http://127.0.0.1:" + clock.getAddress().getPort() + "/app/";
        try {
            rename("Hall");
            // The server's msg text is what the toast shows.
            TestCloud.waitFor(() -> "Phone time is wrong".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppConstants.currentHttpIP = cloud;
            clock.stop(0);
        }
    }

    @Test
    public void blankNameIsRefusedAndTheNextOneSaves() throws Exception {
        open("rename-blank@example.com");
        // A name of only spaces counts as blank: it shows the enter-a-name toast, and the cloud
        // alias stays "Relay".
        rename("   ");
        assertEquals(set.getString(R.string.device_set_txt_enter_name), ShadowToast.getTextOfLatestToast());
        assertEquals("Relay", relayAlias());
        rename("Hall");
        // The refused name leaves the dialog usable, so the next rename saves.
        TestCloud.waitFor(() -> relayAlias().equals("Hall"));
    }
}
