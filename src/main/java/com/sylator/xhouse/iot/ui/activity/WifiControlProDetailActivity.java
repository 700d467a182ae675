/*
 * Shows the detail screen for a Wi-Fi controller with four keys and a camera button. onCreate
 * reads the saved token and user id, and the device id, type, alias and number from the launch
 * Intent, then wires the clickable views. Each onResume asks ApiRequests for the latest device
 * info, with replies posted to mHandler. Taps on a key send a Switch_n command, while other taps
 * open settings, the share QR screen or a camera view. The static getters, setters and request
 * helpers take the activity as an argument, so the handler and other helpers can read and fill its
 * views, adapter, list and device, and issue follow-up requests.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.PermissionChecker;
import app.compat.PermissionRequester;

/**
 * Wifi控制器详情页
 */
public class WifiControlProDetailActivity extends BaseActivity {

    /**
     * Message code passed to getWifiDeviceInfo in onResume, so replies to that request carry what
     * = 0.
     */
    public static final int INIT_VALUE = 0;

    /**
     * Read from the same "userId" preference as userId, so it holds the same string, and an empty
     * one when no user is saved. It is passed as the account to both camera popups and to
     * CameraGwDetailActivity.
     */
    private String accountGwell;//GWELL账号

    /**
     * onResume resets this to false, so until it is set true again a camera-button tap only
     * toggles the no-camera hint.
     */
    boolean isCameraInfo;
    /**
     * Single toggle shared by the XM preview, the other camera popup and the no-camera hint: odd
     * taps open or show, even taps close or hide, whichever branch ran before.
     */
    boolean isplay11; //播放开关
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Created only on API 26 and later; on older versions it stays null and key presses use
     * vibrate(70) instead.
     */
    VibrationEffect vibe; //震动
    Vibrator vibrator;    //震动
    LinearLayout llNoCamera;

    // bind model for camera info
    private CameraInfoVo cameraInfo;

    /**
     * Login token loaded from preferences in initView, or "" when none is stored, and sent with
     * every request.
     */
    private String token;
    /**
     * Stays null when the stored "userId" is empty, and that null is then passed to every request.
     */
    private Long userId;
    /**
     * Comes from the Intent extra, with 0 when the extra is missing.
     */
    private Long deviceId;
    private String deviceAlias;
    private String deviceNo;
    private String deviceType;

    ImageView img_share;

    //ImageView
    ImageView imgDetailBg;

    //Button
    ImageButton titleImgbtnRight;
    LinearLayout imgBtnCamera;

    //RecyclerView
    private RfDeviceLogAdapter adapter;
    RecyclerView recycleOptLog;

    //TextView
    TextView tvDeviceName;
    TextView tvDeviceNo;
    TextView tvKey1;
    TextView tvKey2;
    TextView tvKey3;
    TextView tvKey4;


    //Other
    private Gson mGson;
    /**
     * Starts true and is exposed only through isShowVer.
     */
    private boolean isShowVer = true;//是否显示版本更新
    /**
     * Receives the replies of every ApiRequests call made here, keyed by the message codes passed
     * to each call.
     */
    private Handler mHandler = new WifiControlProDetailHandler(this);
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Created empty in initView and exposed only through getMapKeyStatus.
     */
    private Map<String, String> mapKeyStatus;
    private List<RfDeviceOperateVo> rfDeviceOperateVoList;
    /**
     * Stays null until setWifiDevice is called; settings and share both read it.
     */
    private WifiDevice mWifiDevice;

    /**
     * Stores the camera bound to the device; the camera button dereferences it once isCameraInfo
     * is true.
     */
    public static void setCameraInfo(WifiControlProDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setWifiDevice(WifiControlProDetailActivity activity, WifiDevice WifiDevice) {
        activity.mWifiDevice = WifiDevice;
    }

    public static void setDeviceAlias(WifiControlProDetailActivity activity, String deviceAlias) {
        activity.deviceAlias = deviceAlias;
    }

    /**
     * initView must run before any click or onResume, because it loads the token, userId and
     * deviceId that those paths send.
     */
    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局内容
        setContentView(R.layout.activity_wifi_control_pro_detail);
        initView();
        int[] viewId = {R.id.title_imgbtn_right, R.id.img_key_1, R.id.tv_key_1,
                R.id.layout_key_1, R.id.img_key_2, R.id.tv_key_2, R.id.layout_key_2,
                R.id.img_key_3, R.id.tv_key_3, R.id.layout_key_3, R.id.img_key_4,
                R.id.tv_key_4, R.id.layout_key_4, R.id.ll_btn_camera, R.id.img_share};
        for (int i : viewId) {
            // Each listed view gets its own dispatcher built from this activity and the code 7;
            // the key image, label and layout of one key all lead to the same branch of
            // onViewClicked.
            findViewById(i).setOnClickListener(new ActivityClickDispatcher(this, 7));
        }
    }

    /**
     * Binds the views, loads the user and device identity, builds the Gson instance and empty
     * collections, and sets the title button to the settings icon.
     */
    private void initView() {
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDetailBg = (ImageView) findViewById(R.id.img_detail_bg);
        tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        tvKey1 = (TextView) findViewById(R.id.tv_key_1);
        tvKey2 = (TextView) findViewById(R.id.tv_key_2);
        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);
        tvKey3 = (TextView) findViewById(R.id.tv_key_3);
        tvKey4 = (TextView) findViewById(R.id.tv_key_4);
        img_share = (ImageView) findViewById(R.id.img_share);
        recycleOptLog = (RecyclerView) findViewById(R.id.recycle_opt_log);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }
        //user info initialize
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // Returns "" when no token is saved, so requests then carry an empty token.
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            // Long.parseLong throws on a non-numeric stored value, so onCreate would fail for such
            // a value.
            userId = Long.parseLong(userIdStr);
        }
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        deviceNo = getIntent().getStringExtra("deviceNo");
        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls makes null WifiDevice fields appear as explicit JSON nulls in the
        // "deviceJson" extra sent to the settings screen.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        mapKeyStatus = new HashMap<>();
        rfDeviceOperateVoList = new ArrayList<>();
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        // The name view shows the device number from the Intent, not the alias.
        tvDeviceName.setText(deviceNo);
        imgDetailBg.setBackgroundResource(R.mipmap.wifi_control_pro_detail_bg);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the camera flag on every return to the screen, so stale camera state from before
        // a pause is not used.
        isCameraInfo = false;
        imgBtnCamera.setVisibility(View.VISIBLE);
        //获取设备最新状态
        try {
            // Any exception is only printed, and the screen keeps its current contents.
            ApiRequests.getWifiDeviceInfo(INIT_VALUE, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************************公共方法调用*****************************************************/
    //查询设备版本
    public static void requestDeviceStatus(WifiControlProDetailActivity activity) {
        // Asks for the device's upgrade version, passing the codes 88 and 9 and replying to the
        // activity's handler.
        ApiRequests.getUpgradeVersion(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 88, 9, activity.TAG);
    }

    //获取设备关联的摄像头
    public static void requestDeviceInfo(WifiControlProDetailActivity activity) {
        // Asks for the camera bound to the device, passing the codes 12 and 13.
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 12, 13, activity.TAG);
    }

    //同步设备请求
    public static void requestSyncDevice(WifiControlProDetailActivity activity) {
        // Queries the device's operation records; 1, 6 and 7 are passed to queryOperates.
        try {
            ApiRequests.queryOperates(1, 6, 7, activity, activity.mHandler, activity.userId, activity.deviceId, activity.token, activity.TAG);
        } catch (Exception e) {
            // A request that throws is turned into a handler message with what = 7 carrying the
            // exception message.
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 7);
        }
    }

    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        // Only the four key branches set switchKey and value; every other branch leaves value
        // empty, so the send block at the end does nothing for it.
        String switchKey = "";
        String value = "";
        int viewId = view.getId();
        if (viewId == R.id.title_imgbtn_right) {
            try {
                Intent mIntent = new Intent(this, WifiControlProSetActivity.class);
                // When mWifiDevice is still null, Gson writes the string "null", and the settings
                // screen receives that as deviceJson.
                String bledeviceJson = mGson.toJson(mWifiDevice);
                mIntent.putExtra("deviceJson", bledeviceJson);
                mIntent.putExtra("deviceType", deviceType);
                startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((viewId == R.id.img_key_1) || (viewId == R.id.tv_key_1) || (viewId == R.id.layout_key_1)) {
            // The command value is the key's label text, trimmed; a key whose label is empty sends
            // nothing and does not vibrate.
            value = CameraLogUtils.getTrimmedTextView(tvKey1);
            switchKey = "Switch_1";

        } else if ((viewId == R.id.img_key_2) || (viewId == R.id.tv_key_2) || (viewId == R.id.layout_key_2)) {
            value = CameraLogUtils.getTrimmedTextView(tvKey2);
            switchKey = "Switch_2";

        } else if ((viewId == R.id.img_key_3) || (viewId == R.id.tv_key_3) || (viewId == R.id.layout_key_3)) {
            value = CameraLogUtils.getTrimmedTextView(tvKey3);
            switchKey = "Switch_3";

        } else if ((viewId == R.id.img_key_4) || (viewId == R.id.tv_key_4) || (viewId == R.id.layout_key_4)) {
            value = CameraLogUtils.getTrimmedTextView(tvKey4);
            switchKey = "Switch_4";

        } else if (viewId == R.id.ll_btn_camera) {
            if (isCameraInfo) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //查看摄像头是否有相机权限，没有则动态获取
                    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The request uses code 34, and the toast shows right away; the code below
                        // still runs without waiting for the user's answer.
                        PermissionRequester.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA}, 34);
                        Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                    }
                    if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        isplay11 = !isplay11;
                        Log.e("isplay11", "" + isplay11);
                        if (isplay11) {
                            Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                            // A new preview popup is built on every opening tap, and the closing
                            // tap destroys only the player of the latest one.
                            popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                            popXm.toggleTopPopup(imgBtnCamera);
                        } else {
                            if (popXm != null) popXm.destroyPlayer();
                        }
                    } else {
                        isplay11 = !isplay11;
                        Log.e("isplay11", "" + isplay11);
                        if (isplay11) {
                            Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                            pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                            pop.togglePopup(imgBtnCamera);
                        } else {
                            if (pop != null) pop.dismiss();
                        }
                    }

                } else {
                    // Below API 26 no popup is used: callID and callPwd are collected from the
                    // camera's property list, and when a key appears more than once the last match
                    // wins.
                    String callID = null;
                    String callPwd = null;
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                        for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                callID = cameraInfo.getProperties().get(i).value;
                            }
                            if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                String content = cameraInfo.getProperties().get(i).value;
                                if (content != null) {
                                    // The "Content" property holds JSON, and only its device
                                    // password is taken from it.
                                    CameraContentVo vo = (CameraContentVo) mGson.fromJson(content, CameraContentVo.class);
                                    if (vo != null) {
                                        callPwd = vo.getDevicePwd();
                                    }
                                }
                            }
                        }
                    }
                    // XM cameras get no screen on this path, so the tap has no visible effect for
                    // them.
                    if (!TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        Intent mIntent = new Intent(this, CameraGwDetailActivity.class);
                        mIntent.putExtra("alias", cameraInfo.getDeviceAlias());
                        mIntent.putExtra("account", accountGwell);
                        mIntent.putExtra("callID", callID);
                        mIntent.putExtra("cameraInfo", cameraInfo);
                        mIntent.putExtra("callPwd", callPwd);
                        startActivity(mIntent);
                    }

                }
            } else {
                isplay11 = !isplay11;
                if (isplay11) {
                    // Without a bound camera, the button only shows or hides the no-camera hint.
                    llNoCamera.setVisibility(View.VISIBLE);
                } else {
                    llNoCamera.setVisibility(View.GONE);
                }

            }
        } else if (viewId == R.id.img_share) {
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("userId", userId);
                jsonObj.put("time", TimeUtils2.currentTimeSeconds());
                jsonObj.put("deviceType", deviceType);
                // If mWifiDevice or its ali device is null, this throws, the exception is logged
                // below, and the share screen is not opened.
                jsonObj.put("wifiDeviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                jsonObj.put("language", MultiLanguageUtil.getLanguageCode());
                String shareJsonStr = jsonObj.toString();
                Intent mIntent = new Intent(this, ShareQrCodeActivity.class);
                mIntent.putExtra("shareJson", shareJsonStr);
                mIntent.putExtra("deviceType", deviceType);
                startActivity(mIntent);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e);
            }

        }
        try {
            // 发送按键指令
            if ((value != null) && (!"".equals(value))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(vibe);
                } else {//震动70毫秒
                    vibrator.vibrate(70);
                }
                JSONObject jsonObj = new JSONObject();
                // The payload marks only the pressed key, e.g. {"Switch_2":1}, and the label text
                // travels beside it as a separate argument.
                jsonObj.put(switchKey, 1);
                try {
                    // A reply comes back on mHandler with the codes 2 and 31.
                    ApiRequests.sendWifiCode(this, token, userId, deviceId, jsonObj, value, mHandler, 2, 31, TAG);
                } catch (Exception e) {
                    // A failure is saved to the crash log and reported to the handler as a what =
                    // 31 message, the same code the request itself uses.
                    FileLogUtils.saveCrashLog(this, e, e);
                    CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "sendWifiCode: " + e);
        }
    }

    /**
     * The static accessors below give the handler and other helpers access to this activity's
     * private views and state; they return the live objects, so changes made through them show up
     * on screen.
     */
    public static TextView getTvDeviceName(WifiControlProDetailActivity activity) {
        return activity.tvDeviceName;
    }

    public static RfDeviceLogAdapter getAdapter(WifiControlProDetailActivity activity) {
        return activity.adapter;
    }

    /**
     * Set from outside once the operation log is ready to be shown.
     */
    public static void setAdapter(WifiControlProDetailActivity activity, RfDeviceLogAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * Replaces the whole list reference; an adapter set earlier keeps whatever list it was given.
     */
    public static void setRfDeviceOperateVoList(WifiControlProDetailActivity activity, List rfDeviceOperateVoList) {
        activity.rfDeviceOperateVoList = rfDeviceOperateVoList;
    }

    public static RecyclerView getRecycleOptLog(WifiControlProDetailActivity activity) {
        return activity.recycleOptLog;
    }

    public static TextView getTvDeviceNo(WifiControlProDetailActivity activity) {
        return activity.tvDeviceNo;
    }

    public static TextView getTvKey1(WifiControlProDetailActivity activity) {
        return activity.tvKey1;
    }

    public static TextView getTvKey2(WifiControlProDetailActivity activity) {
        return activity.tvKey2;
    }

    public static TextView getTvKey3(WifiControlProDetailActivity activity) {
        return activity.tvKey3;
    }

    public static TextView getTvKey4(WifiControlProDetailActivity activity) {
        return activity.tvKey4;
    }

    public static WifiDevice getWifiDevice(WifiControlProDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static Gson getGson(WifiControlProDetailActivity activity) {
        return activity.mGson;
    }

    public static String getDeviceAlias(WifiControlProDetailActivity activity) {
        return activity.deviceAlias;
    }

    public static String getDeviceType(WifiControlProDetailActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences getSp(WifiControlProDetailActivity activity) {
        return activity.sp;
    }

    public static SharedPreferences.Editor getEditor(WifiControlProDetailActivity activity) {
        return activity.editor;
    }

    public static Long getDeviceId(WifiControlProDetailActivity activity) {
        return activity.deviceId;
    }

    public static Handler getHandler(WifiControlProDetailActivity activity) {
        return activity.mHandler;
    }

    public static LinearLayout getImgBtnCamera(WifiControlProDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    /**
     * Returned as a raw Map, so callers can put any key and value types into it.
     */
    public static Map getMapKeyStatus(WifiControlProDetailActivity activity) {
        return activity.mapKeyStatus;
    }

    public static List getRfDeviceOperateVoList(WifiControlProDetailActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    /**
     * Tells callers whether a version update should be shown.
     */
    public static boolean isShowVer(WifiControlProDetailActivity activity) {
        return activity.isShowVer;
    }
}
