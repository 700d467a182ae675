/*
 * Shows a Wi-Fi RF switch device with up to eight toggle keys and a camera button, and sends a
 * switch command when a key is tapped. The token and user id come from the "xhouseiot"
 * preferences, and the device id, type and alias come from the launching intent. Every server call
 * goes through ApiRequests and reports back to mHandler with the numeric codes passed to it.
 * updateKeyStates fills mapKeyStatus and mapKeyMode from the device's properties, and
 * onViewClicked reads those maps to choose the value it sends. needRound is set in onResume and
 * cleared in onStop and onDestroy, so restartCountDown only starts a polling timer between those
 * calls.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import convert.IntParser;
import app.compat.PermissionRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wifi设备射频控制界面（射频开关）
 */

public class WifiRfControlDetailActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    ImageButton titleImgbtnRight;
    ImageView imgDetailBg;
    TextView tvDeviceName;
    TextView tvDeviceNo;
    TextView tvKey1;
    TextView tvKey2;
    TextView tvKey3;
    TextView tvKey4;
    RecyclerView recycleOptLog;
    LinearLayout imgBtnCamera;
    ImageButton imgKey1;
    LinearLayout layoutKey1;
    ImageButton imgKey5;
    TextView tvKey5;
    LinearLayout layoutKey5;
    ImageButton imgKey2;
    LinearLayout layoutKey2;
    ImageButton imgKey6;
    TextView tvKey6;
    LinearLayout layoutKey6;
    ImageButton imgKey3;
    LinearLayout layoutKey3;
    ImageButton imgKey7;
    TextView tvKey7;
    LinearLayout layoutKey7;
    ImageButton imgKey4;
    LinearLayout layoutKey4;
    ImageButton imgKey8;
    TextView tvKey8;
    LinearLayout layoutKey8;

    /**
     * editor and sp share the "xhouseiot" preferences file. editor is created once in onCreate and
     * used in onDestroy to reset "primaryUser".
     */
    SharedPreferences.Editor editor;
    SharedPreferences sp;

    /**
     * userId stays null when the stored "userId" is empty, and that null is then passed as-is to
     * every ApiRequests call. deviceId is 0 when the intent has no "deviceId" extra.
     */
    Long userId, deviceId;
    String token, deviceType, deviceAlias;

    List<RfDeviceOperateVo> rfDeviceOperateVoList;
    RfDeviceLogAdapter adapter;

    Gson mGson;
    /**
     * Maps "Switch_1" to "Switch_8" to the last known value string. updateKeyStates fills it, and
     * onViewClicked overwrites an entry after each send. While it is empty, key taps are ignored.
     */
    private Map<String, String> mapKeyStatus;
    /**
     * Maps each "Switch_N" key to its mode string. Mode "1" makes every tap send 1, and it keeps
     * the key on its normal background whatever the value is.
     */
    private Map<String, String> mapKeyMode;
    /**
     * Set through setWifiDevice. While it is null, the settings button only shows a device-off
     * toast instead of opening the settings screen.
     */
    WifiDevice mWifiDevice;
    /**
     * Set through setCameraInfo. The camera branch of onViewClicked dereferences it without a null
     * check, so it must be set before that button can be tapped.
     */
    CameraInfoVo cameraInfo;
    /**
     * Holds the same stored "userId" string as userIdStr, kept as text. It is passed as the
     * account to the camera popups and to CameraGwDetailActivity.
     */
    private String accountGwell;

    boolean isShowVer = true;


    /**
     * Created at field initialisation, so it already exists when onResume issues its first
     * request. Every ApiRequests call in this class delivers its results here.
     */
    Handler mHandler = new WifiRfControlHandler(this);
    /**
     * The polling timer. onPause, onDestroy and restartCountDown each cancel it and set it to null
     * before anything else touches it.
     */
    private CountDownTimer timeCount;
    /**
     * Gate for polling: restartCountDown starts a timer only while this is true. onPause leaves it
     * untouched, so it stays true until onStop.
     */
    private boolean needRound = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_rf_control_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDetailBg = (ImageView) findViewById(R.id.img_detail_bg);
        tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        tvKey1 = (TextView) findViewById(R.id.tv_key_1);
        tvKey2 = (TextView) findViewById(R.id.tv_key_2);
        tvKey3 = (TextView) findViewById(R.id.tv_key_3);
        tvKey4 = (TextView) findViewById(R.id.tv_key_4);
        recycleOptLog = (RecyclerView) findViewById(R.id.recycle_opt_log);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        imgKey1 = (ImageButton) findViewById(R.id.img_key_1);
        layoutKey1 = (LinearLayout) findViewById(R.id.layout_key_1);
        imgKey5 = (ImageButton) findViewById(R.id.img_key_5);
        tvKey5 = (TextView) findViewById(R.id.tv_key_5);
        layoutKey5 = (LinearLayout) findViewById(R.id.layout_key_5);
        imgKey2 = (ImageButton) findViewById(R.id.img_key_2);
        layoutKey2 = (LinearLayout) findViewById(R.id.layout_key_2);
        imgKey6 = (ImageButton) findViewById(R.id.img_key_6);
        tvKey6 = (TextView) findViewById(R.id.tv_key_6);
        layoutKey6 = (LinearLayout) findViewById(R.id.layout_key_6);
        imgKey3 = (ImageButton) findViewById(R.id.img_key_3);
        layoutKey3 = (LinearLayout) findViewById(R.id.layout_key_3);
        imgKey7 = (ImageButton) findViewById(R.id.img_key_7);
        tvKey7 = (TextView) findViewById(R.id.tv_key_7);
        layoutKey7 = (LinearLayout) findViewById(R.id.layout_key_7);
        imgKey4 = (ImageButton) findViewById(R.id.img_key_4);
        layoutKey4 = (LinearLayout) findViewById(R.id.layout_key_4);
        imgKey8 = (ImageButton) findViewById(R.id.img_key_8);
        tvKey8 = (TextView) findViewById(R.id.tv_key_8);
        layoutKey8 = (LinearLayout) findViewById(R.id.layout_key_8);

        // A missing token is read as an empty string and is still sent with each request.
        editor = (sp = getSharedPreferences("xhouseiot", MODE_PRIVATE)).edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        if (!"".equals(userIdStr))
            userId = Long.parseLong(userIdStr);
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");

        // The Gson instance writes nulls, skips HTML escaping and non-static inner classes, and
        // writes complex map keys as arrays. It serialises mWifiDevice for the settings screen and
        // parses the camera "Content" JSON.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        mapKeyStatus = new HashMap<>();
        mapKeyMode = new HashMap<>();

        // Starts empty; setRfDeviceOperateVoList replaces the whole list rather than adding to it.
        rfDeviceOperateVoList = new ArrayList<>();

        registerBack();
        // 设置 右上角按钮为设置按钮
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        // 设置页面标题为设备别名
        tvDeviceName.setText(deviceAlias);

        imgDetailBg.setBackgroundResource(R.mipmap.wifi_control_pro_detail_bg);

        // 所有可点击的控件都交给 onViewClicked 处理
        int[] clickIds = {R.id.title_imgbtn_right, R.id.img_key_1, R.id.tv_key_1, R.id.layout_key_1,
                R.id.img_key_2, R.id.tv_key_2, R.id.layout_key_2,
                R.id.img_key_3, R.id.tv_key_3, R.id.layout_key_3,
                R.id.img_key_4, R.id.tv_key_4, R.id.layout_key_4,
                R.id.img_key_5, R.id.tv_key_5, R.id.layout_key_5,
                R.id.img_key_6, R.id.tv_key_6, R.id.layout_key_6,
                R.id.img_key_7, R.id.tv_key_7, R.id.layout_key_7,
                R.id.img_key_8, R.id.tv_key_8, R.id.layout_key_8,
                R.id.ll_btn_camera};
        // Each key has three ids (icon, label, container), so a tap on any of them takes the same
        // branch in onViewClicked. Every id listed must exist in the layout, or findViewById
        // returns null and setOnClickListener throws.
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(this::onViewClicked);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // commit() writes synchronously, so "primaryUser" is already 0 when this call returns.
        editor.putInt("primaryUser", 0);
        editor.commit();
        // 关闭计时器
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        // Releases the preview player of the last CameraPreviewPopWindow. onStop only dismisses
        // the other popup type.
        if (popXm != null) {
            popXm.destroyPlayer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops polling while the screen is paused. needRound stays true, so a later
        // restartCountDown call can start a new timer.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 开始轮询设备在线状态
        needRound = true;

        // Hidden on every resume. Nothing in this class makes it visible again; getImgBtnCamera
        // exposes it for that.
        imgBtnCamera.setVisibility(View.GONE);

        try {
            // Request code 15 is passed through to mHandler. A thrown exception is only printed,
            // and no message is posted.
            ApiRequests.getWifiDeviceInfo(15, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        // Only the CameraPopWindow is dismissed here. popXm is released in onDestroy.
        if (pop != null) {
            pop.dismiss();
        }
        // Clearing this before super.onStop() means a restartCountDown call after stopping creates
        // no timer.
        needRound = false;
        super.onStop();
    }

    /**
     * Key taps are dropped until both caches hold at least one entry. The settings and camera
     * buttons skip that check.
     */
    public void onViewClicked(View view) {
        // 地址编码缓存有误，不响应指令操作
        if (view.getId() != R.id.title_imgbtn_right && view.getId() != R.id.ll_btn_camera
                && (mapKeyStatus == null || mapKeyStatus.size() < 1
                || mapKeyMode == null || mapKeyMode.size() < 1))
            return;

        // The settings branch breaks out with these empty defaults. The send block below then sees
        // an empty deviceNo and sends nothing.
        String deviceNo = "";
        String propertyKey = "";
        switch (view.getId()) {
            case R.id.title_imgbtn_right:
                // 点击设置按钮进入 详情设置 界面
                try {
                    // A null mWifiDevice is treated as the device being offline.
                    if (mWifiDevice == null) {
                        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.return_error_txt_device_off));
                    }else {
                        Intent intent = new Intent(this, WifiControlProSetActivity.class);
                        // The receiving screen gets the device as JSON text written by mGson.
                        intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                        intent.putExtra("deviceType", deviceType);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_key_1:
            case R.id.tv_key_1:
            case R.id.layout_key_1:
                // deviceNo is the trimmed label text, which updateKeyStates sets to the property's
                // name. A key with an empty label therefore sends nothing.
                deviceNo = CameraLogUtils.getTrimmedTextView(tvKey1);
                propertyKey = "Switch_1";
                break;
            case R.id.img_key_2:
            case R.id.tv_key_2:
            case R.id.layout_key_2:
                deviceNo = CameraLogUtils.getTrimmedTextView(tvKey2);
                propertyKey = "Switch_2";
                break;
            case R.id.img_key_3:
            case R.id.tv_key_3:
            case R.id.layout_key_3:
                deviceNo = CameraLogUtils.getTrimmedTextView(tvKey3);
                propertyKey = "Switch_3";
                break;
            case R.id.img_key_4:
            case R.id.tv_key_4:
            case R.id.layout_key_4:
                deviceNo = CameraLogUtils.getTrimmedTextView(tvKey4);
                propertyKey = "Switch_4";
                break;
            case R.id.img_key_5:
            case R.id.tv_key_5:
            case R.id.layout_key_5:
                deviceNo = CameraLogUtils.getTrimmedTextView(tvKey5);
                propertyKey = "Switch_5";
                break;
            case R.id.img_key_6:
            case R.id.tv_key_6:
            case R.id.layout_key_6:
                deviceNo = CameraLogUtils.getTrimmedTextView(tvKey6);
                propertyKey = "Switch_6";
                break;
            case R.id.img_key_7:
            case R.id.tv_key_7:
            case R.id.layout_key_7:
                deviceNo = CameraLogUtils.getTrimmedTextView(tvKey7);
                propertyKey = "Switch_7";
                break;
            case R.id.img_key_8:
            case R.id.tv_key_8:
            case R.id.layout_key_8:
                deviceNo = CameraLogUtils.getTrimmedTextView(tvKey8);
                propertyKey = "Switch_8";
                break;
            case R.id.ll_btn_camera:
                // On API 26 and above, a missing camera permission triggers a request with code 34
                // and a toast, but the code still goes on to toggle the preview.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        PermissionRequester.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA}, 34);
                        Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();

                    }
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        // Each tap flips isplay11. A true value builds a new popup and shows it;
                        // false tears down the last one built.
                        isplay11 = !isplay11;
                        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                        if (isplay11) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                            popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                            popXm.toggleTopPopup(imgBtnCamera);
                        } else {
                            if (popXm != null) {
                                popXm.destroyPlayer();
                            }
                        }
                    } else {
                        isplay11 = !isplay11;
                        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
                        if (isplay11) {
                            Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                            pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        } else {
                            if (pop != null) {
                                pop.dismiss();
                            }

                        }
                    }
                } else {
                    // On API levels below 26, the serial and password are taken from cameraInfo's
                    // properties. A later matching entry overwrites an earlier one, and a missing
                    // entry leaves the value null.
                    String id = null, pwd = null;
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial"))
                                id = cameraInfo.getProperties().get(i).value;
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String content = cameraInfo.getProperties().get(i).value;
                                if (content != null) {
                                    // The "Content" value is JSON. Its device password becomes the
                                    // call password; null content or a null parse result leaves
                                    // pwd null.
                                    CameraContentVo contentVo = mGson.fromJson(content, CameraContentVo.class);
                                    if (contentVo != null)
                                        pwd = contentVo.getDevicePwd();
                                }
                            }

                        }
                    }
                    // Only models other than "XM" open the camera detail screen on these API
                    // levels. For an "XM" model the tap does nothing here.
                    if (!TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        Intent cameraIntent = new Intent(this, CameraGwDetailActivity.class);
                        cameraIntent.putExtra("alias", cameraInfo.getDeviceAlias());
                        cameraIntent.putExtra("account", accountGwell);
                        cameraIntent.putExtra("callID", id);
                        cameraIntent.putExtra("cameraInfo", cameraInfo);
                        cameraIntent.putExtra("callPwd", pwd);
                        startActivity(cameraIntent);
                    }


                }

                // The camera branch returns so the command-sending block below never runs for it.
                return;
            default:
                return;
        }
        try {
            if (deviceNo != null && !"".equals(deviceNo)) {

                // 执行射频编码指令 码值 生成
                JSONObject properties = new JSONObject();
                // Sends 1 when the cached value is "0" or the mode is "1", and 0 otherwise.
                // Examples: value "1", mode "0" gives 0; value "0" gives 1; value "1", mode "1"
                // gives 1. A key missing from either map makes get return null, and the resulting
                // NullPointerException is caught and logged by the outer catch.
                int newStatus = mapKeyStatus.get(propertyKey).equals("0") || mapKeyMode.get(propertyKey).equals("1") ? 1 : 0;
                properties.put(propertyKey, newStatus);

                try {
                    // Codes 2 and 3 are passed through to mHandler. A thrown exception is saved to
                    // the crash log and posted with code 3.
                    ApiRequests.sendWifiCode(this, token, userId, deviceId, properties, deviceNo, mHandler, 2, 3, TAG);
                    // The cache is updated only when sendWifiCode did not throw. The next tap
                    // therefore toggles from the sent value. The button background is not
                    // changed here; only updateKeyStates redraws it.
                    mapKeyStatus.put(propertyKey, newStatus + "");
                } catch (Exception e) {
                    FileLogUtils.saveCrashLog(this, e, e);
                    CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
                }
            }
        } catch (Exception e) {
            // Catches failures from JSONObject.put and missing cache entries, and only logs them.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("sendWifiCode: "), TAG);
        }
    }

    /**
     * Starts false, so the first camera tap on API 26 and above shows a popup.
     */
    boolean isplay11;
    /**
     * Each holds only the popup built most recently; every show replaces it.
     */
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;


    /**
     * Requests upgrade-version information, not device status, with codes 8 and 9 passed through
     * to mHandler.
     */
    public static void refreshDeviceStatus(WifiRfControlDetailActivity activity) {
        ApiRequests.getUpgradeVersionInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 8, 9, activity.TAG);
    }

    /**
     * 定时刷新方法
     */
    public static void postToHandler(WifiRfControlDetailActivity activity) {
        // The refresh task runs on mHandler's thread. A failure to post is printed and otherwise
        // ignored.
        try {
            activity.mHandler.post(new WifiRfControlDetailRefreshTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void queryDeviceInfo(WifiRfControlDetailActivity activity) {
        // Asks for the camera bound to this device, with codes 10 and 11 passed through to
        // mHandler.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 10, 11, activity.TAG);
    }

    public static void requestDeviceDetail(WifiRfControlDetailActivity activity) {
        try {
            // Issues a queryOperates request with codes 6 and 7. If the call throws, the exception
            // message is posted to mHandler with code 7, so it reaches the same handling path as
            // that request's second code.
            ApiRequests.queryOperates(1,
                    6, 7, activity, activity.mHandler,
                    activity.userId, activity.deviceId, activity.token, activity.TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 7);
        }
    }

    public static void restartCountDown(WifiRfControlDetailActivity activity) {
        // 关闭计时器
        if (activity.timeCount != null) {
            activity.timeCount.cancel();
            activity.timeCount = null;
        }
        // Because timeCount was just set to null, a fresh timer is built whenever polling is
        // allowed.
        if (activity.needRound) {
            if (activity.timeCount == null) {
                activity.timeCount = new WifiRfControlDetailCountDownTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }

    /**
     * For each property whose key is "Switch_1" to "Switch_8", this shows that key, caches its
     * value and mode, sets its label to the property name and redraws its background. Other keys
     * are ignored, and a repeated key keeps its last entry. A key is never hidden again once
     * shown, and a null list throws.
     */
    public static void updateKeyStates(WifiRfControlDetailActivity activity, List<PropertyVo> properties) {
        for (int i = 0; i < properties.size(); i++) {
            if(TextUtils.equals(properties.get(i).key,"Switch_1")){
                activity.layoutKey1.setVisibility(View.VISIBLE);
                activity.mapKeyStatus.put("Switch_1", properties.get(i).value);
                activity.mapKeyMode.put("Switch_1", properties.get(i).mode);
                activity.tvKey1.setText(properties.get(i).name);
                updateKeyBackground(activity.imgKey1, properties.get(i).value, properties.get(i).mode);
            }
            if(TextUtils.equals(properties.get(i).key,"Switch_2")){
                activity.layoutKey2.setVisibility(View.VISIBLE);
                activity.mapKeyStatus.put("Switch_2", properties.get(i).value);
                activity.mapKeyMode.put("Switch_2", properties.get(i).mode);
                activity.tvKey2.setText(properties.get(i).name);
                updateKeyBackground(activity.imgKey2, properties.get(i).value, properties.get(i).mode);
            }
            if(TextUtils.equals(properties.get(i).key,"Switch_3")){
                activity.layoutKey3.setVisibility(View.VISIBLE);
                activity.mapKeyStatus.put("Switch_3", properties.get(i).value);
                activity.mapKeyMode.put("Switch_3", properties.get(i).mode);
                activity.tvKey3.setText(properties.get(i).name);
                updateKeyBackground(activity.imgKey3, properties.get(i).value, properties.get(i).mode);
            }
            if(TextUtils.equals(properties.get(i).key,"Switch_4")){
                activity.layoutKey4.setVisibility(View.VISIBLE);
                activity.mapKeyStatus.put("Switch_4", properties.get(i).value);
                activity.mapKeyMode.put("Switch_4", properties.get(i).mode);
                activity.tvKey4.setText(properties.get(i).name);
                updateKeyBackground(activity.imgKey4, properties.get(i).value, properties.get(i).mode);
            }
            if(TextUtils.equals(properties.get(i).key,"Switch_5")){
                activity.layoutKey5.setVisibility(View.VISIBLE);
                activity.mapKeyStatus.put("Switch_5", properties.get(i).value);
                activity.mapKeyMode.put("Switch_5", properties.get(i).mode);
                activity.tvKey5.setText(properties.get(i).name);
                updateKeyBackground(activity.imgKey5, properties.get(i).value, properties.get(i).mode);
            }
            if(TextUtils.equals(properties.get(i).key,"Switch_6")){
                activity.layoutKey6.setVisibility(View.VISIBLE);
                activity.mapKeyStatus.put("Switch_6", properties.get(i).value);
                activity.mapKeyMode.put("Switch_6", properties.get(i).mode);
                activity.tvKey6.setText(properties.get(i).name);
                updateKeyBackground(activity.imgKey6, properties.get(i).value, properties.get(i).mode);
            }
            if(TextUtils.equals(properties.get(i).key,"Switch_7")){
                activity.layoutKey7.setVisibility(View.VISIBLE);
                activity.mapKeyStatus.put("Switch_7", properties.get(i).value);
                activity.mapKeyMode.put("Switch_7", properties.get(i).mode);
                activity.tvKey7.setText(properties.get(i).name);
                updateKeyBackground(activity.imgKey7, properties.get(i).value, properties.get(i).mode);
            }
            if(TextUtils.equals(properties.get(i).key,"Switch_8")){
                activity.layoutKey8.setVisibility(View.VISIBLE);
                activity.mapKeyStatus.put("Switch_8", properties.get(i).value);
                activity.mapKeyMode.put("Switch_8", properties.get(i).mode);
                activity.tvKey8.setText(properties.get(i).name);
                updateKeyBackground(activity.imgKey8, properties.get(i).value, properties.get(i).mode);
            }
        }
    }

    public static void updateKeyBackground(ImageButton imgButton, String value,String mode) {
        if (imgButton == null) return;
        // The reversed background is used only when the value parses to 1 and the mode is not "1".
        // Examples: "1" with mode "0" is reversed; "1" with mode "1" and "0" with any mode use the
        // normal background.
        if (IntParser.parse(value) == 1&&!"1".equals(mode)) {
            imgButton.setBackgroundResource(R.drawable.btn_pressed_bg_rf_remote_press_reverse);
        } else {
            imgButton.setBackgroundResource(R.drawable.btn_pressed_bg_rf_remote);
        }
    }

    /**
     * These static accessors read or replace the activity's fields directly. The setters overwrite
     * the field without a copy.
     */
    public static RfDeviceLogAdapter getAdapter(WifiRfControlDetailActivity activity) {
        return activity.adapter;
    }

    public static void setAdapter(WifiRfControlDetailActivity activity, RfDeviceLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static String getDeviceAlias(WifiRfControlDetailActivity activity) {
        return activity.deviceAlias;
    }

    public static void setDeviceAlias(WifiRfControlDetailActivity activity, String deviceAlias) {
        activity.deviceAlias = deviceAlias;
    }

    public static Long getDeviceId(WifiRfControlDetailActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiRfControlDetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(WifiRfControlDetailActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(WifiRfControlDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static boolean isShowVer(WifiRfControlDetailActivity activity) {
        return activity.isShowVer;
    }

    public static Gson getGson(WifiRfControlDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiRfControlDetailActivity activity) {
        return activity.mHandler;
    }

    public static WifiDevice getWifiDevice(WifiRfControlDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static void setWifiDevice(WifiRfControlDetailActivity activity, WifiDevice wifiDevice) {
        activity.mWifiDevice = wifiDevice;
    }

    public static void setCameraInfo(WifiRfControlDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static RecyclerView getRecycleOptLog(WifiRfControlDetailActivity activity) {
        return activity.recycleOptLog;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoList(WifiRfControlDetailActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    public static void setRfDeviceOperateVoList(WifiRfControlDetailActivity activity, List<RfDeviceOperateVo> rfDeviceOperateVoList) {
        activity.rfDeviceOperateVoList = rfDeviceOperateVoList;
    }

    public static SharedPreferences getSp(WifiRfControlDetailActivity activity) {
        return activity.sp;
    }

    public static String getToken(WifiRfControlDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvDeviceName(WifiRfControlDetailActivity activity) {
        return activity.tvDeviceName;
    }

    public static TextView getTvDeviceNo(WifiRfControlDetailActivity activity) {
        return activity.tvDeviceNo;
    }

    public static Long getUserId(WifiRfControlDetailActivity activity) {
        return activity.userId;
    }

    /**
     * Despite its name, this issues the same queryOperates request as requestDeviceDetail.
     */
    public final void queryDeviceStatus() {
        requestDeviceDetail(this);
    }

    /**
     * The instance wrappers below delegate to the static versions with this activity.
     */
    public final void updateKeyStates(List<PropertyVo> properties) {
        updateKeyStates(this, properties);
    }

    public final void queryDeviceInfo() {
        queryDeviceInfo(this);
    }

    public final void requestDeviceDetail() {
        requestDeviceDetail(this);
    }

    public final void restartCountDown() {
        restartCountDown(this);
    }
}
