/*
 * Shows one alarm host's detail screen: arm state, attached devices, network indicator and a bound
 * camera, with buttons to arm, disarm, open settings or view the camera. onResume loads host info
 * and the bound camera through ApiRequests, and every reply comes back as a Message to mHandle,
 * which updates the fields and calls updateViews to redraw. Disarming sends the request at once.
 * Arming first checks the door sensors; on CHECK_SUCCESS a confirm dialog opens, and its
 * LoraHostDialogListener sends the arm request. sentDefenceStatus holds the requested state until
 * a success reply copies it into defenceStatus. isplay11 is one toggle shared by all three camera
 * popups and the no-camera hint.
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
import android.os.Message;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.DiyGsonBuilder;
import com.sylator.xhouse.iot.common.utils.ProtocolUtil;
import com.sylator.xhouse.iot.entity.LoraDeviceVo;
import com.sylator.xhouse.iot.entity.LoraHostInfoVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.LoraDeviceListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.compat.PermissionRequester;

/**
 * Fields below hold the last values loaded from the server; the settings button passes them to
 * LoraHostSetActivity, so they stay at their defaults until the first host info reply.
 */
public class LoraHostDetailActivity extends BaseActivity {
    private Long userId;
    private String token;
    private ImageView imgBg;//状态背景
    private TextView tvArms;//当前布防状态
    private RecyclerView recycleDevices;//设备列表
    private String hostNo;//主机编号
    private String version;//主机版本
    private List<LoraDeviceVo> devices;
    private LoraDeviceListAdapter adapter;
    private DeviceOptionDialog mSetDialog;
    private int primaryUser = 0;//当前主账户
    private Long deviceId;//设备ID
    String device_type;//设备型号
    private int defenceStatus = 0;//主机当前撤布防状态
    /**
     * Written just before each arm or disarm request (1 or 0), so the success and failure branches
     * know which request they are answering.
     */
    int sentDefenceStatus;//所发撤布防状态，设置成功后即为当前状态
    private boolean isShowVer = true;
    private Gson mGson;
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    String cruuentVersion;
    private String accountGwell;
    private ImageButton titleImgbtnRight;
    private String model;
    private String alias;
    private ImageButton imbArm;
    private ImageButton imbDisarm;
    private LinearLayout imgBtnCamera;
    private LinearLayout llNoCamera;
    private CameraInfoVo cameraInfo;
    boolean isCameraInfo;
    CameraPopWindow pop;
    TextView tv_arm;
    TextView tv_disarm;
    String gsmNumber = "";
    private ImageView imgRssi;
    private ImageView img_wlan;
    private Integer isPush;
    private TextView tvNetType;
    /**
     * Boxed, like isPush, so it stays null until host info is loaded.
     */
    Integer AlarmReceive;
    int netMode;
    String menuCodeList;
    VibrationEffect vibe;
    Vibrator vibrator;
    View view_pop;
    View view_rssId;
    CameraPreviewPopWindow popXm;
    View view_wlan;

    @SuppressLint("HandlerLeak")
    private Handler mHandle = new Handler() {
        public void handleMessage(Message msg) {
            LoraHostDetailActivity activity = LoraHostDetailActivity.this;
            switch (msg.what) {
                //获取网关信息成功
                case ProtocolUtil.HOST_INFO_SUCCESS:
                    // Any other payload type ends at the outer break without changing state.
                    boolean isTrue = msg.obj instanceof String;
                    if (isTrue) {
                        try {
                            JsonObject object = DiyGsonBuilder.gsonToJsonObject((String) msg.obj);
                            // Each early return leaves the previous host values and views
                            // unchanged.
                            if (object == null) {
                                return;
                            }
                            JsonElement obDeviceInfo = object.get("deviceInfo");
                            if (obDeviceInfo == null) {
                                return;
                            }
                            LoraHostInfoVo mLoraHostInfoVo = mGson.fromJson(obDeviceInfo, LoraHostInfoVo.class);
                            if (mLoraHostInfoVo == null) {
                                return;
                            }
                            //网关推送开关
                            isPush = mLoraHostInfoVo.getIsPush();
                            //当前网关借用户类型
                            primaryUser = mLoraHostInfoVo.getPrimaryUser();
                            alias = mLoraHostInfoVo.getAlias();
                            model = mLoraHostInfoVo.getModel();
                            gsmNumber = mLoraHostInfoVo.getGsmNumber();
                            //是否接收网关告警
                            AlarmReceive = mLoraHostInfoVo.getAlarmReceive();
                            menuCodeList = mLoraHostInfoVo.getMenuCodeList();
                            // The SIM number wins when it is non-empty; for example simNumber ""
                            // and gsmNumber "123" leaves gsmNumber "123", while a non-empty
                            // simNumber replaces it.
                            gsmNumber = "";
                            if (TextUtils.isEmpty(mLoraHostInfoVo.getSimNumber())) {
                                gsmNumber = mLoraHostInfoVo.getGsmNumber();
                            } else {
                                gsmNumber = mLoraHostInfoVo.getSimNumber();
                            }
                            // A change of network mode clears isgetNet, so this must be compared
                            // before netMode is overwritten on the next line.
                            if (netMode != mLoraHostInfoVo.getNetMode()) {
                                isgetNet = false;
                            }
                            netMode = mLoraHostInfoVo.getNetMode();
                            // Mode 2 shows the signal-strength icon; any other mode shows the WLAN
                            // icon instead.
                            if (netMode == 2) {
                                imgRssi.setVisibility(View.VISIBLE);
                                view_rssId.setVisibility(View.VISIBLE);
                                img_wlan.setVisibility(View.GONE);
                                view_wlan.setVisibility(View.GONE);
                            } else {
                                imgRssi.setVisibility(View.GONE);
                                view_rssId.setVisibility(View.GONE);
                                img_wlan.setVisibility(View.VISIBLE);
                                view_wlan.setVisibility(View.VISIBLE);
                            }
                            updateViews();
                        } catch (Exception exception) {
                        }
                        break;
                    }
                    break;
                //获取网关信息失败，或者获取设备列表失败
                case ProtocolUtil.HOST_INFO_FAIL:
                case ProtocolUtil.HOST_DEVICES_FAIL:
                    activity.showToastShort((String) msg.obj);
                    break;
                //获取网关所连接的设备列表成功
                case ProtocolUtil.HOST_DEVICES_SUCCESS:
                    JsonObject joDeviceList = DiyGsonBuilder.gsonToJsonObject((String) msg.obj);
                    if (null == joDeviceList) {
                        return;
                    }
                    JsonArray ajDevices = joDeviceList.getAsJsonArray("dataResultList");
                    // The whole list is replaced; if "dataResultList" is missing, Gson returns
                    // null and updateViews clears the list.
                    devices = mGson.fromJson(ajDevices, new com.google.gson.reflect.TypeToken<List<LoraDeviceVo>>() {}.getType());
                    updateViews();
                    break;
                //刷新设备列表
                case ProtocolUtil.HOST_DEVICES_REFRESH:
                    // RESULT_OK tells the calling screen to reload before this one closes.
                    LoraHostDetailActivity.this.setResult(RESULT_OK,
                            new Intent());
                    finish();
                    break;

                //释放布防或者激活布防成功
                case ProtocolUtil.HOST_DEFENSE_SUCCESS:
                    //布防成功 1，撤防成功则为 0
                    defenceStatus = sentDefenceStatus;
                    // The UI changes at once from the stored request, then the camera query is
                    // repeated.
                    updateViews();
                    queryDefenceStatus();
                    break;

                //获取防区状态失败
                case ProtocolUtil.HOST_GET_DEFENCE_STATES_FAIL:
                    activity.showToastShort((String) msg.obj);
                    break;

                //获取防区状态成功
                case ProtocolUtil.HOST_GET_DEFENCE_STATES_SUCCESS:
                    JsonObject joJsonObjectc = DiyGsonBuilder.gsonToJsonObject((String) msg.obj);
                    if (null == joJsonObjectc) {
                        return;
                    }
                    JsonElement joCamera = joJsonObjectc.get("result");
                    // The bound camera comes as "result" (null when none is bound), as on the
                    // other device screens; isCameraInfo enables the camera popups in onViewClicked.
                    if (joCamera == null || !joCamera.isJsonObject()) {
                        return;
                    }
                    // Only a JSON object reaches this point, so cameraInfo is never null while
                    // isCameraInfo is true.
                    cameraInfo = mGson.fromJson(joCamera, CameraInfoVo.class);
                    isCameraInfo = true;
                    break;
                //布防失败
                case ProtocolUtil.HOST_DEFENSE_FAIL:
                    // The display is redrawn from the unchanged defenceStatus, so the buttons fall
                    // back to the last confirmed state.
                    updateViews();
                    showToastShort((String) msg.obj);
                    // The raw message is always shown, and a failed arm request adds the
                    // arm-failure warning as well.
                    if (sentDefenceStatus == 1) {
                        showToastShort(getString(R.string.warning_arm_fail));
                    }
                    queryDefenceStatus();
                    break;
                case ProtocolUtil.DELETE_DEVICES_SUCCESS:
                    LoraHostDetailActivity.this.setResult(RESULT_OK,
                            new Intent());
                    finish();
                    break;
                // An offline host closes the screen with RESULT_OK after showing the message.
                case ProtocolUtil.FAIL_OF_DEVICE_OFFLINE:
                    activity.showToastShort((String) msg.obj);
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
                case ProtocolUtil.DELETE_DEVICES_FAIL:
                    activity.showToastShort((String) msg.obj);
                    break;
                case ProtocolUtil.ERROR:
                    activity.showToastShort((String) msg.obj);
                    break;
                case ProtocolUtil.HOST_INFO_DISCONNECT:
                    activity.showToastShort((String) msg.obj);
                    break;
                case ProtocolUtil.LORA_DISARM_SUCCESS:
                    // Sets 0 directly rather than copying sentDefenceStatus, since this reply
                    // always means disarmed.
                    defenceStatus = 0;
                    updateViews();
                    queryDefenceStatus();
                    break;

                case ProtocolUtil.LORA_DISARM_FAIL:
                    activity.showToastShort((String) msg.obj);
                    break;
                case ProtocolUtil.NETMODIFY:
                    activity.showToastShort((String) msg.obj);
                    break;
                case ProtocolUtil.CHECK_FAIL:
                    activity.showToastShort((String) msg.obj);
                    break;
                case ProtocolUtil.CHECK_SUCCESS:
                    // Door check passed; arming continues only if the user confirms in the dialog,
                    // through LoraHostDialogListener.onSetOkClick.
                    showSetDialog(getString(R.string.dialog_title_host_arm));
                    break;
            }
        }
    };
    boolean isplay11;
    boolean isgetNet;
    boolean isFrist;

    /**
     * Sends the bound-camera request; its reply arrives as HOST_GET_DEFENCE_STATES_SUCCESS or
     * _FAIL and sets cameraInfo and isCameraInfo.
     */
    private void queryDefenceStatus() {
        ApiRequests.getDeviceBindCameraInfo(this, mHandle, token, userId, deviceId
                , 12, 13, TAG);
    }

    /**
     * Any open dialog is dismissed first, so at most one confirm dialog is on screen.
     */
    private void showSetDialog(String message) {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        // The listener holds the activity only weakly, so an open dialog does not keep a finished
        // activity alive.
        mSetDialog = new DeviceOptionDialog(4, message, this, R.style.DialogTheme, new com.sylator.xhouse.iot.ui.activity.LoraHostDialogListener(this));
        mSetDialog.setCancelable(true);
        // A touch outside does not close it, but the back key does.
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    /**
     * 更新界面
     */
    private void updateViews() {
        // Redraws the title, arm state and device list from the fields; every handler branch that
        // changes them calls it.
        setBarTitle(alias);
        //根据防区状态设置背景图，撤布防状态
        if (defenceStatus == 1) {
            imgBg.setImageResource(R.mipmap.detail_lora_host_status_arm);
            tvArms.setText(getString(R.string.lora_device_txt_armed));
            imbArm.setBackgroundResource(R.mipmap.detail_lora_host_arm_select);
            imbDisarm.setBackgroundResource(R.mipmap.detail_lora_host_disarm);
        } else if (defenceStatus == 0) {
            imgBg.setImageResource(R.mipmap.detail_lora_host_status_disarm);
            tvArms.setText(getString(R.string.lora_device_txt_disarmed));
            imbArm.setBackgroundResource(R.mipmap.detail_lora_host_arm);
            imbDisarm.setBackgroundResource(R.mipmap.detail_lora_host_disarm_select);
        }
        if (devices != null && devices.size() > 0) {
            // The adapter is created once on the first non-empty list; later calls only swap its
            // data.
            if (adapter == null) {
                adapter = new LoraDeviceListAdapter(this, devices);
                recycleDevices.setAdapter(adapter);
            }
            adapter.setDeviceList(devices);
        } else {
            // An empty or null list clears both the shown rows and the adapter's data, so stale
            // devices do not remain.
            recycleDevices.removeAllViews();
            if (adapter != null) {
                adapter.setDeviceList(new ArrayList<>());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_host_detail);
        // Views must be found before initData, which configures titleImgbtnRight and
        // recycleDevices.
        initViews();
        initData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume resets the camera flag, hides the no-camera hint and reloads host info and
        // the bound camera, so changes made in LoraHostSetActivity show on return.
        isCameraInfo = false;
        // Hides the hint, but isplay11 keeps its value, so the next camera tap may show or hide
        // depending on earlier taps.
        llNoCamera.setVisibility(View.GONE);
        isgetNet = false;
        ApiRequests.getLoraHostInfo(0, this, mHandle, userId, deviceId, token, TAG);
        queryDefenceStatus();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        imgBg = (ImageView) findViewById(R.id.img_bg);//控制面板背景图
        tvArms = (TextView) findViewById(R.id.tv_arms);//控制面板当前状态
        recycleDevices = (RecyclerView) findViewById(R.id.recycle_devices);//设备列表
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imbArm = (ImageButton) findViewById(R.id.imb_arm);
        imbDisarm = (ImageButton) findViewById(R.id.imb_disarm);
        tv_arm = (TextView) findViewById(R.id.tv_arm);
        tv_disarm = (TextView) findViewById(R.id.tv_disarm);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        // Shown whether or not a camera is bound; without one, a tap toggles the no-camera hint.
        imgBtnCamera.setVisibility(View.VISIBLE);
        tvNetType = (TextView) findViewById(R.id.tv_net_type);
        view_pop = findViewById(R.id.view_pop);
        llNoCamera = (LinearLayout) findViewById(R.id.ll_nocamera);
        imgRssi = (ImageView) findViewById(R.id.img_rssi);
        img_wlan = (ImageView) findViewById(R.id.img_wlan);
        view_wlan = findViewById(R.id.view_wlan);
        view_rssId = findViewById(R.id.view_rssId);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        alias = getIntent().getStringExtra("alias");//主机昵称
        // Defaults to 0 when the caller passes no device ID.
        deviceId = getIntent().getLongExtra("deviceId", 0);//设备ID
        device_type = getIntent().getStringExtra("device_type");//设备型号
        isFrist = true;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);// 震动
        // The effect exists only on API 26 and up, matching the check in onViewClicked that
        // decides how to vibrate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe = CameraReceiverUtils.createShortVibration();
        }

        if (alias != null) {
            setBarTitle(alias);
        }
        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        recycleDevices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // The same stored user ID string is kept unparsed and passed as the account to the camera
        // popups and CameraGwDetailActivity.
        accountGwell = sp.getString("userId", "");
        // With no stored ID, userId stays null; a non-numeric value would make parseLong throw and
        // stop onCreate.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // These options only affect writing JSON; mGson is used here only for reading replies.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        int[] mBindViews = new int[]{
                R.id.ll_btn_camera,
                R.id.imb_arm,
                R.id.imb_disarm,
                R.id.title_imgbtn_right,
                R.id.tv_arm,
                R.id.tv_disarm
        };
        // All six views go to one handler, so the arm icon and its label, and the disarm icon and
        // its label, act alike.
        for (int id : mBindViews) {
            findViewById(id).setOnClickListener(view -> onViewClicked(view));
        }
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        // Each tap gives a short vibration before any action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(vibe);
        } else {
            vibrator.vibrate(70);//只震动一次，时间70毫秒
        }
        if (id == R.id.imb_arm || id == R.id.tv_arm) {//布防
            // Arming does not send the request yet; the door-sensor reply decides whether the
            // confirm dialog opens.
            ApiRequests.checkDoorSensorStatus(this, mHandle, userId, deviceId, token, TAG);
        } else if (id == R.id.imb_disarm || id == R.id.tv_disarm) {//撤防
            // Disarming needs no confirmation; the state is stored first so HOST_DEFENSE_SUCCESS
            // can copy it.
            sentDefenceStatus = 0;
            ApiRequests.loraSetDefence(this, token, userId, deviceId, device_type, 0, mHandle, TAG);
        } else if (id == R.id.title_imgbtn_right) {//设置
            Intent intent = new Intent(LoraHostDetailActivity.this,
                    LoraHostSetActivity.class);
            intent.putExtra("deviceId", deviceId);//设备ID
            intent.putExtra("alias", alias);//设备别名
            intent.putExtra("deviceType", device_type);//设备型号
            intent.putExtra("version", version);//固件版本
            intent.putExtra("model", model);
            intent.putExtra("primaryUser", primaryUser);//当前用户类型
            intent.putExtra("isPush", isPush);
            intent.putExtra("gsmNumber", gsmNumber);
            intent.putExtra("AlarmReceive", AlarmReceive);
            intent.putExtra("menuCodeList", menuCodeList);
            intent.putExtra("netMode", netMode);
            startActivity(intent);
        } else if (id == R.id.ll_btn_camera) {
            //摄像头
            try {
                // Until the bound-camera reply arrives, or when nothing is bound, the else branch
                // shows the no-camera hint instead.
                if (isCameraInfo) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (ContextCompat.checkSelfPermission(LoraHostDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // After requesting permission the code still goes on to open the popup
                            // on this same tap.
                            PermissionRequester.requestPermissionsFiltered(LoraHostDetailActivity.this, new String[]{Manifest.permission.CAMERA}, 34);
                            Toast.makeText(LoraHostDetailActivity.this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                        }
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            // Each tap flips isplay11: odd taps create and show a new popup, even
                            // taps hide it.
                            isplay11 = !isplay11;
                            Log.e("isplay11", "" + isplay11);
                            if (isplay11) {
                                view_pop.setVisibility(View.VISIBLE);
                                Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                                popXm = new CameraPreviewPopWindow(this, cameraInfo,accountGwell);
                                popXm.toggleTopPopup(imgBtnCamera);

                            } else {
                                if (popXm != null) {
                                    view_pop.setVisibility(View.GONE);
                                    // XM previews release their player when hidden, while the
                                    // other popup is only dismissed.
                                    popXm.destroyPlayer();
                                }
                            }
                        } else {
                            isplay11 = !isplay11;
                            Log.e("isplay11", "" + isplay11);
                            if (isplay11) {
                                view_pop.setVisibility(View.VISIBLE);
                                Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                                pop = new CameraPopWindow(this, cameraInfo,accountGwell);
                                pop.togglePopup(imgBtnCamera);

                            } else {
                                view_pop.setVisibility(View.GONE);
                                if (pop != null) {
                                    pop.dismiss();
                                }
                            }
                        }
                    } else if (!TextUtils.equals(cameraInfo.getModel(), "XM")) {
                        List<PropertyVo> properties = cameraInfo.getProperties();
                        String callId = null;
                        String callPwd = null;
                        if (properties != null) {
                            if (cameraInfo.getProperties().size() > 0) {
                                // When a key repeats, the last matching property wins for both the
                                // call ID and the password.
                                for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
                                    if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
                                        callId = cameraInfo.getProperties().get(i).value;
                                    }
                                    if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
                                        String content = cameraInfo.getProperties().get(i).value;
                                        if (content != null) {
                                            // The Content value is itself JSON; the password is
                                            // read from it, and a missing or empty value leaves
                                            // callPwd null.
                                            CameraContentVo contentVo = mGson
                                                    .fromJson(content, CameraContentVo.class);
                                            if (contentVo != null) {
                                                callPwd = contentVo.getDevicePwd();
                                            }

                                        }
                                    }
                                }
                            }

                        }
                        Intent intent = new Intent(LoraHostDetailActivity.this, CameraGwDetailActivity.class);
                        intent.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent.putExtra("account", accountGwell);
                        intent.putExtra("callID", callId);
                        intent.putExtra("cameraInfo", cameraInfo);
                        intent.putExtra("callPwd", callPwd);
                        startActivity(intent);
                    }

                } else {
                    //未绑定摄像头时切换提示的显示
                    view_pop.setVisibility(View.GONE);
                    isplay11 = !isplay11;
                    if (isplay11) {
                        llNoCamera.setVisibility(View.VISIBLE);
                    } else {
                        llNoCamera.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }
        }


    }

    /**
     * Static, so it holds no hidden reference to the activity; it reaches it only through the weak
     * reference.
     */
    public static class LoraHostDialogListener implements DeviceOptionDialog.SetDialogClickListener {
        WeakReference<LoraHostDetailActivity> weakReference;

        public LoraHostDialogListener(LoraHostDetailActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSetOkClick(int which, String orderCode) {
            LoraHostDetailActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // Cases 1 and 2 only show failure tips; only case 3 sends a request.
            switch (which) {
                case 1://设置密码
                    activity.showToastShort(activity.getString(R.string.dialog_tip_pwd_fail));
                    break;
                case 2://修改密码
                    activity.showToastShort(activity.getString(R.string.dialog_tip_modify_pwd_fail));
                    break;
                case 3://布防
                    // Set before the request, so the success handler copies 1 into defenceStatus
                    // and the failure handler shows the arm warning.
                    activity.sentDefenceStatus = 1;
                    ApiRequests.loraSetDefence(activity, activity.token, activity.userId, activity.deviceId,
                            activity.device_type, 1, activity.mHandle, activity.TAG);
                    break;
                default:
                    break;
            }
        }


    }


    /**
     * The static methods below give other classes access to this activity's private handler,
     * dialog and session values.
     */
    public static void onViewClicked(LoraHostDetailActivity activity, View view) {
        activity.onViewClicked(view);
    }


    /**
     * Returns null when no dialog has been shown yet.
     */
    public static DeviceOptionDialog getSetDialog(LoraHostDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static Handler getHandler(LoraHostDetailActivity activity) {
        return activity.mHandle;
    }

    /**
     * May be 0 when the intent carried no device ID.
     */
    public static Long getDeviceId(LoraHostDetailActivity activity) {
        return activity.deviceId;
    }

    /**
     * May be null when no user ID was stored.
     */
    public static Long getUserId(LoraHostDetailActivity activity) {
        return activity.userId;
    }


    /**
     * Returns the stored token, or an empty string when none was saved.
     */
    public static String getToken(LoraHostDetailActivity activity) {
        return activity.token;
    }
}
