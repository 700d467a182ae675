/*
 * Drives a Bluetooth lock's card screens under Robolectric and reads back the card records the
 * test cloud keeps. Each test first calls lockScreen, which signs in, adds a lock, stores the
 * login and the fetched lock in fields, and returns the intent the card screens read. cards and
 * cardCount query that same lock with that login, so they only work after lockScreen has run.
 * Screens are driven by clicks on their views, and the outcome is read from the cloud's card list,
 * from toasts or from the screen a click starts.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.activity.Ble092AddCardActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092AddPwdCardActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092CardListActivity;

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

/**
 * A Bluetooth lock's cards: one added from its add-card screen is kept by the cloud; its card list shows what the cloud
 * keeps against the number of cards the lock reported it holds, and deletes the cards chosen there. A card of a lock
 * reached without BLE, edited on the add-card screen, takes its new name and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLockCardTest {
    /**
     * Token at index 0 and user id at index 1, in the order every post takes them; lockScreen sets
     * it for the running test.
     */
    private String[] login;
    /**
     * The lock as getBluetoothControlInfo returns it; its id keys every card request, and its JSON
     * goes to the screens as the bluetooth extra.
     */
    private JSONObject lock;

    /** Adds a lock as the app does and takes it as its detail screen loads it from the cloud. */
    private Intent lockScreen(Class<?> screen, String email) throws Exception {
        // Reassigns login, so later calls to cards use this account.
        login = TestCloud.signIn(RuntimeEnvironment.getApplication(), email);
        // The email doubles as deviceNo, so each test's lock gets a number of its own.
        JSONObject added = TestCloud.addDevice("bluetooth/addBluetoothControl", new JSONObject().put("deviceNo", email)
                .put("deviceType", "BLUETOOTH_CONTROL_092").put("bleCode", "0A1B2C3D").put("propertyList", new JSONArray()
                        .put(new JSONObject().put("key", "Mac").put("value", "00:11:22:33:44:55"))
                        // The open command, whose bytes 1-4 are the lock's id in its frames.
                        .put(new JSONObject().put("key", "1").put("value", "06 A1 B2 C3 D4 01"))), login);
        // The intent below reads primaryUser from this response, so it carries the role the cloud
        // gives the signed-in account.
        lock = TestCloud.post("bluetooth/getBluetoothControlInfo", new JSONObject().put("deviceId", added.getLong("id")),
                login[0], login[1]).getJSONObject("result");
        // The extras that the lock's settings screen hands to its card screens.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceId", lock.getLong("id") + "")
                .putExtra("bluetooth", lock.toString()).putExtra("deviceType", "BLUETOOTH_CONTROL_092")
                .putExtra("primaryUser", lock.getInt("primaryUser"));
    }

    /**
     * Lists every card of the lock (queryAll) in the cloud's order; tests that read index 0 rely
     * on having seeded one card only.
     */
    private JSONArray cards() throws Exception {
        return TestCloud.post("bluetooth/cardList", new JSONObject().put("deviceId", lock.getLong("id") + "").put("queryAll", true),
                login[0], login[1]).getJSONObject("result").getJSONArray("list");
    }

    /**
     * Builds the add-card screen for a fresh lock of the account, types the number and the name
     * "Anna", and presses add; it does not wait for the cloud, and it returns the screen so the
     * caller can read what it showed.
     */
    private Ble092AddCardActivity addCard(String email, String number) throws Exception {
        Ble092AddCardActivity add = Robolectric.buildActivity(Ble092AddCardActivity.class,
                lockScreen(Ble092AddCardActivity.class, email)).setup().get();
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText(number);
        ((TextView) add.findViewById(R.id.tv_set_device_name)).setText("Anna");
        add.findViewById(R.id.btn_rf_add).performClick();
        return add;
    }

    /**
     * Turns the checked exceptions of cards into an AssertionError, so it can be called inside the
     * conditions given to waitFor.
     */
    private int cardCount() {
        try {
            return cards().length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void addedCardIsKeptInUpperCase() throws Exception {
        // Lower-case hex is typed; the cloud is expected to hold the same eight characters
        // upper-cased.
        addCard("blecard@example.com", "0a1b2c3d");
        // Adding runs asynchronously, so the card is read only once the list has one entry.
        TestCloud.waitFor(() -> cardCount() == 1);
        JSONObject card = cards().getJSONObject(0);
        assertEquals("0A1B2C3D", card.getString("cardNo"));
        assertEquals("Anna", card.getString("nickName"));
    }

    @Test
    public void cardNumberOfOtherLengthIsRefused() throws Exception {
        // Six characters instead of eight: the screen answers with its input prompt as a toast,
        // and the cloud holds no card right after.
        Ble092AddCardActivity add = addCard("blecard-short@example.com", "0A1B2C");
        assertEquals(add.getString(R.string.ble_input_card), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cards().length());
    }

    @Test
    public void cardListShowsTheCloudsCards() throws Exception {
        Intent intent = lockScreen(Ble092CardListActivity.class, "blecard-list@example.com");
        // The card is put straight on the cloud before the list opens, so the list's first load
        // already includes it.
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lock.getLong("id") + "").put("cardNo", "11223344")
                .put("cardType", "2").put("nickName", "Ben").put("validStartTime", "2023-01-01").put("validEndTime", "2299-01-01"),
                login[0], login[1]);
        // The lock reported how many cards it holds.
        TestCloud.report(new JSONObject().put("deviceNo", "blecard-list@example.com").put("maxCardCount", 100).put("maxPasswordCount", 50));
        // Built after the report, so the screen can read the counts the lock reported.
        Ble092CardListActivity list = Robolectric.buildActivity(Ble092CardListActivity.class, intent).setup().get();
        RecyclerView view = list.findViewById(R.id.recycle_user_list);
        // The adapter is only set once the cloud's list arrives, so both null and count are
        // checked.
        TestCloud.waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == 1);
        // The header shows the cards held over the reported maxCardCount: one card and a reported
        // 100 give "(1/100)".
        assertEquals(list.getString(R.string.ble_userlist_card) + "(1/100)", ((TextView) list.findViewById(R.id.tv_numble)).getText().toString());
        // Below that, "+" opens the add-card screen.
        list.findViewById(R.id.img_addcard).performClick();
        // Only the launch matters here, so the intent that started returns is ignored.
        TestCloud.started(list, Ble092AddCardActivity.class);
    }

    @Test
    public void chosenCardsAreDeletedOnTheCloud() throws Exception {
        Intent intent = lockScreen(Ble092CardListActivity.class, "blecard-delete@example.com");
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lock.getLong("id") + "").put("cardNo", "55667788")
                .put("cardType", "1").put("validStartTime", "2023-01-01").put("validEndTime", "2299-01-01"), login[0], login[1]);
        Ble092CardListActivity list = Robolectric.buildActivity(Ble092CardListActivity.class, intent).setup().get();
        RecyclerView view = list.findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == 1);
        // Pressed before the right title button, delete only brings up the device_feebbackdevice
        // toast.
        list.findViewById(R.id.btn_del).performClick();
        assertEquals(list.getString(R.string.device_feebbackdevice), ShadowToast.getTextOfLatestToast());
        // After the right title button, the same delete press opens a confirmation dialog instead.
        list.findViewById(R.id.title_btn_right).performClick();
        list.findViewById(R.id.btn_del).performClick();
        // Only the dialog's OK sends the deletion; the empty list is awaited first, then the
        // success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestCloud.waitFor(() -> cardCount() == 0);
        TestCloud.waitFor(() -> list.getString(R.string.device_set_txt_delete_s).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardEditedWithoutBleTakesItsNewNameAndDates() throws Exception {
        // The intent is built for a plain add and is turned into an edit below, once the seeded
        // card can be read.
        Intent intent = lockScreen(Ble092AddCardActivity.class, "blecard-edit@example.com");
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lock.getLong("id") + "").put("cardNo", "99AABBCC")
                .put("cardType", "2").put("nickName", "Ben").put("validStartTime", "2024-03-05").put("validEndTime", "2030-01-01"),
                login[0], login[1]);
        // As the card list opens a remote of a WIFI_S6_PRO reached over Wi-Fi for editing.
        intent.putExtra("deviceType", "WIFI_S6_PRO").putExtra("hasBleControl", false).putExtra("intentType", "BleCardListEdit")
                .putExtra("bleCardVoJosn", cards().getJSONObject(0).toString());
        // With intentType BleCardListEdit the screen edits the card passed in bleCardVoJosn, and
        // with hasBleControl false it saves to the cloud without going through the lock.
        ActivityController<Ble092AddCardActivity> edit = Robolectric.buildActivity(Ble092AddCardActivity.class, intent).setup();
        ((TextView) edit.get().findViewById(R.id.tv_set_device_name)).setText("Cleo");
        // radio9 picks the period the assertions below expect, in place of the seeded card's
        // dates.
        edit.get().findViewById(R.id.radio9).performClick();
        edit.get().findViewById(R.id.btn_rf_add).performClick();
        // The screen finishes once the save returns, and it is torn down before the cloud is read.
        TestCloud.waitFor(() -> edit.get().isFinishing());
        edit.pause().stop().destroy();
        // The card keeps its number; its name and both dates come from this edit.
        JSONObject card = cards().getJSONObject(0);
        assertEquals("Cleo", card.getString("nickName"));
        assertEquals("2023-01-01", card.getString("validStartTime"));
        assertEquals("2299-01-01", card.getString("validEndTime"));
    }

    @Test
    public void cardSavedWithItsDatesUnchangedStaysSynced() throws Exception {
        // The same card is seeded, this time edited on the card-and-password screen with the
        // lock's own deviceType still in the intent.
        Intent intent = lockScreen(Ble092AddPwdCardActivity.class, "blecard-same-dates@example.com");
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceId", lock.getLong("id") + "").put("cardNo", "99AABBCC")
                .put("cardType", "2").put("nickName", "Ben").put("validStartTime", "2024-03-05").put("validEndTime", "2030-01-01"),
                login[0], login[1]);
        // As the card and password list opens a card for editing.
        intent.putExtra("intentType", "BleCardListEdit").putExtra("bleCardVoJosn", cards().getJSONObject(0).toString());
        // Only the name changes below, so the dates saved equal those already stored.
        ActivityController<Ble092AddPwdCardActivity> edit = Robolectric.buildActivity(Ble092AddPwdCardActivity.class, intent).setup();
        ((TextView) edit.get().findViewById(R.id.tv_set_device_name)).setText("Cleo");
        edit.get().findViewById(R.id.btn_rf_add).performClick();
        // Its dates are as the lock holds them, so nothing is written to the lock and the card is kept as synced.
        TestCloud.waitFor(() -> {
            try {
                // syncStatus 1 marks the card as synced; optInt gives 0 while the field is absent,
                // so until then the condition stays false.
                return cards().getJSONObject(0).optInt("syncStatus") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The rename still reaches the cloud even though nothing is written to the lock.
        assertEquals("Cleo", cards().getJSONObject(0).getString("nickName"));
        edit.pause().stop().destroy();
    }
}
