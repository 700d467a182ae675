/*
 * Registers a gateway or host device for the signed-in user, either from a typed serial number or
 * from a scanned QR code. onCreate reads the token and user id from the "xhouseiot" preferences,
 * sets the title and background from the "type" extra, and hands the add and scan buttons to
 * listener objects. A scan comes back to onActivityResult under request code 10001. Its text is
 * checked against a prefix that depends on deviceType, and its last slash-separated part goes to
 * addRfGatewayHost or addLoraHost. Both post JSON through ApiRequests, and the reply or an error
 * message goes to mHandler.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.huawei.hms.ml.scan.HmsScan;

import org.json.JSONObject;

public class AddRFGatewayActivity extends BaseActivity {

    /**
     * Passed through unchanged as an argument to every ApiRequests.postJsonRequest call in this
     * class.
     */
    public static final int DEFAULT_VALUE = 0;
    private SharedPreferences sp;
    EditText edtSerialNumber;
    Button btnRfAdd;
    private Long userId;
    private String token;
    ImageView imgRfBg;
    ImageView imgRfBg1;
    private int REQUEST_CODE = 1;
    private int RESULT_OK = 161;

    /**
     * type gateway RF_HOST
     */
    String deviceType;
    /**
     * Stays false in this class; only code that calls setAddByID changes it.
     */
    private boolean isAddByID = false;
    /**
     * Set before a request is posted so that a second tap or scan does nothing; in this class it
     * is cleared only when building or posting the request throws.
     */
    boolean isClickAdd = false;
    OptionDialog mLocationremindDialog;

    private Handler mHandler = new AddRfGatewayHandler(this);

    /**
     * Static accessors give code outside this class read access to isAddByID and sp, and write
     * access to isAddByID, through an activity reference.
     */
    public static boolean isAddByID(AddRFGatewayActivity activity) {
        return activity.isAddByID;
    }

    public static SharedPreferences getSp(AddRFGatewayActivity activity) {
        return activity.sp;
    }

    public static void setAddByID(AddRFGatewayActivity activity, boolean isAddByID) {
        activity.isAddByID = isAddByID;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rf_gateway);
        edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        btnRfAdd = (Button) findViewById(R.id.btn_rf_add);
        imgRfBg = (ImageView) findViewById(R.id.img_rf_bg);
        imgRfBg1 = (ImageView) findViewById(R.id.img_rf_bg1);
        // 关闭这个界面
        registerBack();
        sp = getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);
        // An empty stored user id leaves userId null, and a non-numeric one makes Long.parseLong
        // throw NumberFormatException.
        token = sp.getString("token", "");
        String tempUserId = sp.getString("userId", "");
        if(!"".equals(tempUserId)){
            userId = Long.parseLong(tempUserId);
        }
        // May be null; TextUtils.equals treats null as unequal to each literal, so a missing extra
        // falls into the last branch.
        deviceType = getIntent().getStringExtra("type");
        // RF_RGH and the two host types share one background and differ only in title; any other
        // type changes just the title and keeps the layout's images.
        if(TextUtils.equals(deviceType,"RF_RGH")){
            setBarTitle(getString(R.string.rf_rgh_add));
            imgRfBg.setVisibility(View.VISIBLE);
            imgRfBg1.setVisibility(View.GONE);
            imgRfBg.setBackgroundResource(R.mipmap.add_rf_rgh_bg);
        }else if(TextUtils.equals(deviceType,"RF_HOST")||TextUtils.equals(deviceType,"XH_LR005")){
            setBarTitle(getString(R.string.add_device_title));
            imgRfBg.setVisibility(View.VISIBLE);
            imgRfBg1.setVisibility(View.GONE);
            imgRfBg.setBackgroundResource(R.mipmap.add_rf_rgh_bg);
        }else{
            setBarTitle(getString(R.string.add_rf_txt_title));
        }

        findViewById(R.id.btn_rf_add).setOnClickListener(new AddRfGatewayClickListener(this));
        findViewById(R.id.btn_rf_scan).setOnClickListener(new ScanQrClickListener2(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CameraLogUtils.logIntPair(resultCode, requestCode, "requestCode==", "ssss");

        // 10001 is the request code the scan result arrives under; other request codes are ignored
        // here.
        if (requestCode == 10001) {
            // A null intent or a missing parcel leaves scan null, so result stays "" and the
            // method returns without a message.
            HmsScan scan = data == null ? null : (HmsScan) data.getParcelableExtra("scanResult");
            try {
                String result = "";
                if (scan != null && scan.originalValue != null) {
                    result = scan.originalValue.trim();
                }
                Log.d(TAG, "scanResult: " + result);
                if (result == null || "".equals(result)) {
                    return;
                }
                if (TextUtils.equals(deviceType,"RF_RGH")) {
                    // For "JUJIANGADD/RF_RGH/ABC123", split gives three parts and "ABC123" is sent
                    // as the serial number.
                    if (result.startsWith("JUJIANGADD/RF_RGH")) {
                        String[] strs = result.split("/");
                        if (strs.length > 0) {
                            addRfGatewayHost(strs[strs.length - 1]);
                        } else {
                            showToastShort(getString(R.string.add_f));
                        }
                    } else {
                        showToastShort(getString(R.string.device_set_txt_scan_fail));
                    }
                } else {
                    // Every type except RF_RGH, including RF_HOST, null and unknown types, goes
                    // through this branch and ends at addLoraHost.
                    if (result.startsWith("giigle")) {
                        // 解析数据
                        if (result.startsWith("giigleaddhost")) {
                            String[] strs = result.split("/");
                            if (strs.length > 0) {
                                // Only XH_LR005 requires the serial to start with "F5":
                                // "giigleaddhost/F5A1" sends "F5A1", while "giigleaddhost/A1"
                                // shows the number error.
                                if(TextUtils.equals(deviceType,"XH_LR005")){
                                    if(strs[strs.length - 1].startsWith("F5")){
                                        addLoraHost(strs[strs.length - 1]);
                                    }else {
                                        showToastShort(getString(R.string.return_txt_num_error));
                                    }
                                }else{
                                    addLoraHost(strs[strs.length - 1]);
                                }
                            } else {
                                showToastShort(getString(R.string.add_f));
                            }
                        } else {
                            showToastShort(getString(R.string.qr_code_error));
                        }
                    } else {
                        showToastShort(getString(R.string.qr_code_error));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToastShort(getString(R.string.add_f));
            }
        }
    }

    /**
     * Posts the serial number to the rfHost/addRfGatewayHost endpoint with fixed saasCode
     * "JUJIANG"; org.json drops a key whose value is null, so a null userId leaves "userId" out of
     * the body.
     */
    public final void addRfGatewayHost(String serialNumber) {
        if (!isClickAdd) {
            isClickAdd = true;
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("saasCode", "JUJIANG");
                jsonParam.put("userId", userId);
                jsonParam.put("deviceNo", serialNumber);
                jsonParam.put("deviceType", deviceType);
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfHost/addRfGatewayHost", DEFAULT_VALUE, 1,
                        jsonParam.toString(), TAG);
            } catch (Exception e) {
                // Clears the guard so that the user can try again, then sends the parse-error text
                // to mHandler with what code 5.
                isClickAdd = false;
                CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 5);
            }

        }
    }

    /**
     * Same body and guard as addRfGatewayHost, but posts to the lora/addLoraHost endpoint.
     */
    public final void addLoraHost(String serialNumber) {
        if (!isClickAdd) {
            isClickAdd = true;
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("saasCode", "JUJIANG");
                jsonParam.put("userId", userId);
                jsonParam.put("deviceNo", serialNumber);
                jsonParam.put("deviceType", deviceType);
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/addLoraHost", DEFAULT_VALUE, 1,
                        jsonParam.toString(), TAG);
            } catch (Exception e) {
                isClickAdd = false;
                CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 5);
            }

        }
    }

    /**
     * Creates a new listener for each click, so no listener state carries over between taps.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_rf_add) {
            new AddRfGatewayClickListener(this).onClick(view);
        } else if (view.getId() == R.id.btn_rf_scan) {
            new ScanQrClickListener2(this).onClick(view);
        }
    }
}
