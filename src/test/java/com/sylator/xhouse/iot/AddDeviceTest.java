/*
 * Robolectric tests of AddRFGatewayActivity opened with type RF_RGH. Each test signs in its own
 * account through TestCloud, types a serial number or leaves the field empty, and taps add. It
 * then checks the account's device list as TestCloud reports it.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.AddRFGatewayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding an RF gateway by its serial number, from the add screen, lands it on the account. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private AddRFGatewayActivity open() {
        // The intent targets the application context and carries the gateway type the screen is
        // opened with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRFGatewayActivity.class).putExtra("type", "RF_RGH");
        return Robolectric.buildActivity(AddRFGatewayActivity.class, intent).setup().get();
    }

    @Test
    public void serialNumberAddsTheGateway() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add@example.com");
        AddRFGatewayActivity add = open();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText(" RGH42 ");
        add.findViewById(R.id.btn_rf_add).performClick();
        // The add completes after the click returns, so the test polls until exactly one device
        // appears. Exceptions from devicesOf are rethrown as AssertionError because the lambda
        // cannot throw checked exceptions.
        TestCloud.waitFor(() -> {
            try {
                return TestCloud.devicesOf(login).length() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("RGH42", TestCloud.devicesOf(login).getJSONObject(0).getString("deviceNo"));
    }

    @Test
    public void emptySerialNumberIsRefused() throws Exception {
        String[] login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "add-empty@example.com");
        AddRFGatewayActivity add = open();
        add.findViewById(R.id.btn_rf_add).performClick();
        // The refusal is seen as the latest toast showing the empty-serial string resource.
        assertEquals(add.getString(R.string.add_rf_txt_seria_number_unnull), ShadowToast.getTextOfLatestToast());
        // The empty case must also leave the account with no devices.
        assertEquals(0, TestCloud.devicesOf(login).length());
    }
}
