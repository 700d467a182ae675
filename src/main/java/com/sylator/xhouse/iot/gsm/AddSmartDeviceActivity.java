/*
 * Screen for registering an RF device under the RF host passed as rfHostId, using a serial number
 * typed in or read by an HMS scan. The editor action and add button go through EnterKeyListener
 * and SerialNumberClickListener, and the scan button through CameraPermissionClickListener. A scan
 * result arriving under request 10001 is trimmed and passed to addDeviceBySerial. That method
 * posts hostId, userId, deviceNo, the fixed type RF_BLE_EGB and a random bleCode to
 * rfDevice/addRfDevice, and AddSmartDeviceHandler receives the reply. The bar title depends on
 * deviceType.
 */
package com.sylator.xhouse.iot.gsm;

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
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.huawei.hms.ml.scan.HmsScan;

import org.json.JSONObject;

public class AddSmartDeviceActivity extends BaseActivity {

    Button btnRfAdd;
    EditText edtSerialNumber;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long rfHostId;
    private Long deviceId;
    private Long remoteId;
    private Long itemId;
    private Long hostId;
    private String switchLabel;

    String deviceType;
    ImageView imgBg;

    /**
     * bleCode sent with the add. It is generated on first use and kept, so every later add from
     * this screen reuses the same digits.
     */
    String random;

    public static final int defaultCode = 0;


    private boolean isAddByID = false;
    boolean isRepate = false;


    public static boolean isAddByID(AddSmartDeviceActivity activity) {
        return activity.isAddByID;
    }

    public static void markAddByID(AddSmartDeviceActivity activity) {
        activity.isAddByID = true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gsm_device);

        edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        btnRfAdd = (Button) findViewById(R.id.btn_rf_add);
        imgBg = (ImageView) findViewById(R.id.img_bg);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIds = sp.getString("userId", "");
        if (!"".equals(userIds))
            userId = Long.parseLong(userIds);

        edtSerialNumber.setOnEditorActionListener(new EnterKeyListener(this));

        findViewById(R.id.btn_rf_add).setOnClickListener(new SerialNumberClickListener(this));
        findViewById(R.id.btn_rf_scan).setOnClickListener(new CameraPermissionClickListener(this));
        registerBack();

        deviceType = getIntent().getStringExtra("deviceType");
        rfHostId = getIntent().getLongExtra("rfHostId", 0);

        // deviceId, remoteId, itemId and switchLabel are read only for WIFI_TRANSPONDER and stay
        // null for other types. GSM_SMART_GATE and the default case differ only in their title.
        if (TextUtils.equals(deviceType, "GSM_SMART_GATE")) {
            setBarTitle(getString(R.string.add_device_txt_gate_curtain1));
        } else if (TextUtils.equals(deviceType, "WIFI_TRANSPONDER")) {
            deviceId = getIntent().getLongExtra("deviceId", 0);
            remoteId = getIntent().getLongExtra("remoteId", 0);
            itemId = getIntent().getLongExtra("id", 0);
            switchLabel = getIntent().getStringExtra("switchLabel");
            setBarTitle(getString(R.string.lora_dm_bind_remote));
        } else{
            setBarTitle(getString(R.string.add_gsm_device_detail));
        }

    }

    private Handler mHandler = new AddSmartDeviceHandler(this);

    public final void addDeviceBySerial(String serial) {
        // isRepate lets one request through: it is set before the JSON is built, so a second call
        // sends nothing while it stays true.
        if (!isRepate) {
            isRepate = true;

            JSONObject obj = new JSONObject();
            try {
                obj.put("hostId", rfHostId);
                obj.put("deviceType", "RF_BLE_EGB");
                obj.put("userId", userId);
                if (TextUtils.isEmpty(random)) {
                    random = CommonUtils.generateRandomDigits();
                }
                obj.put("bleCode", random);
                obj.put("deviceNo", serial);

                ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfDevice/addRfDevice", 0, 1, obj.toString(), TAG);

            } catch (Exception e) {
                // A JSON failure sends no request; instead, CommonUtils.sendHandlerMessage passes
                // the parse-error text to mHandler with the value 1.
                CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 1);
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scan result is an HmsScan parcelable. A missing object or a null originalValue
        // leaves serial empty, so nothing is sent; surrounding spaces are trimmed.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            String serial = "";
            HmsScan obj = data.getParcelableExtra("scanResult");
            if (obj != null) {
                serial = obj.originalValue;
                if (serial != null) {
                    serial = serial.trim();
                } else {
                    serial = "";
                }
            }
            if (!TextUtils.isEmpty(serial)) {
                try {
                    Log.d(TAG, "scanResult: " + serial);
                    if (serial != null && !"".equals(serial)) {
                        // A scanned add always runs with isAddByID false, whatever an earlier
                        // markAddByID set.
                        isAddByID = false;
                        addDeviceBySerial(serial);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastShort(getString(R.string.add_f));
                }
            }
        }
    }


}
