package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.SmartMenuAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.PermissionRequester;
import config.PermissionsConfig;
import content.PermissionChecker;
import eventbus.EventBus;
import helper.BleProtocolHelper;
import com.sylator.xhouse.iot.ui.activity.DebugLog;
import text.HexStringUtils;
import util.LoadAnimationTextVieww;
import util.PrefsUtils;

public class NewWifiBleSmartDoorDetailActivity extends BaseActivity {


    private String deviceType;
    private Long userId;
    private Long deviceId;
    private String deviceAlias;
    private String address;
    private String token;
    String alias;
    private Gson mGson;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private TextView tvPush, tvSycnAssistance, tvOpen, tvStop, tvClose;
    private TextView tvSingle;

    private LoadAnimationTextVieww ltvStatus;

    String bleId;
    String bleCode;

    private Map<String, String> mapKeyStatus;
    String deviceIcon;

    private WifiDevice mWifiDevice;
    int doorNum, keyNum;
    private String accountGwell;
    private TimingVo timeRemains;
    private String deviceNo;
    int hideParamMenu;
    String customButton;


    private BleManager controller;
    private boolean isConnect;
    private boolean bleIsOpen;
    String assistenValueNow;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    FrameLayout layout_open, layout_close, layout_stop, layout_circle;
    RelativeLayout ll_crirle_bg;


    int primaryUser;


    String keyJson;

    ImageView img_edit1, img_edit2, img_edit3, img_edit4;
    ImageView img_switch1, img_switch2, img_switch3, img_switch4;
    boolean isCanClick;
    Vibrator vibrator;
    VibrationEffect vibe;

    /**
     * isConnect is cleared before the controller is touched, so it reads false even when no
     * controller exists. disconnect is called before close.
     */
    public final void disconnectBle() {
        isConnect = false;
        if (controller != null) {

            controller.disconnect();
            controller.close();


        }
    }

    /**
     * If any BLE permission is not granted (0 means granted), all of them are requested together
     * with request code 1. Only when every one is granted are BLE support, then the enabled state,
     * checked.
     */
    public final void applypermission() {
        boolean checkPermission = false;
        for (int i = 0; i < PermissionsConfig.permissionsBle.length; i++) {
            if (PermissionChecker.checkSelfPermission(getApplicationContext(), PermissionsConfig.permissionsBle[i]) != 0) {
                checkPermission = true;
            }
        }
        if (checkPermission) {
            PermissionRequester.requestPermissions(this, PermissionsConfig.permissionsBle, 1);
        } else {
            if (!BleManager.getInstance().isSupportBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleManager.getInstance().isBleEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                // Asks the user to turn Bluetooth on, using request code 10.
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
            } else {
                bleIsOpen = true;
                // Reached only with permissions granted, BLE supported and enabled.
                reconnectBle(9);
            }
        }
    }

    List<String> datasorde = new ArrayList<>();
    /**
     * Default menu: 11 two-character codes, "01" through "11".
     */
    String menuList = "0102030405060708091011";
    public final void updateDeviceProperties(List propertyVos) {


        // A null or empty list changes nothing on screen.
        if (propertyVos != null && propertyVos.size() > 0) {

            // deviceIcon is cleared first, so it stays empty unless a "Switch_1" property is
            // present in this update.
            deviceIcon = "";

            // The remind-time row is hidden at the start of each update and shown again only when
            // an "unCloseDoor" property is present.
            layoutRemindTime.setVisibility(View.INVISIBLE);
            String mstatus="";

            for (int i = 0; i < propertyVos.size(); i++) {


                // These keys are read from mWifiDevice's property at index i, while the rest of
                // the loop reads propertyVos.get(i). Index i is taken to address the same property
                // in both.
                if (((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).key.equals("customButton")) {

                    customButton = ((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).value;


                }
                if (TextUtils.equals(((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).key, "hideParamMenu")) {
                    hideParamMenu = BleProtocolHelper.parseInt(((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).value);

                }

                if (((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).key.equals("status")) {
                    mstatus = ((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).value;
                }

                if (((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).key.equals("menuList")) {

                    menuList = ((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).value;

                    // Padding reads mstatus as set so far in this loop, so it only happens when
                    // the "status" property comes before "menuList" in the list. A 9-code menu
                    // such as "010203040506070809" (18 chars) gets "1011" appended, becoming the
                    // 22-char default layout, when the type is WIFIANDBLE_PGA with a status of at
                    // least 72 chars or WIFIANDBLE_PGB with at least 64.
                    if (menuList.length() == 18) {

                        if (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")&&mstatus.length()>=72) {

                            menuList = HexStringUtils.concat(menuList, "1011", new StringBuilder());


                        }else   if (TextUtils.equals(deviceType,"WIFIANDBLE_PGB")&&mstatus.length()>=64) {

                            menuList = HexStringUtils.concat(menuList, "1011", new StringBuilder());

                        }

                    }

                    // This check runs after the 18-char one, so an 18-char menu already padded to
                    // 22 is not padded again. A 10-code menu (20 chars) under the same type and
                    // status-length rule gets only "11" appended.
                    if (menuList.length() == 20) {

                        if (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")&&mstatus.length()>=72) {

                            menuList = HexStringUtils.concat(menuList, "11", new StringBuilder());

                        }else   if (TextUtils.equals(deviceType,"WIFIANDBLE_PGB")&&mstatus.length()>=64) {

                            menuList = HexStringUtils.concat(menuList, "11", new StringBuilder());

                        }

                    }


                    datasorde.clear();
                    // Splits the menu into two-character codes. For an odd length, the last single
                    // character is dropped.
                    for (int m = 0; m < menuList.length() / 2; m++) {
                        datasorde.add(menuList.substring(m * 2, m * 2 + 2));
                    }

                    Log.e("menuList。。。", datasorde.toString());
                }


                // Only the EGA-family and PGA types take the door count from "keyNum"; for other
                // types doorNum keeps its previous value.
                if (("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) && TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "keyNum")) {
                    doorNum = BleProtocolHelper.parseInt(((PropertyVo) propertyVos.get(i)).value);
                }

                // This runs on every iteration, so the icon layout follows doorNum as it stands
                // after each property. doorNum starts at 0, so until a "keyNum" value of 1 is
                // seen, the two-icon layout shows.
                if (doorNum == 1) {
                    imgDeviceIconR.setVisibility(View.GONE);
                    imgDeviceIconRight.setVisibility(View.GONE);
                    imgDeviceIcon2.setVisibility(View.VISIBLE);
                } else {

                    imgDeviceIconR.setVisibility(View.VISIBLE);
                    imgDeviceIconRight.setVisibility(View.VISIBLE);
                    imgDeviceIcon2.setVisibility(View.GONE);
                }


                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "menuCode")) {
                    assistenValueNow = ((PropertyVo) propertyVos.get(i)).value;


                }


                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "unCloseDoor")) {
                    Long unCloseDoorTime = BleProtocolHelper.parseLong(((PropertyVo) propertyVos.get(i)).value);

                    layoutRemindTime.setVisibility(View.VISIBLE);
                    Calendar cal = Calendar.getInstance();
                    long timeNow = cal.getTimeInMillis();
                    // The stored value is in milliseconds and is reduced to whole seconds here.
                    // For example, dis = 5430 gives hour = 5430 / 3600 = 1 and min = (5430 % 3600)
                    // / 60 = 1830 / 60 = 30, so the hour text is shown followed by 30.
                    long dis = System.currentTimeMillis() / 1000 - unCloseDoorTime / 1000;

                    Log.e("syscyrrTime", System.currentTimeMillis() + "");
                    Log.e("syscyrrTime22222", timeNow + "====");

                    Log.e("unCloseDoorTime=", unCloseDoorTime + "");


                    int hour = (int) (dis / 3600);
                    int min = (int) ((dis % 3600) / 60);

                    Log.e("hour", hour + "");
                    Log.e("min", min + "");
                    // The hour part is shown only when at least one full hour has passed; under an
                    // hour, only minutes appear.
                    if (hour > 0) {
                        CameraLogUtils.setResourceTextView(getResources(), R.string.wifilcp_add_delay_txt_minute, new StringBuilder().append(hour).append(getResources().getString(R.string.wifilcp_add_delay_txt_hour)).append(min), tvRemindTime);
                    } else {
                        CameraLogUtils.setResourceTextView(getResources(), R.string.wifilcp_add_delay_txt_minute, new StringBuilder().append(min), tvRemindTime);
                    }
                }

                // One runnable is posted per property, each 60 ms later, on the looper of the
                // thread running this method. It receives the same list and this index, so the
                // list must stay valid until every post has run.
                new Handler().postDelayed(new NewWifiBleSmartDoorStatusRunnable(this, propertyVos, i), 60);


                // bleId is parsed from the code while bleCode keeps the raw value.
                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "bleCode")) {
                    bleId = BleProtocolHelper.parseBleId(((PropertyVo) propertyVos.get(i)).value);
                    bleCode = ((PropertyVo) propertyVos.get(i)).value;
                    Log.e("bleId", bleId);
                }


                // Each Switch_n value is kept in mapKeyStatus under its own key; a later update
                // for the same key overwrites it.
                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "Switch_1")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);
                    deviceIcon = ((PropertyVo) DevicePropertyHelper.getAliDeviceProperty(mWifiDevice,i)).icon;

                }

                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "Switch_3")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);

                }

                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "Switch_2")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);

                }

                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "Switch_4")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);

                }


                // Only the value "1" shows the open state; any other value, including an empty
                // one, shows closed. Both branches hide the loading animation.
                if (TextUtils.equals(((PropertyVo) propertyVos.get(i)).key, "GateStatus")) {

                    mapKeyStatus.put(((PropertyVo) propertyVos.get(i)).key, ((PropertyVo) propertyVos.get(i)).value);
                    if (((PropertyVo) propertyVos.get(i)).value.equals("1")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);

                    } else {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);



                    }


                }

            }


    refreshCustomButtons();}

        if (null != timeRemains) {
            layoutRemindTime.setVisibility(View.VISIBLE);
            if ("1".equals(timeRemains.getMin())) {
                tvRemindTime.setText(timeRemains.getMin() + getString(R.string.single_psw_txt_min));
            } else {
                tvRemindTime.setText(timeRemains.getMin() + getString(R.string.single_psw_txt_min));
            }
        }
    }

    util.LoadingDialog2 dialog;

    @Override
    public final void hindProDialog() {
        // Dismisses only if a dialog was created; otherwise this is a no-op.
        if (dialog != null)
            dialog.dismiss();


    }


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DebugLog.logValue("resultCode: ", resultCode, TAG);
    }


    private ImageView titleImgbtnRight;
    private ImageView imgDeviceIcon;
    private ImageView imgDeviceIcon2;
    private ImageView imgDeviceIconegb;
    private RelativeLayout flEga14;
    private FrameLayout flEgb18;
    private ImageView imgDeviceIconR, imgDeviceIconRight;

    private TextView tvStatus;
    private TextView tvCountdownTimes;
    private TextView tvRemindTime;
    private TextView tvPower;
    private TextView tvTimingQuantity;
    private LinearLayout layoutRemindTime;
    TextView tvValidTime;
    private ImageView imgCharge;
    private ImageView imgRssId;


    private LinearLayout imgBtnCamera;

    private TextView tvSenceStatus;


    private LinearLayout llNoCamera;

    private TextView tvAirStatus;
    private TextView tvLimitStatus;

    private TextView tvPowerError1;
    private TextView tvPowerError2;
    LinearLayout ll_share, ll_log;
    LinearLayout layout_bluetooth_status;
    LinearLayout ll_support;
    private TextView tv_isholiday, tvBluetoothStatus;

    SmartMenuAdapter menuadapter;
    RecyclerView rc_meuncode;
    List<String> smartMeunList;

    LinearLayout llback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifible_smart_detailnew);
        titleImgbtnRight = (ImageView) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        imgDeviceIconR = (ImageView) findViewById(R.id.img_device_iconr);
        imgDeviceIconRight = (ImageView) findViewById(R.id.img_device_iconright);
        imgDeviceIcon2 = (ImageView) findViewById(R.id.img_device_icon2);
        tvValidTime = (TextView) findViewById(R.id.tv_validtime);

        imgRssId = (ImageView) findViewById(R.id.img_rssId);
        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        layout_bluetooth_status = (LinearLayout) findViewById(R.id.layout_bluetooth_status);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCountdownTimes = (TextView) findViewById(R.id.tv_countdown_times);
        tvRemindTime = (TextView) findViewById(R.id.tv_remind_time);
        layoutRemindTime = (LinearLayout) findViewById(R.id.layout_remind_time);
        tvTimingQuantity = (TextView) findViewById(R.id.tv_timing_quantity);
        tvPower = (TextView) findViewById(R.id.tv_power);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);

        imgCharge = (ImageView) findViewById(R.id.img_charge);
        imgDeviceIconegb = (ImageView) findViewById(R.id.img_device_iconegb);
        flEga14 = (RelativeLayout) findViewById(R.id.fl_ega14);
        flEgb18 = (FrameLayout) findViewById(R.id.fl_egb18);


        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);

        tvAirStatus = (TextView) findViewById(R.id.tv_air_status);

        tvLimitStatus = (TextView) findViewById(R.id.tv_limit_status);
        tvSenceStatus = (TextView) findViewById(R.id.tv_sence_status);
        tvPowerError1 = (TextView) findViewById(R.id.tv_power_error1);
        tvPowerError2 = (TextView) findViewById(R.id.tv_power_error2);


        rc_meuncode = (RecyclerView) findViewById(R.id.rc_meuncode);

        ll_support = (LinearLayout) findViewById(R.id.ll_support);

        ll_share = (LinearLayout) findViewById(R.id.ll_share);

        tv_isholiday = (TextView) findViewById(R.id.tv_isholiday);

        ll_log = (LinearLayout) findViewById(R.id.ll_log);

        llback = (LinearLayout) findViewById(R.id.llback);

        layout_open = (FrameLayout) findViewById(R.id.layout_open);
        layout_close = (FrameLayout) findViewById(R.id.layout_close);
        layout_stop = (FrameLayout) findViewById(R.id.layout_stop);
        layout_circle = (FrameLayout) findViewById(R.id.layout_circle);
        ll_crirle_bg = (RelativeLayout) findViewById(R.id.ll_crirle_bg);

        view1 = (View) findViewById(R.id.view1);
        view2 = (View) findViewById(R.id.view2);
        view3 = (View) findViewById(R.id.view3);
        view4 = (View) findViewById(R.id.view4);

        tvOpen = (TextView) findViewById(R.id.tv_open);
        tvSycnAssistance = (TextView) findViewById(R.id.tv_sycn_assistance);
        tvStop = (TextView) findViewById(R.id.tv_stop);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvSingle = (TextView) findViewById(R.id.tv_single);
        tvPush = (TextView) findViewById(R.id.tv_push);
        ltvStatus = (LoadAnimationTextVieww) findViewById(R.id.ltv_status);


        img_edit1 = (ImageView) findViewById(R.id.img_edit1);
        img_edit2 = (ImageView) findViewById(R.id.img_edit2);
        img_edit3 = (ImageView) findViewById(R.id.img_edit3);
        img_edit4 = (ImageView) findViewById(R.id.img_edit4);

        img_switch1 = (ImageView) findViewById(R.id.img_switch1);
        img_switch2 = (ImageView) findViewById(R.id.img_switch2);
        img_switch3 = (ImageView) findViewById(R.id.img_switch3);
        img_switch4 = (ImageView) findViewById(R.id.img_switch4);


        EventBus.getDefault().register(this);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O); on older versions vibe stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            vibe = CameraReceiverUtils.createShortVibration();
        }



        // The default menuList has 22 characters, so exactly 11 codes fit: "01", "02", … "11". A
        // shorter string here would throw StringIndexOutOfBoundsException.
        datasorde.clear();
        for (int m = 0; m < 11; m++) {
            datasorde.add(menuList.substring(m * 2, m * 2 + 2));
        }


        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // accountGwell is read from the same "userId" preference as userIdStr.
        accountGwell = sp.getString("userId", "");


        // An empty preference leaves userId null. A non-empty value that is not a number makes
        // Long.parseLong throw NumberFormatException.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // When the extra is missing, deviceId defaults to 0 rather than null.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");

        Log.e("address", address + "");

        deviceNo = getIntent().getStringExtra("deviceNo");
        alias = getIntent().getStringExtra("alias");

        primaryUser = getIntent().getIntExtra("primaryUser", 0);

        keyJson = getIntent().getStringExtra("keyJson");


        GsonBuilder builder = new GsonBuilder();

        builder.j = true;
        builder.k = false;
        builder.b();
        builder.g = true;

        mGson = builder.create();
        mapKeyStatus = new HashMap<>();


        // Both families use four keys and differ only in which layout is shown. Any other type
        // leaves keyNum at 0 and both layouts as the XML defines them.
        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {

            keyNum = 4;
            flEga14.setVisibility(View.VISIBLE);
            flEgb18.setVisibility(View.GONE);
        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType)||"WIFIANDBLE_PGB".equals(deviceType)) {
            keyNum = 4;
            flEga14.setVisibility(View.GONE);
            flEgb18.setVisibility(View.VISIBLE);

        }

        // If the stored "userId" was empty, userId stays null and the key becomes "devicebgnull"
        // followed by deviceNo.
        String bgKey = "devicebg" + userId + deviceNo;
        applyThemeColor((Integer) PrefsUtils.getPreference(this, 4, bgKey));


        registerBack();

        titleImgbtnRight.setImageResource(R.mipmap.white_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);

        // isCanClick starts false here. The runnable posted below runs after 4 × 1000 = 4000 ms.
        isCanClick = false;
        new Handler().postDelayed(new ClickEnableRunnable2(this), 4 * 1000);


        LinearLayoutManager HorizontalnalLayoutaManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rc_meuncode.setLayoutManager(HorizontalnalLayoutaManager);
        menuadapter = new SmartMenuAdapter(NewWifiBleSmartDoorDetailActivity.this, smartMeunList);

        rc_meuncode.setAdapter(menuadapter);


        menuadapter.setOnItemClickListener(new SmartMenuItemClickListener(this));


        // Every id here gets the same listener type with argument 6. Each id must exist in
        // activity_wifible_smart_detailnew, or findViewById returns null and setOnClickListener
        // throws.
        int[] resIdArr = {R.id.title_imgbtn_right, R.id.img_open, R.id.img_stop, R.id.img_open1, R.id.img_stop1, R.id.img_close, R.id.img_timer, R.id.imgbtn_countdown, R.id.ll_btn_camera, R.id.img_push, R.id.tv_push, R.id.layout_push, R.id.img_circle, R.id.img_circle1, R.id.layout_circle, R.id.imgbtn_addcard, R.id.tv_addcard, R.id.imgbtn_share, R.id.tv_share, R.id.imgbtn_sycn, R.id.tv_sycn, R.id.img_log, R.id.img_part, R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.layout_open, R.id.layout_close, R.id.layout_stop, R.id.tv_more, R.id.tv_more_btn, R.id.ll_crirle_bg, R.id.layout_bluetooth_status, R.id.ll_log, R.id.ll_support, R.id.ll_share, R.id.img_switch1, R.id.img_switch2, R.id.img_switch3, R.id.img_switch4};

        for (int i = 0; i < resIdArr.length; i++) {

            findViewById(resIdArr[i]).setOnClickListener(new ActivityClickListener(this, 6));
        }


    }

}
