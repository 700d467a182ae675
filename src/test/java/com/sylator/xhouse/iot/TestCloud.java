package com.sylator.xhouse.iot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.AppStatus;
import com.sylator.xhouse.iot.common.utils.OkHttpUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.constants.AppConstants;
import cloud.CameraCloud;
import cloud.CloudServer;

/**
 * Starts the cloud stand-in once for the test run and points the app at it with the setting
 * xhouse.currentHttpIP, before the app reads it; the same for the camera maker's account cloud
 * (xhouse.cameraCloudIP, read when the app starts). Each test's first call also starts the app
 * afresh for it (see startApp).
 */
final class TestCloud {
    static final String SETTING = "xhouse.currentHttpIP";
    static final String CAMERA_SETTING = "xhouse.cameraCloudIP";
    private static CloudServer cloud;
    static CameraCloud cameraCloud;
    /** The Application of the test the app was last started afresh for. */
    private static Application startedFor;

    private TestCloud() {
    }

    static synchronized String start() throws Exception {
        startApp();
        if (System.getProperty(CAMERA_SETTING) == null) {
            cameraCloud = new CameraCloud();
            System.setProperty(CAMERA_SETTING, "http://127.0.0.1:" + cameraCloud.start(0) + "/");
        }
        if (System.getProperty(SETTING) == null) {
            cloud = new CloudServer();
            int port = cloud.start(0);
            System.setProperty(SETTING, "http://127.0.0.1:" + port + "/app/");
        }
        return System.getProperty(SETTING);
    }

    /**
     * Once per test (each test has an Application of its own), the app is left as a user has it
     * once the splash screen has run: marked active as the splash screen marks it, so the screens
     * the test opens send it to no second splash screen; with its shared 500 ms tap throttles clear;
     * and with no screen of an earlier test still in it. Robolectric drops an earlier test's
     * windows, receivers and queued messages, but not what the app keeps in its own statics: the
     * screens (and their pages) earlier tests left open leave the app's event bus, so no event of
     * this test reaches them, and its list of open screens, so that no closing of screens or check
     * of an open splash screen in this test meets them.
     */
    @SuppressWarnings("unchecked")
    private static void startApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        if (application == startedFor) {
            return;
        }
        startedFor = application;
        AppStatus.getInstance().setStatusActive();
        clearThrottles();
        Field open = ActivityStackManager.class.getDeclaredField("activityStack");
        open.setAccessible(true);
        ((List<Activity>) open.get(ActivityStackManager.getInstance())).removeIf(screen -> screen.getApplication() != application);
        leaveBus(subscriber -> {
            Activity screen = subscriber instanceof Fragment ? ((Fragment) subscriber).getActivity()
                    : subscriber instanceof Activity ? (Activity) subscriber : null;
            return screen != null && screen.getApplication() != application;
        });
    }

    /** The app's shared 500 ms tap throttles clear, as in a newly started app. */
    private static void clearThrottles() throws Exception {
        for (Class<?> requests : new Class<?>[]{ApiRequests.class, OkHttpUtils.class}) {
            Field stamp = requests.getDeclaredField("lastClickTime");
            stamp.setAccessible(true);
            stamp.setLong(null, 0L);
        }
    }

    /** Posts straight to the stand-in, as a second phone would; token and userId may be null. */
    static JSONObject post(String path, JSONObject body, String token, Object userId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("token", token);
            connection.setRequestProperty("userId", String.valueOf(userId));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The last verification code the stand-in sent to the e-mail address or phone number, as its owner reads it. */
    static String code(String address) {
        return cloud.lastCode(address);
    }

    /** Registers an account by hand with the password "secret1", asking for its code first. */
    static void register(String email) throws Exception {
        post("verifyCode/getVerifyCode", new JSONObject().put("email", email).put("codeType", "REGISTER"), null, null);
        post("clientUser/register", new JSONObject().put("email", email).put("password", "secret1").put("verifyCode", code(email)), null, null);
    }

    /**
     * Registers and logs in an account by hand and stores the login as the app does; returns {token, userId}.
     * The app's shared 500 ms tap throttles start clear, as in a newly started app, so that a tap in
     * an earlier test throttles none in this one.
     */
    static String[] signIn(Context context, String email) throws Exception {
        clearThrottles();
        register(email);
        JSONObject result = post("clientUser/login", new JSONObject().put("type", "ACCOUNT").put("email", email)
                .put("password", "secret1"), null, null).getJSONObject("result");
        String[] login = {result.getString("token"), String.valueOf(result.getJSONObject("clientUser").getLong("id"))};
        context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit()
                .putString("token", login[0]).putString("userId", login[1]).commit();
        return login;
    }

    /** The devices the cloud lists for the account, as the home screen asks for them. */
    static JSONArray devicesOf(String[] login) throws Exception {
        return post("clientUser/queryUserDevices", new JSONObject().put("userId", Long.parseLong(login[1])),
                login[0], login[1]).getJSONObject("result").getJSONArray("deviceInfos");
    }

    /** Reports a device to the cloud as the device itself does when it joins or changes (no login). */
    static void report(JSONObject device) throws Exception {
        post("device/report", device, null, null);
    }

    /**
     * Adds a device to the account as a second phone would; returns the device as the cloud lists it.
     * A Wi-Fi device first reports itself online with what the body says of it, as it does once it has joined.
     */
    static JSONObject addDevice(String path, JSONObject body, String[] login) throws Exception {
        if (path.equals("wifi/addWifiDevice")) {
            report(new JSONObject(body.toString()).put("status", 1));
        }
        JSONObject answer = post(path, body.put("userId", Long.parseLong(login[1])), login[0], login[1]);
        // lora/addLoraDevice answers the new device's id: the device is the one of that id the cloud lists.
        JSONArray devices = path.equals("lora/addLoraDevice") ? devicesOf(login) : new JSONArray();
        for (int i = 0; i < devices.length(); i++) {
            if (devices.getJSONObject(i).getLong("id") == answer.getLong("result")) {
                return devices.getJSONObject(i);
            }
        }
        return answer.getJSONObject("result");
    }

    /** Takes the device as the home screen does when it is tapped (the detail screens read it from there). */
    static void tap(JSONObject device) {
        AppConstants.currDeviceInfo = new Gson().fromJson(device.toString(), DeviceInfo.class);
    }

    /** Runs the main looper until the condition holds (replies come back on OkHttp's threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Closes a home screen the test opened, once its delayed location task has run (it reads the
     * screen's resources), so that its pages leave the event bus and no longer reload their
     * account's list into the shared host lists while a later test runs.
     */
    static void close(ActivityController<?> home) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.pause().stop().destroy();
    }

    /**
     * Screens and services that earlier tests left open are still on the app's bus (in a phone's
     * place they would have been stopped); they leave it, so none takes this test's lock for its own.
     */
    static void leaveEarlierScreens() throws Exception {
        leaveBus(subscriber -> true);
    }

    /** Takes the subscribers that the test names off the app's event bus. */
    @SuppressWarnings("unchecked")
    private static void leaveBus(Predicate<Object> leaving) throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (leaving.test(subscriber)) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /** The next screen of the given class that the screen started, past others it started before. */
    static Intent started(Activity from, Class<?> screen) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** The Intent the home list opens a Wi-Fi, 4G or Bluetooth door's detail screen with, for the device as the cloud lists it. */
    static Intent doorScreen(Class<?> screen, JSONObject device) throws Exception {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("deviceType", device.getString("deviceType"))
                .putExtra("deviceAlias", device.getString("deviceAlias")).putExtra("deviceNo", device.getString("deviceNo"))
                .putExtra("primaryUser", device.getInt("primaryUser")).putExtra("address", device.optString("mac", null))
                .putExtra("name", device.getString("deviceName")).putExtra("alias", device.getString("deviceAlias"))
                .putExtra("keyJson", device.getJSONArray("properties").toString()).putExtra("status", device.getInt("status"))
                .putExtra("bluetoothDeviceId", device.getLong("id")).putExtra("deviceId", device.getLong("id"));
    }
}
