/*
 * Builds and shows a QR code from the share payload passed in the intent, and submits a device
 * share request from scanned JSON. onCreate reads the user id and token from shared preferences
 * and stamps a fixed validity window into the payload. It picks the hint text by device type, then
 * renders the payload into a square image sized from the screen width. handleScanResult parses a
 * scanned payload by device type into the deviceIds, validity-time and menuCodeList fields, and
 * sends them with the typed account through ApiRequests.shareDevices. It relies on onCreate having
 * already filled userId, token, edt_account and mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.ShareDeviceVo;
import com.sylator.xhouse.iot.entity.ShareLoraDevice;
import com.sylator.xhouse.iot.entity.ShareRfDevices;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ShareAccountActivity extends BaseActivity {

    ImageView imgQr;
    TextView tvShowMessage, tvShowMessageWithInfrared;

    /**
     * Side length of the square QR image in pixels, set in onCreate to the screen width minus 150;
     * both fields always hold the same value.
     */
    int imgWidth;
    int imgHight;
    String shareJson;
    EditText edt_account;

    LinearLayout ll_type1, ll_type2;

    /**
     * Boxed date parts used only to format the validity strings written into shareJson; onCreate
     * sets them to a fixed range and nothing else changes them.
     */
    Integer startYear, startMonth, startDay;
    Integer endYear, endMonth, endDay;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private long userId;
    private String token;

    /**
     * Filled from the scanned JSON by some branches of handleScanResult; branches that don't read
     * them leave the values from an earlier scan, or null on the first one.
     */
    String validStartTime, validEndTime;

    /**
     * Rebuilt from empty on every handleScanResult call and sent as the list of ids to share.
     */
    private JSONArray deviceIds;

    private Gson mGson;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts empty; some scan branches replace it, possibly with null, and branches that don't
     * touch it keep the previous scan's codes.
     */
    List<String> menuCodeList = new ArrayList<>();

    /**
     * Passed to ApiRequests.shareDevices as the target for the share request's result.
     */
    private Handler mHandler = new ShareAccountHandler(this);

    /**
     * Static accessor that gives other classes this activity's private preferences editor.
     */
    public static SharedPreferences.Editor getEditor(ShareAccountActivity shareAccountActivity) {
        return shareAccountActivity.editor;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_account);


        imgQr = (ImageView) findViewById(R.id.img_qr);

        tvShowMessage = (TextView) findViewById(R.id.tv_show_message);
        tvShowMessageWithInfrared = (TextView) findViewById(R.id.tv_show_message_with_infrared);

        edt_account = (EditText) findViewById(R.id.edt_account);

        ll_type1 = (LinearLayout) findViewById(R.id.ll_type1);
        ll_type2 = (LinearLayout) findViewById(R.id.ll_type2);

        startYear = 2001;
        startMonth = 1;
        startDay = 1;

        endYear = 2099;
        endMonth = 12;
        endDay = 30;

        setBarTitle(getString(R.string.device_set_txt_share_device));

        // userId stays 0 when no id is stored; a stored value that is not numeric makes
        // Long.parseLong throw NumberFormatException out of onCreate.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();


        registerBack();

        // 宽 屏幕宽减去两边的宽度各75，高暂用宽度
        imgHight = imgWidth = getResources().getDisplayMetrics().widthPixels - 150;

        // Square layout for the QR view; on a 1080 px wide screen this is 930 by 930, centred
        // horizontally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        imgQr.setLayoutParams(params);
        imgQr.setMinimumHeight(100);


        shareJson = getIntent().getStringExtra("shareJson");


        // Without a non-empty shareJson extra no QR code is drawn and the texts keep their layout
        // defaults.
        if (shareJson != null && !"".equals(shareJson)) {
            try {
                JSONObject jsonObject = new JSONObject(shareJson);
                // getString throws JSONException when deviceType is missing, which skips the rest
                // of this block and leaves the image empty.
                String deviceType = jsonObject.getString("deviceType");

                // Values under 10 get a leading zero, so month 12 and day 30 give "2099-12-30",
                // and start month 1 and day 1 give "2001-01-01". Both keys overwrite any times
                // already in the payload.
                jsonObject.put("validEndTime", endYear + "-" + (endMonth > 9 ? endMonth : "0" + endMonth) + "-" + (endDay > 9 ? endDay : "0" + endDay));
                jsonObject.put("validStartTime", startYear + "-" + (startMonth > 9 ? startMonth : "0" + startMonth) + "-" + (startDay > 9 ? startDay : "0" + startDay));

                // The rewritten payload replaces the field, so the QR code carries the validity
                // times.
                shareJson = jsonObject.toString();
                Log.e("shareJson", jsonObject.toString());


                // The transfer case hides the first layout entirely and keeps the second one's
                // space while hiding it.
                if (deviceType.equals("RF_GH_TRANSFER")) {
                    setBarTitle(getString(R.string.rf_device_set_txt_recovery));
                    ll_type1.setVisibility(View.GONE);
                    ll_type2.setVisibility(View.INVISIBLE);
                    tvShowMessage.setText(R.string.share_qr_txt_change_user_msg);
                } else if (deviceType.equals("NB_LOCK") || deviceType.equals("WIFI_SS") || deviceType.equals("WIFI_SS86")
                        || deviceType.equals("WIFI_SSMINI") || deviceType.equals("WIFI_SSUS") || deviceType.equals("WIFI_THREE_LCP")
                        || deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_CONTROL") || deviceType.equals("WIFI_REMOTE_CONTROL") || deviceType.equals("WIFI_RC_MINI") || deviceType.equals("WIFI_RF_CONTROL")
                        || deviceType.equals("WIFI_ROLLING_DOOR")
                        || deviceType.equals("WIFI_S6_PRO") || deviceType.equals("LORA_HOST") ||
                        deviceType.equals("LORA_BD") || deviceType.equals("LORA_DM") || TextUtils.equals(deviceType, "LORA_JS_SM18L") || deviceType.equals("LORA_AH") || deviceType.equals("WIFI_TRANSPONDER") || deviceType.equals("PARK") ||
                        deviceType.equals("BLUETOOTH_CAMERA")) {
                    // Device types not named in either condition keep the layout's default
                    // message.
                    tvShowMessage.setText(R.string.share_qr_txt_scanning);
                }

                Log.e("shareJson", shareJson);
                // A null bitmap leaves the image view without an image.
                Bitmap b = CommonUtils.createQrCodeBitmap(imgWidth, imgHight, shareJson);
                if (b != null) {
                    imgQr.setImageBitmap(b);
                }

            } catch (Exception e) {
                // Catching Exception covers JSON errors and runtime failures from QR creation; the
                // activity stays open with whatever was set before the failure.
                LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), TAG);
            }


        }

        findViewById(R.id.login_btn).setOnClickListener(new ShareAccountClickListener(this));

    }

    /**
     * Chooses which id fields to read by deviceType, appends them to a fresh deviceIds array, then
     * always sends the share request. An unrecognised type still sends a request, with an empty id
     * list.
     */
    public static void handleScanResult(ShareAccountActivity shareAccountActivity, String resultString) {
        shareAccountActivity.deviceIds = new JSONArray();

        Gson gson = new Gson();
        try {

            Log.e("scanResult..", resultString);
            JSONObject jsonObject = new JSONObject(resultString);
            // optString returns "" for a missing key, so the equals checks below never see null
            // and an absent type matches no branch.
            String deviceType = jsonObject.optString("deviceType");
            jsonObject.optString("time");

            // RF and ZigBee types put the host id first, followed by every entry of shareDevices
            // in its original order.
            if (deviceType.equals("RF_GH") || deviceType.equals("RF_RGH")|| deviceType.equals("RF_HOST")|| deviceType.equals("XH_LR005")
                    || deviceType.equals("RF_RC") || deviceType.equals("RF_ONE_LCP") || deviceType.equals("RF_TWO_LCP") || deviceType.equals("RF_THREE_LCP")
                    || deviceType.equals("RF_DP")|| deviceType.equals("RF_CC")|| deviceType.equals("RF_OW")
                    || deviceType.equals("RF_RSW")|| deviceType.equals("RF_ROW")|| deviceType.equals("RF_WS")|| deviceType.equals("RF_SW")|| deviceType.equals("RF_SDC") || deviceType.equals("RF_ODC")
                    || deviceType.equals("RF_SS")|| deviceType.equals("RF_LRC")|| deviceType.equals("ZIGBEE_ONE_LCP") || deviceType.equals("ZIGBEE_TWO_LCP")
                    || deviceType.equals("ZIGBEE_THREE_LCP") || deviceType.equals("ZIGBEE_SS")
                    || deviceType.equals("RF_BLE_EGA") || deviceType.equals("RF_BLE_EGB")) {
                ShareRfDevices scanResult = (ShareRfDevices) gson.fromJson(resultString, ShareRfDevices.class);

                scanResult.setUserId(shareAccountActivity.userId);

                gson.toJson(scanResult);

                String rfHostId = jsonObject.optString("hostId");
                jsonObject.optString("deviceId");
                // getJSONArray throws JSONException when shareDevices is missing or is not an
                // array, which ends in the rescan toast instead of a request.
                JSONArray rfDeviceIds = jsonObject.getJSONArray("shareDevices");


                shareAccountActivity.validEndTime = jsonObject.optString("validEndTime");
                shareAccountActivity.validStartTime = jsonObject.optString("validStartTime");

                if (rfDeviceIds == null) {
                    shareAccountActivity.deviceIds.put(rfHostId);
                } else {
                    shareAccountActivity.deviceIds.put(rfHostId);
                    for (int i = 0; i < rfDeviceIds.length(); i++) {
                        shareAccountActivity.deviceIds.put(rfDeviceIds.get(i));
                    }

                }

            } else if (deviceType.equals("BLUETOOTH_AW08") || deviceType.equals("BLUETOOTH_CAMERA") || deviceType.equals("BLUETOOTH_RD")
                    || deviceType.equals("BLUETOOTH_CONTROL") || deviceType.equals("BLUETOOTH_092BLE1")
                    || deviceType.equals("BLUETOOTH_SM18BLE") || deviceType.equals("BLUETOOTH_CONTROL_092") || deviceType.equals("BLUETOOTH_BleTKM") ||
                    deviceType.equals("BLUETOOTH_EGB18") || deviceType.equals("BLUETOOTH_EGA14") || deviceType.equals("BLUETOOTH_EGA17") ||
                    deviceType.equals("WIFIANDBLE_EGC") || deviceType.equals("PARK")
            ) {
                // optLong yields 0 for a missing or non-numeric key, and 0 triggers the fallback
                // to deviceId; for example, a payload with only deviceId 57 shares id 57.
                Long bluetoothDeviceId = jsonObject.optLong("bluetoothDeviceId");

                if (bluetoothDeviceId == 0) {
                    bluetoothDeviceId = jsonObject.optLong("deviceId");
                }

                shareAccountActivity.validEndTime = jsonObject.optString("validEndTime");
                shareAccountActivity.validStartTime = jsonObject.optString("validStartTime");

                shareAccountActivity.deviceIds.put(bluetoothDeviceId);
            } else if (deviceType.equals("SMART_LOCK")) {
                // getLong throws when smartLockId is absent, ending in the rescan toast; this
                // branch reads no validity times.
                Long smartLockId = jsonObject.getLong("smartLockId");
                shareAccountActivity.deviceIds.put(smartLockId);
            } else if (deviceType.equals("GSM_CONTROL")) {//GSM 对码
                Long gsmDeviceId = jsonObject.getLong("gsmDeviceId");
                jsonObject.getLong("userId");
                ShareDeviceVo shareDeviceVo = (ShareDeviceVo) gson.fromJson(resultString, ShareDeviceVo.class);
                // Menu codes are replaced only when the payload carries them, otherwise the
                // previous list is kept.
                if (shareDeviceVo.getMenuCodeList() != null) {
                    shareAccountActivity.menuCodeList = shareDeviceVo.getMenuCodeList();
                }
                shareAccountActivity.deviceIds.put(gsmDeviceId);
            } else if (deviceType.equals("WIFI_SS") ||
                    deviceType.equals("WIFI_SS86") ||
                    deviceType.equals("WIFI_SSMINI") ||
                    deviceType.equals("WIFI_SSUS") ||
                    deviceType.equals("WIFI_THREE_LCP") || deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") ||
                    deviceType.equals("WIFI_CONTROL") || deviceType.equals("WIFI_REMOTE_CONTROL") || deviceType.equals("WIFI_RC_MINI") || deviceType.equals("WIFI_RF_CONTROL")
                    || deviceType.equals("WIFI_ROLLING_DOOR") || deviceType.equals("WIFI_SM05_02") || deviceType.equals("WIFIANDBLE_EGB18") ||
                    deviceType.equals("WIFIANDBLE_EGA15") || deviceType.equals("WIFIANDBLE_EGA13") ||
                    deviceType.equals("WIFIANDBLE_EGB") || deviceType.equals("WIFIANDBLE_EGA") ||
                    deviceType.equals("WIFIANDBLE_PGB") || deviceType.equals("WIFIANDBLE_PGA") || deviceType.equals("WIFI_TRANSPONDER")
                    || deviceType.equals("WIFI_SM18_03")
            ) {
                String wifiDeviceId = jsonObject.optString("wifiDeviceId");
                // An empty or missing wifiDeviceId falls back to deviceId; the id is sent as a
                // string, not a number.
                if (TextUtils.isEmpty(wifiDeviceId)) {
                    wifiDeviceId = jsonObject.optString("deviceId");
                }

                shareAccountActivity.deviceIds.put(wifiDeviceId);
                shareAccountActivity.validEndTime = jsonObject.optString("validEndTime");
                shareAccountActivity.validStartTime = jsonObject.optString("validStartTime");


                ShareLoraDevice scanResult = (ShareLoraDevice) gson.fromJson(resultString, ShareLoraDevice.class);
                // Assigns the list even when the payload has none, so menuCodeList can become null
                // here.
                shareAccountActivity.menuCodeList = scanResult.getMenuCodeList();
            } else if (deviceType.equals("LORA_HOST") || deviceType.equals("LORA_GSM_HOST")) {
                // For LoRa hosts the child device ids are added first and the host id last, the
                // reverse of the RF order.
                ShareLoraDevice scanResult = (ShareLoraDevice) gson.fromJson(resultString, ShareLoraDevice.class);

                List<Long> loraIds = scanResult.getLoraDeviceIds();

                if (loraIds != null) {
                    for (int i = 0; i < loraIds.size(); i++) {
                        shareAccountActivity.deviceIds.put(loraIds.get(i));
                    }
                }

                shareAccountActivity.deviceIds.put(scanResult.getLoraHostId());
                shareAccountActivity.menuCodeList = scanResult.getMenuCodeList();
            } else if (deviceType.equals("GSM_SMART_GATE") || deviceType.equals("WIFI_SMART_GATE")) {//智能推拉杆
                String wifiDeviceId = jsonObject.optString("wifiDeviceId");
                if (TextUtils.isEmpty(wifiDeviceId)) {
                    wifiDeviceId = jsonObject.optString("deviceId");
                }
                shareAccountActivity.deviceIds.put(wifiDeviceId);

            } else if (deviceType.equals("LORA_DM") || deviceType.equals("LORA_BD") || deviceType.equals("LORA_AH") ||
                    deviceType.equals("LORA_JS_SM18L") ||
                    deviceType.equals("LORA_EB") || deviceType.equals("LORA_IC") || deviceType.equals("LORA_SA")) {
                ShareLoraDevice scanResult = (ShareLoraDevice) gson.fromJson(resultString, ShareLoraDevice.class);

                if (scanResult != null) {

                    // The host id is added only together with a non-empty child list, so a payload
                    // without children shares nothing.
                    if (scanResult.getLoraDeviceIds() != null && scanResult.getLoraDeviceIds().size() > 0) {
                        for (int i = 0; i < scanResult.getLoraDeviceIds().size(); i++) {
                            shareAccountActivity.deviceIds.put(scanResult.getLoraDeviceIds().get(i));
                        }
                        shareAccountActivity.deviceIds.put(scanResult.getLoraHostId());
                    }
                }
            } else if (deviceType.equals("NB_LOCK")) {
                // getLong requires nbDeviceId; a missing key leads to the rescan toast.
                Long nbDeviceId = jsonObject.getLong("nbDeviceId");
                shareAccountActivity.deviceIds.put(nbDeviceId);
            } else if (deviceType.equals("CAMERA_XM")) {
                String deviceId = jsonObject.optString("deviceId");

                shareAccountActivity.deviceIds.put(deviceId);
            }


            // menuCode stays null when menuCodeList is null; otherwise it copies the list in
            // order.
            JSONArray menuCode = null;
            if (shareAccountActivity.menuCodeList != null) {
                menuCode = new JSONArray();
                for (int i = 0; i < shareAccountActivity.menuCodeList.size(); i++) {
                    menuCode.put(shareAccountActivity.menuCodeList.get(i));
                }
            }

            Log.e("deviceIds..", shareAccountActivity.deviceIds.toString());
            // The account is whatever edt_account holds at scan time, with no trimming or empty
            // check here.
            ApiRequests.shareDevices(shareAccountActivity,
                    shareAccountActivity.userId, shareAccountActivity.token,
                    shareAccountActivity.deviceIds,
                    shareAccountActivity.edt_account.getText().toString(),
                    shareAccountActivity.validStartTime,
                    shareAccountActivity.validEndTime, menuCode,
                    shareAccountActivity.mHandler, shareAccountActivity.TAG);
        } catch (JSONException e) {
            // Only JSONException is caught here; Gson parse failures and other runtime exceptions
            // propagate to the caller.
            e.printStackTrace();

            shareAccountActivity.showToastShort(shareAccountActivity.getString(R.string.add_device_txt_f_rescan));
        }
    }

}
