/*
 * Adds a sub-device under the host whose id arrives in the "rfHostId" extra, using a QR scan.
 * onCreate maps the "type" extra to rfDeviceType and picks the title, background and hint, then
 * the OK button starts the scan through AddRghDeviceScanClickListener. A successful result under
 * ADD_RGHDEVICE__REQUEST is accepted only when its prefix matches rfDeviceType. The device number
 * and type taken from it are then posted to rfDevice/addRfDevice, and the reply goes to mHandler.
 * A granted result for permission request 35 runs the same scan listener as a button tap.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public class AddRf_RGH_DeviceActivity extends BaseActivity {
    private SharedPreferences sp;
    /**
     * onActivityResult handles only results that carry this request code.
     */
    public static int ADD_RGHDEVICE__REQUEST = 1111;
    ImageView imgAddDeviceBg;
    TextView tvAddremind;
    Button btnOk;

    private String type;
    private String rfDeviceType;
    private long userId;
    private String token;
    private Long rfHostId;
    /**
     * Marks a request in flight; it is cleared on a local failure or through resetClick.
     */
    private boolean isClick = false;

    private Handler mHandler = new AddRfRghDeviceHandler(this);

    /**
     * Static helpers let code outside this class read isClick and sp and clear isClick through an
     * activity reference.
     */
    public static boolean isClick(AddRf_RGH_DeviceActivity activity) {
        return activity.isClick;
    }

    public static SharedPreferences getSp(AddRf_RGH_DeviceActivity activity) {
        return activity.sp;
    }

    public static void resetClick(AddRf_RGH_DeviceActivity activity) {
        activity.isClick = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rf_device);
        imgAddDeviceBg = (ImageView) findViewById(R.id.img_add_device_bg);
        btnOk = (Button) findViewById(R.id.btn_ok);
        tvAddremind = (TextView) findViewById(R.id.tv_addremind);
        // Defaults to 0 when the extra is missing, and that 0 is then sent as hostId.
        rfHostId = getIntent().getLongExtra("rfHostId", 0);
        type = getIntent().getStringExtra("type");
        sp = getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);
        String tempUserId = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty stored id leaves the primitive userId at 0.
        if (!TextUtils.isEmpty(tempUserId)) {
            userId = Long.parseLong(tempUserId);
        }

        // 关闭这个界面
        registerBack();
        String tempTitle = "";
        // A null or empty type leaves rfDeviceType null and the title empty, so every later scan
        // fails the prefix check and shows the QR error.
        if (type != null && !"".equals(type)) {
            // RF_OW and XH_LR005 both map to RF_ROW and RF_SW maps to RF_RSW; any other type
            // passes through unchanged. For example, "RF_WS" stays RF_WS and gets the sensor hint.
            if ("RF_OW".equals(type) || "XH_LR005".equals(type)) {
                rfDeviceType = "RF_ROW";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_window);
                tempTitle = getString(R.string.add_rf_device_txt_title_ow);

            } else if ("RF_SW".equals(type)) {
                rfDeviceType = "RF_RSW";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_window);
                tempTitle = getString(R.string.add_rf_device_txt_title_sw);

            } else {
                rfDeviceType = type;
                tempTitle = getString(R.string.rf_addws);
                imgAddDeviceBg.setBackgroundResource(R.mipmap.add_rf_ws_bg);
                tvAddremind.setText(getResources().getString(R.string.add_rf_sensor_device_msg));
            }
        }
        btnOk.setText(getResources().getString(R.string.add_rf_txt_by_scan));
        setBarTitle(tempTitle);
        findViewById(R.id.btn_ok).setOnClickListener(new AddRghDeviceScanClickListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        debuglog.BleCommandIdWriter.logResultCode("resultCode: ", resultCode, TAG);
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_RGHDEVICE__REQUEST) {
                // Assumes data is non-null whenever the result is OK for this request code.
                String result = data.getStringExtra("scanResult");
                if (result != null && !"".equals(result)) {
                    String deviceNum = "";
                    // The scanned prefix must name the type chosen in onCreate: with rfDeviceType
                    // RF_ROW, "JUJIANGADD/RF_ROW/12345" passes but "JUJIANGADD/RF_WS/12345" does
                    // not.
                    if ((result.startsWith("JUJIANGADD/RF_WS") && TextUtils.equals(rfDeviceType, "RF_WS"))
                            || (result.startsWith("JUJIANGADD/RF_ROW") && TextUtils.equals(rfDeviceType, "RF_ROW"))
                            || (result.startsWith("JUJIANGADD/RF_RSW") && TextUtils.equals(rfDeviceType, "RF_RSW"))) {
                        String[] strs = result.split("/");
                        // Exactly three parts give deviceNum "12345" for the example above. Any
                        // other count leaves deviceNum "" and keeps rfDeviceType, and the request
                        // is still sent.
                        if (strs.length == 3) {
                            deviceNum = strs[2];
                            // The scanned type segment replaces rfDeviceType, so it also decides
                            // the prefix check for the next scan on this screen.
                            rfDeviceType = strs[1];
                        }
                        isClick = true;
                        JSONObject jsonParam = new JSONObject();
                        try {
                            jsonParam.put("hostId", rfHostId);
                            jsonParam.put("deviceType", rfDeviceType);
                            jsonParam.put("userId", userId);
                            jsonParam.put("deviceNo", deviceNum);
                            ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfDevice/addRfDevice", 0, 1,
                                    jsonParam.toString(), TAG);
                        } catch (Exception e) {
                            // Sends the parse-error text to mHandler with what code 1 and clears
                            // isClick so that another scan can be tried.
                            CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 1);
                            isClick = false;
                        }

                    } else {
                        Toast.makeText(this, getResources().getString(R.string.qr_code_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request 35 starts the device scan only when the first permission was granted. A
            // denied or empty result returns silently.
            case 35:
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    return;
                }
                // 正在扫描中
                onViewClicked();
        }
    }

    /**
     * Called by the view binding for btn_ok; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Builds a fresh listener and passes it the btn_ok view, so the click path and the
        // permission path run the same scan code.
        new AddRghDeviceScanClickListener(this).onClick(findViewById(R.id.btn_ok));
    }
}
