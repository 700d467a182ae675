/*
 * Runs the screen for adding a LoRa host, LORA_GSM_HOST host or LoRa end device by typed serial or
 * scanned code, with the device type taken from the launching intent. onCreate reads the stored
 * token and user id, sets the layout for the device type and attaches the add and scan listeners.
 * Typed values go through addBySerialNumber, which validates XH_LR005 serials and picks a host
 * before calling ApiRequests.addLoraDevice. Scanned codes come back in onActivityResult and go to
 * addWithScanCode for hosts, or to a delayed runnable for devices. Every request reports to
 * mHandler, and isAddByID decides which request argument carries the value.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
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
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.huawei.hms.ml.scan.HmsScan;
import app.constants.AppConstants;

public class AddLoraDeviceActivity extends BaseActivity {

    Button btnLoraAdd;
    EditText edtSerialNumber;
    ImageView imgBg;
    TextView tvTxt1;
    public static final int defaultState = 0;

    /**
     * Cleared by addBySerialNumber whenever it refuses the add, either for a bad XH_LR005 serial
     * or for having no host to use.
     */
    boolean isClickAdd=false;
    private String token;
    private Long userId;
    private String hostId;

    private SharedPreferences sp;

    /**
     * Chooses which request argument carries the entered or scanned value; a scan result always
     * resets it to false.
     */
    private boolean isAddByID=false;

    /**
     * Read from the launching intent in onCreate; it picks the layout, the validation branch in
     * addBySerialNumber and the type sent when a host is added by scan.
     */
    private  String deviceType ;

    /**
     * These static accessors let other classes read and write the private fields through an
     * activity instance.
     */
    public static String getDeviceType(AddLoraDeviceActivity activity){
        return activity.deviceType;
    }
    public static boolean getIsAddByID(AddLoraDeviceActivity activity){
        return activity.isAddByID;
    }

    public static void setIsAddByID(AddLoraDeviceActivity activity , boolean isAddByID){
        activity.isAddByID=isAddByID;
    }

    OptionDialog mLocationremindDialog;


    /**
     * Receives the results of every ApiRequests call made here; it is built during construction,
     * so it exists before any click or scan can start a request.
     */
    private Handler mHandler = new LoraAddHandler(this);

    /**
     * 判断输入错误
     */
    public static void addBySerialNumber(AddLoraDeviceActivity activity,String rfDeviceId){
        // Only XH_LR005 gets serial checks and uses XHloraHostList; every other device type skips
        // the checks and uses loraHostList.
        if("XH_LR005".equals(activity.deviceType)) {
            // An empty serial skips both format checks and goes on to host selection as it is.
            if (!TextUtils.isEmpty(rfDeviceId)) {
                // The serial must be exactly 8 characters and start with "35": "35012345" passes,
                // "3501234" fails the length test and "12345678" fails the prefix test, and both
                // failures show the same error toast.
                if (rfDeviceId.length() != 8) {
                    activity.isClickAdd = false;
                    activity.showToastShort(activity.getResources().getString(R.string.return_txt_num_error));
                    return;
                }
                if (!rfDeviceId.startsWith("35")) {
                    activity.isClickAdd = false;
                    activity.showToastShort(activity.getResources().getString(R.string.return_txt_num_error));
                    return;
                }
            }
            // With no hostId from the intent and more than one known host, the user picks a host
            // in LoraHostListActivity, which gets the serial and the ID/serial mode. Otherwise the
            // first host in the list is used, if there is one.
            if (TextUtils.isEmpty(activity.hostId)){

                if(AppConstants.XHloraHostList.size()>1) {
                    Intent intent = new Intent(activity, LoraHostListActivity.class);
                    // The host picker is sent "LORA_WC" for this type, not the activity's own
                    // deviceType value.
                    intent.putExtra("deviceType","LORA_WC");
                    intent.putExtra("isAddByID",activity.isAddByID);
                    intent.putExtra("seriaNumber",rfDeviceId);
                    activity.startActivity(intent);
                }else if(AppConstants.XHloraHostList.isEmpty()){
                    activity.isClickAdd = false;
                    activity.showToastShort(activity.getString(R.string.please_add_xh005));
                }else{
                    // With exactly one known host, the progress dialog opens and the request goes
                    // to the host at index 0.
                    activity.showProDialog();
                    // In ID mode the value fills the argument before the empty string; in serial
                    // mode it fills the argument after it.
                    if(activity.isAddByID){
                        ApiRequests.addLoraDevice(0,1,activity,activity.mHandler,activity.userId,AppConstants.XHloraHostList.get(0).getId(),activity.token,rfDeviceId,"",activity.TAG);
                    }else{
                        ApiRequests.addLoraDevice(0,1,activity,activity.mHandler,activity.userId,AppConstants.XHloraHostList.get(0).getId(),activity.token,"",rfDeviceId,activity.TAG);
                    }
                }
            }else {
                activity.showProDialog();

                if(activity.isAddByID){
                    // The host id arrived as a string extra and is turned into a number by
                    // TypeConverter before the request.
                    ApiRequests.addLoraDevice(0,1,activity,activity.mHandler,activity.userId,util.TypeConverter.toLong(activity.hostId),activity.token,rfDeviceId,"",activity.TAG);
                }else{
                    ApiRequests.addLoraDevice(0,1,activity,activity.mHandler,activity.userId,util.TypeConverter.toLong(activity.hostId),activity.token,"",rfDeviceId,activity.TAG);
                }
            }
        }else {
            // The same host-selection flow as above, but with loraHostList, the "LORA_BD" type for
            // the picker and a different toast when no host exists.
            if (TextUtils.isEmpty(activity.hostId)) {
                if (AppConstants.loraHostList.size() > 1) {
                    Intent intent = new Intent(activity, LoraHostListActivity.class);
                    intent.putExtra("deviceType", "LORA_BD");
                    intent.putExtra("isAddByID", activity.isAddByID);
                    intent.putExtra("seriaNumber", rfDeviceId);
                    activity.startActivity(intent);
                } else if (AppConstants.loraHostList.isEmpty()) {
                    activity.isClickAdd = false;
                    activity.showToastShort(activity.getString(R.string.add_device_txt_pls_add_host));
                } else {
                    activity.showProDialog();
                    if (activity.isAddByID) {
                        ApiRequests.addLoraDevice(0, 1, activity, activity.mHandler, activity.userId, AppConstants.loraHostList.get(0).getId(), activity.token, rfDeviceId, "", activity.TAG);
                    } else {
                        ApiRequests.addLoraDevice(0, 1, activity, activity.mHandler, activity.userId, AppConstants.loraHostList.get(0).getId(), activity.token, "", rfDeviceId, activity.TAG);
                    }
                }
            } else {
                activity.showProDialog();

                if (activity.isAddByID) {
                    ApiRequests.addLoraDevice(0, 1, activity, activity.mHandler, activity.userId, util.TypeConverter.toLong(activity.hostId), activity.token, rfDeviceId, "", activity.TAG);
                } else {
                    ApiRequests.addLoraDevice(0, 1, activity, activity.mHandler, activity.userId, util.TypeConverter.toLong(activity.hostId), activity.token, "", rfDeviceId, activity.TAG);
                }
            }
        }
    }

    /**
     * Registers a host rather than a device, sending deviceType with the code in the ID or the
     * serial slot; unlike the device paths it opens no progress dialog.
     */
    public final void addWithScanCode(String QR) {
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
        setContentView(R.layout.activity_add_lora_device);
        edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        btnLoraAdd = (Button) findViewById(R.id.btn_lora_add);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        tvTxt1 = (TextView) findViewById(R.id.tv_txt_1);

        // If no user id is stored, userId stays null; a stored value must be plain decimal text
        // for Long.parseLong to accept it.
        sp = getSharedPreferences("xhouseiot",Context.MODE_PRIVATE);
        //取出token
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId","");
        if (!"".equals(userIdStr)){
            userId=Long.parseLong(userIdStr);
        }

        // A missing extra leaves deviceType null, which falls through to the generic LoRa device
        // branch below.
        deviceType = getIntent().getStringExtra("deviceType");

        registerBack();
        // The two host types never read a hostId, so it stays null for them.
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
        }else  if("XH_LR005".equals(deviceType)||"LORA_WC".equals(deviceType)){
            setBarTitle(getString(R.string.add_device_title));
            imgBg.setBackgroundResource(R.mipmap.detail_bg_window);
            // Device types take the target host from the intent; when it is absent,
            // addBySerialNumber falls back to the host lists.
            hostId =getIntent().getStringExtra("hostId");
            edtSerialNumber.setVisibility(View.VISIBLE);
            btnLoraAdd.setVisibility(View.VISIBLE);
            tvTxt1.setVisibility(View.VISIBLE);
        }else {
            setBarTitle(getString(R.string.add_device_title_lora_device));
            imgBg.setBackgroundResource(R.mipmap.detail_bg_lora_ir_sensor);
            hostId = getIntent().getStringExtra("hostId");
            edtSerialNumber.setVisibility(View.VISIBLE);
            btnLoraAdd.setVisibility(View.VISIBLE);
            tvTxt1.setVisibility(View.VISIBLE);
        }
        // Both listeners hold this activity, so the add and scan logic lives in those classes and
        // calls back through the static accessors.
        findViewById(R.id.btn_lora_add).setOnClickListener(new AddLoraDeviceClickListener(this));
        findViewById(R.id.btn_lora_scan).setOnClickListener(new AddLoraDeviceScanClickListener(this));
    }



    /**
     * 摄像头反馈
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 10001 are handled; anything else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            HmsScan qrcode = (HmsScan) data.getParcelableExtra("scanResult");
            String scanResult="";

            // A missing scan object or a missing raw value leaves scanResult empty, so the block
            // below does nothing.
            if (qrcode != null && qrcode.originalValue != null) {
                scanResult = qrcode.originalValue.trim();
            }

            try {
                Log.d(TAG, "scanResult: "+scanResult);
                //处理扫描结果
                if (scanResult!=null&&!"".equals(scanResult)){
                    // A scanned code is always sent as a serial, so ID mode is turned off first.
                    isAddByID=false;


                    if("LORA_HOST".equals(deviceType)||"LORA_GSM_HOST".equals(deviceType)){
                        addWithScanCode(scanResult);
                    }else {
                        // Host types are added at once, while device codes are passed to a
                        // runnable posted on mHandler 100 ms later.
                        mHandler.postDelayed(new AddLoraDeviceScanRunnable(this,scanResult),100);
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the scan shows the generic add-failure toast.
                e.printStackTrace();
                showToastShort(getString(R.string.add_f));
            }
        }
    }
    /*********************************************** 覆写方法 ENG ****************************************************/
}
