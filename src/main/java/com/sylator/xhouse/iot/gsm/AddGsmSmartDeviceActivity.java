/*
 * Screen that adds a smart device from a scanned QR code or a typed device number. Most codes are
 * first looked up with queryUserDevice. Scans starting with "giigleaddSG" whose type segment is
 * not CAT1 go straight to addWifiDeviceByQrCode. onCreate loads the token and user id from
 * preferences and the device type from the intent. The static accessors expose the handler, token,
 * user id and isAddByID to other classes. isRepate stops handleScanResult once it has been set.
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
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.List;

public class AddGsmSmartDeviceActivity extends BaseActivity
{

    public static final int NO_VALUE;
    /**
     * True when the code was typed; each non-empty scan resets it to false.
     */
    private boolean isAddByID = false;
    Button btnRfAdd;
    private Long deviceId;
    String deviceType;
    List<DeviceInfo> deviceInfoList;
    com.sylator.xhouse.iot.ui.dialog.BarrierDeviceDialog dialog;
    EditText edtSerialNumber;
    private Long hostId;
    ImageView imgBg;
    /**
     * Passed as the handler to each request made here.
     */
    private Handler mHandler = new AddGsmSmartDeviceHandler(this);
    private Long remoteId;
    private Long rowId;
    private SharedPreferences sp;
    private String switchLabel;
    private String token;
    private Long userId;
    /**
     * Checked and set by handleScanResult so that a second call sends no further lookup.
     */
    boolean isRepate = false;

    public AddGsmSmartDeviceActivity()
    {
    }

    public static boolean isAddById(AddGsmSmartDeviceActivity activity)
    {
        return activity.isAddByID;
    }

    public static Handler getHandler(AddGsmSmartDeviceActivity activity)
    {
        return activity.mHandler;
    }

    public static String getToken(AddGsmSmartDeviceActivity activity)
    {
        return activity.token;
    }

    public static Long getUserId(AddGsmSmartDeviceActivity activity)
    {
        return activity.userId;
    }

    /**
     * Looks up the device by code; typed ids are used as given.
     */
    public final void handleScanResult(String code)
    {
        if (!isRepate)
        {
            isRepate = true;
            if (!isAddByID)
            {
                // A scanned code is split on "/" and its third part is used when it has at least
                // three, for example "a/b/XYZ" queries "XYZ"; a code with fewer parts is sent
                // whole.
                String parts[] = code.split("/");
                if (parts != null && parts.length >= 3)
                    code = parts[2];
            }
            ApiRequests.queryUserDevice(this, token, userId, code, mHandler, 1, TAG);
        }
    }

    public static void enableAddById(AddGsmSmartDeviceActivity activity)
    {
        activity.isAddByID = true;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // 0x2711 (10001) is the only request code handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x2711)
        {
            HmsScan hmsscan = (HmsScan)intent.getParcelableExtra("scanResult");
            // Starts empty so the closing log has a value even when there is no scan text.
            String result = "";
            if (hmsscan != null)
            {
                String originalValue = hmsscan.originalValue;
                if (originalValue != null)
                {
                    result = originalValue.trim();
                    try
                    {
                        Log.d(TAG, (new StringBuilder("scanResult: ")).append(result).toString());
                        if (result != null && !"".equals(result))
                        {
                            // Expected form: giigleaddSG/<type>/<device number>
                            if (result.startsWith("giigleaddSG"))
                            {
                                String parts[] = result.split("/");
                                // Anything but exactly three parts ends handling silently, for
                                // example "giigleaddSG/CAT1" is dropped without a message.
                                if (parts == null || parts.length != 3)
                                    return;
                                String deviceNo = parts[2];
                                // "giigleaddSG/CAT1/D100" queries "D100"; any other type sends the
                                // full scan text as QR content.
                                if (TextUtils.equals("CAT1", parts[1]))
                                    ApiRequests.queryUserDevice(this, token, userId, deviceNo, mHandler, 1, TAG);
                                else
                                    ApiRequests.addWifiDeviceByQrCode(this, token, userId, "", "QRCODE", result, "", mHandler, 111, 35, TAG);
                            }
                            // Every non-empty scan clears isAddByID. Scans without the prefix
                            // then go through handleScanResult.
                            isAddByID = false;
                            // Prefixed scans are handled above, so only the others reach
                            // handleScanResult, where, with the flag now false, they are split on
                            // "/".
                            if (!result.startsWith("giigleaddSG"))
                                handleScanResult(result);
                        }
                    }
                    catch (Exception exception)
                    {
                        // Any failure shows the add-failed message and skips the closing log.
                        exception.printStackTrace();
                        showToastShort(getString(R.string.add_f));
                        return;
                    }
                }
            }
            Log.e("\u626B\u5230\u4E8C\u7EF4\u7801", result);
        }
    }

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_gsm_device);
        edtSerialNumber = (EditText)findViewById(R.id.edt_serial_number);
        btnRfAdd = (Button)findViewById(R.id.btn_rf_add);
        imgBg = (ImageView)findViewById(R.id.img_bg);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdText = sp.getString("userId", "");
        // userId stays null when nothing is saved; non-numeric text makes parseLong throw.
        if (!"".equals(userIdText))
            userId = Long.parseLong(userIdText);
        edtSerialNumber.setOnEditorActionListener(new AddGsmEnterKeyListener(this));
        registerBack();
        deviceType = getIntent().getStringExtra("deviceType");
        // deviceType only sets the bar title here; the WIFI_TRANSPONDER extras are read into
        // fields but are not used by the lookup calls in this class.
        if (TextUtils.equals(deviceType, "GSM_SMART_GATE"))
            setBarTitle(getString(R.string.add_device_txt_gate_curtain1));
        else
        if (TextUtils.equals(deviceType, "WIFI_TRANSPONDER"))
        {
            deviceId = getIntent().getLongExtra("deviceId", 0L);
            remoteId = getIntent().getLongExtra("remoteId", 0L);
            rowId = getIntent().getLongExtra("id", 0L);
            switchLabel = getIntent().getStringExtra("switchLabel");
            setBarTitle(getString(R.string.lora_dm_bind_remote));
        } else
        {
            setBarTitle(getString(R.string.add_gsm_device));
        }
        // The add button and the scan button each get their own listener.
        findViewById(R.id.btn_rf_add).setOnClickListener(new AddGsmSmartDeviceClickListener(this));
        findViewById(R.id.btn_rf_scan).setOnClickListener(new GsmAddCardClickListener(this));
    }

    static 
    {
        NO_VALUE = 0;
    }
}
