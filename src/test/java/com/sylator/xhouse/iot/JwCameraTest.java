package com.sylator.xhouse.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.camera.AddGwellSelectWayActivity;
import com.sylator.xhouse.iot.camera.SmartConnSecondActivity;
import com.sylator.xhouse.iot.camera.WiredAddSecondStepActivity;
import com.sylator.xhouse.iot.camera.WiredAddThirdStepActivity;
import com.sylator.xhouse.iot.service.GWellService;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * JW cameras and the camera maker's account cloud (its stand-in): the JW type on the add screen
 * makes the user's camera account there and opens the JW add steps; the next login stores the same
 * account and starts the camera service; a JW camera added on the wired steps or joined by sound wave
 * is bound to the account at the camera cloud and added to the app's cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class JwCameraTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
    /** The add screen; closed after the test, so its Bluetooth add page stays on no bus to drop a later test's lock link. */
    private ActivityController<AddDeviceActivity> adding;

    @After
    public void closeAddScreen() {
        if (adding != null) {
            adding.pause().stop().destroy();
        }
    }

    /** Before the app starts, so that it reads the camera cloud's setting. */
    @BeforeClass
    public static void clouds() throws Exception {
        TestCloud.start();
    }

    /** Signs in, taps the JW camera type on the add screen and returns the add steps it opens. */
    private String[] openJwSteps(String email) throws Exception {
        String[] login = TestCloud.signIn(context, email);
        adding = Robolectric.buildActivity(AddDeviceActivity.class).setup();
        AddDeviceActivity add = adding.get();
        TestCloud.waitFor(() -> add.findViewById(R.id.add_device_left_rv) != null);
        RecyclerView kinds = laidOut(add.findViewById(R.id.add_device_left_rv));
        View cameras = kinds.getChildAt(1);
        float x = cameras.getLeft() + cameras.getWidth() / 2f, y = cameras.getTop() + cameras.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        kinds.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        kinds.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        RecyclerView types = laidOut(add.findViewById(R.id.add_device_right_rv));
        RecyclerView grid = laidOut(types.getChildAt(0).findViewById(R.id.item_right_layout_rv));
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (add.getString(R.string.add_device_txt_camera_device).equals(((TextView) grid.getChildAt(i).findViewById(R.id.item_device_tv_content)).getText().toString())) {
                grid.getChildAt(i).performClick();
            }
        }
        TestCloud.waitFor(() -> !sp.getString("gwellUserId", "").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent steps = TestCloud.started(add, AddGwellSelectWayActivity.class);
        assertEquals("JW", steps.getStringExtra("deviceType"));
        return login;
    }

    /** Lays the list out at a phone's size (Robolectric leaves nested lists unmeasured). */
    private static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return (RecyclerView) list;
    }

    private static boolean startedCameraService() {
        for (Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); started != null;
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (GWellService.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void jwTypeMakesTheCameraAccountAndTheNextLoginStoresIt() throws Exception {
        openJwSteps("jw-login@example.com");
        String cameraUser = sp.getString("gwellUserId", "");
        assertTrue(startedCameraService());
        sp.edit().clear().commit();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_edt_account)).setText("jw-login@example.com");
        ((EditText) login.findViewById(R.id.login_edt_password)).setText("secret1");
        login.findViewById(R.id.login_btn).performClick();
        TestCloud.waitFor(() -> !sp.getString("gwellUserId", "").isEmpty());
        assertEquals(cameraUser, sp.getString("gwellUserId", ""));
        assertFalse(sp.getString("sessionId", "").isEmpty());
        assertTrue(startedCameraService());
    }

    /** Answers the screen as the camera does through the SDK's callbacks (SettingListener's broadcasts). */
    private static void cameraAnswers(String action, String extra, int value) {
        XHouseApplication.instances.sendBroadcast(new Intent(action).putExtra(extra, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A camera on the LAN, listening for the add screens' search probes on the port. */
    private static DatagramSocket cameraOnPort(int port) throws Exception {
        DatagramSocket camera = new DatagramSocket(null);
        camera.setReuseAddress(true);
        camera.bind(new InetSocketAddress(port));
        camera.setSoTimeout(5000);
        return camera;
    }

    /** Answers the screen's search probe as the camera does, in the README's layout. */
    private static void cameraAnswersProbe(DatagramSocket camera, String deviceId) throws Exception {
        DatagramPacket probe = new DatagramPacket(new byte[1024], 1024);
        camera.receive(probe);
        byte[] reply = new JSONObject().put("deviceId", deviceId).put("cameraNo", deviceId).put("mac", "")
                .put("bindKey", 0).put("passwordFlag", 0).put("type", 7).toString().getBytes(StandardCharsets.UTF_8);
        camera.send(new DatagramPacket(reply, reply.length, probe.getSocketAddress()));
    }

    @Test
    public void jwCameraAddedOnTheWiredStepsIsKeptAtBothClouds() throws Exception {
        String[] login = openJwSteps("jw-add@example.com");
        try (DatagramSocket camera = cameraOnPort(8899)) {
            ActivityController<WiredAddSecondStepActivity> searching = Robolectric.buildActivity(WiredAddSecondStepActivity.class,
                    new Intent(context, WiredAddSecondStepActivity.class).putExtra("deviceType", "JW")).setup();
            WiredAddSecondStepActivity second = searching.get();
            cameraAnswersProbe(camera, "5550301");
            RecyclerView found = second.findViewById(R.id.recycler_ap);
            TestCloud.waitFor(() -> laidOut(found).getChildCount() == 1);
            assertEquals("5550301", ((TextView) found.getChildAt(0).findViewById(R.id.tv_camera_no)).getText().toString());
            found.getChildAt(0).performClick();
            Intent third = TestCloud.started(second, WiredAddThirdStepActivity.class);
            searching.pause().stop().destroy();
            ActivityController<WiredAddThirdStepActivity> configuring = Robolectric.buildActivity(WiredAddThirdStepActivity.class, third).setup();
            WiredAddThirdStepActivity wired = configuring.get();
            ((EditText) wired.findViewById(R.id.edt_device_pwd)).setText("888888");
            wired.findViewById(R.id.btn_next).performClick();
            cameraAnswers("com.sylator.xhouse.iot.ACK_RET_CHECK_PASSWORD", "result", 9997);
            boundAndListed(wired, "5550301", login);
            configuring.pause().stop().destroy();
        }
    }

    @Test
    public void jwCameraJoinedBySoundWaveIsKeptAtBothClouds() throws Exception {
        String[] login = openJwSteps("jw-wave@example.com");
        ActivityController<SmartConnSecondActivity> controller = Robolectric.buildActivity(SmartConnSecondActivity.class,
                new Intent(context, SmartConnSecondActivity.class).putExtra("deviceType", "JW")
                        .putExtra("wifiSSID", "HomeNet").putExtra("wifiPwd", "wifi-secret")).setup();
        SmartConnSecondActivity wave = controller.get();
        assertEquals(View.GONE, wave.findViewById(R.id.layout_process).getVisibility());
        // The camera that heard the sound joins the Wi-Fi and answers the screen's LAN search.
        try (DatagramSocket camera = cameraOnPort(9988)) {
            wave.findViewById(R.id.btn_send).performClick();
            cameraAnswersProbe(camera, "5550302");
        }
        String joined = wave.getString(R.string.smart_connsecond_txt_connect_s);
        TestCloud.waitFor(() -> joined.equals(ShadowToast.getTextOfLatestToast()));
        boundAndListed(wave, "5550302", login);
        // The camera's user password is made at random for it, six digits, as on the other add screens.
        JSONArray properties = TestCloud.devicesOf(login).getJSONObject(0).getJSONArray("properties");
        String content = null;
        for (int i = 0; i < properties.length(); i++) {
            if ("Content".equals(properties.getJSONObject(i).getString("key"))) {
                content = properties.getJSONObject(i).getString("value");
            }
        }
        assertTrue(new JSONObject(content).getString("userPwd").matches("[0-9]{6}"));
        controller.pause().stop().destroy();
    }

    /** Answers the add screen as the camera does until the camera is bound at the camera cloud and listed at the app's. */
    private void boundAndListed(Activity screen, String deviceId, String[] login) throws Exception {
        // Once the camera cloud has let the account bind it, the screen gives the camera its first password.
        Field initialising = screen.getClass().getDeclaredField("isInitPassword");
        initialising.setAccessible(true);
        TestCloud.waitFor(() -> {
            try {
                return initialising.getBoolean(screen);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        cameraAnswers("com.sylator.xhouse.iot.RET_SET_INIT_PASSWORD", "result", 0);
        cameraAnswers("com.sylator.xhouse.iot.RET_SET_VISITOR_DEVICE_PASSWORD", "result", 0);
        String cameraUser = sp.getString("gwellUserId", "");
        TestCloud.waitFor(() -> cameraUser.equals(TestCloud.cameraCloud.ownerOf(deviceId)));

        cameraAnswers("com.sylator.xhouse.iot.RET_SET_DEVICE_PASSWORD", "result", 0);
        String added = screen.getString(R.string.infrared_repeater_txt_add_s);
        TestCloud.waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast()));
        JSONArray devices = TestCloud.devicesOf(login);
        assertEquals(1, devices.length());
        assertEquals(deviceId, devices.getJSONObject(0).getString("deviceNo"));
        assertEquals("JW", devices.getJSONObject(0).getString("brand"));
    }
}
