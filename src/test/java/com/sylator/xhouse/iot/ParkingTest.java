/*
 * Builds parking lots in the test cloud and drives the lot screen and the screens it starts,
 * checking what each shows or sends; the camera and lock screens are fed Bluetooth messages over
 * the app's EventBus instead. openPark signs in, adds a lot, binds devices to it and opens the lot
 * screen, and it sets the login, park and screen fields that later helpers and tests read. Each
 * screen built here goes into opened, and closeScreens pauses, stops and destroys every one of
 * them after the test.
 */
package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.entity.SmartLockVo;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092AddPwdCardActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity;
import com.sylator.xhouse.iot.ui.activity.BleCamerCardLogActivity;
import com.sylator.xhouse.iot.ui.activity.BleCamerCardNoActivity;
import com.sylator.xhouse.iot.ui.activity.BleCamerCardNoAddActivity;
import com.sylator.xhouse.iot.ui.activity.BleCameraSetActivity;
import com.sylator.xhouse.iot.ui.activity.BleCamreaRecognizeActivity;
import com.sylator.xhouse.iot.ui.activity.BleDiscriminateActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.activity.PartEGCActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewJsActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBindBarrierListActivity;

import codec.HexCodec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A parking lot: added from the add screen, listed on the home list and opened; a gate bound to it
 * and unbound; a card and a car number added for it and listed. The lot camera's screens: its log lists the card
 * numbers it sends and takes a delete reply, its plate recognition takes either use type, and its settings screen opens for a smart lock too.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String[] login;
    private JSONObject park;
    /**
     * The lot screen opened by openPark; tests pause and resume it so that it shows changes made
     * from other screens.
     */
    private ActivityController<PartEGCActivity> screen;
    /** Every screen the test opens; closed after it, so none stays on the app's bus for a later test's lock link. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Each controller is taken through pause, stop and destroy in lifecycle order, so no
        // screen stays registered on the bus.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Adds a lot as a second phone would, binds the given devices to it and opens it as the home list does. */
    private PartEGCActivity openPark(String email, JSONObject... parts) throws Exception {
        login = TestCloud.signIn(context, email);
        // The lot comes back as the post's result; its id is both the deviceId the lot screen
        // opens with and the parkId that devices are bound to.
        park = TestCloud.post("park/add", new JSONObject().put("userId", Long.parseLong(login[1])), login[0], login[1]).getJSONObject("result");
        for (JSONObject part : parts) {
            // Each part is added as a device of the account and then bound to the lot by its id,
            // sent in a one-element array.
            JSONObject device = TestCloud.addDevice("wifi/addBleWiFiDevice", part, login);
            TestCloud.post("park/bindDevice", new JSONObject().put("deviceIds", new JSONArray().put(device.getLong("id")))
                    .put("parkId", park.getLong("id")), login[0], login[1]);
        }
        // The lot id is passed as a string extra, the same way the home list passes it.
        screen = Robolectric.buildActivity(PartEGCActivity.class, new Intent(context, PartEGCActivity.class)
                .putExtra("deviceType", "PARK").putExtra("deviceId", "" + park.getLong("id"))).setup();
        opened.add(screen);
        // The wait ends once the title shows the lot's alias; optString gives "" when the lot has
        // no alias, so the wait then ends on an empty title.
        TestCloud.waitFor(() -> park.optString("deviceAlias").equals(text(screen.get(), R.id.title_tv_text)));
        return screen.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The screen is built from the intent the parent actually started, so whatever extras the
     * parent put in are carried over.
     */
    private <T extends Activity> T open(Class<T> type, Activity from) {
        ActivityController<T> controller = Robolectric.buildActivity(type, TestCloud.started(from, type)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Lays the list out at a phone's size (Robolectric leaves nested lists unmeasured). */
    private static RecyclerView laidOut(View list) {
        // Measures at exactly 320 by 2000 pixels and then lays out, so the RecyclerView creates
        // its rows and getChildAt can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return (RecyclerView) list;
    }

    /**
     * Checked exceptions are turned into an AssertionError, so the device count can be used inside
     * a waitFor condition.
     */
    private int devices() {
        try {
            return TestCloud.devicesOf(login).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void lotAddedFromTheAddScreenIsListedAndOpens() throws Exception {
        login = TestCloud.signIn(context, "park-add@example.com");
        ActivityController<AddDeviceActivity> adding = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        opened.add(adding);
        AddDeviceActivity add = adding.get();
        TestCloud.waitFor(() -> add.findViewById(R.id.add_device_right_rv) != null);
        // The right-hand list holds one section per device group; its first section's grid is the
        // one that holds the parking type.
        RecyclerView types = laidOut(add.findViewById(R.id.add_device_right_rv));
        RecyclerView grid = laidOut(types.getChildAt(0).findViewById(R.id.item_right_layout_rv));
        // Taps each cell whose label is the parking type text, and adding the lot needs no further
        // input.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (add.getString(R.string.part_devicetype).equals(text(grid.getChildAt(i), R.id.item_device_tv_content))) {
                grid.getChildAt(i).performClick();
            }
        }
        // The new lot counts as the account's one device.
        TestCloud.waitFor(() -> devices() == 1);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(home);
        MainActivity main = home.get();
        // Waits until the home list has an adapter holding exactly the one lot, because the list
        // is filled after the screen opens.
        TestCloud.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.recycle_device_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        // The row is laid out first, since without that the list has no child to tap.
        laidOut(main.findViewById(R.id.recycle_device_list)).getChildAt(0).findViewById(R.id.item).performClick();
        PartEGCActivity lot = open(PartEGCActivity.class, main);
        String alias = TestCloud.devicesOf(login).getJSONObject(0).getString("deviceAlias");
        // A new lot has nothing bound to it, so the no-data panel must be shown under its alias.
        TestCloud.waitFor(() -> alias.equals(text(lot, R.id.title_tv_text)) && lot.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void gateIsBoundToTheLotAndUnbound() throws Exception {
        PartEGCActivity lot = openPark("park-bind@example.com");
        // The gate is on the account but not bound to the lot, so the bind list shows it with a
        // bind button.
        TestCloud.addDevice("wifi/addBleWiFiDevice", new JSONObject().put("deviceNo", "park-bind-gate").put("deviceType", "WIFIANDBLE_EGC"), login);
        lot.findViewById(R.id.img_add).performClick();
        WifiBindBarrierListActivity bind = open(WifiBindBarrierListActivity.class, lot);
        RecyclerView rows = bind.findViewById(R.id.recycle_group_list);
        // Waits for both the adapter count and the laid-out rows, since the button is only found
        // once the row exists.
        TestCloud.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        // The first press and confirmation bind the gate, after which the same button reads
        // unbind.
        rows.getChildAt(0).findViewById(R.id.btn_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String unbind = bind.getString(R.string.wifi_remote_unbind);
        TestCloud.waitFor(() -> rows.getChildCount() == 1 && unbind.equals(text(rows.getChildAt(0), R.id.btn_unbind)));
        // Pausing and resuming the lot screen makes it show the new binding in its bound-device
        // panel.
        screen.pause().resume();
        TestCloud.waitFor(() -> lot.findViewById(R.id.ll_our).getVisibility() == View.VISIBLE);

        // The second press and confirmation unbind the gate; the success toast confirms it, and
        // the lot returns to no data.
        rows.getChildAt(0).findViewById(R.id.btn_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String unbound = bind.getString(R.string.lora_horn_txt_unbind_success);
        TestCloud.waitFor(() -> unbound.equals(ShadowToast.getTextOfLatestToast()));
        screen.pause().resume();
        TestCloud.waitFor(() -> lot.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cardAddedForTheLotIsListedWithItsGate() throws Exception {
        // The gate is bound when the lot opens, so the card screen has a device to add the card
        // for.
        PartEGCActivity lot = openPark("park-card@example.com", new JSONObject().put("deviceNo", "park-card-gate")
                .put("deviceType", "WIFIANDBLE_EGC").put("deviceAlias", "Entry"));
        lot.findViewById(R.id.add_card).performClick();
        Ble092AddPwdCardActivity add = open(Ble092AddPwdCardActivity.class, lot);
        // The device name is filled in once the screen has loaded the lot's bound gate, so it is
        // ready to add.
        TestCloud.waitFor(() -> !text(add, R.id.tv_set_device_name).isEmpty());
        // The screen takes one request in half a second.
        Thread.sleep(600);
        ((EditText) add.findViewById(R.id.edt_serial_number)).setText("1A2B3C4D");
        add.findViewById(R.id.btn_rf_add).performClick();
        // The add screen finishes only after the card has been added.
        TestCloud.waitFor(add::isFinishing);

        lot.findViewById(R.id.tv_cardlist).performClick();
        Ble092CardPwdListActivity list = open(Ble092CardPwdListActivity.class, lot);
        RecyclerView rows = list.findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> rows.getChildCount() == 1);
        // The row label is the card type in parentheses followed by the card number.
        assertEquals("(" + list.getString(R.string.ble_userlist_card) + ")1A2B3C4D", text(rows.getChildAt(0), R.id.tv_rf_card_name));
        RecyclerView gates = rows.getChildAt(0).findViewById(R.id.rc_sublist);
        // The card's sublist holds the one gate the card was added for.
        assertEquals(1, gates.getAdapter().getItemCount());
    }

    /**
     * Counts the cards the cloud lists for the query; checked exceptions become an AssertionError
     * so it can be used in a wait.
     */
    private int carNumbers(JSONObject query) {
        try {
            return TestCloud.post("bluetooth/cardList", query, login[0], login[1]).getJSONObject("result").getJSONArray("list").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void carNumberAddedForTheLotIsListed() throws Exception {
        PartEGCActivity lot = openPark("park-carno@example.com", new JSONObject().put("deviceNo", "@QYpark-carno")
                .put("deviceType", "BLUETOOTH_CAMERA"));
        lot.findViewById(R.id.add_carno).performClick();
        Intent toAdd = TestCloud.started(lot, BleCamerCardNoAddActivity.class);
        // The add screen gets the lot's id as its deviceId, not the camera's id.
        assertEquals(park.getLong("id"), toAdd.getLongExtra("deviceId", 0));
        BleCamerCardNoAddActivity add = Robolectric.buildActivity(BleCamerCardNoAddActivity.class, toAdd).setup().get();
        // Waits out the same half-second request limit as in the card test.
        Thread.sleep(600);
        // This choice stores the number as card type 6, which is the type the cloud query below
        // filters on.
        add.findViewById(R.id.radio2).performClick();
        ((EditText) add.findViewById(R.id.edt_serial_number_user)).setText("GUEST01");
        add.findViewById(R.id.btn_rf_add).performClick();
        // The second device of the account is taken as the camera, since the lot was added before
        // it.
        JSONArray camera = new JSONArray().put(TestCloud.devicesOf(login).getJSONObject(1).getLong("id"));
        JSONObject query = new JSONObject().put("deviceIds", camera).put("cardTypes", new JSONArray().put("6"));
        TestCloud.waitFor(() -> carNumbers(query) == 1);
        // A card of the camera, added from another phone, is no car number.
        TestCloud.post("bluetooth/addBluetoothCtlCard", new JSONObject().put("deviceIds", camera).put("cardType", "1").put("cardNo", "11223344"), login[0], login[1]);

        // The list screen must show only the car number, leaving out the type-1 card added above.
        lot.findViewById(R.id.tv_carnolist).performClick();
        Intent toList = TestCloud.started(lot, BleCamerCardNoActivity.class);
        // The list screen also gets the lot's id, not the camera's id.
        assertEquals(park.getLong("id"), toList.getLongExtra("deviceId", 0));
        BleCamerCardNoActivity list = Robolectric.buildActivity(BleCamerCardNoActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_user_list);
        TestCloud.waitFor(() -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.tv_rf_card_name).equals("GUEST01"));
    }

    @Test
    public void carNumberImportPageOpensOverHttps() throws Exception {
        PartEGCActivity lot = openPark("park-import@example.com", new JSONObject().put("deviceNo", "@QYpark-import")
                .put("deviceType", "BLUETOOTH_CAMERA"));
        lot.findViewById(R.id.add_carno).performClick();
        BleCamerCardNoAddActivity add = open(BleCamerCardNoAddActivity.class, lot);
        add.findViewById(R.id.title_btn_right).performClick();
        String url = TestCloud.started(add, WebViewJsActivity.class).getStringExtra("web_url");
        // Only the https scheme, host and page path are checked, not the query after "?".
        assertTrue(url, url.startsWith("https://203.0.113.10/xhouse/static/import_license_plate.html?"));
    }

    @Test
    public void cardNumbersTheCameraSendsOfflineAreListed() throws Exception {
        TestCloud.start();
        // With no active network the log screen has to work offline, so only the Bluetooth message
        // below can fill it.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<BleCamerCardLogActivity> log = Robolectric.buildActivity(BleCamerCardLogActivity.class,
                new Intent(context, BleCamerCardLogActivity.class).putExtra("deviceName", "@QYpark-log").putExtra("deviceId", 1L)).setup();
        opened.add(log);
        // The camera's card data (command 11076), read a second after it comes.
        String data = HexCodec.hexUpper("{\"cardno_list\":[\"ab123\"]}".getBytes());
        // The frame joins the fixed parts with the payload's byte count as four hex digits and the
        // payload itself; the count is the hex length halved, so a 25-byte payload gives 50 hex
        // characters and "0019".
        EventBus.getDefault().post(new BleMessage("51595A4E0C00442B00000100" + "52590000" + String.format("%04X", data.length() / 2) + "442B" + data + "00", 6));
        // Moves the main looper a second ahead, so the delayed read runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The camera sent "ab123" and the row shows it in capitals.
        assertEquals("AB123", text(laidOut(log.get().findViewById(R.id.recycle_user_list)).getChildAt(0), R.id.tv_rf_card_name));
    }

    /** What the app's bus caught from a screen's handler while the test listens. */
    public final List<SubscriberExceptionEvent> failures = new ArrayList<>();

    /**
     * EventBus posts a SubscriberExceptionEvent when a subscriber throws, and this handler keeps
     * each such event for the test to check.
     */
    @Subscribe
    public void onFailure(SubscriberExceptionEvent failure) {
        failures.add(failure);
    }

    @Test
    public void cameraLogTakesADeleteReply() throws Exception {
        TestCloud.start();
        ActivityController<BleCamerCardLogActivity> log = Robolectric.buildActivity(BleCamerCardLogActivity.class,
                new Intent(context, BleCamerCardLogActivity.class).putExtra("deviceName", "@QYpark-del").putExtra("deviceId", 1L)).setup();
        opened.add(log);
        // Registered only around the one post, so the failures caught are the ones raised while
        // this reply is handled.
        EventBus.getDefault().register(this);
        // The camera's reply to a delete (command 10011), though the log screen deleted nothing.
        EventBus.getDefault().post(new BleMessage("51595A4E0C001B2700000100" + HexCodec.hexUpper("{\"errcode\":0}".getBytes()), 6));
        EventBus.getDefault().unregister(this);
        // The test passes only if no screen's handler threw while the listener was registered.
        assertTrue(failures.isEmpty());
    }

    @Test
    public void plateRecognitionTakesEitherUseType() throws Exception {
        TestCloud.start();
        ActivityController<BleCamreaRecognizeActivity> recognize = Robolectric.buildActivity(BleCamreaRecognizeActivity.class,
                new Intent(context, BleCamreaRecognizeActivity.class).putExtra("name", "@QYpark-recognize").putExtra("deviceId", 1L)).setup();
        opened.add(recognize);
        // The use type that saving sends to the camera.
        Field useType = BleCamreaRecognizeActivity.class.getDeclaredField("veh_usetype");
        // Lets the test read the field whatever access it was declared with.
        useType.setAccessible(true);
        // radio4 is pressed before radio3, so each press is seen to set its own value rather than
        // leave the previous one: 1 for radio4 and then 0 for radio3.
        recognize.get().findViewById(R.id.radio4).performClick();
        assertEquals(1, useType.getInt(recognize.get()));
        recognize.get().findViewById(R.id.radio3).performClick();
        assertEquals(0, useType.getInt(recognize.get()));
    }

    @Test
    public void recognitionAreaTakesEitherModeWhenTheCameraSendsNoVehicleSetup() throws Exception {
        TestCloud.start();
        ActivityController<BleDiscriminateActivity> area = Robolectric.buildActivity(BleDiscriminateActivity.class,
                new Intent(context, BleDiscriminateActivity.class).putExtra("name", "@QYpark-area").putExtra("deviceId", 1L)).setup();
        opened.add(area);
        // The camera's settings (command 11021) without a vehicle setup, read 300 ms after they come.
        String data = HexCodec.hexUpper("{\"errcode\":0}".getBytes());
        // Unlike the log frame, this frame has no length part: it is just the fixed header
        // followed by the hex payload.
        EventBus.getDefault().post(new BleMessage("51595A4E0C000D2B00000100" + data, 6));
        // A 400 ms advance covers the 300 ms delay before the settings are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // With no vehicle setup from the camera, choosing this mode must still show the area
        // editor.
        area.get().findViewById(R.id.radio9).performClick();
        assertEquals(View.VISIBLE, area.get().findViewById(R.id.quadView).getVisibility());
    }

    @Test
    public void settingsOpenForASmartLock() throws Exception {
        TestCloud.start();
        SmartLockVo lock = new SmartLockVo();
        // The lock number is the value the settings screen must show in its device number field.
        lock.setSmartLockNo("SL0001");
        lock.setPrimaryUser(1);
        ActivityController<BleCameraSetActivity> settings = Robolectric.buildActivity(BleCameraSetActivity.class,
                new Intent(context, BleCameraSetActivity.class).putExtra("deviceType", "SMART_LOCK").putExtra("lock", lock)).setup();
        opened.add(settings);
        // The screen asks the lock over Bluetooth 300 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The device number comes from the lock passed in, so it shows even though no reply to the
        // Bluetooth request arrives.
        assertEquals("SL0001", text(settings.get(), R.id.tv_device_no));
    }
}
