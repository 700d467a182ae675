/*
 * Drives two screens with radio-button choices, then checks that the choice reached the test
 * cloud. In the first test, the defence-task list opens its add screen, and the add screen is
 * built from the intent the list started. The second test seeds a Bluetooth lock through TestCloud
 * and reads it back. It then builds the card screen from that stored record and polls the card
 * list until the new card shows up. Both tests share the application context field, and each signs
 * in with its own e-mail.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.sylator.xhouse.iot.ui.activity.Ble092AddCardActivity;
import com.sylator.xhouse.iot.ui.activity.LoraAddDefenceTaskActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDefenceTasksActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a user picks among radio buttons reaches the cloud: a defence task's action and cycle, a card's type. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceSaveTest {
    /**
     * The application context from Robolectric; both tests use it to sign in and to build intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A task is saved only once an action, a weekday and a cycle are all picked, so all three are
     * clicked before the title's save button.
     */
    @Test
    public void defenceTaskIsSavedOnceActionAndCycleAreChosen() throws Exception {
        String[] login = TestCloud.signIn(context, "defence-task@example.com");
        // The host is added straight through the cloud API, and its returned id becomes the
        // deviceId extra of the task list.
        JSONObject host = TestCloud.addDevice("lora/addLoraHost", new JSONObject().put("deviceNo", "LH000020")
                .put("deviceType", "LORA_HOST"), login);
        LoraDefenceTasksActivity plan = Robolectric.buildActivity(LoraDefenceTasksActivity.class,
                new Intent(context, LoraDefenceTasksActivity.class).putExtra("deviceId", host.getLong("id"))
                        .putExtra("deviceType", "LORA_HOST")).setup().get();
        // The title's right image button on the task list starts the add screen; TestCloud.started
        // hands back the intent it was started with.
        plan.findViewById(R.id.title_imgbtn_right).performClick();
        LoraAddDefenceTaskActivity add = Robolectric.buildActivity(LoraAddDefenceTaskActivity.class,
                TestCloud.started(plan, LoraAddDefenceTaskActivity.class)).setup().get();
        // The action, one weekday and the repeat cycle are chosen in that order, before the save
        // click.
        add.findViewById(R.id.radio_arming).performClick();
        add.findViewById(R.id.tv_week1).performClick();
        add.findViewById(R.id.radio_repeat).performClick();
        add.findViewById(R.id.title_btn_right).performClick();
        // The toast is read only after the add screen is finishing, so the save round trip has
        // completed.
        TestCloud.waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.infrared_repeater_txt_add_s), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The card screen sends the radio button picked as the card's type; radio2 is expected to
     * reach the cloud as "2".
     */
    @Test
    public void cardIsAddedWithTheChosenType() throws Exception {
        String[] login = TestCloud.signIn(context, "card-type@example.com");
        JSONObject lock = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", "card-type")
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("bleCode", "0A1B2C3D").put("propertyList", new JSONArray()
                        .put(new JSONObject().put("key", "Mac").put("value", "00:11:22:33:44:55"))
                        // The lock's id, which the screen sends the new card with when the lock is still linked.
                        .put(new JSONObject().put("key", "1").put("value", "01 0A 1B 2C 3D 00"))), login);
        // The lock is read back from the cloud, and that stored record, not the add request, feeds
        // the bluetooth and primaryUser extras.
        lock = TestCloud.post("bluetooth/getBluetoothControlInfo", new JSONObject().put("deviceId", lock.getLong("id")),
                login[0], login[1]).getJSONObject("result");
        // The cardList query sends deviceId as a string (the long plus ""), matching the deviceId
        // extra given to the screen.
        JSONObject list = new JSONObject().put("deviceId", lock.getLong("id") + "").put("queryAll", true);
        Ble092AddCardActivity add = Robolectric.buildActivity(Ble092AddCardActivity.class, new Intent(context, Ble092AddCardActivity.class)
                .putExtra("deviceId", lock.getLong("id") + "").putExtra("bluetooth", lock.toString())
                .putExtra("deviceType", "BLUETOOTH_CONTROL_092").putExtra("primaryUser", lock.getInt("primaryUser"))).setup().get();
        // Picks the second type and types an eight-digit serial before the add button is clicked.
        add.findViewById(R.id.radio2).performClick();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText("11223344");
        add.findViewById(R.id.btn_rf_add).performClick();
        // The single card is looked up only after the list holds exactly one entry, so the add
        // request has been stored.
        TestCloud.waitFor(() -> cards(list, login).length() == 1);
        assertEquals("2", cards(list, login).getJSONObject(0).getString("cardType"));
    }

    /**
     * Posts the query to bluetooth/cardList with the login pair and returns result.list from the
     * response.
     */
    private static JSONArray cards(JSONObject list, String[] login) {
        try {
            return TestCloud.post("bluetooth/cardList", list, login[0], login[1]).getJSONObject("result").getJSONArray("list");
        } catch (Exception e) {
            // Any request or JSON failure becomes an AssertionError, so cards declares no checked
            // exception, can be called from the lambda, and fails the test.
            throw new AssertionError(e);
        }
    }
}
