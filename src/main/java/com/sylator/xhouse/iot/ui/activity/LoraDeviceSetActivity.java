/*
 * Shows and edits the settings of one LoRa device, using values passed in the launching intent
 * plus the user id and token kept in the "xhouseiot" preferences. onCreate fills the labels, picks
 * which rows are visible from primaryUser and deviceType, and gives each clickable view a
 * ViewClickListener. Clicks land in handleClick, which either opens another screen with the
 * device's ids as extras or opens a DeviceOptionDialog for renaming, editing the place or
 * deleting. At most one such dialog is held at a time, in mSetDialog. The static getters and
 * setters give code outside the class access to the private fields, views, handler and dialog.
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
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringBuilderUtils;
import android.app.Dialog;

public class LoraDeviceSetActivity extends BaseActivity {
    private TextView tvSetDeviceName;
    private LinearLayout layoutName;
    private TextView tvDeviceNo;
    private TextView tvBattery;
    private TextView tvAddress;
    private LinearLayout layoutAddress;
    private LinearLayout layoutSubUserList;
    private LinearLayout layoutShare;
    private LinearLayout layoutLog;
    private LinearLayout layoutBingHost;
    private LinearLayout layoutBingAlarm;
    private LinearLayout layoutBindCamera;
    private LinearLayout layoutBingDevice;
    private LinearLayout layoutRing;
    private LinearLayout layoutUserManual;
    private LinearLayout layoutIconSelect;
    private long userId;
    private String token;
    private Gson mGson;
    private long deviceId;
    private long loraHostId;
    private String battery;
    /**
     * Built once per activity instance with a reference to it, and handed out through getHandler.
     */
    private Handler mHandler = new LoraDeviceSetHandler2(this);
    private SharedPreferences sp;

    /**
     * Zero or null means the current user is not the primary user of the device; set from the
     * intent in onCreate and used there to choose which rows show.
     */
    private Integer primaryUser = 0;
    private String model;
    private String deviceType;
    private String icon;
    private String place;
    private String deviceNo;
    private String alias;

    /**
     * Nothing in this class assigns these two; they are read and written only through the static
     * accessors.
     */
    private String alertName;
    private String alertPlace;

    /**
     * The option dialog currently on screen, or null; handleClick replaces it whenever it opens a
     * new one.
     */
    private DeviceOptionDialog mSetDialog;
    private SharedPreferences.Editor editor;
    /**
     * Passed through unchanged to SetLoraAlarmTypeActivity; both default to 0 when the intent
     * lacks them.
     */
    private int loraAlarmType;
    private int loraAlarmTime;

    public static final int ZERO = 0x00000000;

    // Dispatches clicks from the settings views
    public static void handleClick(LoraDeviceSetActivity activity, View view) {
        // Matches the clicked view's id against each row, so a text view and its surrounding
        // layout trigger the same action.
        int id = view.getId();
        if (id == R.id.tv_set_device_name || id == R.id.layout_name) {
            // Any dialog still held is dismissed and dropped first, so opening a new one never
            // leaves an older window on screen.
            if (activity.mSetDialog != null) {
                activity.mSetDialog.dismiss();
                activity.mSetDialog = null;
            }
            // The current alias is passed in as the dialog's starting value, and the listener gets
            // the activity so it can reach its fields.
            activity.mSetDialog = new DeviceOptionDialog(38, activity.alias, activity, R.style.DialogTheme,
                    new LoraDeviceSetDialogListener(activity));
            activity.mSetDialog.setCancelable(true);
            // Back dismisses the dialog, but a tap outside it does not.
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        } else if (id == R.id.tv_address || id == R.id.layout_address) {
            if (activity.mSetDialog != null) {
                activity.mSetDialog.dismiss();
                activity.mSetDialog = null;
            }
            // Same pattern as renaming, seeded with the current place instead of the alias.
            activity.mSetDialog = new DeviceOptionDialog(17, activity.place, activity, R.style.DialogTheme,
                    new PlaceEditDialogListener(activity));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        } else if (id == R.id.layout_icon_select) {
            Intent intent = new Intent(activity, LoraImgSelectActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("icon", activity.icon);
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        } else if (id == R.id.layout_sub_user_list) {
            Intent intent = new Intent(activity, SubUserListActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        } else if (id == R.id.layout_share) {
            // Builds the JSON that ShareQrCodeActivity receives as text.
            try {
                JSONObject object = new JSONObject();
                object.put("userId", activity.userId);
                object.put("time", TimeUtils2.currentTimeSeconds());
                object.put("deviceType", activity.deviceType);
                object.put("deviceId", activity.deviceId);
                // loraHostId and the single entry of loraDeviceIds go in as strings while deviceId
                // stays a number; for deviceId 42 and host 7 the object holds deviceId 42,
                // loraHostId "7" and loraDeviceIds ["42"].
                object.put("loraHostId", "" + activity.loraHostId);
                JSONArray array = new JSONArray();
                array.put("" + activity.deviceId);
                object.put("loraDeviceIds", array);
                object.put("language", MultiLanguageUtil.getLanguageCode());
                Intent intent = new Intent(activity, ShareQrCodeActivity.class);
                intent.putExtra("shareJson", object.toString());
                intent.putExtra("deviceType", activity.deviceType);
                activity.startActivity(intent);
            } catch (Exception e) {
                // If building the JSON fails, the error is logged and no share screen opens.
                CameraLogUtils.logError(e, new StringBuilder("Exception: "), activity.TAG);
            }
        } else if (id == R.id.layout_log) {
            Intent intent = new Intent(activity, LoraDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        } else if (id == R.id.layout_bing_device) {
            Intent intent = new Intent(activity, LoraDeviceListActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            // Also passes the device id as text under the hornId key.
            intent.putExtra("hornId", StringBuilderUtils.appendLong(new StringBuilder(), activity.deviceId, ""));
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        } else if (id == R.id.layout_bing_host) {
            Intent intent = new Intent(activity, LoraHostListActivity.class);
            // The host list screen receives the device id under loraDeviceId, not deviceId,
            // together with the current host id and device number.
            intent.putExtra("loraDeviceId", activity.deviceId);
            intent.putExtra("loraHostId", activity.loraHostId);
            intent.putExtra("deviceNo", activity.deviceNo);
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        } else if (id == R.id.layout_bing_alarm) {
            Intent intent = new Intent(activity, LoraHornListActivity.class);
            intent.putExtra("loraDeviceId", activity.deviceId);
            intent.putExtra("loraHostId", activity.loraHostId);
            activity.startActivity(intent);
        } else if (id == R.id.layout_ring) {
            Intent intent = new Intent(activity, SetLoraAlarmTypeActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("loraAlarmType", activity.loraAlarmType);
            intent.putExtra("loraAlarmTime", activity.loraAlarmTime);
            activity.startActivity(intent);
        } else if (id == R.id.tv_user_manual || id == R.id.img_user_manual || id == R.id.layout_user_manual) {
            Bundle bundle = new Bundle();
            bundle.putString("web_title", activity.getString(R.string.wifilcp_set_txt_user_manual));
            // Language type 2 selects one help page; every other language type gets the other one.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                bundle.putString("web_url", "http://docs.example/download/app/help-list-zh.html");
            } else {
                bundle.putString("web_url", "http://docs.example/download/app/help-list-en.html");
            }
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (id == R.id.imgbtn_delete || id == R.id.btn_delete || id == R.id.layout_delete) {
            if (activity.mSetDialog != null) {
                activity.mSetDialog.dismiss();
                activity.mSetDialog = null;
            }
            // The delete confirmation starts with an empty value and reports to
            // LoraDeviceDeleteListener.
            activity.mSetDialog = new DeviceOptionDialog(1, "", activity, R.style.DialogTheme,
                    new LoraDeviceDeleteListener(activity));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        } else if (id == R.id.layout_bind_camera) {
            Intent intent = new Intent(activity, DeviceBindCameraActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.deviceType);
            activity.startActivity(intent);
        }
    }

    public static String getAlertName(LoraDeviceSetActivity activity) {
        // Plain field accessors follow; they only read or assign the named field of the given
        // activity.
        return activity.alertName;
    }

    public static String getAlertPlace(LoraDeviceSetActivity activity) {
        return activity.alertPlace;
    }

    public static String getAlias(LoraDeviceSetActivity activity) {
        return activity.alias;
    }

    public static long getDeviceId(LoraDeviceSetActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(LoraDeviceSetActivity activity) {
        return activity.deviceType;
    }

    public static Handler getHandler(LoraDeviceSetActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(LoraDeviceSetActivity activity) {
        return activity.mSetDialog;
    }

    public static String getPlace(LoraDeviceSetActivity activity) {
        return activity.place;
    }

    public static String getToken(LoraDeviceSetActivity activity) {
        return activity.token;
    }

    public static TextView getTvAddress(LoraDeviceSetActivity activity) {
        return activity.tvAddress;
    }

    public static TextView getTvSetDeviceName(LoraDeviceSetActivity activity) {
        return activity.tvSetDeviceName;
    }

    public static long getUserId(LoraDeviceSetActivity activity) {
        return activity.userId;
    }

    public static void setAlertName(LoraDeviceSetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    public static void setAlertPlace(LoraDeviceSetActivity activity, String alertPlace) {
        activity.alertPlace = alertPlace;
    }

    public static void setAlias(LoraDeviceSetActivity activity, String alias) {
        activity.alias = alias;
    }

    public static void setPlace(LoraDeviceSetActivity activity, String place) {
        activity.place = place;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_device_set);
        tvSetDeviceName = findViewById(R.id.tv_set_device_name);
        layoutName = findViewById(R.id.layout_name);
        tvDeviceNo = findViewById(R.id.tv_device_no);
        tvBattery = findViewById(R.id.tv_battery);
        tvAddress = findViewById(R.id.tv_address);
        layoutAddress = findViewById(R.id.layout_address);
        layoutSubUserList = findViewById(R.id.layout_sub_user_list);
        layoutShare = findViewById(R.id.layout_share);
        layoutLog = findViewById(R.id.layout_log);
        layoutBingHost = findViewById(R.id.layout_bing_host);
        layoutBingAlarm = findViewById(R.id.layout_bing_alarm);
        layoutRing = findViewById(R.id.layout_ring);
        layoutUserManual = findViewById(R.id.layout_user_manual);
        layoutIconSelect = findViewById(R.id.layout_icon_select);
        layoutBingDevice = findViewById(R.id.layout_bing_device);
        layoutBindCamera = findViewById(R.id.layout_bind_camera);
        Intent intent = getIntent();
        alias = intent.getStringExtra("alias");
        // Missing numeric extras default to 0 and missing strings to null.
        deviceId = intent.getLongExtra("deviceId", 0);
        loraHostId = intent.getLongExtra("loraHostId", 0);
        primaryUser = intent.getIntExtra("primaryUser", 0);
        deviceType = intent.getStringExtra("deviceType");
        model = intent.getStringExtra("model");
        battery = intent.getStringExtra("battery");
        icon = intent.getStringExtra("icon");
        place = intent.getStringExtra("place");
        deviceNo = intent.getStringExtra("deviceNo");

        loraAlarmType = intent.getIntExtra("loraAlarmType", 0);
        loraAlarmTime = intent.getIntExtra("loraAlarmTime", 0);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // userId stays 0 when no id is stored; a stored value that is not a number makes parseLong
        // throw.
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        // serializeNulls keeps null fields in Gson's output instead of omitting them.
        builder.serializeNulls();
        this.mGson = builder.create();
        registerBack();
        setBarTitle(getString(R.string.add_group_txt_title_set));

        // The device number row shows the model extra, not deviceNo.
        tvDeviceNo.setText(model);
        tvSetDeviceName.setText(alias);
        tvAddress.setText(place);

        // Null, the text "null" and "NORMAL" count as normal battery; any other value, for example
        // "LOW" or an empty string, shows the low battery text.
        if (this.battery == null || "null".equals(this.battery) || "NORMAL".equals(this.battery)) {
            tvBattery.setText(R.string.lora_host_detail_txt_battery_normal);
        } else {
            tvBattery.setText(R.string.lora_host_detail_txt_battery_low);
        }

        // Unboxing primaryUser only happens after the null check, so a null value takes this
        // branch instead of throwing.
        if (primaryUser == null || primaryUser == ZERO) {
            // Non-primary users lose host, alarm, ring, share and sub-user rows; only LORA_DM
            // devices also get icon selection.
            if ("LORA_DM".equals(deviceType)) {
                layoutIconSelect.setVisibility(View.VISIBLE);
            }
            layoutBingHost.setVisibility(View.GONE);
            layoutBingAlarm.setVisibility(View.GONE);
            layoutRing.setVisibility(View.GONE);
            layoutShare.setVisibility(View.GONE);
            layoutSubUserList.setVisibility(View.GONE);
        } else {//是主用户
            layoutBindCamera.setVisibility(View.VISIBLE);
            // For LORA_AH the alarm row is hidden and host, bound device and ring rows are shown;
            // LORA_JS_SM18L gets the same and then has bound device and ring hidden again, leaving
            // only the host row.
            if("LORA_AH".equals(deviceType)
                    || TextUtils.equals(deviceType, "LORA_JS_SM18L")
            ){
                layoutBingAlarm.setVisibility(View.GONE);
                layoutBingHost.setVisibility(View.VISIBLE);
                layoutBingDevice.setVisibility(View.VISIBLE);
                layoutRing.setVisibility(View.VISIBLE);
                if(TextUtils.equals(deviceType, "LORA_JS_SM18L")
                         ){
                    layoutBingDevice.setVisibility(View.GONE);
                    layoutRing.setVisibility(View.GONE);
                }
            }else {
                // Other primary-user device types hide the ring row, and LORA_DM also shows icon
                // selection.
                if("LORA_DM".equals(deviceType)) {
                     layoutIconSelect.setVisibility(View.VISIBLE);
                }
                layoutRing.setVisibility(View.GONE);
            }
        }

        // Every id here gets its own ViewClickListener built with this activity and 24, so all of
        // them are routed through the same click handling.
        int[] viewIds = {
                R.id.layout_bind_camera,
                R.id.tv_set_device_name,
                R.id.layout_name,
                R.id.tv_address,
                R.id.layout_address,
                R.id.layout_icon_select,
                R.id.layout_sub_user_list,
                R.id.layout_share,
                R.id.layout_log,
                R.id.layout_bing_host,
                R.id.layout_bing_alarm,
                R.id.layout_ring,
                R.id.tv_user_manual,
                R.id.img_user_manual,
                R.id.layout_user_manual,
                R.id.imgbtn_delete,
                R.id.btn_delete,
                R.id.layout_delete,
                R.id.layout_bing_device
        };
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(new ViewClickListener(this, 24));
        }
    }

    public static Dialog getProgressDialog(LoraDeviceSetActivity activity) {
        // Returns the dialog field inherited from BaseActivity.
        return activity.dialog;
    }

    public static String getNewName(LoraDeviceSetActivity activity) {
        // Returns alertName, the same field getAlertName reads.
        return activity.alertName;
    }

    public static String getNewRemark(LoraDeviceSetActivity activity) {
        // Returns alertPlace, the same field getAlertPlace reads.
        return activity.alertPlace;
    }

    public static String getDeviceName(LoraDeviceSetActivity activity) {
        // getDeviceName and setDeviceName work on alias, like getAlias and setAlias.
        return activity.alias;
    }

    public static void setDeviceName(LoraDeviceSetActivity activity, String value) {
        activity.alias = value;
    }

    public static String getRemark(LoraDeviceSetActivity activity) {
        // getRemark and setRemark work on place, and getTvRemark returns the address label.
        return activity.place;
    }

    public static void setRemark(LoraDeviceSetActivity activity, String value) {
        activity.place = value;
    }

    public static TextView getTvDeviceName(LoraDeviceSetActivity activity) {
        return activity.tvSetDeviceName;
    }

    public static TextView getTvRemark(LoraDeviceSetActivity activity) {
        return activity.tvAddress;
    }
}
