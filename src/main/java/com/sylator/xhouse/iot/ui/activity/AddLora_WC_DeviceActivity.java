/*
 * Adds an RF_OW or XH_LR005 window device to a host by scanning a QR code. The host id, device
 * type, token and user id come from the intent and shared preferences in onCreate. After the
 * camera permission (request 35) is granted, ScanCodeActivity is started for result.
 * onActivityResult checks the code prefix and passes the whole string to addBySerialOrId, which
 * sends it as a serial to ApiRequests.addLoraDevice, with results delivered to mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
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

public class AddLora_WC_DeviceActivity extends BaseActivity {

    ImageView imgAddDeviceBg;
    Button btn_lora_scan;
    Button btn_lora_add;
    TextView tvAddremind;


    /**
     * The same request code starts the scanner in onRequestPermissionsResult and is matched in
     * onActivityResult.
     */
    public static int   ADD_RGHDEVICE__REQUEST =1111;

    /**
     * A primitive that stays 0 when no user id is stored.
     */
    private long userId;
    private String token;
    private SharedPreferences sp;
    private String type;

    private Long hostId;
    private String rfDeviceType;

    boolean isAddByID;

    /**
     * Only read and written through the static accessors below.
     */
    private boolean isClick=false;

    public static boolean getIsClick(AddLora_WC_DeviceActivity activity){
        return activity.isClick;
    }

    public static SharedPreferences getSharedPrefs(AddLora_WC_DeviceActivity activity){
        return activity.sp;
    }


    private Handler mHandler = new AddLoraDeviceHandler(this);

    public static void setIsClick(AddLora_WC_DeviceActivity activity, boolean isClick){
        activity.isClick=isClick;
    }



    /**
     * Opens the progress dialog, then sends the value as an ID or a serial according to isAddByID,
     * to the host given in the intent.
     */
    public final void addBySerialOrId(String QR) {
        showProDialog();
        if (isAddByID){
            ApiRequests.addLoraDevice(0,1,this,mHandler,userId,hostId,token,QR,"",TAG);
        }else {
            ApiRequests.addLoraDevice(0,1,this,mHandler,userId,hostId,token,"",QR,TAG);
        }
    }


    /*********************************************** 覆写方法 START ****************************************************/

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lora_wc_device);
        imgAddDeviceBg=findViewById(R.id.img_add_device_bg);
        btn_lora_scan =(Button) findViewById(R.id.btn_lora_scan);
        btn_lora_add =(Button) findViewById(R.id.btn_lora_add);
        tvAddremind =(TextView) findViewById(R.id.tv_addremind);

        // Defaults to 0 when the intent carries no host id.
        hostId=getIntent().getLongExtra("hostId",0);
        type =getIntent().getStringExtra("type");

        sp = getSharedPreferences("xhouseiot",MODE_PRIVATE );
        String title = "";
        String userIdStr =sp.getString("userId","");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId=Long.parseLong(userIdStr);
        }

        registerBack();
        if (type!=null&&!"".equals(type)){
            // Only these two types set rfDeviceType, the background and the title; any other type
            // keeps the empty title and the layout's default background.
            if("RF_OW".equals(type)||"XH_LR005".equals(type)){
                rfDeviceType="RF_ROW";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_window);
                title = getString(R.string.add_rf_device_txt_title_ow);
            }
        }
        setBarTitle(title);
        findViewById(R.id.btn_lora_scan).setOnClickListener(new AddLoraScanClickListener(this));
        findViewById(R.id.btn_lora_add).setOnClickListener(new AddLoraAddByIdClickListener(this));
    }

    /**
     * 权限反馈
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The scanner opens only when the first requested permission is granted; a denial does
            // nothing.
            case 35: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(AddLora_WC_DeviceActivity.this, ScanCodeActivity.class);
                    intent.putExtra("type","bleAddCard");
                    startActivityForResult(intent,ADD_RGHDEVICE__REQUEST);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        debuglog.BleCommandIdWriter.logValue("resultCode: ",resultCode,TAG);

        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == ADD_RGHDEVICE__REQUEST) {
                String resultStr = data.getStringExtra("scanResult");
                if (resultStr!=null&&!"".equals(resultStr)){
                    // The code must start with "giigleadddevice"; other text shows the QR-error
                    // toast.
                    if(resultStr.startsWith("giigleadddevice")){
                        String[] arr = resultStr.split("/");
                        // For a code such as "giigleadddevice/A/B", split gives three parts, so
                        // rfDeviceType becomes "A"; codes with any other number of parts keep the
                        // type set in onCreate.
                        if (arr.length==3){
                            String mDeviceId=arr[2];
                            rfDeviceType=arr[1];

                        }
                        isAddByID=false;

                        // The whole scanned string is sent, not just its parsed parts.
                        addBySerialOrId(resultStr);
                    }else {
                        Toast.makeText(this,getResources().getString(R.string.qr_code_error),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }




    /*********************************************** 覆写方法 END ****************************************************/




}
