/*
 * Screen that takes a device code, either scanned or typed, and sends it to the server to add a
 * device or bind a transponder sensor. onCreate loads the saved token and user id, reads
 * deviceType from the launching intent, and for WIFI_TRANSPONDER also reads the binding ids. Scan
 * results arrive in onActivityResult, which passes them to handleScanResult. There the request is
 * chosen by deviceType and by isAddByID, which the static accessors let other classes read and
 * set. isRepate stops handleScanResult from sending anything once it has been set.
 */
package com.sylator.xhouse.iot.gsm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.huawei.hms.ml.scan.HmsScan;

import org.json.JSONObject;

public class AddGsmDeviceActivity extends BaseActivity
{

    /**
     * Assigned 0 in the static block at the end of the class.
     */
    public static final int NO_VALUE;
    /**
     * True when the code is a typed device number rather than scanned content; every accepted scan
     * sets it back to false.
     */
    private boolean isAddByID = false;
    Button btnRfAdd;
    private Long deviceId;
    String deviceType;
    EditText edtSerialNumber;
    private Long hostId;
    ImageView imgBg;
    /**
     * Passed to every request made here as the handler argument.
     */
    private Handler mHandler = new AddGsmDeviceHandler(this);
    private Long remoteId;
    private Long rowId;
    private SharedPreferences sp;
    private String switchLabel;
    private String token;
    private Long userId;
    /**
     * Set before any request is sent; while it is true, handleScanResult returns without doing
     * anything.
     */
    boolean isRepate = false;

    public AddGsmDeviceActivity()
    {
    }

    public static boolean isAddById(AddGsmDeviceActivity activity)
    {
        return activity.isAddByID;
    }

    public static void enableAddById(AddGsmDeviceActivity activity)
    {
        activity.isAddByID = true;
    }

    /**
     * Sends one request for the given code: a JSON post to "wifi/addSensor" for WIFI_TRANSPONDER,
     * otherwise a QR-code add for GSM_SMART_GATE and a GSM add for any other type.
     */
    public final void handleScanResult(String code)
    {
        if (!isRepate)
        {
            isRepate = true;
            if (TextUtils.equals(deviceType, "WIFI_TRANSPONDER"))
            {
                // Scanned codes carry the sensor number as the last path segment
                String sensorNo = code;
                // Only scanned codes with this prefix are split, for example
                // "giigleadddevice/x/ABC123" gives sensorNo "ABC123"; typed ids are sent
                // unchanged.
                if (!isAddByID && code.startsWith("giigleadddevice"))
                {
                    String parts[] = code.split("/");
                    if (parts.length > 0)
                        sensorNo = parts[-1 + parts.length];
                }
                // The intent extra defaults to 0 when absent, so 0 means no row id; putting a null
                // value in a JSONObject removes the key, so "id" is left out of the body.
                if (rowId == null || rowId.longValue() == 0L)
                    rowId = null;
                JSONObject object = new JSONObject();
                try
                {
                    object.put("userId", userId);
                    object.put("deviceId", deviceId);
                    object.put("id", rowId);
                    object.put("remoteId", remoteId);
                    object.put("sensorNo", sensorNo);
                    object.put("switchLabel", switchLabel);
                    object.put("language", MultiLanguageUtil.getLanguageCode());
                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "wifi/addSensor", 10, 1, object.toString(), TAG);
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
            } else
            if (isAddByID)
                if (TextUtils.equals(deviceType, "GSM_SMART_GATE"))
                    ApiRequests.addWifiDeviceByQrCode(this, token, userId, code, "DEVICENO", "", "", mHandler, 0, 1, TAG);
                else
                    ApiRequests.addGsmDevice(0, 1, this, mHandler, userId, token, code, "DEVICENO", "", TAG);
            else
            if (TextUtils.equals(deviceType, "GSM_SMART_GATE"))
                ApiRequests.addWifiDeviceByQrCode(this, token, userId, "", "QRCODE", code, "", mHandler, 0, 1, TAG);
            else
                ApiRequests.addGsmDevice(0, 1, this, mHandler, userId, token, "", "QRCODE", code, TAG);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // 0x2711 (10001) is the only request code this screen handles.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x2711)
        {
            // The scanner returns an HmsScan under "scanResult"; a missing scan or null value is
            // ignored.
            HmsScan hmsscan = (HmsScan)intent.getParcelableExtra("scanResult");
            if (hmsscan != null && hmsscan.originalValue != null)
            {
                // After trimming, a blank scan becomes empty and sends nothing.
                String result = hmsscan.originalValue.trim();
                try
                {
                    Log.d(TAG, (new StringBuilder("scanResult: ")).append(result).toString());
                    if (result != null && !"".equals(result))
                    {
                        // A scan always means QR content, even if the flag was set earlier.
                        isAddByID = false;
                        handleScanResult(result);
                    }
                }
                catch (Exception exception)
                {
                    // On failure the user gets the add-failed message and the trailing log is
                    // skipped.
                    exception.printStackTrace();
                    showToastShort(getString(R.string.add_f));
                    return;
                }
                Log.e("\u626B\u5230\u4E8C\u7EF4\u7801", result);
            }
        }
    }

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_gsm_device);
        edtSerialNumber = (EditText)findViewById(R.id.edt_serial_number);
        btnRfAdd = (Button)findViewById(R.id.btn_rf_add);
        imgBg = (ImageView)findViewById(R.id.img_bg);
        // Credentials come from the "xhouseiot" preferences; userId stays null when none is saved,
        // and parseLong throws if the saved text is not numeric.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdText = sp.getString("userId", "");
        if (!"".equals(userIdText))
            userId = Long.parseLong(userIdText);
        edtSerialNumber.setOnEditorActionListener(new AddGsmDeviceEditorActionListener(this));
        registerBack();
        // deviceType selects both the bar title and, later, which request handleScanResult sends.
        deviceType = getIntent().getStringExtra("deviceType");
        if (TextUtils.equals(deviceType, "GSM_SMART_GATE"))
            setBarTitle(getString(R.string.add_device_txt_gate_curtain1));
        else
        if (TextUtils.equals(deviceType, "WIFI_TRANSPONDER"))
        {
            // Only transponder binding reads these; absent extras become 0.
            deviceId = getIntent().getLongExtra("deviceId", 0L);
            remoteId = getIntent().getLongExtra("remoteId", 0L);
            rowId = getIntent().getLongExtra("id", 0L);
            switchLabel = getIntent().getStringExtra("switchLabel");
            setBarTitle(getString(R.string.lora_dm_bind_remote));
        } else
        {
            setBarTitle(getString(R.string.add_gsm_device));
        }
        // The add button and the scan button get their own listeners.
        findViewById(R.id.btn_rf_add).setOnClickListener(new AddGsmDeviceClickListener(this));
        findViewById(R.id.btn_rf_scan).setOnClickListener(new AddGsmDeviceCameraClickListener(this));
    }

    static 
    {
        NO_VALUE = 0;
    }
}
