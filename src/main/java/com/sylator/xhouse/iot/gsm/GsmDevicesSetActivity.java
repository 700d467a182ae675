/*
 * Shows the settings screen for one GSM device and sends each tapped setting either to another
 * screen, a dialog or a server request. onCreate parses the device from the "deviceJson" intent
 * extra into mGsmDevice, reads the user id and token from the "xhouseiot" preferences, and decides
 * which rows are visible. Rows are shown when the current user is the primary user, the version
 * check against AppConstants.UPDATA_VERSION passes, or the "menuCodeList" extra names them. Every
 * click goes through onClick, and replies to requests arrive through mHandler. The static
 * accessors let the handler, dialog listeners and runnables built with this activity read and
 * change its private state.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.GsmDevice;
import com.sylator.xhouse.iot.ui.activity.DeviceBindCameraActivity;
import com.sylator.xhouse.iot.ui.activity.FirmwareUpdatesActivity;
import com.sylator.xhouse.iot.ui.activity.ShareMenuCodeListActivity;
import com.sylator.xhouse.iot.ui.activity.ShareQrCodeActivity;
import com.sylator.xhouse.iot.ui.activity.SubUserListActivity;
import com.sylator.xhouse.iot.ui.activity.WebViewActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import app.constants.AppConstants;
import cn.jiguang.a.LogAndViewSteps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import firmware.update.HexUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * GSM 设备设置页面
 */
public class GsmDevicesSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Off value shared by the push toggle (curPush) and the dial toggle (DialControl); any other
     * non-null value counts as on.
     */
    public static final int NONE = 0;
    TextView tvDeviceNo, tvDevicePhone;
    TextView tvUserManual;
    LinearLayout layoutIconSelect, layoutTransferManager, layoutSupportApp;
    private String token;
    private long userId;
    String deviceJson;
    TextView tvSetDeviceName;
    RelativeLayout rlPhoneWhite, layoutDelete;
    LinearLayout layoutName, layoutNotifySet;
    LinearLayout layoutSubUserList;
    LinearLayout layoutShare;
    LinearLayout layoutAuth, layoutMode;
    LinearLayout layoutLog;
    LinearLayout layoutDeviceCheckUpdate;
    LinearLayout layoutUserManual;
    LinearLayout layoutCloseSwitch, layoutBindCamera, layoutDeviceNo;
    RelativeLayout rlDoorRemain;
    ImageView imgNotifySet;
    private Gson mGson;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String gsmNumber;
    private String deviceType;
    private GsmDevice mGsmDevice;
    String menuCodeListStr;
    LinearLayout llPhone;
    private String keyCode;
    /**
     * Stays "1" unless the device has a "Switch_1_RelaySetting" property, and is passed unchanged
     * to SetRelayTimeActivity.
     */
    private String relayTime = "1";//继电器时间
    private String alertName;
    ImageView imgUserManual;
    Button btnDelete;
    ImageButton imgbtnDelete;
    /**
     * Null until onCreate copies isPush for "GSM_CONTROL" devices; the notify toggle treats null
     * like NONE and shows the closed icon.
     */
    private Integer curPush;
    View viewDots;
    /**
     * Blocks repeat reminder requests while one is pending; it is set on tap and cleared through
     * resetGetRemain.
     */
    private boolean isGetRemain = false;
    private LinearLayout layout_phonecall_set;
    private ImageView img_phonecall_set;
    /**
     * Null means the state is not yet known and is handled like off; onResume asks the server for
     * it when the version check passes.
     */
    private Integer DialControl;//1 拨号打开


    /**
     * Built with this activity, so it can reach the fields through the static accessors below; it
     * is passed to every ApiRequests call and used to post the toggle runnables.
     */
    private Handler mHandler = new GsmDevicesSetHandler(this);
    /**
     * Holds at most one open dialog, since each branch that opens a dialog first dismisses and
     * clears the previous one.
     */
    private DeviceOptionDialog mSetDialog;

    /**
     * Binds views, loads stored credentials and the device, then sets row visibility in three
     * layers: the primary-user block, the version gate inside it, and the menu-code list. Each
     * layer only adds rows, except the version gate, which may hide the close-switch row. Any
     * exception in that part, such as a missing deviceJson that leaves mGsmDevice null, is logged
     * and closes the screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_devices_set);
        tvSetDeviceName = findViewById(R.id.tv_set_device_name);
        layoutName = findViewById(R.id.layout_name);
        tvDeviceNo = findViewById(R.id.tv_device_no);
        tvDevicePhone = findViewById(R.id.tv_set_device_phone);
        layoutIconSelect = findViewById(R.id.layout_icon_select);
        layoutSubUserList = findViewById(R.id.layout_sub_user_list);
        layoutShare = findViewById(R.id.layout_share);
        layoutLog = findViewById(R.id.layout_log);
        rlPhoneWhite = findViewById(R.id.rl_phone_white);
        layoutDeviceCheckUpdate = findViewById(R.id.layout_device_check_update);
        layoutUserManual = findViewById(R.id.layout_user_manual);
        layoutDelete = findViewById(R.id.layout_delete);
        rlDoorRemain = findViewById(R.id.rl_door_remain);
        imgNotifySet = findViewById(R.id.img_notify_set);
        img_phonecall_set = findViewById(R.id.img_phonecall_set);
        layoutNotifySet = findViewById(R.id.layout_notify_set);
        layoutBindCamera = findViewById(R.id.layout_bind_camera);
        layoutDeviceNo = findViewById(R.id.layout_device_no);
        llPhone = findViewById(R.id.ll_phone);
        layoutAuth = findViewById(R.id.layout_auth);
        layoutCloseSwitch = findViewById(R.id.layout_close_switch);
        layoutMode = findViewById(R.id.layout_mode);
        layoutSupportApp = findViewById(R.id.layout_support_app);
        tvUserManual = findViewById(R.id.tv_user_manual);
        imgUserManual = findViewById(R.id.img_user_manual);
        imgbtnDelete = findViewById(R.id.imgbtn_delete);
        btnDelete = findViewById(R.id.btn_delete);
        layoutTransferManager = findViewById(R.id.layout_transfer_manager);
        layout_phonecall_set = findViewById(R.id.layout_phonecall_set);
        viewDots = findViewById(R.id.view_dots);
        // Several rows have more than one clickable view (text, icon and container), and all of
        // them go to the same onClick branch.
        layoutBindCamera.setOnClickListener(this);
        tvSetDeviceName.setOnClickListener(this);
        layoutName.setOnClickListener(this);
        layoutIconSelect.setOnClickListener(this);
        layoutSubUserList.setOnClickListener(this);
        layoutShare.setOnClickListener(this);
        layoutLog.setOnClickListener(this);
        layoutDeviceCheckUpdate.setOnClickListener(this);
        tvUserManual.setOnClickListener(this);
        imgUserManual.setOnClickListener(this);
        layoutUserManual.setOnClickListener(this);
        imgbtnDelete.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        layoutDelete.setOnClickListener(this);
        imgNotifySet.setOnClickListener(this);
        rlPhoneWhite.setOnClickListener(this);
        layoutCloseSwitch.setOnClickListener(this);
        layoutMode.setOnClickListener(this);
        rlDoorRemain.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        layoutTransferManager.setOnClickListener(this);
        layout_phonecall_set.setOnClickListener(this);
        img_phonecall_set.setOnClickListener(this);
        findViewById(R.id.tv_check_update).setOnClickListener(this);
        findViewById(R.id.img_check_update).setOnClickListener(this);
        findViewById(R.id.layout_add_desktop).setOnClickListener(this);


        deviceType = getIntent().getStringExtra("deviceType");
        //获取userId
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String temUserId = sp.getString("userId", "");
        //获取token
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(temUserId)) {
            userId = Long.parseLong(temUserId);
        }
        //配置 JSON 解析器
        GsonBuilder gsonBuilder = new GsonBuilder();
        // These settings mostly shape serialization, and this class only parses with mGson (the
        // device object and the menu-code list).
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        deviceJson = getIntent().getStringExtra("deviceJson");
        menuCodeListStr = getIntent().getStringExtra("menuCodeList");
        // An empty or missing extra leaves mGsmDevice null, so the first access inside the try
        // below throws and the screen finishes.
        if (null != deviceJson && !"".equals(deviceJson)) {
            mGsmDevice = (GsmDevice) mGson.fromJson(deviceJson, GsmDevice.class);
        }
        registerBack();
        setBarTitle(getString(R.string.add_group_txt_title_set));
        try {
            // getPrimaryUser returns a boxed value, so the null check stops unboxing from throwing
            // before the comparison with 1.
            if (null != mGsmDevice.getPrimaryUser()
                    && mGsmDevice.getPrimaryUser() == 1) {
                layoutShare.setVisibility(View.VISIBLE);
                layoutSubUserList.setVisibility(View.VISIBLE);
                layoutAuth.setVisibility(View.VISIBLE);
                layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
                layoutCloseSwitch.setVisibility(View.VISIBLE);
                layoutNotifySet.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.VISIBLE);
                layoutIconSelect.setVisibility(View.VISIBLE);
                Log.e("version..", AppConstants.UPDATA_VERSION + "==" + HexUtils.isVersionAtLeast("4.4.0", AppConstants.UPDATA_VERSION));
                // An empty version string changes nothing, so the close-switch row stays visible
                // as set above and the mode row stays as the layout defines it.
                if (TextUtils.isEmpty(AppConstants.UPDATA_VERSION)) {

                } else if (HexUtils.isVersionAtLeast("4.3.2", AppConstants.UPDATA_VERSION)) {
                    layoutCloseSwitch.setVisibility(View.GONE);
                    layoutMode.setVisibility(View.VISIBLE);
                    if (HexUtils.isVersionAtLeast("4.4.0", AppConstants.UPDATA_VERSION)) {
                        layout_phonecall_set.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutCloseSwitch.setVisibility(View.VISIBLE);
                    layoutMode.setVisibility(View.GONE);
                }
                // keyCode is only read for "WIFI_CONTROL" devices and stays null otherwise;
                // getKeyCode exposes it.
                if ("WIFI_CONTROL".equals(deviceType)) {
                    keyCode = getIntent().getStringExtra("keyCode");
                    rlDoorRemain.setVisibility(View.VISIBLE);
                }
                rlDoorRemain.setVisibility(View.VISIBLE);
                layoutTransferManager.setVisibility(View.VISIBLE);
                layoutBindCamera.setVisibility(View.VISIBLE);
            }

            tvSetDeviceName.setText(mGsmDevice.getDeviceAlias());
            tvDeviceNo.setText(mGsmDevice.getModel());
            // Scans the properties list once. If a key appears more than once, the last entry
            // wins, because each match overwrites the field. Keys that are absent leave gsmNumber
            // null, relayTime at "1" and DialControl unchanged.
            if (null != mGsmDevice.getProperties() && mGsmDevice.getProperties().size() > 0) {
                for (int i = 0; i < mGsmDevice.getProperties().size(); i++) {
                    if (TextUtils.equals(mGsmDevice.getProperties().get(i).key, "GsmNumber")) {
                        gsmNumber = mGsmDevice.getProperties().get(i).value;
                    }
                    if (TextUtils.equals(mGsmDevice.getProperties().get(i).key, "Switch_1_RelaySetting")) {
                        relayTime = mGsmDevice.getProperties().get(i).value;
                    }
                    if (TextUtils.equals(mGsmDevice.getProperties().get(i).key, "DialControl")) {
                        // HexUtils.parseInteger turns the stored string into the Integer toggle
                        // state, which the dial-control click branch later flips.
                        DialControl = HexUtils.parseInteger(mGsmDevice.getProperties().get(i).value);
                    }
                }
            }
            tvDevicePhone.setText(gsmNumber);
            // The push icon is only set up for "GSM_CONTROL" devices. For example, an isPush of 1
            // shows the open icon, while 0 or null shows the closed icon.
            if ("GSM_CONTROL".equals(deviceType)) {
                this.curPush = mGsmDevice.isPush;
                Log.e("curPush", curPush + "");
                if (null != this.curPush && this.curPush != NONE) {
                    imgNotifySet.setImageResource(R.mipmap.open);
                } else {
                    imgNotifySet.setImageResource(R.mipmap.close);
                }
            }
            // Menu codes from the intent are only applied when the 4.4.0 check passes. Each
            // recognised code makes one row visible. Unknown codes are ignored, and no code hides
            // a row.
            if (null != menuCodeListStr && HexUtils.isVersionAtLeast("4.4.0", AppConstants.UPDATA_VERSION)) {
                // The type token supplies the generic List<String> type that Gson needs, because a
                // plain class literal cannot carry the element type.
                List<String> menuCodeList = (List<String>) mGson.fromJson(menuCodeListStr, new GsmStringListTypeToken(this).getType());
                for (int i = 0; i < menuCodeList.size(); i++) {
                    if (TextUtils.equals(menuCodeList.get(i), "ICON_SELECT")) {
                        layoutIconSelect.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "DEVICE_PHONE")) {
                        llPhone.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "UNCLOSE_REMIND")) {
                        rlDoorRemain.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "AUTHORIZATION_PHONE")) {
                        layoutAuth.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "MODE_SET")) {
                        layoutMode.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "USER_LIST")) {
                        layoutSubUserList.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "SHARE")) {
                        layoutShare.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "DEVICE_TRANSFER")) {
                        layoutTransferManager.setVisibility(View.VISIBLE);
                    }
                    // The log row is never turned on by the primary-user block, so it only appears
                    // through the "LOG" code or the layout default.
                    if (TextUtils.equals(menuCodeList.get(i), "LOG")) {
                        layoutLog.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "BIND_CAMERA")) {
                        layoutBindCamera.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "UPDATA")) {
                        layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "MESSAGE_PUSH")) {
                        layoutNotifySet.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.equals(menuCodeList.get(i), "DIAL_CONTROL")) {
                        layout_phonecall_set.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while filling the screen closes it instead of leaving a half-filled
            // page.
            Log.e(TAG, "initViews: " + e.getMessage());
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppConstants.UPDATA_LEVEL == 1) {
            viewDots.setVisibility(View.VISIBLE);
        } else {
            viewDots.setVisibility(View.GONE);
        }
        if (HexUtils.isVersionAtLeast("4.4.0", AppConstants.UPDATA_VERSION)) {
            //读取拨号控制状态
            Long deviceId = mGsmDevice.getId();
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("deviceId", deviceId);
                requestJson.put("userId", userId);
                // Sends the "gsm/readDialControl" request with mHandler and request code 26, so
                // the reply goes to the handler rather than back to this method.
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "gsm/readDialControl", 26, 5,
                        requestJson.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends each view id to one action. Rename, phone and delete open a DeviceOptionDialog with
     * their own listener and first argument (0, 222 or 1). Most other rows start a screen with the
     * device id and deviceType. The reminder row and both toggles start server work.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_set_device_name || view.getId() == R.id.layout_name) {//修改设备名称
            if (null != mSetDialog) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // The rename dialog is filled with the alias from the parsed device, not from the
            // on-screen text.
            String deviceName = mGsmDevice.getDeviceAlias();
            mSetDialog = new DeviceOptionDialog(0, deviceName, GsmDevicesSetActivity.this, R.style.DialogTheme, new GsmDevicesSetRenameDialogListener(GsmDevicesSetActivity.this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (view.getId() == R.id.layout_add_desktop) {
            // Uses the displayed name, so a name the rename flow has already written to
            // tvSetDeviceName is used for the shortcut.
            ValueAndMediaSteps.pinDeviceShortcut(this, mGsmDevice.getId(), tvSetDeviceName.getText().toString(), mGsmDevice.getDeviceNo());
        } else if (view.getId() == R.id.ll_phone) {//设备手机号
            if (null != mSetDialog) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // Fills the dialog from the device's gsmNumber field, not from the gsmNumber property
            // found in onCreate, which may differ.
            String phone = mGsmDevice.gsmNumber;
            mSetDialog = new DeviceOptionDialog(222, phone, GsmDevicesSetActivity.this, R.style.DialogTheme, new GsmDevicesSetNumberDialogListener(GsmDevicesSetActivity.this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (view.getId() == R.id.layout_icon_select) {//选择图标
            Intent intent = new Intent();
            intent.setClass(this, GsmControlImgSelectActivity.class);
            intent.putExtra("deviceId", mGsmDevice.getId());
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_transfer_manager) {
            // The device id is passed as a string here, while the other branches pass the Long
            // directly.
            CommonUtils.shareDevice(this, mGsmDevice.getId() + "", deviceType, 0, userId, 0);

        } else if (view.getId() == R.id.rl_phone_white) {//授权设置

            Intent intent = new Intent();
            intent.setClass(this, GsmAuthPhotoActivity.class);
            intent.putExtra("deviceId", mGsmDevice.getId());
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_close_switch) {
            Intent intent = new Intent();
            intent.setClass(this, SetRelayTimeActivity.class);
            intent.putExtra("deviceId", mGsmDevice.getId());
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("relayTime", relayTime);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_mode) {
            Intent intent = new Intent();
            intent.setClass(this, SetGsmModeActivity.class);
            intent.putExtra("deviceId", mGsmDevice.getId());
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_sub_user_list) {//子用户列表
            Intent intent = new Intent(GsmDevicesSetActivity.this, SubUserListActivity.class);
            intent.putExtra("deviceId", mGsmDevice.getId());
            // Unlike the other screens, the sub-user list always gets the fixed type "GSM_DEVICE",
            // whatever deviceType came in.
            intent.putExtra("deviceType", "GSM_DEVICE");
            startActivity(intent);
        } else if (view.getId() == R.id.layout_share) {//生成分享二维码
            try {
                // Builds the share payload with the user, the current time in seconds, the type
                // and the language. The device id goes in twice: as a string under "gsmDeviceId"
                // and as a number under "deviceId".
                JSONObject timeJson = new JSONObject();
                timeJson.put("userId", userId);
                timeJson.put("time", TimeUtils2.currentTimeSeconds());
                timeJson.put("deviceType", deviceType);
                timeJson.put("gsmDeviceId", mGsmDevice.getId() + "");
                timeJson.put("deviceId", mGsmDevice.getId());
                timeJson.put("language", MultiLanguageUtil.getLanguageCode());

                gotoShareQrActivity(timeJson.toString());
            } catch (Exception e) {
                CameraLogUtils.logExceptionDebug(e, new StringBuilder("Exception: "), TAG);
            }

        } else if (view.getId() == R.id.layout_log) {
            Intent intent = new Intent(GsmDevicesSetActivity.this, GsmDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", mGsmDevice.getId());
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_check_update || view.getId() == R.id.img_check_update || view.getId() == R.id.layout_device_check_update) {//检查更新
            Intent intent = new Intent(this, FirmwareUpdatesActivity.class);
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_user_manual || view.getId() == R.id.img_user_manual || view.getId() == R.id.layout_user_manual) {
            Bundle bundle = new Bundle();
            bundle.putString("web_title", getString(R.string.wifilcp_set_txt_user_manual));
            // Language type 2 selects one manual page, and every other language type selects the
            // other page.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                bundle.putString("web_url", "http://manual.example/download/app/help-list-zh.html");
            } else {
                bundle.putString("web_url", "http://manual.example/download/app/help-list-en.html");
            }

            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.imgbtn_delete || view.getId() == R.id.btn_delete || view.getId() == R.id.layout_delete) {//删除设备
            if (null != mSetDialog) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // The delete dialog gets an empty text, since there is nothing to edit.
            mSetDialog = new DeviceOptionDialog(1, "", GsmDevicesSetActivity.this, R.style.DialogTheme, new GsmDevicesSetDeleteDialogListener(GsmDevicesSetActivity.this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (view.getId() == R.id.rl_door_remain) {//门未关提醒
            // Only one reminder request is sent until resetGetRemain clears the flag. If the
            // request cannot be built, the inner catch only prints the error, so the flag stays
            // set.
            if (!isGetRemain) {
                try {
                    isGetRemain = true;
                    Long deviceId = mGsmDevice.getId();
                    JSONObject requestJson = new JSONObject();
                    try {
                        requestJson.put("deviceId", deviceId);
                        requestJson.put("userId", userId);
                        // Request code 4 goes with mHandler, so the reminder result is handled
                        // there.
                        ApiRequests.postJsonRequest(userId, token, mHandler, this, "gsm/getGsmDeviceRemind", 4, 5,
                                requestJson.toString(), TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), TAG);
                    isGetRemain = false;
                }

            }
        } else if (view.getId() == R.id.img_notify_set) {
            // The icon and curPush change before the request is sent. For example, null or 0
            // becomes 1 with the open icon, and 1 becomes NONE with the closed icon.
            // SetGsmPushRunnable is then posted to the handler so it runs after this click
            // returns.
            if (null == curPush || curPush == NONE) {
                curPush = 1;
                imgNotifySet.setImageResource(R.mipmap.open);
            } else {
                imgNotifySet.setImageResource(R.mipmap.close);
                curPush = NONE;
            }
            mHandler.post(new SetGsmPushRunnable(this));
        } else if (view.getId() == R.id.layout_bind_camera) { //绑定摄像头
            Intent intent = new Intent(this, DeviceBindCameraActivity.class);
            intent.putExtra("deviceId", mGsmDevice.getId());
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_phonecall_set) {
            Intent intent = new Intent(this, GsmDialTimerListActivity.class);
            intent.putExtra("deviceId", mGsmDevice.getId());
            intent.putExtra("deviceType", deviceType);
            // Forwards the original deviceJson so the timer list has the same device data this
            // screen parsed.
            intent.putExtra("deviceJson", deviceJson);
            startActivity(intent);
        } else if (view.getId() == R.id.img_phonecall_set) {
            // Same pattern as the push toggle: null or 0 turns on as 1, and any other value turns
            // off as NONE. The icon updates right away, and SetDialControlRunnable is then posted
            // to the handler.
            if (DialControl == null || DialControl == 0) {//打开
                DialControl = 1;
                img_phonecall_set.setImageResource(R.mipmap.open);
            } else {
                DialControl = NONE;
                img_phonecall_set.setImageResource(R.mipmap.close);
            }
            mHandler.post(new SetDialControlRunnable(this));
        }
    }

    /**
     * Static accessors take the activity as an argument, so code holding a reference to it can
     * read or set its private fields. They only return or assign a field, with no checks or side
     * effects.
     */
    public static void setGsmNumber(GsmDevicesSetActivity gsmDevicesSetActivity, String gsmnumber) {
        gsmDevicesSetActivity.gsmNumber = gsmnumber;
    }//设置gsm号码

    public static void resetGetRemain(GsmDevicesSetActivity gsmDevicesSetActivity) {
        gsmDevicesSetActivity.isGetRemain = false;
    }//重设isGetRemain

    public static Integer getDialControl(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.DialControl;
    }//获得DialControl

    public static String getAlertName(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.alertName;
    }//获得alertName

    public static Integer getCurPush(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.curPush;
    }//获得curPush

    public static String getDeviceType(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.deviceType;
    }//获得deviceType

    /**
     * Returns the editor created once in onCreate from the "xhouseiot" preferences, so every
     * caller shares that one editor.
     */
    public static SharedPreferences.Editor getEditor(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.editor;
    }//获得editor

    public static String getGsmNumber(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.gsmNumber;
    }//获得gsmNumber

    public static ImageView getImgNotifySet(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.imgNotifySet;
    }//获得imgNotifySet

    public static ImageView getImgPhonecallSet(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.img_phonecall_set;
    }//获得img_phonecall_set

    public static String getKeyCode(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.keyCode;
    }//获得keyCode

    public static GsmDevice getGsmDevice(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.mGsmDevice;
    }//获得mGsmDevice

    //获得 Handler mHandler
    public static Handler getHandler(GsmDevicesSetActivity gsmDevicesSetActivity) {
        // Gives outside code the same handler this screen's requests use, so it can post or send
        // to it.
        return gsmDevicesSetActivity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(GsmDevicesSetActivity gsmDevicesSetActivity) {
        // May return null before any dialog has been opened.
        return gsmDevicesSetActivity.mSetDialog;
    }//mSetDialog

    public static String getToken(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.token;
    }//token

    public static TextView getTvDevicePhone(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.tvDevicePhone;
    }//TextView tvDevicePhone

    public static TextView getTvSetDeviceName(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.tvSetDeviceName;
    }//TextView tvSetDeviceName

    /**
     * Returns 0 when no user id was stored in preferences.
     */
    public static long getUserId(GsmDevicesSetActivity gsmDevicesSetActivity) {
        return gsmDevicesSetActivity.userId;
    }

    public static void setDialControl(GsmDevicesSetActivity gsmDevicesSetActivity, Integer num) {
        gsmDevicesSetActivity.DialControl = num;
    }//设置DialControl

    public static void setAlertName(GsmDevicesSetActivity gsmDevicesSetActivity, String str) {
        gsmDevicesSetActivity.alertName = str;
    }//设置alertName

    public static void setCurPush(GsmDevicesSetActivity gsmDevicesSetActivity, Integer num) {
        gsmDevicesSetActivity.curPush = num;
    }//setCurPush

    //跳转分享页面
    public final void gotoShareQrActivity(String shareJson) {
        if (HexUtils.isVersionAtLeast("4.4.0", AppConstants.UPDATA_VERSION)) {
            Intent intent = new Intent(this, ShareMenuCodeListActivity.class);
            intent.putExtra("shareJson", shareJson);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("menuCodeListStr", menuCodeListStr);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ShareQrCodeActivity.class);
            intent.putExtra("shareJson", shareJson);
            intent.putExtra("deviceId", mGsmDevice.getId());
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        }
    }

    /**
     * Passes the view to onClick, so both entry points share the same branches.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
