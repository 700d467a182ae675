/*
 * Shows the settings screen for one Wi-Fi device. onCreate reads the device type and a
 * JSON-encoded WifiDevice from the launching Intent, and the user id and token from the
 * "xhouseiot" preferences. When the device's primary-user flag is 1 it reveals the owner-only
 * rows. Clicks on a fixed set of views go through ActivityClickDispatcher to onViewClicked, which
 * either opens a DeviceOptionDialog to rename or delete the device, or starts another screen with
 * the device id and type as extras. Static accessors take an instance and expose its private
 * state, such as the handler, dialog, editor, device and token, to code outside the class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;
import app.constants.AppConstants;

/**
 * The type Wifi device set activity.
 */
public class WifiDeviceSetActivity extends BaseActivity {
    /**
     * The Tv set device name.
     */
    TextView tvSetDeviceName;
    /**
     * The Layout name.
     */
    LinearLayout layoutName;
    /**
     * The Tv device no.
     */
    TextView tvDeviceNo;
    /**
     * The Layout device no.
     */
    LinearLayout layoutDeviceNo;

    /**
     * The Layout sub user list.
     */
    LinearLayout layoutSubUserList;
    /**
     * The Layout log.
     */
    LinearLayout layoutLog;
    /**
     * The Layout share.
     */
    LinearLayout layoutShare;
    /**
     * The Layout device check update.
     */
    LinearLayout layoutDeviceCheckUpdate;
    /**
     * The Layout bind camera.
     */
    LinearLayout layoutBindCamera;
    /**
     * The View dots.
     */
    View viewDots;

    /**
     * Written and read only through the static setAlertName and getAlertName accessors.
     */
    private String alertName;

    /**
     * The constant DEFAULT_INDEX.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds at most one dialog at a time: each click that opens a dialog first dismisses and
     * clears the previous one.
     */
    private DeviceOptionDialog mSetDialog;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private WifiDevice mWifiDevice;
    /**
     * Stays 0 when no user id is stored, because parsing is skipped for an empty string.
     */
    private long userId;
    private String token;
    private String deviceType;
    private Gson mGson;

    /**
     * Created with this activity as its constructor argument; code outside the class reaches it
     * through getHandler.
     */
    private Handler mHandler = new WifiDeviceSetHandler(WifiDeviceSetActivity.this) ;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_set);
        tvSetDeviceName = findViewById(R.id.tv_set_device_name);
        layoutName = findViewById(R.id.layout_name);
        tvDeviceNo = findViewById(R.id.tv_device_no);
        layoutDeviceNo = findViewById(R.id.layout_device_no);
        layoutSubUserList = findViewById(R.id.layout_sub_user_list);
        layoutLog = findViewById(R.id.layout_log);
        layoutShare = findViewById(R.id.layout_share);
        layoutDeviceCheckUpdate = findViewById(R.id.layout_device_check_update);
        layoutBindCamera = findViewById(R.id.layout_bind_camera);
        viewDots = findViewById(R.id.view_dots);
        // May be null. The comparisons below put the literal first, as in
        // "WIFI_SS".equals(deviceType), so a null type simply fails every check.
        deviceType = getIntent().getStringExtra("deviceType");
        sharedPreferences = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        String userIdStr = sharedPreferences.getString("userId", "");
        token = sharedPreferences.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            // Long.parseLong throws NumberFormatException if the stored text is not a whole
            // number. Only the empty case is guarded.
            userId = Long.parseLong(userIdStr);
        }
        // Builds the Gson instance used to parse deviceJson into a WifiDevice.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // Only these four device types parse a device. For any other type mWifiDevice stays null.
        if ("WIFI_SS".equals(deviceType) || "WIFI_SS86".equals(deviceType)
                || "WIFI_SSMINI".equals(deviceType) || "WIFI_SSUS".equals(deviceType)) {
            final String deviceJson = getIntent().getStringExtra("deviceJson");
            if (deviceJson != null && !"".equals(deviceJson)) {
                mWifiDevice = mGson.fromJson(deviceJson, WifiDevice.class);
            }
        }

        registerBack();
        setBarTitle(getString(R.string.add_group_txt_title_set));
        if ("WIFI_SS".equals(deviceType) || "WIFI_SS86".equals(deviceType)
                || "WIFI_SSMINI".equals(deviceType) || "WIFI_SSUS".equals(deviceType)) {
            try {
                // getPrimaryUser returns a boxed value, so it is checked for null before comparing
                // to 1. Unboxing a null would throw.
                if (mWifiDevice.getPrimaryUser() != null) {
                    // A flag of 1 shows the log, sub-user, share, update and bind-camera rows. Any
                    // other value leaves them as the layout defines them.
                    if (mWifiDevice.getPrimaryUser() == 1) {
                        layoutLog.setVisibility(View.VISIBLE);
                        layoutSubUserList.setVisibility(View.VISIBLE);
                        layoutShare.setVisibility(View.VISIBLE);
                        layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
                        if ("WIFI_SS".equals(deviceType) || "WIFI_SS86".equals(deviceType)
                                || "WIFI_SSMINI".equals(deviceType) || "WIFI_SSUS".equals(deviceType)) {
                            layoutBindCamera.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("initViews: "), TAG);
            }
            // The title row shows the device alias and the second row shows the model, both read
            // from getAliDeviceVo.
            tvSetDeviceName.setText(mWifiDevice.getAliDeviceVo().getDeviceAlias());
            tvDeviceNo.setText(mWifiDevice.getAliDeviceVo().getModel());
        }
        // Every id here must exist in activity_wifi_device_set. findViewById would return null for
        // a missing one, and setOnClickListener would then throw.
        int[] resId = {R.id.tv_set_device_name, R.id.layout_name, R.id.layout_sub_user_list, R.id.layout_log,
                R.id.layout_share, R.id.imgbtn_delete, R.id.btn_delete, R.id.layout_delete, R.id.tv_check_update,
                R.id.img_check_update, R.id.layout_device_check_update, R.id.layout_bind_camera};

        for (int i = 0; i < resId.length; i++) {
            // Each view gets its own dispatcher, built with this activity and the constant 10.
            findViewById(resId[i]).setOnClickListener(
                    new ActivityClickDispatcher(WifiDeviceSetActivity.this, 10));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so the dot is re-evaluated when the user comes back from
        // another screen. A value of 1 shows it; any other value hides it.
        if (AppConstants.UPDATA_LEVEL == 1) {
            viewDots.setVisibility(View.VISIBLE);
        } else {
            viewDots.setVisibility(View.GONE);
        }
    }


    /**
     * On view clicked.
     *
     * @param view the view
     */
    public void onViewClicked(View view) {
        // Chooses the action by the id of the clicked view. Ids outside the branches below do
        // nothing.
        int i = view.getId();
        if (i == R.id.tv_set_device_name || i == R.id.layout_name) {
            // Dismisses any dialog that is already open, so two never stack.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            String deviceName = mWifiDevice.getAliDeviceVo().getDeviceAlias();
            // Opens the dialog in mode 0, prefilled with the current alias, with
            // WifiDeviceSetDialogListener handling its result.
            mSetDialog = new DeviceOptionDialog(0, deviceName,
                    WifiDeviceSetActivity.this, R.style.DialogTheme,
                    new WifiDeviceSetDialogListener(WifiDeviceSetActivity.this));
            mSetDialog.setCancelable(true);
            // The dialog can be closed with Back but not by tapping outside it.
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (i == R.id.layout_sub_user_list) {
            Intent intent = new Intent(WifiDeviceSetActivity.this, SubUserListActivity.class);
            if (deviceType.equals("WIFI_SS") || "WIFI_SS86".equals(deviceType)
                    || "WIFI_SSMINI".equals(deviceType) || "WIFI_SSUS".equals(deviceType)) {
                intent.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
            }
            // The sub-user screen always receives the fixed type "WIFI_DEVICE", while the log
            // screen below receives the real deviceType.
            intent.putExtra("deviceType", "WIFI_DEVICE");
            startActivity(intent);
        } else if (i == R.id.layout_log) {
            Intent intent = new Intent(WifiDeviceSetActivity.this, WifiDeviceOptRecordActivity.class);
            if (deviceType.equals("WIFI_SS") || "WIFI_SS86".equals(deviceType)
                    || "WIFI_SSMINI".equals(deviceType) || "WIFI_SSUS".equals(deviceType)) {
                intent.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
            }
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (i == R.id.layout_share) {
            try {
                // For example, userId 42 and device id 17 of type WIFI_SS give
                // {"userId":42,"time":<seconds>,"deviceType":"WIFI_SS","wifiDeviceId":"17","language":<code>}.
                // The id is appended to "" so it is stored as a string.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId",userId);
                jsonObject.put("time", TimeUtils2.currentTimeSeconds());
                jsonObject.put("deviceType", deviceType);
                if ("WIFI_SS".equals(deviceType) || "WIFI_SS86".equals(deviceType)
                        || "WIFI_SSMINI".equals(deviceType) || "WIFI_SSUS".equals(deviceType)) {
                    jsonObject.put("wifiDeviceId", mWifiDevice.getAliDeviceVo().getId() + "");
                    jsonObject.put("language", MultiLanguageUtil.getLanguageCode());
                }

                // The JSON text is handed to ShareQrCodeActivity as the "shareJson" extra.
                String jsonString = jsonObject.toString();
                Intent intent = new Intent(WifiDeviceSetActivity.this, ShareQrCodeActivity.class);
                intent.putExtra("shareJson", jsonString);
                intent.putExtra("deviceType", deviceType);
                startActivity(intent);
            } catch (Exception e) {
                CameraLogUtils.logExceptionDebug(e, new StringBuilder("Exception: "), TAG);
            }
        } else if (i ==R.id.imgbtn_delete || i == R.id.btn_delete || i == R.id.layout_delete) {
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // The delete dialog uses mode 1 with empty text, and DeviceSetDialogClickListener3
            // handles its result.
            mSetDialog = new DeviceOptionDialog(1, "",
                    WifiDeviceSetActivity.this, R.style.DialogTheme,
                    new DeviceSetDialogClickListener3(WifiDeviceSetActivity.this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (i == R.id.tv_check_update
                || i == R.id.img_check_update
                || i == R.id.layout_device_check_update) {
            Intent intent = new Intent(WifiDeviceSetActivity.this, FirmwareUpdatesActivity.class);
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        }else if(i == R.id.layout_bind_camera){
            // This row is made visible only for primary users of the four parsed types, where
            // mWifiDevice is set.
            Intent intent = new Intent(WifiDeviceSetActivity.this, DeviceBindCameraActivity.class);
            intent.putExtra("deviceId", mWifiDevice.getAliDeviceVo().getId());
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        }


    }

    /**
     * The static accessors take the instance explicitly and read or write its private fields
     * directly.
     */
    public static void setAlertName(WifiDeviceSetActivity props, String alertName) {
        props.alertName = alertName;
    }

    public static String getAlertName(WifiDeviceSetActivity props) {
        return props.alertName;
    }

    public static Handler getHandler(WifiDeviceSetActivity props) {
        return props.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(WifiDeviceSetActivity props) {
        return props.mSetDialog;
    }

    public static SharedPreferences.Editor getEditor(WifiDeviceSetActivity props) {
        return props.editor;
    }

    public static String getDeviceType(WifiDeviceSetActivity props) {
        return props.deviceType;
    }

    public static WifiDevice getWifiDevice(WifiDeviceSetActivity props) {
        return props.mWifiDevice;
    }

    public static long getUserId(WifiDeviceSetActivity props) {
        return props.userId;
    }

    public static String getToken(WifiDeviceSetActivity props) {
        return props.token;
    }

    public static TextView getTvSetDeviceName(WifiDeviceSetActivity props) {
        return props.tvSetDeviceName;
    }
}
