/*
 * Tests the RF remote add screen and the remote's detail screen against the test cloud. open fills
 * the shared fields: a maker account publishes a remote model, the user's account gets a gateway,
 * and the add screen is built for that gateway. It also lays out the screen's model list so that
 * rows exist to click. The add tests then pick a model, or skip it, and read the account's
 * devices, where index 0 is the gateway and index 1 the remote. The key test creates its gateway
 * and remote directly and drives only the detail screen.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.AddRFRemoteActivity;
import com.sylator.xhouse.iot.ui.activity.RfRemoteDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding an RF remote to a gateway: the user picks its model from the maker's list, and the remote
 * joins the gateway; its detail screen then sends its key presses.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRfRemoteTest {
    /**
     * open sets all three fields for each add test; remoteSendsItsKeysThroughItsGateway sets login
     * and gateway itself and never uses add.
     */
    private String[] login;
    private JSONObject gateway;
    private AddRFRemoteActivity add;

    /** Opens the screen for the gateway, as the gateway list does, once the cloud lists a remote model. */
    private void open(String email) throws Exception {
        // The models are the maker's catalogue, published from the maker's account and offered to every account.
        String[] maker = TestCloud.signIn(RuntimeEnvironment.getApplication(), "maker-" + email);
        // The model is posted with the maker's token pair, so it does not belong to the user who
        // signs in next.
        TestCloud.post("rfRemoteType/addRfRemoteControlModel", new JSONObject().put("name", "Four keys"), maker[0], maker[1]);
        // The user signs in after the maker, so login holds the user's token pair, which the later
        // devicesOf calls use.
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // The gateway number is built from the address, so each test's gateway has its own number.
        gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", email + "GW").put("deviceType", "RF_RGH"), login);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRFRemoteActivity.class)
                .putExtra("rfHostId", gateway.getLong("id"));
        add = Robolectric.buildActivity(AddRFRemoteActivity.class, intent).setup().get();
        RecyclerView models = add.findViewById(R.id.recycle_rf_remote_types);
        // Waits until the list has an adapter before laying it out.
        TestCloud.waitFor(() -> models.getAdapter() != null);
        // Robolectric does not lay out views by itself; measuring and laying out the list at a
        // fixed size creates its rows, so getChildAt(0) returns the first model.
        models.measure(0, 0);
        models.layout(0, 0, 1080, 960);
    }

    @Test
    public void pickedModelIsAddedToTheGateway() throws Exception {
        open("rf-remote@example.com");
        ((RecyclerView) add.findViewById(R.id.recycle_rf_remote_types)).getChildAt(0).performClick();
        add.findViewById(R.id.btn_select_remote_type_ok).performClick();
        String added = add.getString(R.string.infrared_repeater_txt_add_s);
        TestCloud.waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast()));
        // Index 1, because the gateway made in open is index 0.
        JSONObject remote = TestCloud.devicesOf(login).getJSONObject(1);
        assertEquals("RF_RC", remote.getString("deviceType"));
        assertEquals(gateway.getLong("id"), remote.getLong("hostId"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void nothingIsAddedBeforeAModelIsPicked() throws Exception {
        open("rf-remote-none@example.com");
        // Confirming with no row clicked must show the no-selection toast and add nothing, so the
        // only device left is the gateway.
        add.findViewById(R.id.btn_select_remote_type_ok).performClick();
        assertEquals(add.getString(R.string.select_rf_txt_no_select), ShadowToast.getTextOfLatestToast());
        JSONArray devices = TestCloud.devicesOf(login);
        assertEquals(1, devices.length());
    }

    @Test
    public void remoteSendsItsKeysThroughItsGateway() throws Exception {
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), "rf-remote-keys@example.com");
        gateway = TestCloud.addDevice("rfHost/addRfGatewayHost",
                new JSONObject().put("deviceNo", "RCKEYSGW").put("deviceType", "RF_RGH"), login);
        JSONObject remote = TestCloud.addDevice("rfRemote/addRfRemoteControl",
                new JSONObject().put("hostId", gateway.getLong("id")).put("deviceAlias", "Garage"), login);
        TestCloud.tap(remote);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RfRemoteDetailActivity.class)
                .putExtra("deviceType", "RF_RC").putExtra("deviceId", remote.getLong("id"));
        RfRemoteDetailActivity detail = Robolectric.buildActivity(RfRemoteDetailActivity.class, intent).setup().get();
        // The key is pressed only after the title shows the alias given when the remote was added.
        TestCloud.waitFor(() -> "Garage".equals(((TextView) detail.findViewById(R.id.title_tv_text)).getText().toString()));
        detail.findViewById(R.id.tv_key_1).performClick();
        String accepted = detail.getString(R.string.rf_remote_txt_control_msg_s);
        // The accepted toast is the only check; the test never reads what the gateway received.
        TestCloud.waitFor(() -> accepted.equals(ShadowToast.getTextOfLatestToast()));
    }
}
