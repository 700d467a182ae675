/*
 * Drives the settings screen for a LoRa host device. onCreate reads the device details from the
 * launching Intent and the signed-in user's id and token from SharedPreferences, then shows or
 * hides setting rows from the primary-user flag and a JSON list of menu codes. Every registered
 * row is routed through the static handleClick, which opens another screen with the device id and
 * type as extras, opens a DeviceOptionDialog, or starts a request whose result returns through
 * mHandler. Static getters and setters expose private state, such as the token, push flag and
 * single dialog field, to objects built with the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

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
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

/**
 * Almost every handler and accessor is static and takes the activity as an argument, so state is
 * always read from the instance passed in rather than from this.
 */
public class LoraHostSetActivity extends BaseActivity {
    private TextView tvSetDeviceName, tvDeviceNo, tvAlarmPhoneStatue, tvDeviceNunmber,tvAlarmEmailStatue,tvAlarmStatue;
    private LinearLayout layoutPush, layoutPrimary1, layoutUserManual, layoutCheckUpdate, layoutGsmloraPhoneReceive,layoutGsmloraEmail,layout_transfer_manager, layoutBindCamera, layoutGsmloraAlarm, layoutPhone, layoutDeviceNo, layoutSmsDialarm, layoutMessageRecord, layoutDeviceNoclose, layoutSubUserList, layoutShare, layoutProtectionPlan, layoutBindRecharge,layoutRfGatewayRecover,  layoutSmsFrequency, layoutDeviceStatus, layoutLog, layoutOfflineRemind;
    private TextView tvVersion, tvRfGatewayRecover,tvLayoutOfflineRemind;
    /**
     * Firmware version from the Intent, shown as plain text in the version row.
     */
    private String version;
    private View viewRfgatewayRecovery;
    private ImageView imgPush;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private DeviceOptionDialog mSetDialog;
    /**
     * alias seeds the rename dialog, gsmNumber seeds the phone dialog, and model is forwarded as
     * the device number to the recovery screen; all come from Intent extras and may be null if the
     * caller omits them.
     */
    private String deviceType, alias, alertName, gsmNumber, model, token;
    /**
     * deviceId defaults to 0 when the extra is missing; userId stays 0 when SharedPreferences
     * holds no user id.
     */
    private long deviceId, userId;
    /**
     * Current push state as received from the Intent (0 when absent); the push toggle reads it to
     * choose which value to send, and setIsPush lets other code update it.
     */
    private Integer isPush;
    /**
     * Forwarded as an extra to the email alarm screen when its row is tapped.
     */
    Integer isEmailPush;
    /**
     * Forwarded as an extra to the phone alarm screen when its row is tapped.
     */
    Integer isSmsPhonePush;
    private Integer primaryUser;
    private Gson mGson;
    String menuCodeListStr;
    /**
     * Network mode from the Intent; a value of 1 makes each GSM-dependent row show a toast instead
     * of opening its screen.
     */
    int netMode ;
    /**
     * Static, so the value is shared by every instance and survives between screens; onCreate
     * overwrites it from the Intent, and onResume reads it to label the alarm row (0 shows the
     * closed text, anything else the on text).
     */
    public static Integer AlarmReceive;
    /**
     * Created at construction with a reference to this activity; every ApiRequests call in this
     * class passes it so responses arrive on this handler.
     */
    private Handler mHandler = new LoraHostSetHandler(this);

    /**
     * Updates only the stored flag; the push icon is changed separately by the click handler or
     * through getImgPush.
     */
    public static void setIsPush(LoraHostSetActivity instance, Integer isPush) {
        instance.isPush = isPush;
    }

    /**
     * Opens the share menu screen with a device JSON supplied by the caller, plus this host's menu
     * codes and device type so that screen can apply the same permissions.
     */
    public static void openShareMenuCodeList(LoraHostSetActivity instance, String deivcesJson) {
        Intent intent = new Intent(instance, ShareMenuCodeListActivity.class);
        intent.putExtra("deivcesJson", deivcesJson);
        intent.putExtra("menuCodeListStr", instance.menuCodeListStr);
        intent.putExtra("deviceType", instance.deviceType);
        instance.startActivity(intent);
    }

    /**
     * Builds a share request for the whole host: current user, time in seconds, device type, host
     * id under loraHostId and the app language, then opens the share screen with shareType
     * "isHost". A JSON error is logged and no screen opens.
     */
    public static void shareAsHost(LoraHostSetActivity instance) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", instance.userId);
            jsonObject.put("time", TimeUtils2.currentTimeSeconds());
            jsonObject.put("deviceType", instance.deviceType);
            jsonObject.put("loraHostId", instance.deviceId);
            jsonObject.put("language", MultiLanguageUtil.getLanguageCode());
            Intent intent = new Intent(instance, ShareMenuCodeListActivity.class);
            intent.putExtra("shareJson", jsonObject.toString());
            intent.putExtra("deviceType", instance.deviceType);
            intent.putExtra("menuCodeListStr", instance.menuCodeListStr);
            intent.putExtra("shareType", "isHost");
            instance.startActivity(intent);
        } catch (Exception e) {
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("Exception: "), instance.TAG);
        }
    }

    /**
     * Dispatches on the clicked view's id; several ids map to one action (text, icon and row of
     * the same item), so any of them behaves the same. An id not listed does nothing.
     */
    public static void handleClick(LoraHostSetActivity instance, View v) {
        final int i = v.getId();
        if (i == R.id.tv_set_device_name || i == R.id.layout_name) {
            // Only one DeviceOptionDialog is kept in mSetDialog, shared by the rename, delete and
            // phone dialogs; any open one is dismissed first so it is not leaked when the field is
            // replaced.
            if (instance.mSetDialog != null) {
                instance.mSetDialog.dismiss();
                instance.mSetDialog = null;

            }
            // The rename dialog is seeded with the current alias; its listener receives the
            // activity and can update alias and the name view through the static setters and
            // getters.
            instance.mSetDialog = new DeviceOptionDialog(38, instance.alias, instance, R.style.DialogTheme, new LoraHostSetDialogListener(instance));
            instance.mSetDialog.setCancelable(true);
            instance.mSetDialog.setCanceledOnTouchOutside(false);
            instance.mSetDialog.show();

        } else if (i == R.id.layout_add_desktop) {
            // Uses the name currently displayed rather than the alias field, so a rename already
            // applied to the view is reflected in the shortcut label.
            ValueAndMediaSteps.pinDeviceShortcut(instance, instance.deviceId, instance.tvSetDeviceName.getText().toString(), String.valueOf(instance.deviceId));
        } else if (i == R.id.layout_transfer_manager) {
            ShareRfDevices shareRfDevices = null;
            try {
                shareRfDevices = new ShareRfDevices();
                // The transfer payload uses the host id for both deviceId and hostId, and the
                // current user for both userId and oldPrimaryUserId, since the signed-in user is
                // the one handing the host over.
                shareRfDevices.setDeviceType("LORA_TRANSFER");
                shareRfDevices.setDeviceId(instance.deviceId+"");
                shareRfDevices.setHostId(instance.deviceId+"");
                shareRfDevices.setUserId(instance.userId);
                shareRfDevices.setOldPrimaryUserId(instance.userId);
                shareRfDevices.setTime(TimeUtils2.currentTimeSeconds());
                // mGson serializes nulls, so unset fields of ShareRfDevices still appear in the
                // JSON as null.
                String shareJson = instance.mGson.toJson(shareRfDevices);
                // If serialization yields nothing, the tap is ignored without any message to the
                // user.
                if (null == shareJson || "".equals(shareJson)) {
                    return;
                }
                Intent intent = new Intent(instance, ShareQrCodeActivity.class);
                Log.e("shareJson",shareJson);
                intent.putExtra("shareJson", shareJson);
                intent.putExtra("deviceID", instance.deviceId);
                instance.startActivity(intent);
            } catch (Exception e){
                Log.e(instance.TAG,e.getMessage());
            }

        } else if (i == R.id.img_push || i == R.id.layout_push) {
            // Sends the opposite of the stored state: with isPush 0 it requests 1 and shows the
            // open icon, otherwise it requests 0 and the close icon. The icon changes before the
            // server answers; isPush itself is not changed here.
            if (instance.isPush == 0) {//开启
                ApiRequests.setLoraPush(instance, instance.token, instance.userId, instance.deviceId, 1, instance.mHandler, instance.TAG);
                instance.imgPush.setImageResource(R.mipmap.open);
            } else {
                ApiRequests.setLoraPush(instance, instance.token, instance.userId, instance.deviceId, 0, instance.mHandler, instance.TAG);
                instance.imgPush.setImageResource(R.mipmap.close);
            }
        } else if (i == R.id.layout_sub_user_list) {
            Intent intent = new Intent(instance, SubUserListActivity.class);
            intent.putExtra("deviceId", instance.deviceId);
            intent.putExtra("deviceType", instance.deviceType);
            instance.startActivity(intent);
        } else if (i == R.id.layout_share) {
            JSONObject json = new JSONObject();
            try {
                json.put("userId", instance.userId);
                json.put("deviceId", instance.deviceId + "");
                // The sub-device list for this host is queried first; the result arrives on
                // mHandler, which decides what happens next, for example opening the share menu.
                ApiRequests.postJsonRequest(instance.userId, instance.token, instance.mHandler, instance, "lora/queryUserLoraSubDevices", 10, 11, json.toString(), instance.TAG);
            } catch (Exception e) {
                // A failure while building the JSON is reported to the handler with 11, the same
                // second code passed to the request, so the handler treats it on that path.
                CommonUtils.sendHandlerMessage(instance.mHandler, e.getMessage(), 11);
            }
        } else if (i == R.id.layout_protection_plan) {
            Intent intent = new Intent(instance, LoraDefenceTasksActivity.class);
            intent.putExtra("deviceId", instance.deviceId);
            intent.putExtra("deviceType", instance.deviceType);
            instance.startActivity(intent);
        } else if (i == R.id.layout_log) {
            Intent intent = new Intent(instance, LoraDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", instance.deviceId);
            intent.putExtra("deviceType", instance.deviceType);
            instance.startActivity(intent);
        } else if (i == R.id.layout_message_record) {//gsm屏蔽
            // With netMode 1 the message log is blocked by a toast; any other value, including the
            // default 0, opens the screen.
            if(instance.netMode ==1){
                instance.showToastShort(instance.getResources().getString(R.string.lora_gsm_host_no4g));
            }else {
                Intent intent = new Intent(instance, DeviceMsgRecordActivity.class);
                intent.putExtra("deviceId", instance.deviceId);
                intent.putExtra("deviceType", instance.deviceType);
                instance.startActivity(intent);
            }
        } else if (i == R.id.tv_user_manual || i == R.id.img_user_manual || i == R.id.layout_user_manual) {
            Bundle bundle = new Bundle();
            bundle.putString("web_title", instance.getString(R.string.wifilcp_set_txt_user_manual));
            // Language type 2 selects the first help page and any other value the second; the page
            // title is the localized user manual string.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                bundle.putString("web_url", "http://saasiot.vendor.example/download/app/help-list-zh.html");
            } else {
                bundle.putString("web_url", "http://saasiot.vendor.example/download/app/help-list-en.html");
            }
            Intent intent = new Intent(instance, WebViewActivity.class);
            intent.putExtras(bundle);
            instance.startActivity(intent);
        } else if (i == R.id.tv_check_update || i == R.id.img_check_update || i == R.id.layout_check_update) {
            Intent intent = new Intent(instance, FirmwareUpdatesActivity.class);
            // The firmware screen always receives the fixed type "LORA_HOST", whatever deviceType
            // holds.
            intent.putExtra("deviceType", "LORA_HOST");
            instance.startActivity(intent);
        } else if (i == R.id.imgbtn_delete || i == R.id.btn_delete || i == R.id.layout_delete) {
            if (instance.mSetDialog != null) {
                instance.mSetDialog.dismiss();
                instance.mSetDialog = null;
            }
            // The delete confirmation uses the same dialog field as the rename dialog, with an
            // empty initial text and its own listener.
            instance.mSetDialog = new DeviceOptionDialog(1, "", instance, R.style.DialogTheme, new LoraHostSetDialogListener3(instance));
            instance.mSetDialog.setCancelable(true);
            instance.mSetDialog.setCanceledOnTouchOutside(false);
            instance.mSetDialog.show();
        } else if (i == R.id.layout_rfgateway_recovery || i == R.id.tv_rfgateway_recovery) {
            Intent intent = new Intent(instance, RfHostRecoveryActivity.class);
            intent.putExtra("deviceId", instance.deviceId);
            intent.putExtra("deviceType", instance.deviceType);
            // The recovery screen gets the model string from the Intent under the key deviceNo.
            intent.putExtra("deviceNo", instance.model);
            instance.startActivity(intent);
        } else if(i == R.id.layout_bind_camera){
            Intent intent = new Intent(instance, DeviceBindCameraActivity.class);
            intent.putExtra("deviceId", instance.deviceId);
            intent.putExtra("deviceType", instance.deviceType);
            instance.startActivity(intent);
        } else if(i == R.id.layout_gsmlora_alarm){//gsm屏蔽
            if(instance.netMode ==1){
                instance.showToastShort(instance.getResources().getString(R.string.lora_gsm_host_no4g));
            }else {
                Intent intent = new Intent(instance, GsmLoraAlarmSetActivity.class);
                intent.putExtra("deviceId", instance.deviceId);
                intent.putExtra("deviceType", instance.deviceType);
                instance.startActivity(intent);
            }
        } else if(i == R.id.layout_device_status){
            Intent intent = new Intent(instance, LoraDeviceStatusCheckActivity.class);
            intent.putExtra("deviceId", instance.deviceId);
            intent.putExtra("deviceType", instance.deviceType);
            instance.startActivity(intent);
        } else if(i == R.id.layout_phone){//gsm屏蔽
            if(instance.netMode ==1){
                instance.showToastShort(instance.getResources().getString(R.string.lora_gsm_host_no4g));
            }else {
                if (instance.mSetDialog != null) {
                    instance.mSetDialog.dismiss();
                    instance.mSetDialog = null;

                }
                // The phone dialog is seeded with the stored GSM number; its listener can write
                // back through setGsmNumber and getTvDeviceNunmber.
                instance.mSetDialog = new DeviceOptionDialog(22, instance.gsmNumber, instance, R.style.DialogTheme, new LoraHostSetDialogListener2(instance));
                instance.mSetDialog.setCancelable(true);
                instance.mSetDialog.setCanceledOnTouchOutside(false);
                instance.mSetDialog.show();
            }
        } else if(i == R.id.layout_bind_recharge){
            // The recharge screen is opened without any device extras.
            instance.startActivity(new Intent(instance, RechargeCenterActivity.class));
        }else if(i == R.id.layout_offline_remind){
            Intent intent = new Intent(instance, LoraOffLineRemindActivity.class);
            intent.putExtra("deviceId", instance.deviceId);
            intent.putExtra("deviceType", instance.deviceType);
            instance.startActivity(intent);
        }else if(i == R.id.layout_sms_frequency){//gsm屏蔽
            if(instance.netMode ==1){
                instance.showToastShort(instance.getResources().getString(R.string.lora_gsm_host_no4g));
            }else {
                Intent intent = new Intent(instance, LoraSmsFrequencyActivity.class);
                intent.putExtra("deviceId", instance.deviceId);
                intent.putExtra("deviceType", instance.deviceType);
                instance.startActivity(intent);
            }
        }else if(i == R.id.layout_device_noclose){
            Intent intent = new Intent(instance, LoraNoCloseRemindActivity.class);
            intent.putExtra("deviceId", instance.deviceId);
            intent.putExtra("deviceType", instance.deviceType);
            instance.startActivity(intent);
        }else if(i == R.id.layout_sms_dialarm){//gsm屏蔽
            if(instance.netMode ==1){
                instance.showToastShort(instance.getResources().getString(R.string.lora_gsm_host_no4g));
            }else {
                Intent intent = new Intent(instance, LoraSetSmsAlarmActivity.class);
                intent.putExtra("deviceId", instance.deviceId);
                intent.putExtra("deviceType", instance.deviceType);
                instance.startActivity(intent);
            }
        }else if(i == R.id.layout_gsmlora_email){
            Intent intent =new Intent(instance, GsmLoraAlarmEmailActivity.class);
            // Both the email and phone alarm screens read their flag under the extra key
            // isSmsPhonePush, each from its own field.
            intent.putExtra("isSmsPhonePush",instance.isEmailPush);
            intent.putExtra("deviceId", instance.deviceId);
            instance.startActivity(intent);
        }else if(i == R.id.layout_gsmlora_phone_receive){//gsm屏蔽
            if(instance.netMode ==1){
                instance.showToastShort(instance.getResources().getString(R.string.lora_gsm_host_no4g));
            }else {
                Intent intent =new Intent(instance, GsmLoraAlarmPhoneActivity.class);
                intent.putExtra("isSmsPhonePush",instance.isSmsPhonePush);
                intent.putExtra("deviceId", instance.deviceId);
                instance.startActivity(intent);
            }
        }
    }

    /**
     * These static accessors let the dialog listeners and handler, which hold the activity, read
     * its private fields; they return the live objects, so changes made through them act on this
     * screen.
     */
    public static String getAlertName(LoraHostSetActivity instance) {
        return instance.alertName;
    }

    public static long getDeviceId(LoraHostSetActivity instance) {
        return instance.deviceId;
    }

    public static String getDeviceType(LoraHostSetActivity instance) {
        return instance.deviceType;
    }

    public static String getGsmNumber(LoraHostSetActivity instance) {
        return instance.gsmNumber;
    }

    public static ImageView getImgPush(LoraHostSetActivity instance) {
        return instance.imgPush;
    }

    public static Integer getIsPush(LoraHostSetActivity instance) {
        return instance.isPush;
    }

    public static Gson getGson(LoraHostSetActivity instance) {
        return instance.mGson;
    }

    public static Handler getHandler(LoraHostSetActivity instance) {
        return instance.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(LoraHostSetActivity instance) {
        return instance.mSetDialog;
    }

    public static String getToken(LoraHostSetActivity instance) {
        return instance.token;
    }

    public static TextView getTvAlarmEmailStatue(LoraHostSetActivity instance) {
        return instance.tvAlarmEmailStatue;
    }

    public static TextView getTvAlarmPhoneStatue(LoraHostSetActivity instance) {
        return instance.tvAlarmPhoneStatue;
    }

    public static TextView getTvDeviceNunmber(LoraHostSetActivity instance) {
        return instance.tvDeviceNunmber;
    }

    public static TextView getTvSetDeviceName(LoraHostSetActivity instance) {
        return instance.tvSetDeviceName;
    }

    public static long getUserId(LoraHostSetActivity instance) {
        return instance.userId;
    }

    /**
     * The setters change only the stored fields; updating the matching text view is left to the
     * caller.
     */
    public static void setAlertName(LoraHostSetActivity instance, String alertName) {
        instance.alertName = alertName;
    }

    public static void setAlias(LoraHostSetActivity instance, String alias) {
        instance.alias = alias;
    }

    public static void setGsmNumber(LoraHostSetActivity instance, String gsmNumber) {
        instance.gsmNumber = gsmNumber;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Calls to findViewById below must come after setContentView, or they would return null
        // for every view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_host_set);

        tvSetDeviceName = (TextView) findViewById(R.id.tv_set_device_name);
        tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        imgPush = (ImageView) findViewById(R.id.img_push);
        layoutPush = (LinearLayout) findViewById(R.id.layout_push);
        layoutPrimary1 = (LinearLayout) findViewById(R.id.layout_primary1);
        layoutUserManual = (LinearLayout) findViewById(R.id.layout_user_manual);
        layoutCheckUpdate = (LinearLayout) findViewById(R.id.layout_check_update);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvAlarmPhoneStatue =  (TextView) findViewById(R.id.tv_alarm_phone_statue);
        layoutGsmloraPhoneReceive = (LinearLayout) findViewById(R.id.layout_gsmlora_phone_receive);
        layoutBindCamera = (LinearLayout) findViewById(R.id.layout_bind_camera);

        viewRfgatewayRecovery = findViewById(R.id.view_rfgateway_recovery);

        tvRfGatewayRecover = (TextView) findViewById(R.id.tv_rfgateway_recovery);
        layoutRfGatewayRecover = (LinearLayout) findViewById(R.id.layout_rfgateway_recovery);

        layoutGsmloraAlarm =  (LinearLayout) findViewById(R.id.layout_gsmlora_alarm);

        layoutDeviceNo = (LinearLayout) findViewById(R.id.layout_device_no);
        tvDeviceNunmber = (TextView) findViewById(R.id.tv_device_nunmber);

        layoutPhone = (LinearLayout) findViewById(R.id.layout_phone);

        tvAlarmStatue = (TextView) findViewById(R.id.tv_alarm_statue);
        layoutOfflineRemind = (LinearLayout) findViewById(R.id.layout_offline_remind);
        layoutDeviceNoclose =  (LinearLayout) findViewById(R.id.layout_device_noclose);
        layoutSmsDialarm = (LinearLayout) findViewById(R.id.layout_sms_dialarm);
        layoutMessageRecord = (LinearLayout) findViewById(R.id.layout_message_record);
        layoutDeviceStatus = (LinearLayout) findViewById(R.id.layout_device_status);
        layoutSmsFrequency = (LinearLayout) findViewById(R.id.layout_sms_frequency);

        tvLayoutOfflineRemind = (TextView) findViewById(R.id.tv_layout_offline_remind);

        layoutSubUserList = (LinearLayout) findViewById(R.id.layout_sub_user_list);

        layoutShare = (LinearLayout) findViewById(R.id.layout_share);
        layoutProtectionPlan = (LinearLayout) findViewById(R.id.layout_protection_plan);
        layoutBindRecharge = (LinearLayout) findViewById(R.id.layout_bind_recharge);
        layoutLog = (LinearLayout) findViewById(R.id.layout_log);
        layout_transfer_manager = (LinearLayout) findViewById(R.id.layout_transfer_manager);
        layoutGsmloraEmail = (LinearLayout) findViewById(R.id.layout_gsmlora_email);
        tvAlarmEmailStatue = (TextView) findViewById(R.id.tv_alarm_email_statue);

        Intent intent = getIntent();
        // deviceId is read with getLongExtra, so the caller must put it as a long; an int extra
        // would be ignored and the default 0 used.
        alias = intent.getStringExtra("alias");
        deviceId = intent.getLongExtra("deviceId", 0);
        netMode = intent.getIntExtra("netMode",0);
        deviceType = intent.getStringExtra("deviceType");
        version = intent.getStringExtra("version");
        gsmNumber = intent.getStringExtra("gsmNumber");//电话
        model = intent.getStringExtra("model");//设备编号

        primaryUser = intent.getIntExtra("primaryUser", 0);
        // Overwrites the static value with this Intent's extra, or 0 if absent, before onResume
        // reads it.
        AlarmReceive = intent.getIntExtra("AlarmReceive", 0);

        isPush = intent.getIntExtra("isPush", 0);
        // userId and token come from app-private preferences, not the Intent; an empty userId
        // string leaves userId at 0, and a missing token is sent as an empty string.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");

        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // The phone number row keeps its layout text when no GSM number was passed.
        if (!TextUtils.isEmpty(gsmNumber)) {
            tvDeviceNunmber .setText(gsmNumber);
        }

        // One Gson instance serves both parsing the menu code list and building the transfer
        // payload.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();

        // HTML characters are written as is, non-static inner classes are skipped, and null fields
        // are written out, so payloads stay literal and complete.
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        registerBack();
        setBarTitle(getString(R.string.add_group_txt_title_set));
        tvDeviceNo.setText(model);
        tvSetDeviceName.setText(alias);
        // A missing or non-1 push value shows the close icon; only exactly 1 shows the open icon.
        if(isPush != null) {
            if (isPush == 1) {
                imgPush.setImageResource(R.mipmap.open);
            } else {
                imgPush.setImageResource(R.mipmap.close);
            }
        }else{
            imgPush.setImageResource(R.mipmap.close);
        }

        Log.e("daozhe","daozhe"+primaryUser);
        // Primary users see the camera binding and recovery rows. Others lose the primary section
        // and update row here, but the menu codes below may show them again; for example
        // primaryUser 0 with ["UPDATA"] hides the update row and then makes it visible.
        if (primaryUser != null && primaryUser !=0){
            layoutBindCamera.setVisibility(View.VISIBLE);
            viewRfgatewayRecovery.setVisibility(View.VISIBLE);
            layoutRfGatewayRecover.setVisibility(View.VISIBLE);
        } else {
            layoutPrimary1.setVisibility(View.GONE);
            layoutCheckUpdate.setVisibility(View.GONE);
        }

        tvVersion.setText(version);

        // A null menu list skips all code handling, leaving visibility as set above and in the
        // layout.
        menuCodeListStr = getIntent().getStringExtra("menuCodeList");
        if (menuCodeListStr != null) {
            layoutPrimary1.setVisibility(View.VISIBLE);
            // The list is parsed with the type from LoraHostListTypeToken; each code can only make
            // rows visible, never hide them, so duplicate or unknown codes have no further effect.
            List<String> menuCodeList = mGson.fromJson(menuCodeListStr, new LoraHostListTypeToken(this).getType());
            for (int i = 0; i < menuCodeList.size(); i++) {
                if (TextUtils.equals(menuCodeList.get(i), "MESSAGE_PUSH")) {
                    layoutPush.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "DEVICE_PHONE")) {
                    layoutPhone.setVisibility(View.VISIBLE);
                }
                // ALARM_RECEIVE shows both the email and phone alarm rows, while ALARM_SMS_RECEIVE
                // and ALARM_EMAIL_RECEIVE each show only one.
                if (TextUtils.equals(menuCodeList.get(i), "ALARM_RECEIVE")) {
                    layoutGsmloraEmail.setVisibility(View.VISIBLE);
                    layoutGsmloraPhoneReceive.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "ALARM_SMS_RECEIVE")) {
                    layoutGsmloraPhoneReceive.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "ALARM_EMAIL_RECEIVE")) {
                    layoutGsmloraEmail.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "OFFLINE_NOTIFY")) {
                    layoutOfflineRemind.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "MESSAGE_LOG")) {
                    layoutMessageRecord.setVisibility(View.VISIBLE);
                }
                // DEVICE_INSPECTION shows the push row, the same row as MESSAGE_PUSH.
                if (TextUtils.equals(menuCodeList.get(i), "DEVICE_INSPECTION")) {
                    layoutPush.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "UNCLOSE_REMIND")) {
                    layoutDeviceNoclose.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "SMS_ALARM")) {
                    layoutSmsDialarm.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "SMS_FREQUENCY")) {
                    layoutSmsFrequency.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "USER_LIST")) {
                    layoutSubUserList.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "SHARE")) {
                    layoutShare.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "DEFENCE_PLAN")) {
                    layoutProtectionPlan.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "LOG")) {
                    layoutLog.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "BIND_CAMERA")) {
                    layoutBindCamera.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "HOST_BACKUP")) {
                    layoutRfGatewayRecover.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(menuCodeList.get(i), "UPDATA")) {
                    layoutCheckUpdate.setVisibility(View.VISIBLE);
                }
            }
        }

        // Each id listed here gets the click listener; an id missing from this array never reaches
        // handleClick, and findViewById must find every one in the layout.
        int[] objIds = {R.id.layout_bind_camera, R.id.layout_phone, R.id.tv_set_device_name, R.id.layout_name, R.id.img_push, R.id.layout_push, R.id.layout_sub_user_list, R.id.layout_share,
                R.id.layout_protection_plan, R.id.layout_log, R.id.tv_user_manual, R.id.img_user_manual, R.id.layout_user_manual,
                R.id.tv_check_update, R.id.img_check_update, R.id.layout_check_update, R.id.imgbtn_delete, R.id.btn_delete, R.id.layout_delete, R.id.layout_rfgateway_recovery
                , R.id.tv_rfgateway_recovery, R.id.layout_gsmlora_alarm,R.id.layout_bind_recharge, R.id.layout_transfer_manager
                , R.id.layout_offline_remind, R.id.layout_device_noclose, R.id.layout_sms_dialarm,R.id.layout_message_record
                ,R.id.layout_device_status,R.id.layout_sms_frequency,R.id.layout_add_desktop,R.id.layout_gsmlora_email,R.id.layout_gsmlora_phone_receive

        };
        // 26 selects this activity's click handling in the shared listener
        for (int objId : objIds) {
            findViewById(objId).setOnClickListener(new ViewClickListener(this, 26));
        }
    }

    @Override
    public final void onResume() {
        // Refreshed on every resume, so a value changed while another screen was in front is shown
        // on return.
        if (AlarmReceive == 0) {
            tvAlarmStatue.setText(getResources().getString(R.string.wifi_smart_btn_close));
        } else {
            tvAlarmStatue.setText(getResources().getString(R.string.gsmlora_on));
        }
        // Requests the current alarm push status each time the screen returns; the reply is
        // handled by mHandler, which can update the email and phone status views.
        ApiRequests.getAlarmPushStatus(this,mHandler,userId,deviceId,token,TAG);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismissing the open dialog before the activity is destroyed keeps its window from
        // leaking.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the same shared field as getSetDialog, so it may hold a rename or phone dialog
     * rather than the delete dialog.
     */
    public static DeviceOptionDialog getDeleteDialog(LoraHostSetActivity activity) {
        return activity.mSetDialog;
    }
}
