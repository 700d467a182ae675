/*
 * Detail screen for an RF device with open, stop and close buttons, plus shortcuts to a bound
 * camera, timers, settings and an operation record. onCreate reads the token and user id from the
 * "xhouseiot" preferences and takes the device from AppConstants.currDeviceInfo. onResume then
 * asks ApiRequests for the device status, with mHandler as the target for the reply. Taps on the
 * three switch buttons become sendRfCode requests, each carrying a one-entry JSON object. The
 * public static methods let code outside the class read and drive this screen's private state, and
 * status polling restarts only while the screen is between onResume and onStop.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import org.json.JSONObject;

import app.constants.AppConstants;
import cn.jiguang.a.LogAndViewSteps;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RfRghDeviceDetailActivity extends BaseActivity {
    private ImageView imgDeviceIcon;
    private TextView tvStatus;
    private LinearLayout imgBtnCamera;
    private FrameLayout layoutBg;
    private ImageView imgOpen, imgClose, imgPush, imgBattery, imgStop;

    private LinearLayout layoutOpen, layoutStop, layoutClose, layoutPush;

    private RfRcLogAdapter adapter;
    private Gson mGson;
    private SeekBar seekbarWindows;
    private TextView tvProcessNum, tvSwitch1, tvSwitch2, tvSwitch3, tvPush;
    private ImageButton titleBtnBack, titleImgbtnRight;
    private Button titleBtnRight;
    private TextView titleTvText;
    private FrameLayout flTop;

    private DeviceInfo deviceInfo;
    /**
     * While this is true, queryDeviceStatus sends no request, so status polling pauses.
     */
    boolean isControl = false;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    private String accountGwell;
    private String deviceType;

    private CameraInfoVo cameraInfo;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Flips on each camera tap on API 26 and up. True means the tap just opened a preview popup;
     * false means the tap closed the previous one.
     */
    boolean isplay11 = false;

    private AliDeviceVo rfDeviceInfo;

    /**
     * The single polling timer; restartStatusTimer cancels it and replaces it.
     */
    private CountDownTimer timeCount;
    /**
     * Set in onResume and cleared in onStop and onDestroy; restartStatusTimer starts a new timer
     * only while this is true.
     */
    private boolean needRound;
    /**
     * A value of 1 blocks every switch command with a toast, and also keeps restartStatusTimer
     * from polling again.
     */
    int resetStatus;
    /**
     * Only passed on to the settings screen as the "reverseStatus" extra.
     */
    String reverseStatus;
    boolean isTouching = false;
    /**
     * Passed to every ApiRequests call and to CommonUtils.sendHandlerMessage, so replies and error
     * messages all arrive through this one handler.
     */
    private Handler mHandler = new RfRghDeviceDetailHandler(this);


    /**
     * Apart from restartStatusTimer, the static methods from here on only read, write or forward
     * to private members.
     */
    public static void setRfDeviceInfo(RfRghDeviceDetailActivity activity, AliDeviceVo rfDeviceInfo) {
        activity.rfDeviceInfo = rfDeviceInfo;
    }

    public static void postRefresh(RfRghDeviceDetailActivity activity) {
        try {
            // The sync runnable is queued on mHandler instead of running at once, so it runs later
            // on the handler's thread; a failure while posting is only printed.
            activity.mHandler.post(new RghDeviceSyncRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestDeviceStatus(RfRghDeviceDetailActivity activity) {
        activity.queryDeviceStatus();
    }

    public static void requestDeviceData(RfRghDeviceDetailActivity activity) {
        // Nothing catches exceptions here, so a null deviceInfo makes this call throw to its
        // caller.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceInfo.getId(), 12, 13, activity.TAG);
    }

    // Restarts the polling timer while the screen is active and the device has not been reset
    public static void restartStatusTimer(RfRghDeviceDetailActivity activity) {
        CountDownTimer timer = activity.timeCount;
        // Any running timer is cancelled and dropped first, so two timers never poll at the same
        // time.
        if (timer != null) {
            timer.cancel();
            activity.timeCount = null;
        }
        // Example: after onStop, needRound is false, so a call only cancels the timer; with
        // resetStatus 1 the same happens even while the screen is visible.
        if (activity.needRound && activity.resetStatus != 1) {
            CountDownTimer currentTimer = activity.timeCount;
            if (currentTimer == null) {
                activity.timeCount = new TouchRepeatTimer(activity).start();
            } else {
                currentTimer.start();
            }
        }
    }

    public static void showMessage(RfRghDeviceDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastText(RfRghDeviceDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showShortMessage(RfRghDeviceDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showTip(RfRghDeviceDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static DeviceInfo getDeviceInfo(RfRghDeviceDetailActivity activity) {
        return activity.deviceInfo;
    }

    public static String getDeviceType(RfRghDeviceDetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(RfRghDeviceDetailActivity activity) {
        return activity.editor;
    }

    public static ImageView getImgBattery(RfRghDeviceDetailActivity activity) {
        return activity.imgBattery;
    }

    public static LinearLayout getImgBtnCamera(RfRghDeviceDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static ImageView getImgClose(RfRghDeviceDetailActivity activity) {
        return activity.imgClose;
    }

    public static ImageView getImgDeviceIcon(RfRghDeviceDetailActivity activity) {
        return activity.imgDeviceIcon;
    }

    public static ImageView getImgOpen(RfRghDeviceDetailActivity activity) {
        return activity.imgOpen;
    }

    public static Gson getGson(RfRghDeviceDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfRghDeviceDetailActivity activity) {
        return activity.mHandler;
    }

    public static AliDeviceVo getRfDeviceInfo(RfRghDeviceDetailActivity activity) {
        return activity.rfDeviceInfo;
    }

    public static SeekBar getSeekbarWindows(RfRghDeviceDetailActivity activity) {
        return activity.seekbarWindows;
    }

    public static SharedPreferences getPrefs(RfRghDeviceDetailActivity activity) {
        return activity.sp;
    }

    public static String getToken(RfRghDeviceDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvProcessNum(RfRghDeviceDetailActivity activity) {
        return activity.tvProcessNum;
    }

    public static TextView getTvSwitch1(RfRghDeviceDetailActivity activity) {
        return activity.tvSwitch1;
    }

    public static TextView getTvSwitch3(RfRghDeviceDetailActivity activity) {
        return activity.tvSwitch3;
    }

    public static Long getUserId(RfRghDeviceDetailActivity activity) {
        return activity.userId;
    }

    public static void setCameraInfo(RfRghDeviceDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }


    /**
     * Errors are only printed, for example a null deviceInfo when AppConstants.currDeviceInfo was
     * not set.
     */
    public final void queryDeviceStatus() {
        try {
            if (isControl) {
                return;
            }
            // The reply goes to mHandler; userId is null here when the preferences held no user
            // id.
            ApiRequests.getRfDeviceInfo(this, mHandler, userId, deviceInfo.getId(), token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void sendSwitchByType(int type) {
        try {
            // Each button sends a value under the key "Switch_1": type 1 sends 1, type 2 sends 2,
            // and type 3 sends 0. The trimmed button label is passed as the method. Any other type
            // sends nothing.
            switch (type) {
                case 1:
                    sendSwitchCommand(1, tvSwitch1.getText().toString().trim(), "Switch_1");
                    break;
                case 2:
                    sendSwitchCommand(2, tvSwitch2.getText().toString().trim(), "Switch_1");
                    break;
                case 3:
                    sendSwitchCommand(0, tvSwitch3.getText().toString().trim(), "Switch_1");
                    break;

            }
        } catch (Exception e) {
            // Failures are logged with a "sendByType: " prefix and saved as a crash log; the user
            // sees nothing.
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendByType: "), TAG);
            FileLogUtils.saveCrashLog(this, e, e);
        }
    }
    public final void sendSwitchCommand(int open, String method, String keyName) {
        try {
            // With resetStatus 1, no command is sent, and the user gets the
            // rf_txt_device_init_need_add toast instead.
            if (resetStatus == 1) {
                showToastShort(getResources().getString(R.string.rf_txt_device_init_need_add));
                return;
            }
            // Example: sendSwitchCommand(0, label, "Switch_1") builds {"Switch_1":0}.
            JSONObject params = new JSONObject();
            params.put(keyName, open);
            // A null rfDeviceInfo or deviceInfo throws here; the catch saves a crash log and posts
            // the exception message to mHandler as message 3.
            ApiRequests.sendRfCode(this, token, userId, deviceInfo.getId(), rfDeviceInfo.getHostId(), deviceType, params, method, mHandler, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgh_device_detail);

        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        flTop = (FrameLayout) findViewById(R.id.fl_top);
        imgOpen = (ImageView) findViewById(R.id.img_open);
        tvSwitch1 = findViewById(R.id.tv_switch1);
        tvSwitch3 = findViewById(R.id.tv_switch3);
        layoutOpen = (LinearLayout) findViewById(R.id.layout_open);
        imgStop = (ImageView) findViewById(R.id.img_stop);
        layoutStop = (LinearLayout) findViewById(R.id.layout_stop);
        imgClose = (ImageView) findViewById(R.id.img_close);
        tvSwitch2 = findViewById(R.id.tv_switch2);
        layoutClose = (LinearLayout) findViewById(R.id.layout_close);
        imgPush = (ImageView) findViewById(R.id.img_push);
        tvPush = (TextView) findViewById(R.id.tv_push);
        imgBattery = (ImageView) findViewById(R.id.img_battery);
        layoutPush = (LinearLayout) findViewById(R.id.layout_push);
        layoutBg = (FrameLayout) findViewById(R.id.layout_bg);
        seekbarWindows = (SeekBar) findViewById(R.id.seekbar_windows);
        tvProcessNum = (TextView) findViewById(R.id.tv_process_num);


        // Token and user id come from the private "xhouseiot" preferences; a missing token becomes
        // the empty string.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");

        String userid = sp.getString("userId", "");
        // An empty user id leaves userId null; a non-numeric one makes Long.parseLong throw, and
        // onCreate fails.
        if (!"".equals(userid)) {
            userId = Long.parseLong(userid);
        }
        deviceType = getIntent().getStringExtra("deviceType");
        LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), deviceType, "", "deviceType111");
        // accountGwell is read from the same "userId" key, so it holds the user id as text; it is
        // handed to the camera screens as the account.
        accountGwell = sp.getString("userId", "");

        // This Gson writes null fields and leaves HTML characters unescaped. It serializes
        // rfDeviceInfo for the timer screen and parses the camera's "Content" property.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        // Read once at creation and shared through AppConstants. It must be set before this screen
        // starts, or most actions fail.
        deviceInfo = AppConstants.currDeviceInfo;

        String title = "";

        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);

        // Only RF_ROW and RF_RSW get a title and the open, stop and close labels; both use the
        // same labels and differ only in the title. Any other type keeps an empty title and the
        // layout's own label text.
        if ("RF_ROW".equals(deviceType)) {
            title = getString(R.string.rf_device_txt_ow);
            tvSwitch1.setText(getString(R.string.wifi_rolling_door_open));
            tvSwitch2.setText(R.string.wifi_rolling_door_stop);
            tvSwitch3.setText(getString(R.string.wifi_rolling_door_closed));
        } else if ("RF_RSW".equals(deviceType)) {
            title = getString(R.string.rf_device_txt_sw);
            tvSwitch1.setText(getString(R.string.wifi_rolling_door_open));
            tvSwitch2.setText(R.string.wifi_rolling_door_stop);
            tvSwitch3.setText(getString(R.string.wifi_rolling_door_closed));
        }

        setBarTitle(title);

        seekbarWindows.setOnSeekBarChangeListener(new RfRghBrightnessListener(this));
        // Each of the ten clickable views gets its own ActivityClickListener built with the code
        // 18. If an id is missing from the layout, findViewById returns null and this loop throws.
        int[] viewIds = {R.id.imgbtn_timer, R.id.imgbtn_countdown, R.id.tv_switch1, R.id.img_open, R.id.ll_btn_camera,
                R.id.tv_switch2, R.id.img_stop,
                R.id.tv_switch3, R.id.img_close, R.id.title_imgbtn_right};
        for (int id : viewIds) {
            findViewById(id).setOnClickListener(new ActivityClickListener(this, 18));
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing needRound keeps a late restartStatusTimer call from starting a timer after the
        // screen is gone.
        needRound = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // needRound is set before the query, so restartStatusTimer calls from here on may start
        // polling again.
        needRound = true;
        queryDeviceStatus();
    }

    @Override
    public final void onStop() {
        // Cleared before super.onStop so polling stops as soon as the screen is hidden; onResume
        // turns it back on.
        needRound = false;
        super.onStop();
    }


    /**
     * The label and the icon of each switch share one branch; settings, timer, record and camera
     * each have their own branch.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_imgbtn_right) {
            try {
                // If rfDeviceInfo is still null, the first getter throws, the exception is
                // printed, and the settings screen does not open.
                Bundle bundle = new Bundle();
                bundle.putString("alias", rfDeviceInfo.getDeviceAlias());
                bundle.putString("rfRCTypeNo", rfDeviceInfo.getModel());
                bundle.putLong("rfHostId", rfDeviceInfo.getHostId());
                bundle.putString("rfHostAlias", rfDeviceInfo.getHostAlias());
                bundle.putString("deviceType", rfDeviceInfo.getDeviceType());
                bundle.putString("reverseStatus", reverseStatus);

                startActivity(RfDeviceSetActivity.class, bundle);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_switch1 || id == R.id.img_open) {
            sendSwitchByType(1);
        } else if (id == R.id.tv_switch2 || id == R.id.img_stop) {
            sendSwitchByType(2);
        } else if (id == R.id.tv_switch3 || id == R.id.img_close) {
            sendSwitchByType(3);
        } else if (id == R.id.imgbtn_timer) {
            // The timer list needs rfDeviceInfo for its JSON extra, so this tap does nothing until
            // rfDeviceInfo is set.
            if (rfDeviceInfo == null) {
                return;
            }
            Intent intent = new Intent(RfRghDeviceDetailActivity.this, RfDeviceTimerListActivity.class);
            // deviceId and deviceNo come from deviceInfo, while the logs print values from
            // rfDeviceInfo; the whole rfDeviceInfo goes along as JSON under "deviceJson".
            intent.putExtra("deviceId", deviceInfo.getId());
            Log.e("deviceId", rfDeviceInfo.id + "");
            intent.putExtra("deviceType", deviceType);
            Log.e("deviceId", rfDeviceInfo.getDeviceNo() + "");
            intent.putExtra("deviceNo", deviceInfo.getDeviceNo());
            intent.putExtra("deviceJson", mGson.toJson(rfDeviceInfo));
            startActivity(intent);
        } else if (id == R.id.imgbtn_countdown) {
            // The record screen gets only the device id and the type.
            Intent intent1 = new Intent(RfRghDeviceDetailActivity.this, WifiDeviceOptRecordActivity.class);
            intent1.putExtra("deviceId", deviceInfo.getId());
            intent1.putExtra("deviceType", deviceType);
            startActivity(intent1);
        } else if (id == R.id.ll_btn_camera) {
            try {
                // From API 26 on, the camera is shown in a popup. Below that, a non-XM camera
                // opens CameraGwDetailActivity and an XM camera does nothing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    int check = app.core.PermissionChecker.checkSelfPermission(RfRghDeviceDetailActivity.this, Manifest.permission.CAMERA);
                    if (check != PackageManager.PERMISSION_GRANTED) {//没权限
                        // Without camera permission, the request (code 34) is made and a toast is
                        // shown, but the code still goes on to the preview below.
                        app.compat.PermissionRequester.requestPermissionsFiltered(RfRghDeviceDetailActivity.this, new String[]{
                                Manifest.permission.CAMERA
                        }, 34);
                        Toast.makeText(RfRghDeviceDetailActivity.this, R.string.camera_detail_txt_no_permissions,
                                Toast.LENGTH_SHORT).show();
                    }
                    // A null cameraInfo throws here and the tap ends in the catch below. XM models
                    // use CameraPreviewPopWindow; others use CameraPopWindow. Both open or close
                    // according to isplay11.
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        isplay11 = !isplay11;
                        Log.e("isplay11", isplay11 + "");
                        if (isplay11) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                            popXm = new CameraPreviewPopWindow(RfRghDeviceDetailActivity.this, cameraInfo, accountGwell);
                            popXm.toggleTopPopup(imgBtnCamera);
                        } else {
                            // Closing acts only on a popup made by an earlier tap; if none exists,
                            // the tap just flips isplay11.
                            if (popXm != null) {
                                popXm.destroyPlayer();
                            }
                        }
                    } else {
                        isplay11 = !isplay11;
                        Log.e("isplay11", isplay11 + "");
                        if (isplay11) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                            pop = new CameraPopWindow(RfRghDeviceDetailActivity.this, cameraInfo, accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        } else {
                            if (pop != null) {
                                pop.dismiss();
                            }
                        }
                    }
                } else {
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {

                    } else {
                        // Both stay null when no property matches, and are then passed on as null
                        // extras.
                        String callID = null;
                        String callPwd = null;
                        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                // The last "DeviceSerial" entry becomes callID. Each "Content"
                                // entry is parsed as CameraContentVo JSON, and its device password
                                // becomes callPwd when the result is non-null, so later entries
                                // win.
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                    callID = cameraInfo.getProperties().get(i).value;
                                }

                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                    String s = cameraInfo.getProperties().get(i).value;
                                    if (s != null) {
                                        // Malformed JSON makes Gson throw, which ends the tap in
                                        // the catch below.
                                        CameraContentVo contentVo = (CameraContentVo) mGson.fromJson(s, CameraContentVo.class);
                                        if (contentVo != null) {
                                            callPwd = contentVo.getDevicePwd();
                                        }

                                    }
                                }
                            }
                        }
                        Intent intent2 = new Intent(RfRghDeviceDetailActivity.this, CameraGwDetailActivity.class);
                        intent2.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent2.putExtra("account", accountGwell);
                        intent2.putExtra("callID", callID);
                        intent2.putExtra("cameraInfo", cameraInfo);
                        intent2.putExtra("callPwd", callPwd);
                        startActivity(intent2);


                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * This method and the next two only forward to restartStatusTimer, requestDeviceStatus and
     * requestDeviceData.
     */
    public static void restartCountdown(RfRghDeviceDetailActivity activity) {
        restartStatusTimer(activity);
    }

    public static void refreshStatus(RfRghDeviceDetailActivity activity) {
        requestDeviceStatus(activity);
    }

    /**
     * After the device record the bound camera is asked for (message 12 or 13).
     */
    public static void syncDevice(RfRghDeviceDetailActivity activity) {
        requestDeviceData(activity);
    }

    /**
     * Returns the same deviceInfo as getDeviceInfo; getSp likewise returns the same preferences as
     * getPrefs.
     */
    public static DeviceInfo getDevice(RfRghDeviceDetailActivity activity) {
        return activity.deviceInfo;
    }

    public static SharedPreferences getSp(RfRghDeviceDetailActivity activity) {
        return activity.sp;
    }

    /**
     * These four wrappers all forward the text unchanged to showToastShort.
     */
    public static void showStatusToast(RfRghDeviceDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showInfoToast(RfRghDeviceDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showErrorToast(RfRghDeviceDetailActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showShortToast(RfRghDeviceDetailActivity activity, String message) {
        activity.showToastShort(message);
    }
}
