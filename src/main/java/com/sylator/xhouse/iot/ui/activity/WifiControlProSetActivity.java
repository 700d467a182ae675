/*
 * Settings screen for one Wi-Fi device. It decodes the device from the launching intent's
 * "deviceJson" extra and reads the user id and token from shared preferences. It then shows or
 * hides option rows based on whether the user is primary (primaryUser == 1) and on the
 * "deviceType" extra. Each view in onCreate's id list is routed through ActivityClickDispatcher to
 * onViewClicked, which opens another activity with device data or shows a DeviceOptionDialog. On
 * resume it requests the pin state with mHandler as the receiver, and public static accessors let
 * other classes read and change the activity's fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import app.constants.AppConstants;

public class WifiControlProSetActivity extends BaseActivity {

    //region widgets
    TextView tvSetDeviceName, tvDeviceNo;
    LinearLayout layoutName, layoutSetKeys, layoutSubUserList, layoutShare, layoutSetTiming;
    LinearLayout layoutTransferManager;
    LinearLayout layoutUserManual, layoutDeviceCheckUpdate, layoutBindCamera;
    LinearLayout layoutCloseSwitch, layoutMode, layoutPinSet, layoutLog;
    private LinearLayout layoutAddDesktop;
    View viewDots;
    ImageView imgPinSet;
    //endregion
    private Gson mGson;
    /**
     * Opened on the private "xhouseiot" preferences file in initViews, which reads "userId" and
     * "token" from it.
     */
    private SharedPreferences sp;
    /**
     * Created once from sp in initViews; nothing here commits it, and it is handed out through
     * getEditor.
     */
    private SharedPreferences.Editor editor;

    /**
     * Starts null and is changed only through setAlertName.
     */
    private String alertName = null;
    public final static int DEFAULT_VALUE = 0;

    /**
     * Both flags stay null until setUsePin and setUsePinForClosing are called; img_pin_set treats
     * a null usePin the same as false.
     */
    private Boolean usePin, usePinForClosing;
    private String pin;
    //----------------------参数----------------------
    private String token;
    private long userId;
    /**
     * Stays null when the "deviceJson" extra is missing or empty, in which case initViews finishes
     * the activity.
     */
    private WifiDevice mWifiDevice;
    /**
     * At most one dialog is held at a time: the rename and delete cases dismiss and drop any
     * previous one before creating a new one.
     */
    private DeviceOptionDialog mSetDialog;
    private String deviceType;
    /**
     * Built during field initialization with this activity and passed to every ApiRequests call
     * here, so request results arrive through it.
     */
    private Handler mHandler = new WifiControlProSetHandler(this);

    /**
     * Receives clicks from the ActivityClickDispatcher instances installed in onCreate and
     * switches on the view id. Most branches assume mWifiDevice and its AliDeviceVo are non-null,
     * which holds once initViews has not finished the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_set_device_name:
            case R.id.layout_name: {
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }
                // Dialog mode 0 is seeded with the current alias; it can be closed with back but
                // not by touching outside.
                mSetDialog = new DeviceOptionDialog(0,
                        mWifiDevice.getAliDeviceVo().getDeviceAlias(), this, R.style.DialogTheme,
                        new WifiControlProNameDialogListener(this));
                mSetDialog.setCancelable(true);
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();
                break;
            }
            case R.id.layout_set_keys: {
                Intent intentRemoteKeySet = new Intent();
                // WIFI_RF_CONTROL devices get the RF key screen, all others get the remote key
                // screen. Both receive the device properties as JSON plus the id, and the type
                // extra is fixed to "WIFI_DEVICE" rather than deviceType.
                if ("WIFI_RF_CONTROL".equals(deviceType)) {
                    intentRemoteKeySet.setClass(this, WifiRfKeySetActivity.class);
                } else {
                    intentRemoteKeySet.setClass(this, WifiRemoteKeySetActivity.class);
                }
                intentRemoteKeySet.putExtra("deviceKeys", mGson.toJson(mWifiDevice.getAliDeviceVo().properties));
                intentRemoteKeySet.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
                intentRemoteKeySet.putExtra("deviceType", "WIFI_DEVICE");
                startActivity(intentRemoteKeySet);
                break;
            }
            case R.id.layout_log: {
                Intent intent = new Intent(this, WifiDeviceOptRecordActivity.class);
                intent.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
                startActivity(intent);
                break;
            }
            case R.id.layout_add_desktop: {
                // The shortcut label is taken from the on-screen name view rather than from the
                // device object, so it follows the text shown in tvSetDeviceName.
                ValueAndMediaSteps.pinDeviceShortcut(this, mWifiDevice.getAliDeviceVo().getId(),
                        tvSetDeviceName.getText().toString(),
                        mWifiDevice.getAliDeviceVo().getDeviceNo());
                break;
            }
            case R.id.layout_sub_user_list: {
                Intent intentSubUserList = new Intent(this, SubUserListActivity.class);
                intentSubUserList.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
                intentSubUserList.putExtra("deviceType", "WIFI_DEVICE");
                startActivity(intentSubUserList);
                break;
            }
            case R.id.layout_share: {
                try {
                    // Builds the payload handed to ShareQrCodeActivity as a JSON string; "time" is
                    // in seconds.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId", userId);
                    jsonObject.put("time", TimeUtils2.currentTimeSeconds());
                    jsonObject.put("deviceType", deviceType);
                    // Concatenating with "" stores the id as a JSON string, e.g. id 42 becomes
                    // "wifiDeviceId":"42" rather than the number 42.
                    jsonObject.put("wifiDeviceId", "" + mWifiDevice.getAliDeviceVo().getId());
                    jsonObject.put("language", MultiLanguageUtil.getLanguageCode());
                    String shareJson = jsonObject.toString();
                    Intent intent = new Intent(this, ShareQrCodeActivity.class);
                    intent.putExtra("shareJson", shareJson);
                    intent.putExtra("deviceType", deviceType);
                    startActivity(intent);
                } catch (Exception e) {
                    // Any failure while building the payload or starting the activity is only
                    // logged, and the click has no other effect.
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("Exception: "), TAG);
                }
                break;
            }
            case R.id.layout_set_timing: {
                Intent wifiDeviceTimerListActivity = new Intent(this, WifiDeviceTimerListActivity.class);
                wifiDeviceTimerListActivity.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
                wifiDeviceTimerListActivity.putExtra("deviceType", deviceType);
                // The whole device is re-serialized with the configured Gson, so null fields are
                // included in the JSON.
                wifiDeviceTimerListActivity.putExtra("deviceJson", mGson.toJson(mWifiDevice));
                startActivity(wifiDeviceTimerListActivity);
                break;
            }
            case R.id.tv_user_manual:
            case R.id.img_user_manual:
            case R.id.layout_user_manual: {
                break;
            }
            case R.id.tv_check_update:
            case R.id.img_check_update:
            case R.id.layout_device_check_update: {
                Intent intent = new Intent(this, FirmwareUpdatesActivity.class);
                intent.putExtra("deviceType", deviceType);
                startActivity(intent);
                break;
            }
            case R.id.imgbtn_delete:
            case R.id.btn_delete:
            case R.id.layout_delete: {
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }
                // Dialog mode 1 is created with empty text and its own listener; the same
                // one-dialog rule as the rename case applies.
                mSetDialog = new DeviceOptionDialog(1,
                        "", this, R.style.DialogTheme, new WifiControlProDialogListener(this));
                mSetDialog.setCancelable(true);
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();
                break;
            }
            case R.id.layout_bind_camera: {
                Intent intentBindCamera = new Intent(this, DeviceBindCameraActivity.class);
                intentBindCamera.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
                intentBindCamera.putExtra("deviceType", deviceType);
                startActivity(intentBindCamera);
                break;
            }
            case R.id.layout_close_switch: {
                Intent intentSetRelayTime = new Intent(this, WifiRfSetRelayTimeActivity.class);
                // The relay-time and mode screens both receive the raw properties JSON and
                // deviceType, but no device id.
                intentSetRelayTime.putExtra("deviceKeys", mGson.toJson(mWifiDevice.getAliDeviceVo().properties));
                intentSetRelayTime.putExtra("deviceType", deviceType);
                startActivity(intentSetRelayTime);
                break;
            }
            case R.id.layout_mode: {
                Intent intentPulseSwitch = new Intent(this, WifiRfModeSetActivity.class);
                intentPulseSwitch.putExtra("deviceKeys", mGson.toJson(mWifiDevice.getAliDeviceVo().properties));
                intentPulseSwitch.putExtra("deviceType", deviceType);
                startActivity(intentPulseSwitch);
                break;
            }
            case R.id.layout_transfer_manager: {
                Intent intentTransferManager = new Intent(this, WifiChangePrimaryUserActivity.class);
                intentTransferManager.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
                intentTransferManager.putExtra("deviceType", deviceType);
                startActivity(intentTransferManager);
                break;
            }
            case R.id.layout_pin_set: {
                Intent intentSetPin = new Intent(this, WifiSetPinActivity.class);
                intentSetPin.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
                startActivity(intentSetPin);
                break;
            }
            case R.id.img_pin_set: {
                // usePin stays null until the pin state has been loaded
                if (Boolean.TRUE.equals(usePin)) {
                    // Passes the stored usePinForClosing and pin values and false; the outcome is
                    // reported to mHandler.
                    ApiRequests.updateDevicePin(this, token, usePinForClosing, pin, false,
                            userId, mWifiDevice.getAliDeviceVo().getId(), mHandler, TAG);
                } else {
                    Intent intentPin = new Intent(this, WifiSetPinActivity.class);
                    intentPin.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
                    startActivity(intentPin);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_control_pro_set);
        initViews();

        // Every id listed must exist in activity_wifi_control_pro_set, because findViewById's
        // result is used without a null check.
        int[] clickIds = {R.id.tv_set_device_name, R.id.layout_name, R.id.layout_set_keys,
                R.id.layout_sub_user_list, R.id.layout_share, R.id.layout_set_timing,
                R.id.tv_user_manual, R.id.img_user_manual, R.id.layout_user_manual,
                R.id.tv_check_update, R.id.img_check_update, R.id.layout_device_check_update,
                R.id.imgbtn_delete, R.id.btn_delete, R.id.layout_delete, R.id.layout_bind_camera,
                R.id.layout_log, R.id.img_pin_set, R.id.layout_pin_set, R.id.layout_close_switch,
                R.id.layout_mode, R.id.layout_transfer_manager, R.id.layout_add_desktop};
        for (int clickId : clickIds) {
            // Each view gets its own dispatcher instance built with this activity and the value 8.
            findViewById(clickId).setOnClickListener(new ActivityClickDispatcher(this, 8));
        }
    }

    private void initViews() {
        tvSetDeviceName = findViewById(R.id.tv_set_device_name);
        layoutName = findViewById(R.id.layout_name);
        tvDeviceNo = findViewById(R.id.tv_device_no);
        layoutSetKeys = findViewById(R.id.layout_set_keys);
        layoutSubUserList = findViewById(R.id.layout_sub_user_list);
        layoutShare = findViewById(R.id.layout_share);
        layoutSetTiming = findViewById(R.id.layout_set_timing);

        layoutUserManual = findViewById(R.id.layout_user_manual);
        layoutDeviceCheckUpdate = findViewById(R.id.layout_device_check_update);
        layoutBindCamera = findViewById(R.id.layout_bind_camera);
        layoutCloseSwitch = findViewById(R.id.layout_close_switch);
        layoutMode = findViewById(R.id.layout_mode);
        layoutTransferManager = findViewById(R.id.layout_transfer_manager);
        viewDots = findViewById(R.id.view_dots);
        layoutPinSet = findViewById(R.id.layout_pin_set);
        imgPinSet = findViewById(R.id.img_pin_set);
        layoutLog = findViewById(R.id.layout_log);
        layoutAddDesktop = findViewById(R.id.layout_add_desktop);
        // The type extra drives which rows are shown here and which screens onViewClicked opens.
        deviceType = getIntent().getStringExtra("deviceType");

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String longUserId = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId is stored as a string; an empty value leaves the field at its default 0, while
        // "1024" becomes 1024L.
        if (!TextUtils.isEmpty(longUserId)) {
            userId = Long.parseLong(longUserId);
        }

        // serializeNulls keeps null fields in the output, disableHtmlEscaping leaves characters
        // like < and = unescaped, complex map keys are written as arrays, and inner (non-static
        // nested) classes are skipped.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        String deviceJson = getIntent().getStringExtra("deviceJson");
        // Both null and empty extras skip decoding, leaving mWifiDevice null.
        if (deviceJson != null && !"".equals(deviceJson)) {
            mWifiDevice = mGson.fromJson(deviceJson, WifiDevice.class);
        }

        registerBack();
        setBarTitle(getString(R.string.add_group_txt_title_set));

        try {
            // The null check comes before == 1 because unboxing a null primaryUser would throw.
            // Non-primary users keep these rows in their layout-defined state.
            if (mWifiDevice.getPrimaryUser() != null && mWifiDevice.getPrimaryUser() == 1) {
                layoutShare.setVisibility(View.VISIBLE); // 共享设备
                layoutSubUserList.setVisibility(View.VISIBLE);
                layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);  // 固件升级
                layoutBindCamera.setVisibility(View.VISIBLE);
                layoutTransferManager.setVisibility(View.VISIBLE);  // 转让管理员
                if (TextUtils.equals(deviceType, "WIFI_RC_MINI")) {
                    layoutPinSet.setVisibility(View.VISIBLE);  // 开关密码
                }
            }

            // Name shows the alias and the second line shows the model, not the device number.
            tvSetDeviceName.setText(mWifiDevice.getAliDeviceVo().getDeviceAlias());
            tvDeviceNo.setText(mWifiDevice.getAliDeviceVo().getModel());

            //显示脉冲开关与延迟关闭（延时继电器）两个选项
            if ("WIFI_RF_CONTROL".equals(deviceType) && (mWifiDevice.getPrimaryUser() != null)
                    && (mWifiDevice.getPrimaryUser() == 1)) {
                layoutCloseSwitch.setVisibility(View.VISIBLE);
                layoutMode.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Catches, among others, the NullPointerException thrown when mWifiDevice was never
            // decoded; the screen is then closed instead of showing partial data.
            Log.e(TAG, "initViews: " + e.getMessage());
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so a change to AppConstants.UPDATA_LEVEL made elsewhere
        // shows up when the user returns; any value other than 1 hides viewDots.
        if (AppConstants.UPDATA_LEVEL == 1) {
            viewDots.setVisibility(View.VISIBLE);
        } else {
            viewDots.setVisibility(View.GONE);
        }
        // Uses the same primary-user and WIFI_RC_MINI condition that makes the pin row visible in
        // initViews, and repeats the request on every resume. The mWifiDevice null check matters
        // here because onResume can run after initViews has already called finish.
        if (mWifiDevice != null && mWifiDevice.getPrimaryUser() != null && mWifiDevice.getPrimaryUser() == 1 &&
                "WIFI_RC_MINI".equals(deviceType)) {
            /*获取开关密码状态*/
            ApiRequests.getDevicePin(this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, TAG);
        }
    }

    /**
     * These static accessors read and write the activity's fields for any caller holding an
     * instance; they add no checks, so values set here are used as-is by onViewClicked.
     */
    public static ImageView getImgPinSet(WifiControlProSetActivity activity) {
        return activity.imgPinSet;
    }

    public static Handler getHandler(WifiControlProSetActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(WifiControlProSetActivity activity) {
        return activity.mSetDialog;
    }

    public static TextView getTvSetDeviceName(WifiControlProSetActivity activity) {
        return activity.tvSetDeviceName;
    }

    public static SharedPreferences.Editor getEditor(WifiControlProSetActivity activity) {
        return activity.editor;
    }

    public static WifiDevice getWifiDevice(WifiControlProSetActivity activity) {
        return activity.mWifiDevice;
    }

    public static String getToken(WifiControlProSetActivity activity) {
        return activity.token;
    }

    public static long getUserId(WifiControlProSetActivity activity) {
        return activity.userId;
    }

    public static Boolean getUsePin(WifiControlProSetActivity activity) {
        return activity.usePin;
    }

    /**
     * The stored pin is what img_pin_set later sends with updateDevicePin.
     */
    public static void setPin(WifiControlProSetActivity activity, String pin) {
        activity.pin = pin;
    }

    public static String getAlertName(WifiControlProSetActivity activity) {
        return activity.alertName;
    }

    public static void setAlertName(WifiControlProSetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    /**
     * Setting TRUE makes the next img_pin_set click call updateDevicePin; null or FALSE opens
     * WifiSetPinActivity instead.
     */
    public static void setUsePin(WifiControlProSetActivity activity, Boolean usePin) {
        activity.usePin = usePin;
    }

    public static void setUsePinForClosing(WifiControlProSetActivity activity, Boolean usePinForClosing) {
        activity.usePinForClosing = usePinForClosing;
    }
}
