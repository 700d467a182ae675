/*
 * Shows a QR code for sharing or transferring a device and sends share requests for a device
 * described by a JSON string. onCreate reads intent extras and stored login data, stamps a fixed
 * validity window into the "shareJson" extra, draws it as a square QR bitmap and adjusts titles
 * and hints by its deviceType. handleScanResult turns a share JSON into a list of device ids and
 * menu codes, then hands them to ApiRequests.shareDevices together with the typed account and
 * mHandler. The static methods take an instance and read or set its private fields from other
 * classes. onCreate must run first, because token, userId, edt_account and the handler it wires up
 * are used by the later calls.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.ShareDeviceVo;
import com.sylator.xhouse.iot.entity.ShareLoraDevice;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ShareQrCodeActivity extends BaseActivity {
    /**
     * Menu code that handleScanResult removes from the shared menu list while the
     * hide-parameter-menu option is on.
     */
    private static final String MENU_CODE_PARAM_SET = "1";
    /**
     * Device types with this prefix may show the hide-parameter-menu row, except when transferred
     * or of type WIFIANDBLE_EGE.
     */
    private static final String TYPE_PREFIX_WIFI_AND_BLE = "WIFIANDBLE_";
    ImageView imgQr;
    private Gson mGson;
    LinearLayout ll_type1, ll_type2, ll_hide_param_menu;
    TextView tvShowMessage, tvShowMessageWithInfrared, tv_type_remind, tv_type_remind2;
    EditText edt_account;
    Button btn_share;
    CheckBox cb_hide_param_menu;
    /**
     * type comes from shareJson in onCreate and stays null when that extra is missing or fails to
     * parse. validStartTime and validEndTime are set only by some branches of handleScanResult, so
     * other branches send whatever they last held, null at first.
     */
    String type, shareJson, nowDeviceType, validStartTime, validEndTime;
    String deviceId;
    /**
     * Date parts of the validity window written into shareJson; onCreate fixes them to 2001-01-01
     * through 2099-12-30.
     */
    Integer startDay, startMonth, startYear, endDay, endMonth, endYear;
    /**
     * hideParamMenu, isTransferred and intentType come from intent extras and default to 0 when
     * absent; the shown code only tests them against 1.
     */
    int imgHight, imgWidth, intentType, hideParamMenu, isTransferred;
    private SharedPreferences.Editor editor;
    private long userId;
    private SharedPreferences sp;
    private String token;
    private boolean isHideParamMenu = false;
    /**
     * 如果有menu的code是"1", 那么就代表有参数设置
     */
    List<String> menuCodeList = new ArrayList<>();
    /**
     * Rebuilt as a new array at the start of every handleScanResult call, so ids from an earlier
     * call never carry over.
     */
    private JSONArray deviceIds;
    /**
     * At most one transfer dialog is kept: showTransferDialog dismisses the old one before
     * creating another, and onDestroy dismisses the last.
     */
    private DeviceOptionDialog mSetDialog;
    public static final int defaultState = 0;

    /**
     * Created with this activity and passed to ApiRequests.shareDevices, so the request result is
     * delivered to this handler.
     */
    private Handler mHandler = new ShareQrCodeHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qr_code);
        imgQr = (findViewById(R.id.img_qr));
        tvShowMessage = (TextView) findViewById(R.id.tv_show_message);
        tvShowMessageWithInfrared = (TextView) findViewById(R.id.tv_show_message_with_infrared);
        edt_account = (EditText) findViewById(R.id.edt_account);
        ll_type1 = (LinearLayout) findViewById(R.id.ll_type1);
        deviceId = getIntent().getStringExtra("deviceId");
        nowDeviceType = getIntent().getStringExtra("nowDeviceType");
        hideParamMenu = getIntent().getIntExtra("hideParamMenu", 0);
        isTransferred = getIntent().getIntExtra("isTransferred", 0);
        ll_type2 = (LinearLayout) findViewById(R.id.ll_type2);
        tv_type_remind2 = (TextView) findViewById(R.id.tv_type_remind2);
        tv_type_remind = (TextView) findViewById(R.id.tv_type_remind);
        btn_share = (Button) findViewById(R.id.login_btn);
        cb_hide_param_menu = (CheckBox) findViewById(R.id.cb_hide_param_menu);
        ll_hide_param_menu = (LinearLayout) findViewById(R.id.ll_hide_param_menu);
        // Month and day values of 9 or less get a leading zero when formatted below, giving
        // "2001-01-01" and "2099-12-30".
        startYear = 2001;
        startMonth = 1;
        startDay = 1;
        endYear = 2099;
        endMonth = 12;
        endDay = 30;
        setBarTitle(getString(R.string.device_set_txt_share_device));
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // userId is stored as a string; when it is empty userId stays 0, and a non-numeric value
        // makes Long.parseLong throw NumberFormatException, which onCreate does not catch.
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // This Gson instance writes null fields and keeps characters such as < and = unescaped in
        // its output.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        registerBack();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The QR image is a square of screen width minus 150 pixels, e.g. a 1080 px wide screen
        // gives 930 x 930.
        imgHight = imgWidth = dm.widthPixels - 150;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imgQr.setLayoutParams(params);
        imgQr.setMinimumHeight(100);
        shareJson = getIntent().getStringExtra("shareJson");
        // With no shareJson no QR bitmap is drawn and type stays null, which also keeps the
        // hide-parameter-menu row hidden below.
        if (shareJson != null && !"".equals(shareJson)) {
            try {
                JSONObject json = new JSONObject(shareJson);
                // getString throws JSONException when deviceType is missing; the catch below logs
                // it and no QR is shown.
                type = json.getString("deviceType");
                // The validity dates are put into the JSON before encoding, so the QR carries
                // them; any dates already in the extra are overwritten.
                json.put("validEndTime", endYear + "-" + (endMonth > 9 ? endMonth : "0" + endMonth) + "-" + (endDay > 9 ? endDay : "0" + endDay));
                json.put("validStartTime", startYear + "-" + (startMonth > 9 ? startMonth : "0" + startMonth) + "-" + (startDay > 9 ? startDay : "0" + startDay));
                shareJson = json.toString();
                Log.e("shareJson", json.toString());
                // This check is separate from the if/else chain below, so RF_GH_TRANSFER is tested
                // against it too but matches none of its types and keeps the texts set here.
                if (type.equals("RF_GH_TRANSFER")) {
                    setBarTitle(getString(R.string.rf_device_set_txt_recovery));
                    ll_type1.setVisibility(View.GONE);
                    ll_type2.setVisibility(View.INVISIBLE);
                    tvShowMessage.setText(R.string.share_qr_txt_change_user_msg);


                }
                // Transfer types reuse the share layout with transfer wording on the title, hint,
                // reminder and button.
                if (type.equals("DEVICE_TRANSFER") || type.equals("LORA_TRANSFER")) {
                    setBarTitle(getString(R.string.wifi_set_transfer_manager));
                    ll_type1.setVisibility(View.VISIBLE);
                    ll_type2.setVisibility(View.VISIBLE);
                    tv_type_remind2.setText(getResources().getString(R.string.wifi_set_transfertype2));
                    tvShowMessage.setText(R.string.device_accout_change);
                    tv_type_remind.setText(getResources().getString(R.string.device_accout_change));
                    edt_account.setHint(getResources().getString(R.string.device_accout_change1));
                    btn_share.setText(getResources().getString(R.string.wifi_set_transfer));
                } else if (type.equals("NB_LOCK") || type.equals("WIFI_SS") || type.equals("WIFI_SS86")
                        || type.equals("WIFI_SSMINI") || type.equals("WIFI_SSUS") || type.equals("WIFI_THREE_LCP")
                        || type.equals("WIFI_ONE_LCP") || type.equals("WIFI_TWO_LCP") || type.equals("WIFI_CONTROL")
                        || type.equals("WIFI_REMOTE_CONTROL") || type.equals("WIFI_RC_MINI") || type.equals("WIFI_RF_CONTROL")
                        || type.equals("WIFI_ROLLING_DOOR") || type.equals("LORA_HOST") || type.equals("LORA_BD") || type.equals("LORA_DM")
                        || TextUtils.equals(type, "LORA_JS_SM18L") || type.equals("LORA_AH") || type.equals("WIFI_TRANSPONDER")
                        || type.equals("PARK") || type.equals("BLUETOOTH_CAMERA")) {
                    tvShowMessage.setText(R.string.share_qr_txt_scanning);
                }
                Log.e("shareJson", shareJson);
                // The bitmap encodes the string with the dates added; when createQrCodeBitmap
                // returns null the image view is left as it was.
                Bitmap qrcode = CommonUtils.createQrCodeBitmap(imgWidth, imgHight, shareJson);
                if (qrcode != null) {
                    imgQr.setImageBitmap(qrcode);
                }
            } catch (Exception e) {
                // Any exception here is logged and swallowed, so the rest of onCreate still sets
                // up the checkbox and listeners.
                LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), TAG);
            }
        }
        // Runs after the deviceType handling, so intentType 1 hides both type rows whatever the
        // branches above set.
        intentType = getIntent().getIntExtra("intentType", 0);
        if (intentType == 1) {
            ll_type1.setVisibility(View.GONE);
            ll_type2.setVisibility(View.INVISIBLE);
        }
        // 下面这段代码，用来显示"隐藏参数设置"的 ui
        boolean isSmartDoorLock = nowDeviceType != null
                && nowDeviceType.startsWith(TYPE_PREFIX_WIFI_AND_BLE)
                && !(isTransferred == 1)
                && !(nowDeviceType.equals("WIFIANDBLE_EGE"));
        boolean isShow = "DEVICE_TRANSFER".equals(type)
                && isSmartDoorLock;
        ll_hide_param_menu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        CameraLogUtils.logBuilderInt(new StringBuilder().append(isSmartDoorLock).append("==="), isTransferred, "isTransferred");
        // The checkbox starts from the hideParamMenu extra; isHideParamMenu is set true only here,
        // and afterwards changes through setHideParamMenu.
        if (hideParamMenu == 1) {
            cb_hide_param_menu.setChecked(true);
            isHideParamMenu = true;
        } else {
            cb_hide_param_menu.setChecked(false);
        }
        // Both listeners are given this activity, and the static accessors below give other
        // classes access to its private fields.
        btn_share.setOnClickListener(new ShareQrCodeClickListener(this));
        cb_hide_param_menu.setOnCheckedChangeListener(new HideParamMenuListener(this));
    }


    @Override
    public final void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Static accessors and a setter taking the instance as argument, for classes outside this
     * activity that hold a reference to it.
     */
    public static SharedPreferences.Editor getEditor(ShareQrCodeActivity activity) {
        return activity.editor;
    }

    public static boolean isHideParamMenuEnabled(ShareQrCodeActivity activity) {
        return activity.isHideParamMenu;
    }

    public static Handler getHandler(ShareQrCodeActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(ShareQrCodeActivity activity) {
        return activity.mSetDialog;
    }

    public static String getToken(ShareQrCodeActivity activity) {
        return activity.token;
    }

    public static long getUserId(ShareQrCodeActivity activity) {
        return activity.userId;
    }

    public static void setHideParamMenu(ShareQrCodeActivity activity, boolean isHideParamMenu) {
        activity.isHideParamMenu = isHideParamMenu;
    }


    /**
     * Parses a share JSON and picks where to read ids by deviceType; an unmatched type leaves
     * deviceIds empty, yet the request is still sent. A JSONException (bad JSON or a missing
     * required key) shows a rescan toast and no request is sent; other exceptions, such as those
     * thrown by Gson, are not caught here.
     */
    public static void handleScanResult(ShareQrCodeActivity activity, final String scanResult) {
        activity.deviceIds = new JSONArray();
        Gson gson = new Gson();
        try {
            Log.e("scanResult..", scanResult);
            JSONObject jsonObject = new JSONObject(scanResult);
            String type = jsonObject.optString("deviceType");
            String time = jsonObject.optString("time");

            if (type.equals("RF_GH")
                    || type.equals("RF_RGH")
                    || type.equals("RF_HOST")
                    || type.equals("RF_RC")
                    || type.equals("RF_ONE_LCP")
                    || type.equals("RF_TWO_LCP")
                    || type.equals("RF_THREE_LCP")
                    || type.equals("RF_DP")
                    || type.equals("RF_CC")
                    || type.equals("RF_OW")
                    || type.equals("RF_RSW")
                    || type.equals("RF_ROW")
                    || type.equals("RF_WS")
                    || type.equals("RF_SW")
                    || type.equals("RF_SDC")
                    || type.equals("RF_ODC")
                    || type.equals("RF_SS")
                    || type.equals("RF_LRC")
                    || type.equals("ZIGBEE_ONE_LCP")
                    || type.equals("ZIGBEE_TWO_LCP")
                    || type.equals("ZIGBEE_THREE_LCP")
                    || type.equals("ZIGBEE_SS")
                    || type.equals("RF_BLE_EGA")
                    || type.equals("RF_BLE_EGB")) {
                ShareRfDevices rfDevices = (ShareRfDevices) gson.fromJson(scanResult, ShareRfDevices.class);
                rfDevices.setUserId(activity.userId);
                gson.toJson(rfDevices);
                // The host id is always put first, then each shareDevices entry in order, e.g.
                // hostId "h1" with shareDevices [5, 6] gives ["h1", 5, 6].
                String rfDeviceId = jsonObject.optString("hostId");
                jsonObject.optString("deviceId");
                // Without shareDevices (a gateway that has no devices) the host is shared alone.
                JSONArray shareDevices = jsonObject.optJSONArray("shareDevices");
                activity.validEndTime = jsonObject.optString("validEndTime");
                activity.validStartTime = jsonObject.optString("validStartTime");
                if (shareDevices == null) {
                    activity.deviceIds.put(rfDeviceId);
                } else {
                    activity.deviceIds.put(rfDeviceId);
                    for (int i = 0; i < shareDevices.length(); i++) {
                        activity.deviceIds.put(shareDevices.get(i));

                    }
                }

            } else if (type.equals("BLUETOOTH_AW08")
                    || type.equals("BLUETOOTH_CAMERA")
                    || type.equals("BLUETOOTH_RD")
                    || type.equals("BLUETOOTH_CONTROL")
                    || type.equals("BLUETOOTH_092BLE1")
                    || type.equals("BLUETOOTH_SM18BLE")
                    || type.equals("BLUETOOTH_CONTROL_092")
                    || type.equals("BLUETOOTH_BleTKM")
                    || type.equals("BLUETOOTH_EGB18")
                    || type.equals("BLUETOOTH_EGA14")
                    || type.equals("BLUETOOTH_EGA17")
                    || type.equals("WIFIANDBLE_EGC")
                    || type.equals("PARK")) {
                // optLong returns 0 when bluetoothDeviceId is absent, so deviceId is tried next;
                // if both are absent, 0 is put as the id.
                long deviceId = jsonObject.optLong("bluetoothDeviceId");
                if (deviceId == 0) {
                    deviceId = jsonObject.optLong("deviceId");
                }
                activity.validEndTime = jsonObject.optString("validEndTime");
                activity.validStartTime = jsonObject.optString("validStartTime");
                activity.deviceIds.put(deviceId);
            } else if (type.equals("SMART_LOCK")) {
                // getLong throws when smartLockId is missing, which ends in the rescan toast.
                long lockId = jsonObject.getLong("smartLockId");
                activity.deviceIds.put(lockId);
            } else if (type.equals("GSM_CONTROL")) {
                // Both gsmDeviceId and userId must be present, since getLong throws when either is
                // missing. When the parsed menu list is null, menuCodeList keeps its previous
                // value.
                long deviceId = jsonObject.getLong("gsmDeviceId");
                jsonObject.getLong("userId");
                ShareDeviceVo shareDeviceVo = (ShareDeviceVo) gson.fromJson(scanResult, ShareDeviceVo.class);
                if (shareDeviceVo.getMenuCodeList() != null) {
                    activity.menuCodeList = shareDeviceVo.getMenuCodeList();
                }
                activity.deviceIds.put(deviceId);
            } else if (type.equals("WIFI_SS")
                    || type.equals("WIFI_SS86")
                    || type.equals("WIFI_SSMINI")
                    || type.equals("WIFI_SSUS")
                    || type.equals("WIFI_THREE_LCP")
                    || type.equals("WIFI_ONE_LCP")
                    || type.equals("WIFI_TWO_LCP")
                    || type.equals("WIFI_CONTROL")
                    || type.equals("WIFI_REMOTE_CONTROL")
                    || type.equals("WIFI_RC_MINI")
                    || type.equals("WIFI_RF_CONTROL")
                    || type.equals("WIFI_ROLLING_DOOR")
                    || type.equals("WIFI_SM05_02")
                    || type.equals("WIFIANDBLE_EGE")
                    || type.equals("WIFIANDBLE_EGB18")
                    || type.equals("WIFIANDBLE_EGA15")
                    || type.equals("WIFIANDBLE_EGA13")
                    || type.equals("WIFIANDBLE_EGB")
                    || type.equals("WIFIANDBLE_EGA")
                    || type.equals("WIFIANDBLE_PGB")
                    || type.equals("WIFIANDBLE_PGA")
                    || type.equals("WIFI_TRANSPONDER")
                    || type.equals("WIFI_SM18_03")) {
                // wifiDeviceId is preferred, with deviceId as fallback; here ids are put as
                // strings, while other branches put numbers, so the array can mix both.
                String deviceId = jsonObject.optString("wifiDeviceId");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = jsonObject.optString("deviceId");
                }
                activity.deviceIds.put(deviceId);
                activity.validEndTime = jsonObject.optString("validEndTime");
                activity.validStartTime = jsonObject.optString("validStartTime");
                ShareLoraDevice shareDeviceVo = (ShareLoraDevice) gson.fromJson(scanResult, ShareLoraDevice.class);
                // Replaced unconditionally, so a share JSON without a menu list makes menuCodeList
                // null and params null below.
                activity.menuCodeList = shareDeviceVo.getMenuCodeList();
            } else if (type.equals("LORA_HOST") ||
                    type.equals("LORA_GSM_HOST") ||
                    type.equals("XH_LR005")) {
                // Device ids come first and the host id last, e.g. device ids [11, 12] with host
                // 10 give [11, 12, 10]; a null id list yields only the host id.
                ShareLoraDevice shareDeviceVo = (ShareLoraDevice) gson.fromJson(scanResult, ShareLoraDevice.class);
                List<Long> loraDeviceIds = shareDeviceVo.getLoraDeviceIds();
                if (loraDeviceIds != null) {
                    for (int i = 0; i < loraDeviceIds.size(); i++) {
                        activity.deviceIds.put(loraDeviceIds.get(i));
                    }
                }
                activity.deviceIds.put(shareDeviceVo.getLoraHostId());
                activity.menuCodeList = shareDeviceVo.getMenuCodeList();
            } else if (type.equals("GSM_SMART_GATE") ||
                    type.equals("WIFI_SMART_GATE")) {
                String wifiDeviceId = jsonObject.optString("wifiDeviceId");
                if (TextUtils.isEmpty(wifiDeviceId)) {
                    wifiDeviceId = jsonObject.optString("deviceId");
                }
                //添加设备ID
                activity.deviceIds.put(wifiDeviceId);
            } else if (type.equals("LORA_DM") || type.equals("LORA_BD") || type.equals("LORA_AH")
                    || TextUtils.equals(type, "LORA_JS_SM18L") || type.equals("LORA_EB") || type.equals("LORA_IC")
                    || type.equals("LORA_SA") || type.equals("LORA_WC")) {
                ShareLoraDevice shareDeviceVo = (ShareLoraDevice) gson.fromJson(scanResult, ShareLoraDevice.class);
                // Unlike the branch above, the host id is added only when at least one device id
                // exists; an empty or missing list leaves deviceIds empty.
                if (shareDeviceVo != null && shareDeviceVo.getLoraDeviceIds() != null && shareDeviceVo.getLoraDeviceIds().size() > 0) {
                    for (int i = 0; i < shareDeviceVo.getLoraDeviceIds().size(); i++) {
                        //添加设备ID
                        activity.deviceIds.put(shareDeviceVo.getLoraDeviceIds().get(i));
                    }
                    //添加主机ID
                    activity.deviceIds.put(shareDeviceVo.getLoraHostId());
                }
            } else if (type.equals("NB_LOCK")) {
                long lockId = jsonObject.getLong("nbDeviceId");
                activity.deviceIds.put(lockId);
            } else if (type.equals("CAMERA_XM")) {
                String deviceId = jsonObject.optString("deviceId");
                activity.deviceIds.put(deviceId);
            }
            // 共享隐藏设置
            if (activity.isHideParamMenu
                    && activity.menuCodeList != null
                    && activity.menuCodeList.contains(MENU_CODE_PARAM_SET)) {
                activity.menuCodeList.remove(MENU_CODE_PARAM_SET);
            }
            JSONArray params = null;
            // params stays null when there is no menu list; an empty list gives an empty JSON
            // array, not null.
            if (activity.menuCodeList != null) {
                params = new JSONArray();
                for (int i = 0; i < activity.menuCodeList.size(); i++) {
                    params.put(activity.menuCodeList.get(i));
                }
            }
            Log.e("deviceIds..", activity.deviceIds.toString());
            // The account is read from the text field at send time, and the outcome is delivered
            // through mHandler.
            ApiRequests.shareDevices(activity, activity.userId, activity.token, activity.deviceIds,
                    activity.edt_account.getText().toString(), activity.validStartTime, activity.validEndTime, params,
                    activity.mHandler, activity.TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToastShort(activity.getString(R.string.add_device_txt_f_rescan));
        }
    }

    /**
     * Replaces any open dialog with a new one whose message ends with the typed account. It closes
     * with the back key but not on a touch outside it.
     */
    public static void showTransferDialog(ShareQrCodeActivity activity) {
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        activity.mSetDialog = new DeviceOptionDialog(100,
                activity.getString(R.string.wifi_set_transfer_manager),
                activity.getString(R.string.confirm_change_primary_for)
                        + activity.edt_account.getText().toString(),
                activity,
                R.style.DialogTheme,
                new ShareAdminDialogListener(activity)
        );
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }
}
