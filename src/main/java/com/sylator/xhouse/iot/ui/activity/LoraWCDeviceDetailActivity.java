/*
 * Shows the detail screen of one LoRa sub-device, with three control buttons labelled open, stop
 * and close, a settings button, timer and record screens, and a bound camera. Device and host ids
 * arrive in the launching Intent, and the token and user id come from the "xhouseiot" preferences.
 * onResume turns polling on and asks the server for device info, and replies come back through
 * mHandler. The control buttons go through sendByType to sendRequest, which sends a command code
 * to the server. Static methods that take the activity as an argument let other classes read its
 * private fields and run its timer, refresh and icon steps.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.PermissionChecker;
import protocol.BleProtocolHelper;
import app.compat.PermissionRequester;

public class LoraWCDeviceDetailActivity extends BaseActivity {

    /**
     * Public so that code outside the activity can write the device number into it.
     */
    public TextView tv_deviceno;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    /**
     * Stays null when no "userId" preference is stored, and is passed that way to every request.
     */
    private Long userId;

    private ImageButton titleBtnBack;
    private TextView titleTvText;
    private ImageButton titleImgbtnRight;
    private Button titleBtnRight;

    /**
     * Read from the "deviceId" extra and 0 when the extra is absent.
     */
    Long deviceId;
    private ImageView imgOpen;
    private LinearLayout layoutOpen;
    private ImageView imgStop;
    private LinearLayout layoutStop;
    private ImageView imgClose;
    private LinearLayout layoutClose;
    private TextView tvSwitch1, tvSwitch2, tvSwitch3;
    private TextView tvStatus;
    public TextView tv_device_status;
    private ImageView imgDeviceIcon;
    private FrameLayout layoutBg;
    private SeekBar seekbarWindows;
    private TextView tvProcessNum;
    String alias;
    int primaryUser;
    String deviceNo;
    String hostId;
    String icon;

    private TextView tvTimingQuantity;
    private RfRcLogAdapter adapter;
    private LinearLayout imgBtnCamera;

    private FrameLayout flTop;

    private String deviceType;

    private Gson mGson;

    private String accountGwell;
    public static final int NO_STATE = 0;
    /**
     * Only read, in refreshStatus, where true suppresses the info request.
     */
    boolean isControl = false;


    public TextView tv_hostno;


    private CameraInfoVo cameraInfo;
    private String battery;
    private ImageView imgBattery;
    /**
     * Flips on each camera tap, so taps alternately open a new preview popup and close the last
     * one.
     */
    boolean isplay11;
    private ImageView imgPush;
    private LinearLayout layoutPush;
    private TextView tvPush;

    private CountDownTimer timeCount;
    int timingTaskCount;

    /**
     * A value of 1 blocks both device commands and the polling countdown.
     */
    int resetStatus;
    String reverseStatus;
    /**
     * Stays 0 in this class and is only forwarded to the settings screen.
     */
    int protocolMode = 0;

    Vibrator vibrator;
    VibrationEffect vibe; // SDK 26+
    boolean isTouching = false;

    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * The handler is built with this activity, and every ApiRequests call here reports to it.
     */
    private Handler mHandler = new LoraWCDeviceDetailHandler(this);

    /**
     * True only between onResume and onStop or onDestroy, and restartCountdown starts a timer only
     * while it is set.
     */
    private boolean needRound = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lorawc_device_detail);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        tv_hostno = findViewById(R.id.tv_hostno);
        tv_device_status = findViewById(R.id.tv_device_status);
        tv_deviceno = findViewById(R.id.tv_deviceno);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        flTop = (FrameLayout) findViewById(R.id.fl_top);
        tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);
        imgOpen = findViewById(R.id.img_open);
        tvSwitch1 = findViewById(R.id.tv_switch1);
        tvSwitch3 = findViewById(R.id.tv_switch3);
        layoutOpen = findViewById(R.id.layout_open);
        imgStop = findViewById(R.id.img_stop);
        layoutStop = findViewById(R.id.layout_stop);
        imgClose = findViewById(R.id.img_close);
        tvSwitch2 = (TextView) findViewById(R.id.tv_switch2);
        layoutClose = findViewById(R.id.layout_close);
        imgPush = findViewById(R.id.img_push);
        tvPush = findViewById(R.id.tv_push);
        imgBattery = findViewById(R.id.img_battery);
        layoutPush = findViewById(R.id.layout_push);
        layoutBg = (FrameLayout) findViewById(R.id.layout_bg);
        seekbarWindows = (SeekBar) findViewById(R.id.seekbar_windows);
        tvProcessNum = findViewById(R.id.tv_process_num);

        // Before API 26 only the system vibrator is used, with a fixed 70 ms duration in
        // onViewClicked.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // An empty preference leaves userId null rather than parsing "", which would throw
        // NumberFormatException.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        deviceType = getIntent().getStringExtra("deviceType");
        deviceId = getIntent().getLongExtra("deviceId", 0L);

        LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceType, "", "deviceType111");

        // The camera account is the same stored user id string, kept as text.
        accountGwell = sp.getString("userId", "");
        // Gson serializes complex map keys and nulls, skips HTML escaping and excludes inner
        // classes; it is used below to parse the camera "Content" property.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        registerBack();

        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        alias = getIntent().getStringExtra("alias");
        // -1 marks a missing "primaryUser" extra.
        primaryUser = getIntent().getIntExtra("primaryUser", -1);
        deviceNo = getIntent().getStringExtra("deviceNo");
        hostId = getIntent().getStringExtra("hostId");

        tvSwitch1.setText(getString(R.string.wifi_rolling_door_open));
        tvSwitch2.setText(R.string.wifi_rolling_door_stop);
        tvSwitch3.setText(getString(R.string.wifi_rolling_door_closed));

        setBarTitle(alias);
        // The position slider is hidden, so this screen only offers the three discrete commands.
        seekbarWindows.setVisibility(View.GONE);

        // Each of these ten ids gets its own ActivityClickListener bound to this activity.
        int[] onViewClickedId = {R.id.imgbtn_timer, R.id.imgbtn_countdown, R.id.tv_switch1, R.id.img_open,
                R.id.ll_btn_camera, R.id.tv_switch2, R.id.img_stop, R.id.tv_switch3, R.id.img_close, R.id.title_imgbtn_right};
        for (int i : onViewClickedId) {
            findViewById(i).setOnClickListener(new ActivityClickListener(this, 0));
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        needRound = false;
        // Cancelling stops the countdown from firing after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set before refreshStatus so that a countdown started from the reply is allowed to run.
        needRound = true;
        refreshStatus();
    }

    @Override
    public final void onStop() {
        // Cleared before super.onStop so that no new countdown starts while the screen is hidden.
        needRound = false;
        super.onStop();
    }


    public void onViewClicked(View view) {
        // Every click vibrates first: the prebuilt effect on API 26+, otherwise a 70 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(vibe);
        } else {
            vibrator.vibrate(70);
        }
        int id = view.getId();
        // Open and close taps pass 1 and 3, and stop taps pass 2; sendByType turns these into the
        // wire codes.
        if (id == R.id.img_open) {
            sendByType(1);
        } else if (id == R.id.tv_switch1) {
            sendByType(1);
        } else if (id == R.id.img_stop) {
            sendByType(2);
        } else if (id == R.id.tv_switch2) {
            sendByType(2);
        } else if (id == R.id.tv_switch3) {
            sendByType(3);
        } else if (id == R.id.img_close) {
            sendByType(3);
        } else if (id == R.id.title_imgbtn_right) {
            // Passes the device identity, protocolMode and hostId under the key "loraHostId" to
            // the settings screen.
            try {
                Intent intent = new Intent(this, XHLoraDeviceSetActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("alias", alias);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("protocolMode", protocolMode);
                intent.putExtra("primaryUser", primaryUser);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("loraHostId", hostId);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.imgbtn_timer) {
            Intent intent = new Intent(this, RfDeviceTimerListActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("hostId", hostId);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceNo", deviceNo);
            startActivity(intent);
        } else if (id == R.id.imgbtn_countdown) {
            Intent intent = new Intent(this, WifiDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (id == R.id.ll_btn_camera) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A status other than 0 leads to a request for the CAMERA permission with
                    // request code 34 and a toast. The popup code below still runs in the same
                    // tap.
                    int permStatus = PermissionChecker.checkPermission(this, Manifest.permission.CAMERA);

                    if (permStatus != 0) {

                        PermissionRequester.requestPermissionsFiltered(this,
                                new String[]{Manifest.permission.CAMERA}, 34);
                        Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();

                    }
                    // Cameras whose model is "XM" use the preview popup and tear down its player
                    // when closed; any other model uses the plain popup and dismisses it.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {

                        isplay11 = !isplay11;
                        Log.e("isplay11", isplay11 + "");
                        if (isplay11) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                            popXm = new CameraPreviewPopWindow(LoraWCDeviceDetailActivity.this, cameraInfo, accountGwell);
                            popXm.toggleTopPopup(imgBtnCamera);
                        } else {
                            if (popXm != null) {
                                popXm.destroyPlayer();
                            }
                        }

                    } else {
                        isplay11 = !isplay11;
                        Log.e("isplay11", isplay11 + "");
                        if (isplay11) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                            pop = new CameraPopWindow(LoraWCDeviceDetailActivity.this, cameraInfo, accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        } else {
                            if (pop != null) {
                                pop.dismiss();
                            }
                        }
                    }


                } else {
                    // Below API 26, XM cameras do nothing; other cameras open a full detail screen
                    // instead of a popup.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        return;
                    }
                    String deviceSerial = null;
                    String devicePwd = null;
                    // Scans the camera properties for "DeviceSerial" and for the JSON "Content"
                    // that holds the device password. When a key repeats, the last match wins.
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                deviceSerial = cameraInfo.getProperties().get(i).value;
                            }

                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String content = cameraInfo.getProperties().get(i).value;

                                if (content != null) {
                                    CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(content, CameraContentVo.class);

                                    if (cameraContentVo != null) {
                                        devicePwd = cameraContentVo.getDevicePwd();
                                    }

                                }

                            }
                        }
                    }


                    // deviceSerial and devicePwd stay null if their properties are missing, and
                    // the extras are sent as null.
                    Intent intent=new Intent(this, CameraGwDetailActivity.class);
                      intent.putExtra("alias",cameraInfo.getDeviceAlias());
                      intent.putExtra("account",accountGwell);
                      intent.putExtra("callID",deviceSerial);
                        intent.putExtra("cameraInfo",cameraInfo);
                      intent.putExtra("callPwd",devicePwd);
                      startActivity( intent);

                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Requests the LoRa device info for deviceId; the reply is handled by mHandler.
     */
    public final void refreshStatus() {
        try {
            if (isControl) {
                return;
            }
            ApiRequests.getLoraDeviceInfo(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps button types to command codes: 1 sends 1, 2 sends 3, and 3 sends 2. For example, a stop
     * tap gives type 2, which sends code 3. Any other type sends nothing.
     */
    public final void sendByType(int type) {
        try {
            switch (type) {
                case 1:
                    sendRequest(1);
                    break;
                case 2:
                    sendRequest(3);
                    break;
                case 3:
                    sendRequest(2);
                    break;
            }
        } catch (Exception e) {
            // Failures are logged and saved to the crash log rather than shown to the user.
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendByType: "), TAG);
            FileLogUtils.saveCrashLog(this, e, e);
        }
    }

    /**
     * isOpen is the wire code chosen by sendByType. The reply reaches mHandler under codes 2 and
     * 3.
     */
    public final void sendRequest(int isOpen) {
        try {
            // A device with resetStatus 1 gets only a toast asking the user to add it again, and
            // no command is sent.
            if (resetStatus == 1) {
                showToastShort(getResources().getString(R.string.rf_txt_device_init_need_add));
                return;
            }
            ApiRequests.controlLoraSubDevice(this, token, userId, deviceId, hostId, isOpen, mHandler, 2, 3, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            // Posts the exception message under code 3, the same code given to the request above.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }


    /**
     * 开始，重置倒计时
     */
    public static void restartCountdown(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        // The old timer is cancelled and dropped first, so at most one countdown runs per
        // activity.
        if (loraWCDeviceDetailActivity.timeCount != null) {
            loraWCDeviceDetailActivity.timeCount.cancel();
            loraWCDeviceDetailActivity.timeCount = null;
        }
        // A new countdown starts only while the screen is resumed and the device is not in reset
        // state 1.
        if (loraWCDeviceDetailActivity.needRound && loraWCDeviceDetailActivity.resetStatus != 1) {
            if (loraWCDeviceDetailActivity.timeCount == null) {
                loraWCDeviceDetailActivity.timeCount = new LoraWCDetailCountDownTimer(loraWCDeviceDetailActivity).start();
            } else {
                loraWCDeviceDetailActivity.timeCount.start();
            }
        }
    }


    public static void requestDeviceDetail(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        // Asks for the camera bound to this device, with reply codes 12 and 13 on mHandler.
        ApiRequests.getDeviceBindCameraInfo(loraWCDeviceDetailActivity, loraWCDeviceDetailActivity.mHandler, loraWCDeviceDetailActivity.token, loraWCDeviceDetailActivity.userId,
               loraWCDeviceDetailActivity.deviceId, 12, 13, loraWCDeviceDetailActivity.TAG);
    }


    public static void fetchHostInfo(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        // The host id is stored as a string and is converted to a long for this request.
        ApiRequests.getHardwareInfo(loraWCDeviceDetailActivity, loraWCDeviceDetailActivity.mHandler, loraWCDeviceDetailActivity.userId, BleProtocolHelper.toLong(loraWCDeviceDetailActivity.hostId), loraWCDeviceDetailActivity.token, loraWCDeviceDetailActivity.TAG);
    }


    public static void postUpdate(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        try {
            // Queues a LoraWcSyncTask on the main-thread handler instead of running it inline.
            loraWCDeviceDetailActivity.mHandler.post(new LoraWcSyncTask(loraWCDeviceDetailActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a default icon from the icon name first, so the image is set even when the status array
     * is null or empty.
     */
    public static void updateIcon(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity, JSONArray statusJsonArray) {
        if (TextUtils.equals(loraWCDeviceDetailActivity.icon, "LoRa_WC_1")) {
            loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_1n);
        } else {
            loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_1p);
        }
        try {
            if (statusJsonArray != null && !"".equals(statusJsonArray) && statusJsonArray.length() > 0) {
                // Each "SwitchStatus" entry chooses the icon set by name (LoRa_WC_1, _2 or _3,
                // with any other name falling back to set 1). Status 0 picks the "n" image and any
                // other value the "p" image. For example, icon "LoRa_WC_2" with value "0" gives
                // lora_wc_icon_2n, and "LoRa_WC_3" with "1" gives lora_wc_icon_3p.
                for (int j = 0; j < statusJsonArray.length(); j++) {
                    JSONObject jsonObject = statusJsonArray.getJSONObject(j);
                    // An entry without a "key" field makes getString throw, and that surfaces as
                    // the RuntimeException below.
                    if (jsonObject.getString("key").equals("SwitchStatus")) {
                        int status = BleProtocolHelper.toInt(jsonObject.getString("value"));
                        if (TextUtils.equals(loraWCDeviceDetailActivity.icon, "LoRa_WC_1")) {
                            if (status == 0) {
                                loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_1n);
                            } else {
                                loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_1p);
                            }
                        } else {
                            if (TextUtils.equals(loraWCDeviceDetailActivity.icon, "LoRa_WC_2")) {
                                if (status == 0) {
                                    loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_2n);
                                } else {
                                    loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_2p);
                                }
                            } else {
                                if (TextUtils.equals(loraWCDeviceDetailActivity.icon, "LoRa_WC_3")) {
                                    if (status == 0) {
                                        loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_3n);
                                    } else {
                                        loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_3p);
                                    }
                                } else {
                                    if (status == 0) {
                                        loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_1n);
                                    } else {
                                        loraWCDeviceDetailActivity.imgDeviceIcon.setImageResource(R.mipmap.lora_wc_icon_1p);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed status JSON is rethrown unchecked, so the caller receives a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }


    /**
     * These static accessors give other classes access to private state.
     */
    public static SharedPreferences.Editor getEditor(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        return loraWCDeviceDetailActivity.editor;
    }

    public static TextView getTvTimingQuantity(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        return loraWCDeviceDetailActivity.tvTimingQuantity;
    }

    public static String getToken(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        return loraWCDeviceDetailActivity.token;
    }

    public static Long getUserId(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        return loraWCDeviceDetailActivity.userId;
    }

    public static Gson getGson(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        return loraWCDeviceDetailActivity.mGson;
    }

    public static Handler getHandler(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        return loraWCDeviceDetailActivity.mHandler;
    }

    public static LinearLayout getImgBtnCamera(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        return loraWCDeviceDetailActivity.imgBtnCamera;
    }

    public static SharedPreferences getSp(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity) {
        return loraWCDeviceDetailActivity.sp;
    }

    /**
     * Stores the battery text only; nothing in this class reads it.
     */
    public static void setBattery(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity, String battery) {
        loraWCDeviceDetailActivity.battery = battery;
    }

    /**
     * Must be called before a camera tap, since onViewClicked reads cameraInfo directly.
     */
    public static void setCameraInfo(LoraWCDeviceDetailActivity loraWCDeviceDetailActivity, CameraInfoVo cameraInfoVo) {
        loraWCDeviceDetailActivity.cameraInfo = cameraInfoVo;
    }

}
