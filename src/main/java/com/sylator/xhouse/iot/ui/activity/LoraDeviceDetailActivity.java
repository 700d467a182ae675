/*
 * Shows the detail screen for one LoRa device. It lets the user arm, disarm, open or close it,
 * open its settings and preview a bound camera. onCreate binds the views and reads the device id
 * from the intent and the token and user id from shared preferences, and onResume asks ApiRequests
 * for the device info on every resume, passing the shared mHandle. The many static getters and
 * setters let other code that holds the activity fill its private fields, and updateViews then
 * repaints the screen from them. Buttons send defence commands, and the screen shows the new state
 * only after a later refresh.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.LoraOperateLogVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.LoraLogListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.compat.PermissionRequester;
import cn.jiguang.a.LogAndViewSteps;
import app.core.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class LoraDeviceDetailActivity extends BaseActivity {

    ImageButton imbOpen;
    ImageButton imbClose;
    ImageView imgDevice;
    TextView tvDeviceNo;
    TextView tvOpen;
    TextView tvClose;
    TextView tvMode;
    TextView tvHostNo;
    TextView tvStatus;
    ImageView imgBattery;
    ImageButton titleImgbtnRight;
    RecyclerView recycleLogs;
    private LoraLogListAdapter adapter;

    private CameraInfoVo cameraInfo;
    /**
     * Device details read by updateDetailUI and copied into the settings intent; apart from alias,
     * which can come from the intent, they are filled only through the static setters.
     */
    private String alias, model, deviceType, icon, battery, deviceNo, token,place;
    /**
     * Kept as text and compared as strings: "1" means armed for sensor-style types, "5" means open
     * for LORA_AH and LORA_JS_SM18L, and "1" or "2" means open for the other alarm types.
     */
    private String defenceStatus;
    private List<LoraOperateLogVo> logList;
    private int loraAlarmType;
    private int loraAlarmTime;
    private Long loraHostId;
    /**
     * Fallback for a missing "deviceId" extra, so deviceId becomes 0L rather than null.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * userId stays null when the preferences hold no "userId" text.
     */
    private Long userId, deviceId;
    private SharedPreferences sp;
    private DeviceOptionDialog mSetDialog;
    /**
     * Created with the activity itself and passed to every ApiRequests call and to the static
     * getHandler, so all replies from this screen share one handler.
     */
    private Handler mHandle = new LoraDeviceDetailHandler(this);
    /**
     * Built once in onCreate; this class uses it only to parse the camera's "Content" property.
     */
    private Gson mGson;
    LinearLayout imgBtnCamera;
    LinearLayout ll_nocamera;
    private Integer primaryUser;
    /**
     * Holds the same raw "userId" preference text as userId but as a String, and is handed to both
     * camera popups and the camera detail screen.
     */
    private String accountGwell;
    /**
     * hostNo is shown for most types, while hostNos is shown for LORA_AH and LORA_JS_SM18L; both
     * start empty.
     */
    String hostNo = "";
    String hostNos = "";

    View view1;
    /**
     * Read only for LORA_DM, where 0 shows the close text and any other value shows the open text.
     */
    int deviceStatus;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_device_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDevice = (ImageView) findViewById(R.id.img_device);
        imgBattery = (ImageView) findViewById(R.id.img_battery);
        tvMode = (TextView)findViewById(R.id.tv_mode);
        tvStatus = (TextView)findViewById(R.id.tv_status);
        imbOpen = (ImageButton)findViewById(R.id.imb_open);
        imbClose = (ImageButton)findViewById(R.id.imb_close);
        recycleLogs = (RecyclerView)findViewById(R.id.recycle_logs);
        tvOpen = (TextView)findViewById(R.id.tv_open);
        tvClose = (TextView)findViewById(R.id.tv_close);
        tvDeviceNo = (TextView)findViewById(R.id.tv_device_no);
        imgBtnCamera=findViewById(R.id.ll_btn_camera);
        ll_nocamera=findViewById(R.id.ll_nocamera);
        view1=findViewById(R.id.view1);
        tvHostNo = (TextView) findViewById(R.id.tv_host_no);
        alias = getIntent().getStringExtra("alias");
        // The int default widens to long, so a missing extra gives 0.
        deviceId = getIntent().getLongExtra("deviceId",DEFAULT_VALUE);
        // The title is set from the intent only when alias is present; updateDetailUI sets it
        // again later from whatever alias then holds.
        if (alias != null) {
            setBarTitle(alias);
        }
        //设置页面左边图标返回点击事件
        registerBack();
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
        LogAndViewSteps.setLinearLayoutManager(1,recycleLogs);
        // The camera button is always visible; whether a camera is bound is decided only when it
        // is clicked, through isCameraInfo.
        imgBtnCamera.setVisibility(View.VISIBLE);

        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // A missing token gives an empty string, which is sent as-is to the API.
        token = sp.getString("token", "");
        String userid = sp.getString("userId", "");
        // Guards parseLong against the empty default; any other text that is not a number would
        // still throw NumberFormatException here.
        if (!"".equals(userid)) {
            userId = Long.parseLong(userid);
        }
        accountGwell=sp.getString("userId", "");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // One method reference serves all four ids, so every click on this screen goes through
        // onClickView.
        for (int id : new int[]{R.id.ll_btn_camera, R.id.title_imgbtn_right, R.id.imb_open, R.id.imb_close}) {
            findViewById(id).setOnClickListener(this::onClickView);
        }
    }

    @Override
    public final void onResume()  {
        super.onResume();
        requestDeviceInfo();
    }

    /**
     * Snapshots token, userId and deviceId and passes them with mHandle and TAG; nothing on screen
     * changes until updateDetailUI is run.
     */
    public final void requestDeviceInfo() {
        String token = this.token;
        Long userId = this.userId;
        Long deviceId = this.deviceId;
        ApiRequests.getLoraDeviceInfo(this, mHandle, userId, deviceId, token, TAG);
    }

    public void getDeviceBindCameraInfo() {
        // Passes the message codes 12 and 13 along with the token and ids.
        ApiRequests.getDeviceBindCameraInfo(this, mHandle, token, userId, deviceId, 12, 13, TAG);
    }

    /**
     * Works only from fields that are already set and makes no network call. In the non-sensor
     * branch deviceType and defenceStatus are dereferenced directly, so both must be set before
     * this runs.
     */
    public void updateDetailUI() {
        setBarTitle(alias);
        tvMode.setText(model);
        tvDeviceNo.setText(deviceNo);

        Log.e("hostNos", hostNos);
        // These two types share the host-binding check and show hostNos; every other type shows
        // hostNo.
        if (TextUtils.equals(deviceType, "LORA_AH") || TextUtils.equals(deviceType, "LORA_JS_SM18L")) {
            // no host bound yet: remind the user to bind one
            if (TextUtils.isEmpty(hostNos) || hostNos.equals("null")) {
                // Any open reminder is dismissed before a new one is built, so repeated refreshes
                // from onResume never stack dialogs.
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }
                mSetDialog = new DeviceOptionDialog(4,
                        this.getResources()
                                .getString(R.string.lora_bind_host_remind), this,
                        R.style.DialogTheme, new LoraDeviceDetailDialogListener(this));
                mSetDialog.setCancelable(true);
                // Back can close the reminder, but a touch outside it does not.
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();
            }
            tvHostNo.setText(hostNos);

        } else {
            tvHostNo.setText(hostNo);

        }

        // Only null, "null" or "NORMAL" give the normal icon; any other text, for example "LOW",
        // gives the low-battery icon.
        if (battery == null || "null".equals(battery) || "NORMAL".equals(battery)) {
            imgBattery.setImageResource(R.mipmap.lora_battery_normal);
        } else {
            imgBattery.setImageResource(R.mipmap.lora_battery_low);
        }
        // Sensor-style types get arming and disarming labels; LORA_BD matches none of the inner
        // cases and falls through to the generic sensor image.
        if ("LORA_BD".equals(deviceType) || "LORA_DM".equals(deviceType) || "LORA_EB".equals(deviceType) || "LORA_IC".equals(deviceType)|| "LORA_SA".equals(deviceType)) {
            if ("LORA_DM".equals(deviceType)){
                // A null icon counts as a door; an icon value other than the three listed leaves
                // the previous image in place.
                if (icon == null || "LORA_DM_1".equals(icon)) {
                    imgDevice.setImageResource(R.mipmap.lora_device_bg_door);
                } else if (icon.equals("LORA_DM_2")) {
                    imgDevice.setImageResource(R.mipmap.lora_device_bg_window);
                } else if (icon.equals("LORA_DM_3")) {
                    imgDevice.setImageResource(R.mipmap.lora_device_bg_other);
                }
            }else if ("LORA_EB".equals(deviceType)){
                imgDevice.setImageResource(R.mipmap.lora_device_bg_eb);
            }else if ("LORA_IC".equals(deviceType)){
                imgDevice.setImageResource(R.mipmap.lora_device_bg_ic);
            }else if ("LORA_SA".equals(deviceType)){
                imgDevice.setImageResource(R.mipmap.lora_device_bg_sa);
            }
            else {
                imgDevice.setImageResource(R.mipmap.lora_device_bg_sensor);
            }
            tvOpen.setText(getString(R.string.txt_device_arming));
            tvClose.setText(getString(R.string.txt_device_disarm));
            // For LORA_DM this defence text is overwritten just below by the open or close text
            // from deviceStatus.
            if (TextUtils.equals(defenceStatus, "1")) {
                tvStatus.setText(R.string.lora_device_txt_armed);
            } else {
                tvStatus.setText(R.string.lora_device_txt_disarmed);
            }
            if ("LORA_DM".equals(deviceType)){
                if (deviceStatus==0){
                    tvStatus.setText(R.string.wifi_smart_btn_close);
                }else{
                    tvStatus.setText(R.string.wifi_smart_btn_open);
                }
            }

            // Button highlighting follows defenceStatus for all five sensor types, LORA_DM
            // included.
            if (TextUtils.equals(defenceStatus, "1")) {
                imbOpen.setBackgroundResource(R.mipmap.detail_lora_host_arm_select);
                imbClose.setBackgroundResource(R.mipmap.detail_lora_host_disarm);
            } else {
                imbOpen.setBackgroundResource(R.mipmap.detail_lora_host_arm);
                imbClose.setBackgroundResource(R.mipmap.detail_lora_host_disarm_select);
            }
        } else {
            // Reached by LORA_AH, LORA_JS_SM18L and any type not listed above.
            if (deviceType.equals("LORA_JS_SM18L")){
                imgDevice.setImageResource(R.mipmap.lora_detail_jssm18);
            }else{
            imgDevice.setImageResource(R.mipmap.lora_device_bg_alarm);}
            tvOpen.setText(getString(R.string.wifilcp_detail_txt_on));
            tvClose.setText(getString(R.string.wifilcp_detail_txt_off));
            if (TextUtils.equals(deviceType, "LORA_AH") || TextUtils.equals(deviceType, "LORA_JS_SM18L")) {
                // "5" is the same value the open button sends for these types; anything else,
                // including the "4" sent by close, shows closed.
                if (defenceStatus.equals("5")) {
                    imbOpen.setBackgroundResource(R.mipmap.detail_lora_alarm_btn_select);
                    imbClose.setBackgroundResource(R.mipmap.detail_lora_alarm_btn_default);
                    tvStatus.setText(getString(R.string.lora_device_detail_txt_open));
                } else {
                    imbOpen.setBackgroundResource(R.mipmap.detail_lora_alarm_btn_default);
                    imbClose.setBackgroundResource(R.mipmap.detail_lora_alarm_btn_select);
                    tvStatus.setText(getString(R.string.lora_device_detail_txt_close));
                }
            } else {
                // For example, "2" shows open and "0" shows closed.
                if (defenceStatus.equals("1")|| defenceStatus.equals("2")) {
                    imbOpen.setBackgroundResource(R.mipmap.detail_lora_alarm_btn_select);
                    imbClose.setBackgroundResource(R.mipmap.detail_lora_alarm_btn_default);
                    tvStatus.setText(getString(R.string.lora_device_detail_txt_open));
                } else {
                    imbOpen.setBackgroundResource(R.mipmap.detail_lora_alarm_btn_default);
                    imbClose.setBackgroundResource(R.mipmap.detail_lora_alarm_btn_select);
                    tvStatus.setText(getString(R.string.lora_device_detail_txt_close));
                }
            }

        }
        // The adapter is created once and then refreshed with setData. With a null or empty list
        // the adapter is given an empty list, the child views are removed, and the adapter stays attached.
        if (logList != null && logList.size() > 0) {
            // The adapter is built from the first non-empty list and attached once.
            if (adapter == null) {
                adapter = new LoraLogListAdapter(this, logList);
                recycleLogs.setAdapter(adapter);
            }
            adapter.setData(logList);
        }else{
            if (adapter != null) {
                adapter.setData(new ArrayList<LoraOperateLogVo>());
            }
            recycleLogs.removeAllViews();
        }
    }

    /**
     * Dispatches on the view id among settings, open, close and camera; clicks on other ids do
     * nothing.
     */
    public void onClickView(View v) {
        int id = v.getId();
        //设置
        if (id == R.id.title_imgbtn_right) {
            // The settings screen receives a snapshot of the fields as of the last refresh; Long
            // and Integer fields go through the Serializable overload of putExtra.
            Intent settingsIntent = new Intent(this, LoraDeviceSetActivity.class);
            settingsIntent.putExtra("deviceId",deviceId);
            settingsIntent.putExtra("alias",alias);
            settingsIntent.putExtra("deviceType",deviceType);
            settingsIntent.putExtra("battery",battery);
            settingsIntent.putExtra("model",model);
            settingsIntent.putExtra("primaryUser",primaryUser);
            settingsIntent.putExtra("icon",icon);
            settingsIntent.putExtra("place",place);
            settingsIntent.putExtra("deviceNo",deviceNo);
            settingsIntent.putExtra("loraHostId",loraHostId);
            settingsIntent.putExtra("loraAlarmType",loraAlarmType);
            settingsIntent.putExtra("loraAlarmTime",loraAlarmTime);
            startActivity(settingsIntent);
        }
        //布防or打开
        else if (id == R.id.imb_open) {
            // Open sends 5 for LORA_AH and LORA_JS_SM18L and 1 for all other types, and close
            // sends 4 or 0. These match the values that updateDetailUI reads back as open or
            // closed.
            if (TextUtils.equals(deviceType, "LORA_AH")||TextUtils.equals(deviceType, "LORA_JS_SM18L")) {
                ApiRequests.loraSetDefence(this, token, userId, deviceId, deviceType, 5, mHandle, TAG);
            } else {
                ApiRequests.loraSetDefence(this, token, userId, deviceId, deviceType, 1, mHandle, TAG);
            }
        }
        //撤防 or 关闭
        else if (id == R.id.imb_close) {
            if (TextUtils.equals(deviceType, "LORA_AH")||TextUtils.equals(deviceType, "LORA_JS_SM18L")) {
                ApiRequests.loraSetDefence(this, token, userId, deviceId, deviceType, 4, mHandle, TAG);
            } else {
                ApiRequests.loraSetDefence(this, token, userId, deviceId, deviceType, 0, mHandle, TAG);
            }
        } else if (id == R.id.ll_btn_camera) {
            // When no camera is flagged, the same click toggles the no-camera panel instead.
            if (isCameraInfo) {
                try {
                    //检查权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int REQUEST_CODE_CONTACT = 34;
                        String[] permissions = {Manifest.permission.CAMERA};
                        //验证是否许可权限
                        for (String str : permissions) {
                            if (PermissionChecker.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                                //申请权限
                                PermissionRequester.requestPermissions(this, permissions, REQUEST_CODE_CONTACT);
                                Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // XM cameras use CameraPreviewPopWindow and all other models use
                        // CameraPopWindow.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            // isplay11 is one flag shared by both popups and the no-camera panel:
                            // each click flips it, so true opens a new popup and shows view1, and
                            // false tears the popup down.
                            isplay11 = !isplay11;
                            Log.e("isplay11", isplay11 + "");
                            if (isplay11) {
                                Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                                popXm = new CameraPreviewPopWindow(this, cameraInfo,accountGwell);
                                popXm.toggleTopPopup(imgBtnCamera);
                                view1.setVisibility(View.VISIBLE);
                            } else {
                                // On the XM close path view1 is hidden only when a popXm exists.
                                if (popXm != null) {
                                    popXm.destroyPlayer();
                                    view1.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            isplay11 = !isplay11;
                            Log.e("isplay11", isplay11 + "");
                            if (isplay11) {
                                Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                                pop = new CameraPopWindow(this, cameraInfo,accountGwell);
                                pop.togglePopup(imgBtnCamera);
                                view1.setVisibility(View.VISIBLE);
                            } else {
                                view1.setVisibility(View.GONE);
                                if (pop != null) {
                                    pop.dismiss();
                                }
                            }

                        }
                    } else {
                        if (!TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            String callid = null;
                            String pwd = null;
                            // Scans the properties: "DeviceSerial" gives the call id, and
                            // "Content" is JSON whose device password is read. A later match
                            // overwrites an earlier one, and if neither key appears both values
                            // stay null.
                            if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                                for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                    if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                        callid = cameraInfo.getProperties().get(i).value;
                                    }
                                    if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                        String repsone = cameraInfo.getProperties().get(i).value;
                                        if (repsone != null) {
                                            CameraContentVo cc = mGson.fromJson(repsone, CameraContentVo.class);
                                            if (cc != null) {
                                                pwd = cc.getDevicePwd();
                                            }
                                        }
                                    }
                                }
                            }


                            // The whole cameraInfo object is passed along with the alias, the
                            // account, the call id and the password.
                            Intent intent = new Intent(this, CameraGwDetailActivity.class);
                            intent.putExtra("alias", cameraInfo.getDeviceAlias());
                            intent.putExtra("account", accountGwell);
                            intent.putExtra("callID", callid);
                            intent.putExtra("cameraInfo", cameraInfo);
                            intent.putExtra("callPwd", pwd);
                            startActivity(intent);
                        }
                    }
                } catch (Exception exception) {

                }
            } else {
                isplay11 = !isplay11;
                if (isplay11) {
                    ll_nocamera.setVisibility(View.VISIBLE);
                } else {
                    ll_nocamera.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * Hold the most recent popups; a new one is created on every opening click, replacing the
     * earlier reference.
     */
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    /**
     * Both flags start false; isCameraInfo is not set by any method in this class, and isplay11 is
     * flipped on each camera click.
     */
    boolean isCameraInfo;
    boolean isplay11;



    /**
     * This accessor and the ones below only read or write one field of the given activity, with no
     * checks and no redraw.
     */
    public static Gson getGson(LoraDeviceDetailActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getSp(LoraDeviceDetailActivity activity) {
        return activity.sp;
    }

    public static LinearLayout getImgBtnCamera(LoraDeviceDetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static Handler getHandler(LoraDeviceDetailActivity activity) {
        return activity.mHandle;
    }

    public static List<LoraOperateLogVo> getLogList(LoraDeviceDetailActivity activity) {
        return activity.logList;
    }

    public static Integer getPrimaryUser(LoraDeviceDetailActivity activity) {
        return activity.primaryUser;
    }

    public static Long getLoraHostId(LoraDeviceDetailActivity activity) {
        return activity.loraHostId;
    }

    public static DeviceOptionDialog getSetDialog(LoraDeviceDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static String getDeviceNo(LoraDeviceDetailActivity activity) {
        return activity.deviceNo;
    }

    public static String getDeviceType(LoraDeviceDetailActivity activity) {
        return activity.deviceType;
    }

    public static void setCameraInfo(LoraDeviceDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static void setAlias(LoraDeviceDetailActivity activity, String alias) {
        activity.alias = alias;
    }

    public static void setDeviceNo(LoraDeviceDetailActivity activity, String deviceNo) {
        activity.deviceNo = deviceNo;
    }

    public static void setDeviceType(LoraDeviceDetailActivity activity, String deviceType) {
        activity.deviceType = deviceType;
    }

    /**
     * Takes a primitive long, which is boxed into the Long field.
     */
    public static void setLoraHostId(LoraDeviceDetailActivity activity, long loraHostId) {
        activity.loraHostId = loraHostId;
    }

    public static void setPrimaryUser(LoraDeviceDetailActivity activity, int primaryUser) {
        activity.primaryUser = primaryUser;
    }

    public static void setModel(LoraDeviceDetailActivity activity, String model) {
        activity.model = model;
    }

    public static void setBattery(LoraDeviceDetailActivity activity, String battery) {
        activity.battery = battery;
    }

    public static void setPlace(LoraDeviceDetailActivity activity, String place) {
        activity.place = place;
    }

    public static void setDefenceStatus(LoraDeviceDetailActivity activity, String defenceStatus) {
        activity.defenceStatus = defenceStatus;
    }

    public static void setLoraAlarmType(LoraDeviceDetailActivity activity, int loraAlarmType) {
        activity.loraAlarmType = loraAlarmType;
    }

    public static void setLoraAlarmTime(LoraDeviceDetailActivity activity, int loraAlarmTime) {
        activity.loraAlarmTime = loraAlarmTime;
    }

    public static void setIcon(LoraDeviceDetailActivity activity, String icon) {
        activity.icon = icon;
    }

    /**
     * Takes a raw List, so its elements are not type-checked until LoraLogListAdapter reads them
     * as LoraOperateLogVo.
     */
    public static void setLogList(LoraDeviceDetailActivity activity, List logList) {
        activity.logList = logList;
    }

    /**
     * Asks for the camera bound to this device; the reply comes back as code 12.
     */
    public static void queryDeviceStatus(LoraDeviceDetailActivity activity) {
        // Goes through getDeviceBindCameraInfo, so it uses the activity's current token, userId
        // and deviceId.
        activity.getDeviceBindCameraInfo();
    }

    public static void updateViews(LoraDeviceDetailActivity activity) {
        // Repaints from the current fields, so the matching setters must have been called before
        // this.
        activity.updateDetailUI();
    }

    public void onClick(View view) {
        // Uses the same dispatch as the listeners registered in onCreate.
        onClickView(view);
    }


    public static void handleClick(LoraDeviceDetailActivity activity, View view) {
        // Lets code that holds the activity trigger a click action without a real view event, as
        // long as the view carries one of the handled ids.
        activity.onClickView(view);
    }

    public static Long getDeviceId(LoraDeviceDetailActivity activity) {
        // Returns 0 when the intent carried no "deviceId" extra.
        return activity.deviceId;
    }
}
