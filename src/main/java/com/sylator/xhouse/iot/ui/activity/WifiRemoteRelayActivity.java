/*
 * Shows one Wi-Fi remote relay device: its remote-control pages as ViewPager tabs, a light toggle,
 * a bound-camera preview, and buttons that open the settings, remote list, timer and log screens.
 * onCreate reads the intent extras and the "xhouseiot" preferences. onResume starts three
 * ApiRequests calls, and each passes mHandle plus numeric message codes, so replies come back
 * through WifiRemoteRelayHandler. Helper classes such as the handler, adapter, tab listener and
 * countdown timer reach the private state through the static accessors. The needRound flag, set in
 * onResume and cleared in onStop and onDestroy, decides whether restartTimeCount starts a
 * countdown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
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

import androidx.viewpager.widget.ViewPager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.LoraDeviceVo;
import com.sylator.xhouse.iot.entity.RemoteControVo;
import com.sylator.xhouse.iot.entity.RemoteRelayEvent;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.fragment.WifiRemoteRelayFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiRemoteRelayActivity extends BaseActivity {

    ImageView imgBg;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Stays null when the preferences hold no "userId", and is then passed as null to every
     * request.
     */
    private Long userId;
    ImageButton titleImgbtnRight;
    private Long deviceId;
    private SharedPreferences sp;
    private Gson mGson;
    private String model;
    private DeviceOptionDialog mSetDialog;
    private String token;
    private WifiDevice mWifiDevice;
    private RemoteRelayPagerAdapter adapter;
    ImageView imgGrouplist;
    LinearLayout imgBtnCamera;
    ImageView imgLight;
    ImageView imgRssId;
    private String alias;
    private CameraInfoVo cameraInfo;
    private SharedPreferences.Editor edt;
    LinearLayout llWifiInfo;
    boolean isplay11;
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    private String accountGwell;
    private SharedPreferences.Editor editor;
    String deviceType;
    boolean isCameraInfo;
    LinearLayout llNoCamera;

    /**
     * Together with isPush, gsmNumber, version, model and bleCode, this is only forwarded as an
     * intent extra to the settings screen.
     */
    private int primaryUser = 0;
    private int defenceStatus = 0;
    private boolean isShowVer = true;
    String gsmNumber = "";

    private Integer isPush;
    Integer AlarmReceive;

    /**
     * Toggled between 0 and 1 by the light button, and sent as the "action" value of the
     * CONTROL_LIGHT command.
     */
    int lightStatus;

    private String hostNo;

    int lastRemoteSize = 0;
    private String version;
    String bleCode;
    String deviceNo;
    /**
     * Only restartTimeCount creates this, and only while needRound is true; onDestroy cancels it.
     */
    private CountDownTimer timeCount;

    /**
     * True from onResume until onStop or onDestroy, so a countdown is only started while the
     * screen is visible.
     */
    private boolean needRound = false;
    /**
     * Keyed by tab index; initViewPager gives custom tab views to the first size() tabs, so
     * getTabAt must return a tab for each index below this size.
     */
    HashMap<Integer, WifiRemoteRelayFragment> hashMapRemote = new HashMap<>();
    private List<LoraDeviceVo> devices;
    public List<RemoteControVo> groupVoList = new ArrayList<>();
    public static final int defaultIndex = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandle = new WifiRemoteRelayHandler(this);

    /**
     * Static accessors like this one let the helper classes read and replace private fields
     * without other access to the activity.
     */
    public static CameraInfoVo getCameraInfo(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.cameraInfo;
    }

    public static Long getDeviceId(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.deviceId;
    }

    public static SharedPreferences.Editor getEditor(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.editor;
    }

    public static LinearLayout getImgBtnCamera(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.imgBtnCamera;
    }

    public static ImageView getImgLight(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.imgLight;
    }

    public static ImageView getImgRssId(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.imgRssId;
    }

    public static boolean isShowVer(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.isShowVer;
    }

    public static LinearLayout getLlWifiInfo(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.llWifiInfo;
    }

    public static Gson getGson(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.mGson;
    }

    public static WifiDevice getWifiDevice(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.mWifiDevice;
    }

    public static SharedPreferences getSp(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.sp;
    }

    public static ViewPager getViewPager(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        return wifiRemoteRelayActivity.viewPager;
    }

    public static void setCameraInfo(WifiRemoteRelayActivity wifiRemoteRelayActivity, CameraInfoVo cameraInfoVo) {
        wifiRemoteRelayActivity.cameraInfo = cameraInfoVo;
    }

    public static void setWifiDevice(WifiRemoteRelayActivity wifiRemoteRelayActivity, WifiDevice wifiDevice) {
        wifiRemoteRelayActivity.mWifiDevice = wifiDevice;
    }

    /**
     * Asks for the camera bound to deviceId; the reply reaches mHandle under code 12 or 13.
     */
    public static void requestDeviceInfo(WifiRemoteRelayActivity activity) {
        ApiRequests.getDeviceBindCameraInfo(
                activity,
                activity.mHandle,
                activity.token,
                activity.userId,
                activity.deviceId,
                12,
                13,
                activity.TAG
        );
    }

    /**
     * Rebuilds the adapter from scratch each time, so it can run again after the remote list
     * changes.
     */
    public static void initViewPager(WifiRemoteRelayActivity activity) {
        Log.e("groupVoList初始化", activity.groupVoList.size() + "");
        activity.adapter = new RemoteRelayPagerAdapter(activity, activity.getSupportFragmentManager(), activity);

        // 设置ViewPager的适配器
        activity.viewPager.setAdapter(activity.adapter);
        // 设置ViewPager加载的Page个数
        activity.viewPager.setOffscreenPageLimit(0);

        //删除上次的
        activity.tabLayout.clearOnTabSelectedListeners();

        activity.tabLayout.setupWithViewPager(activity.viewPager);

        // Refreshes the tabs from the new adapter before the custom views are set, so getTabAt
        // finds the tabs for the current page count.
        activity.adapter.notifyDataSetChanged();

        for (int i = 0; i < activity.hashMapRemote.size(); i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            tab.setCustomView(activity.adapter.createTabView(i));
        }

        // 添加页签选中监听，已添加过则不重复添加
        WifiRemoteRelayTabListener tabListener = new WifiRemoteRelayTabListener(activity);
        activity.tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Always cancels and drops any running timer first, then creates and starts a new
     * RemoteRelayCountdownTimer only while needRound is true; a call after onStop therefore leaves
     * no timer running.
     */
    public static void restartTimeCount(WifiRemoteRelayActivity activity) {
        if (activity.timeCount != null) {
            //取消
            activity.timeCount.cancel();
            activity.timeCount = null;
        }

        if (activity.needRound) {
            if (null == activity.timeCount) {
                activity.timeCount = new RemoteRelayCountdownTimer(activity).start();
            } else {
                activity.timeCount.start();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wifi_remote_relay);

        imgBg = (ImageView) findViewById(R.id.img_bg);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgGrouplist = (ImageView) findViewById(R.id.img_grouplist);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        imgRssId = (ImageView) findViewById(R.id.img_rssId);
        imgLight = (ImageView) findViewById(R.id.img_light);
        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);
        llWifiInfo = (LinearLayout) findViewById(R.id.ll_wifi_info);

        // The title uses alias only when the extra is present.
        alias = getIntent().getStringExtra("alias");
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        //注册
        EventBus.getDefault().register(this);
        // A missing token is read as an empty string, and userId is parsed only when the stored
        // string is non-empty; a non-numeric value makes Long.parseLong throw
        // NumberFormatException here.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdS = sp.getString("userId", "");
        // Holds the same stored userId string and is passed as the account to the camera popups
        // and to CameraGwDetailActivity.
        accountGwell = sp.getString("userId", "");
        if (!"".equals(userIdS)) {
            userId = Long.parseLong(userIdS);
        }

        // 通过GsonBuilder来配置Gson
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        if (alias != null) {
            setBarTitle(alias);
        }

        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        // onResume calls loadDeviceDetail again, so the first display sends the detail request
        // twice.
        loadDeviceDetail();
        // Each of these six views gets its own ActivityClickDispatcher, built with this activity
        // and the value 19.
        int[] viewsToClick = {
                R.id.ll_btn_camera,
                R.id.title_imgbtn_right,
                R.id.img_grouplist,
                R.id.img_timer,
                R.id.img_log,
                R.id.img_light,
        };
        for (int value : viewsToClick) {
            findViewById(value).setOnClickListener(new ActivityClickDispatcher(this, 19));
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels the countdown and clears needRound before unregistering from EventBus, which
        // undoes the register call in onCreate.
        if (timeCount != null) {
            //取消
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
        //反注册
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Acts only when the event's result is true, and then selects the page already shown; events
     * with a false result are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoteRelayEvent message) {
        if (message.result) {
            viewPager.setCurrentItem(viewPager.getCurrentItem());
        }
    }

    /**
     * Each denied permission is only logged by name; nothing else is retried or changed.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logJoined(new StringBuilder(), permissions[i], "拒绝授权", "");
            }
        }
    }

    @Override
    public final void onResume() {
        // needRound is set before the requests go out, so anything that calls restartTimeCount
        // while handling their replies can start the timer.
        needRound = true;
        loadDeviceDetail();

        // Upgrade information is answered with code 8 or 9, and the network parameters below with
        // 26 or 27; getNetInfo takes the device id converted to a string.
        ApiRequests.getUpgradeVersionInfo(this, mHandle, token, userId, deviceId, 8, 9, TAG);

        //获取网络参数
        ApiRequests.getNetInfo(this, mHandle, token, userId,
                CameraLogUtils.joinToString(new StringBuilder(), deviceId, ""), 26, 27, TAG);

        super.onResume();
    }

    @Override
    public final void onStop() {
        // Only the CameraPopWindow is captured and dismissed here. Resetting isplay11 means the
        // next camera tap opens the preview again instead of closing it.
        needRound = false;
        if (pop != null) {
            isplay11 = false;
            pop.captureAndDismiss();
        }
        super.onStop();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_imgbtn_right:
                Intent setActivity = new Intent(this, WifiDevicesSetActivity.class);
                // The settings screen receives the whole device as JSON, built with the Gson
                // settings from onCreate.
                setActivity.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                setActivity.putExtra("deviceId", deviceId);
                setActivity.putExtra("alias", alias);
                setActivity.putExtra("deviceType", deviceType);
                setActivity.putExtra("version", version);
                setActivity.putExtra("model", model);
                setActivity.putExtra("primaryUser", primaryUser);
                setActivity.putExtra("isPush", isPush);
                setActivity.putExtra("gsmNumber", gsmNumber);
                setActivity.putExtra("blecode", bleCode);

                startActivity(setActivity);

                break;
            case R.id.img_grouplist:
                Intent setActivity2 = new Intent(this, WifiRemoteListAcitvity.class);
                setActivity2.putExtra("deviceId", deviceId);
                startActivity(setActivity2);
                break;

            // The icon and lightStatus change before the command is sent. For example, with
            // lightStatus 0 it becomes 1, the tip is the "open" string, and the payload is
            // {"type":"CONTROL_LIGHT","object":{"action":1}}. If sending throws, the crash is
            // logged and the message goes to mHandle with code 31, the same code handed to the
            // request; lightStatus keeps its new value.
            case R.id.img_light:

                JSONObject json = new JSONObject();
                String tips = "";
                if (lightStatus == 0) {
                    lightStatus = 1;
                    tips = getResources().getString(R.string.device_control_txt_open);
                    imgLight.setBackgroundResource(R.mipmap.dengguang_p);
                } else {
                    lightStatus = 0;
                    tips = getResources().getString(R.string.device_control_txt_close);
                    imgLight.setBackgroundResource(R.mipmap.dengguang2_n);

                }
                try {
                    json.put("type", "CONTROL_LIGHT");
                    JSONObject mJson = new JSONObject();
                    mJson.put("action", lightStatus);
                    json.put("object", mJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    ApiRequests.sendWifiCode(this, token, userId, deviceId, json, tips, mHandle, 32, 31, TAG);
                } catch (Exception e) {
                    FileLogUtils.saveCrashLog(this, e, e);
                    CommonUtils.sendHandlerMessage(mHandle, e.getMessage(), 31);
                }
                break;

            // With a bound camera, Android O and later use the popup preview. Older versions do
            // nothing for model "XM", and other models open CameraGwDetailActivity. Without a
            // camera, each tap shows or hides the no-camera hint.
            case R.id.ll_btn_camera:
                if (isCameraInfo) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        showCameraPopup();

                    } else {
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            break;
                        }

                        // 从摄像头属性中取出序列号和密码
                        String deviceSerial = null;
                        String devicePwd = null;
                        // Later matching properties overwrite earlier ones. The "Content" value is
                        // parsed as JSON into CameraContentVo for the password, and if neither key
                        // is found, both extras are passed as null.
                        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                            for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                    deviceSerial = cameraInfo.getProperties().get(i).value;
                                }
                                if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {

                                    String content = cameraInfo.getProperties().get(i).value;

                                    if (content != null) {
                                        CameraContentVo cameraLogVo = mGson.fromJson(content, CameraContentVo.class);
                                        if (cameraLogVo != null) {
                                            devicePwd = cameraLogVo.getDevicePwd();
                                        }
                                    }
                                }
                            }
                        }

                        Intent intent = new Intent(this, CameraGwDetailActivity.class);
                        intent.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent.putExtra("account", accountGwell);
                        intent.putExtra("callID", deviceSerial);
                        intent.putExtra("cameraInfo", cameraInfo);
                        intent.putExtra("callPwd", devicePwd);
                        startActivity(intent);
                    }
                } else {
                    isplay11 = !isplay11;
                    if (isplay11) {
                        llNoCamera.setVisibility(View.VISIBLE);
                    } else {
                        llNoCamera.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.img_timer:

                // The timer list gets the same device JSON as the settings screen, plus the device
                // type and bleCode.
                Intent Timer = new Intent(this, WifiDeviceTimerListActivity.class);
                Timer.putExtra("deviceId", deviceId);
                Timer.putExtra("deviceType", deviceType);
                Timer.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                Timer.putExtra("bleCode", bleCode);

                this.startActivity(Timer);
                break;

            case R.id.img_log:

                Intent Log = new Intent(this, WifiDeviceOptRecordActivity.class);
                Log.putExtra("deviceId", deviceId);
                Log.putExtra("deviceType", deviceType);
                // mWifiDevice is only loaded by the device detail request. Until then the
                // primaryUser extra is not passed.
                if (mWifiDevice != null) {
                    Log.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
                }

                this.startActivity(Log);
                break;

        }
    }

    /**
     * 从服务端加载设备详情数据
     */
    public final void loadDeviceDetail() {
        // The detail reply reaches mHandle under code 0, and any exception thrown while sending
        // the request is only printed.
        try {
            ApiRequests.getWifiDeviceInfo(0, this, mHandle, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call flips isplay11. The true state opens a CameraPreviewPopWindow for model "XM" or a
     * new CameraPopWindow for other models, and hides imgBg. The false state stops the XM player
     * or captures and dismisses the other popup, then shows imgBg again. Below Android O the flag
     * still flips but nothing is shown.
     */
    public final void showCameraPopup() {
        if (isCameraInfo) {
            Log.e("daozge", "到这11111");
            isplay11 = !isplay11;
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isplay11, "", "isplay11");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("daozge", "到这");

                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    if (isplay11) {
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());

                        // 弹窗已在显示时不再重复打开
                        if (popXm != null && popXm.isShowing()) {
                            return;
                        }
                        popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                        popXm.toggleTopPopup(imgBtnCamera);
                        imgBg.setVisibility(View.INVISIBLE);
                    } else {
                        if (popXm != null) {
                            popXm.destroyPlayer();
                        }
                        imgBg.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (isplay11) {
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());

                        // A new popup is built on every open, replacing the reference that onStop
                        // and the close branch use.
                        pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                        pop.togglePopup(imgBtnCamera);

                        imgBg.setVisibility(View.INVISIBLE);
                    } else {
                        if (pop != null) {
                            pop.captureAndDismiss();
                        }
                        imgBg.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Called by the view binding; the screen handles these views in onViewClicked.
     */
    public void onClick(View view) {
        onViewClicked(view);
    }
}
