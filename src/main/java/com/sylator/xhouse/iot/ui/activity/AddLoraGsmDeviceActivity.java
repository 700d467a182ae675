/*
 * Handles the same kind of LoRa add as the plain LoRa screen but on its own layout, with no serial
 * format check, no host picker and no progress dialog. onCreate loads the token and user id and
 * reads deviceType. For device types it also takes a numeric hostId extra and hides the manual
 * entry widgets, which leaves scanning as the only visible path. A scan result goes to
 * addByDeviceTypeCode for host types, or straight to addByHostSerial for devices. Both methods
 * hand mHandler to ApiRequests and choose the identifier slot from isAddByID.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.huawei.hms.ml.scan.HmsScan;

public class AddLoraGsmDeviceActivity extends BaseActivity {

    Button btnLoraAdd;
    EditText edtSerialNumber;
    ImageView imgBg;
    TextView tvTxt1;
    public static final int defaultState = 0;

    boolean isClickAdd=false;
    private String token;
    private Long userId;
    /**
     * Numeric host id, set only for device types. It stays null for host types, and a missing
     * extra gives 0.
     */
    private Long hostId;

    private SharedPreferences sp;

    /**
     * Picks the identifier slot: true sends the value as the first of the two string arguments,
     * false sends it as the second with the first left empty.
     */
    private boolean isAddByID=false;

    private  String deviceType ;

    public static String getDeviceType(AddLoraGsmDeviceActivity activity){
        return activity.deviceType;
    }
    public static boolean getIsAddByID(AddLoraGsmDeviceActivity activity){
        return activity.isAddByID;
    }

    public static void setIsAddByID(AddLoraGsmDeviceActivity activity , boolean isAddByID){
        activity.isAddByID=isAddByID;
    }

    OptionDialog mLocationremindDialog;


    /**
     * Passed as the callback target to both ApiRequests calls made in this class.
     */
    private Handler mHandler = new AddLoraGsmHandler(this);



    /**
     * Adds a device under hostId without checking the format of rfDeviceId.
     */
    public final void addByHostSerial(String rfDeviceId){
        if (isAddByID){
            ApiRequests.addLoraDevice(0,1,this,mHandler,userId,hostId,token,rfDeviceId,"",TAG);
        }else {
            ApiRequests.addLoraDevice(0,1,this,mHandler,userId,hostId,token,"",rfDeviceId,TAG);
        }
    }

    /**
     * Registers a host of the current deviceType from the given code.
     */
    public final void addByDeviceTypeCode(String QR) {
        if (isAddByID){
            ApiRequests.addLoraHost(0,1,this,mHandler,userId,token,deviceType,QR,"",TAG);
        }else {
            ApiRequests.addLoraHost(0,1,this,mHandler,userId,token,deviceType,"",QR,TAG);
        }
    }

    /*********************************************** 覆写方法 START ****************************************************/

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_4g_lora_device);
        edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        btnLoraAdd = (Button) findViewById(R.id.btn_lora_add);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        tvTxt1 = (TextView) findViewById(R.id.tv_txt_1);

        sp = getSharedPreferences("xhouseiot",Context.MODE_PRIVATE);
        //取出token
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId","");
        // userId stays null when nothing is stored; a value that is not numeric makes
        // Long.parseLong throw.
        if (!"".equals(userIdStr)){
            userId=Long.parseLong(userIdStr);
        }

        deviceType = getIntent().getStringExtra("deviceType");

        registerBack();
        if ("LORA_HOST".equals(deviceType)){
            setBarTitle(getString(R.string.add_device_txt_lora_host));
            imgBg.setBackgroundResource(R.mipmap.detail_bg_lora_host);
            btnLoraAdd.setVisibility(View.VISIBLE);
            edtSerialNumber.setVisibility(View.VISIBLE);
        }else if("LORA_GSM_HOST".equals(deviceType)){
            setBarTitle(getString(R.string.add_device_txt_gsm_lora));
            imgBg.setBackgroundResource(R.mipmap.wifi_remote_add_bg);
            btnLoraAdd.setVisibility(View.VISIBLE);
            edtSerialNumber.setVisibility(View.VISIBLE);
        }else {
            setBarTitle(getString(R.string.add_device_title_lora_device));
            imgBg.setBackgroundResource(R.mipmap.detail_bg_lora_ir_sensor);
            hostId =getIntent().getLongExtra("hostId",0);
            edtSerialNumber.setVisibility(View.GONE);
            btnLoraAdd.setVisibility(View.GONE);
            tvTxt1.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_lora_add).setOnClickListener(new AddLoraGsmClickListener(this));
        findViewById(R.id.btn_lora_scan).setOnClickListener(new ScanQrClickListener(this));
    }



    /**
     * 摄像头反馈
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_OK is processed. A null scan or value leaves
        // scanResult empty, and nothing is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            HmsScan qrcode = (HmsScan) data.getParcelableExtra("scanResult");
            String scanResult="";

            if (qrcode != null && qrcode.originalValue != null) {
                scanResult = qrcode.originalValue.trim();
            }

            try {
                Log.d(TAG, "scanResult: "+scanResult);
                //处理扫描结果
                if (scanResult!=null&&!"".equals(scanResult)){
                    // Scanned values always go in the second identifier slot.
                    isAddByID=false;

                    if("LORA_HOST".equals(deviceType)||"LORA_GSM_HOST".equals(deviceType)){

                        addByDeviceTypeCode(scanResult);
                    }else {
                        // Unlike the plain LoRa screen, the device add is sent at once rather than
                        // posted with a delay.
                        addByHostSerial(scanResult);
                    }
                }
            } catch (Exception e) {
                // Any failure while handling the scan is printed and shown as a generic failure
                // toast.
                e.printStackTrace();
                showToastShort(getString(R.string.add_f));
            }
        }
    }
    /*********************************************** 覆写方法 ENG ****************************************************/
}
