/*
 * Lets the user choose one of four infrared remote modes for a device, then sends the choice over
 * BLE or through a Wi-Fi request. onCreate reads the stored token and user id, the intent extras
 * and a bleCode, which may come from the device JSON. It then sends a READ_MODE query; on the BLE
 * path the query is re-sent after a reconnect and guarded by a timeout. BLE replies arrive as hex
 * strings through EventBus. They are decoded to JSON, which gives the current mode and the list of
 * supported modes that decides which rows are shown. The right title button sends CHANGE_MODE, and
 * a reply carrying a mode, or code "0", closes the screen as a success.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import codec.HexCodec;

/**
 * 设置红外类型界面
 */
public class SetRemoteSelectActivity extends BaseActivity {
    private ImageButton titleBtnBack;
    private TextView titleTvText;
    private LinearLayout imgBtnCamera;
    private ImageButton titleImgbtnRight;
    private Button titleBtnRight;

    SharedPreferences.Editor editor;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    /**
     * Selected mode, from 1 to 4, or 0 for none; it is set by the intent, by row taps and by read
     * replies, and sendChangeMode sends it.
     */
    private int remoteMode;
    /**
     * True from sendChangeMode until a reply or a JSON error ends the change; while it is set, a
     * reply carrying a mode counts as the change's confirmation.
     */
    private boolean settingMode;
    /**
     * True only while a BLE READ_MODE waits for its reply; it is cleared by any JSON reply, in
     * onDestroy or through clearWaitingReadResp.
     */
    private boolean waitingReadResp;
    /**
     * Only markReadRetried sets this, and only isReadRetried reads it.
     */
    private boolean readRetried;
    private static final long READ_TIMEOUT_MS = 6000;
    private static final long RECONNECT_TIMEOUT_MS = 10000;
    /**
     * Index i of rows and radios stands for mode REMOTE_TYPE_MODES[i], so all three arrays must
     * keep the same length and order.
     */
    private static final int[] REMOTE_TYPE_MODES = new int[]{1, 2, 3, 4}; // 红外模式固定4档，按钮固定4项，按上报list只显示
    /**
     * Empty until a reply lists the modes, so at first all four rows are hidden.
     */
    private final ArrayList<Integer> supportedModes = new ArrayList<>();
    private String bleCode;
    Long deviceId;
    private String deviceType;
    /**
     * Set only on the BLE path; sendReadModeCommand does nothing while it is null or empty.
     */
    private String readModeCmd;
    /**
     * Marks a read that waits for the BLE link to come back; a type-2 event then sends it.
     */
    private boolean pendingReconnectRead;
    private boolean isBleWifi;

    private BleManager controller = BleManager.getInstance();

    private RelativeLayout[] rows = new RelativeLayout[REMOTE_TYPE_MODES.length];
    private RadioButton[] radios = new RadioButton[REMOTE_TYPE_MODES.length];

    /**
     * These static helpers read and change the private state from outside an instance, for any
     * code that holds a reference to the activity.
     */
    public static BleManager getController(SetRemoteSelectActivity activity) {
        return activity.controller;
    }

    public static boolean isPendingReconnectRead(SetRemoteSelectActivity activity) {
        return activity.pendingReconnectRead;
    }

    public static boolean isReadRetried(SetRemoteSelectActivity activity) {
        return activity.readRetried;
    }

    public static int getRemoteMode(SetRemoteSelectActivity activity) {
        return activity.remoteMode;
    }

    public static boolean isSettingMode(SetRemoteSelectActivity activity) {
        return activity.settingMode;
    }

    public static boolean isWaitingReadResp(SetRemoteSelectActivity activity) {
        return activity.waitingReadResp;
    }

    public static void setPendingReconnectRead(SetRemoteSelectActivity activity, boolean pendingReconnectRead) {
        activity.pendingReconnectRead = pendingReconnectRead;
    }

    public static void markReadRetried(SetRemoteSelectActivity activity) {
        activity.readRetried = true;
    }

    public static void clearSettingMode(SetRemoteSelectActivity activity) {
        activity.settingMode = false;
    }

    public static void clearWaitingReadResp(SetRemoteSelectActivity activity) {
        activity.waitingReadResp = false;
    }

    /**
     * Returns the shared array itself, not a copy, so changing its elements changes the modes for
     * every instance.
     */
    public static int[] getRemoteTypeModes() {
        return REMOTE_TYPE_MODES;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_remotebtn);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        rows[0] = (RelativeLayout) findViewById(R.id.rl1);
        rows[1] = (RelativeLayout) findViewById(R.id.rl2);
        rows[2] = (RelativeLayout) findViewById(R.id.rl3);
        rows[3] = (RelativeLayout) findViewById(R.id.rl4);
        radios[0] = (RadioButton) findViewById(R.id.radio1);
        radios[1] = (RadioButton) findViewById(R.id.radio2);
        radios[2] = (RadioButton) findViewById(R.id.radio3);
        radios[3] = (RadioButton) findViewById(R.id.radio4);
        registerBack();
        setBarTitle(getResources().getString(R.string.set_remote_type_select));
        Calendar calendar = Calendar.getInstance();
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        // Without a stored userId, userId stays null; a stored value that is not a number makes
        // parseLong throw.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Falls back to 0 when the extra is missing.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        bleCode = getIntent().getStringExtra("bleCode");
        deviceType = getIntent().getStringExtra("deviceType");
        isBleWifi = getIntent().getBooleanExtra("isBleWifi", false);
        remoteMode = getIntent().getIntExtra("remoteMode", 0);
        // Checks the radio for the mode passed in the intent; the rows stay hidden because no list
        // of supported modes has come yet.
        updateSelectedMode(remoteMode);
        updateRowVisibility();
        // With no bleCode extra, takes the value of the first property whose key is "bleCode" from
        // deviceJson; if parsing fails or no such key exists, bleCode ends up null.
        if (TextUtils.isEmpty(bleCode)) {
            String deviceJson = getIntent().getStringExtra("deviceJson");
            String code = null;
            if (!TextUtils.isEmpty(deviceJson)) {
                try {
                    WifiDevice deviceVo = new Gson().fromJson(deviceJson, WifiDevice.class);
                    if (deviceVo != null && deviceVo.getAliDeviceVo() != null && deviceVo.getAliDeviceVo().getProperties() != null) {
                        List<PropertyVo> properties = deviceVo.getAliDeviceVo().getProperties();
                        for (int i = 0; i < properties.size(); i++) {
                            if (TextUtils.equals(properties.get(i).key, "bleCode")) {
                                code = properties.get(i).value;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bleCode = code;
        }
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.language_title_right_btn_txt));
        // A row and its radio share one listener, which only changes the local selection; nothing
        // is sent until the right title button is pressed.
        for (int i = 0; i < REMOTE_TYPE_MODES.length; i++) {
            final int index = i;
            View.OnClickListener clickListener = (v) -> {
                updateSelectedMode(REMOTE_TYPE_MODES[index]);
            };
            rows[i].setOnClickListener(clickListener);
            radios[i].setOnClickListener(clickListener);
        }
        titleBtnRight.setOnClickListener(v -> {
            // Taps are ignored while a change or a BLE read is pending; otherwise the current
            // remoteMode is sent, which may be 0 if no row was chosen.
            if (settingMode || waitingReadResp) {
                return;
            }
            showProDialog1();
            sendChangeMode(this, remoteMode);
        });
        EventBus.getDefault().register(this);
        //查询当前红外模式
        try {
            JSONObject commandObj = new JSONObject();
            commandObj.put("bleCode", bleCode);
            commandObj.put("type", "READ_MODE");
            JSONObject object = new JSONObject();
            commandObj.put("object", object);
            // Cleared here so that the reply to this query is shown as the current mode and not
            // taken as a change confirmation.
            settingMode = false;
            // The BLE path keeps the command text so it can be sent again after a reconnect; the
            // Wi-Fi path sends it at once through mHandler.
            if (isBleWifi) {
                Log.e("message",commandObj.toString());
                readModeCmd = commandObj.toString();
                sendReadModeCommand();
            } else {
                ApiRequests.sendWifiCode(this, token, userId, deviceId, commandObj, "", mHandler, 43, 31, TAG);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(this, e, e);
        }
    }
    @Override
    public final void onDestroy() {
        // Cancels any pending timeout so the retry task can't run after the screen is gone;
        // unregistering stops later BLE events from reaching this instance.
        mHandler.removeCallbacks(readTimeoutRunnable);
        waitingReadResp = false;
        pendingReconnectRead = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * A mode not in REMOTE_TYPE_MODES, such as 0, leaves selectIndex at -1 and unchecks every
     * radio, but it is still stored in remoteMode.
     */
    public final void updateSelectedMode(int mode) {
        remoteMode = mode;
        int selectIndex = -1;
        for (int i = 0; i < REMOTE_TYPE_MODES.length; i++) {
            if (REMOTE_TYPE_MODES[i] == mode) {
                selectIndex = i;
                break;
            }
        }
        for (int i = 0; i < radios.length; i++) {
            radios[i].setChecked(i == selectIndex);
        }
    }

    /**
     * Reads the string two characters at a time as decimal numbers and keeps those from 1 to 4
     * without duplicates; for example "010304" gives [1, 3, 4], and "0101" gives [1]. A trailing
     * odd character is ignored, and pairs that are not numbers are skipped.
     */
    public final void parseSupportedModes(String listStr) {
        if (TextUtils.isEmpty(listStr)) {
            return;
        }
        String raw = listStr.trim();
        ArrayList<Integer> tmp = new ArrayList<>();
        for (int i = 0; i + 1 < raw.length(); i += 2) {
            try {
                int m = Integer.parseInt(raw.substring(i, i + 2));
                if (m >= 1 && m <= REMOTE_TYPE_MODES.length && !tmp.contains(m)) {
                    tmp.add(m);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // If nothing valid was found, the previous list and selection are kept.
        if (tmp.isEmpty()) {
            return;
        }
        supportedModes.clear();
        supportedModes.addAll(tmp);
        // A selected mode the device doesn't list is reset to 0, which unchecks every radio.
        if (remoteMode > 0 && !supportedModes.contains(remoteMode)) {
            remoteMode = 0;
        }
        updateRowVisibility();
        updateSelectedMode(remoteMode);
    }

    /**
     * Returns "mode" from the top level; when there is no top-level "list" but a "result" field
     * exists, it parses "result" as JSON and takes "mode" and "list" from there. It returns 0 for
     * empty input, a missing mode or bad JSON, and it also updates the supported modes.
     */
    public final int parseModeResponse(String res) {
        if (TextUtils.isEmpty(res)) {
            return 0;
        }
        try {
            JSONObject js = new JSONObject(res);
            int parsedMode = js.optInt("mode");
            String listStr = js.optString("list");
            if (TextUtils.isEmpty(listStr) && !TextUtils.isEmpty(js.optString("result"))) {
                JSONObject result = new JSONObject(js.optString("result"));
                parsedMode = result.optInt("mode");
                listStr = result.optString("list");
            }
            parseSupportedModes(listStr);
            return parsedMode;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final void updateRowVisibility() {
        for (int i = 0; i < rows.length; i++) {
            boolean visible = supportedModes.contains(REMOTE_TYPE_MODES[i]);
            rows[i].setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets settingMode before sending, so the title button ignores taps until a reply or an error
     * clears it. The Wi-Fi path also shows the progress dialog here, and a JSON error clears the
     * flag and hides the dialog again.
     */
    public static void sendChangeMode(SetRemoteSelectActivity activity, int mode) {
        try {
            JSONObject commandObj = new JSONObject();
            commandObj.put("bleCode", activity.bleCode);
            commandObj.put("type", "CHANGE_MODE");
            JSONObject object = new JSONObject();
            object.put("mode", mode);
            commandObj.put("object", object);
            activity.settingMode = true;
            if (activity.isBleWifi) {
                activity.controller.sendCommandLater(commandObj.toString());
            } else {
                activity.showProDialog1();
                ApiRequests.sendWifiCode(activity, activity.token, activity.userId, activity.deviceId, commandObj, "", activity.mHandler, 43, 31, activity.TAG);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.settingMode = false;
            activity.hindProDialog();
            FileLogUtils.saveCrashLog(activity, e, e);
        }
    }

    /**
     * A single shared instance, so removeCallbacks always cancels whichever timeout is pending.
     */
    private final Runnable readTimeoutRunnable = new SetRemoteSelectRetryTask(this);

    /**
     * When the link is down, it asks for a reconnect and waits up to 10 s; the type-2 event
     * resends the query. When connected, it sends the query and waits up to 6 s for the reply.
     * Removing callbacks before each postDelayed keeps at most one timeout pending.
     */
    public final void sendReadModeCommand() {
        if (TextUtils.isEmpty(readModeCmd)) {
            return;
        }
        if (!controller.isConnected()) {
            pendingReconnectRead = true;
            controller.reconnect();
            mHandler.removeCallbacks(readTimeoutRunnable);
            mHandler.postDelayed(readTimeoutRunnable, RECONNECT_TIMEOUT_MS);
            return;
        }
        pendingReconnectRead = false;
        waitingReadResp = true;
        controller.sendCommandLater(readModeCmd);
        mHandler.removeCallbacks(readTimeoutRunnable);
        mHandler.postDelayed(readTimeoutRunnable, READ_TIMEOUT_MS);
    }
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SetRemoteSelectHandler(this);
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        if (event == null) {
            return;
        }
        // Type 2 follows a connection change; a read is re-sent only if one was waiting and the
        // link is now up.
        if (event.type == 2) {
            if (pendingReconnectRead && controller.isConnected()) {
                sendReadModeCommand();
            }
            return;
        }
        // Only type-6 events with a non-empty hex payload are treated as data.
        if (event.type != 6 || TextUtils.isEmpty(event.message)) {
            return;
        }
        // "7b" is the hex code of '{', the start of a JSON payload
        if (!event.message.startsWith("7b")) {
            return;
        }
        // Decodes the hex payload into the JSON text.
        String res = HexCodec.hexToString(event.message);
        Log.e("接收的数据",event.message+"接收数据"+res);
        // Any JSON-shaped reply ends the wait for a read and cancels its timeout, even when it
        // answers a change.
        waitingReadResp = false;
        mHandler.removeCallbacks(readTimeoutRunnable);
        try {
            int parsedMode = parseModeResponse(res);
            // A positive mode either confirms a pending change, which closes the screen, or is
            // shown as the device's current mode.
            if (parsedMode > 0) {
                if (settingMode) {
                    settingMode = false;
                    hindProDialog();
                    showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                    finish();
                } else {
                    updateSelectedMode(parsedMode);
                }
            } else {
                // Without a mode the reply is judged by "code": "0" is success, "F0" and "F2" end
                // the pending change and show a message, and other codes are ignored.
                JSONObject js = new JSONObject(res);
                String code = js.optString("code");
                if (TextUtils.equals(code, "0")) {
                    settingMode = false;
                    // Copies the chosen mode into WifiDevicesSetActivity's static remoteMode
                    // before closing.
                    WifiDevicesSetActivity.remoteMode = remoteMode;
                    showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                    finish();
                } else if (TextUtils.equals(code, "F0")) {
                    settingMode = false;
                    hindProDialog();
                    showToastShort(getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                } else if (TextUtils.equals(code, "F2")) {
                    settingMode = false;
                    hindProDialog();
                    showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_fail));
                }
            }
        } catch (JSONException e) {
            // A reply without a mode that is not valid JSON is only logged here.
            e.printStackTrace();
        }
    }
}
