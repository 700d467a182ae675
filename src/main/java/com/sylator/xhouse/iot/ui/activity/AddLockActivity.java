/*
 * Provides the screen that adds a lock by serial number, either typed or read from a QR code scan.
 * onCreate loads the token and userId from the "xhouseiot" preferences and connects the editor's
 * enter key, the scan button and the add button to separate listener classes. A scan comes back
 * with request code 10001, and only codes starting with "giigleaddlock" are passed on through
 * QrCodeSubmitTask posted to mHandler. Static getters give those helper classes the handler and
 * credentials.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.huawei.hms.ml.scan.HmsScan;

public class AddLockActivity extends BaseActivity {
    private SharedPreferences sp;

    private String token;

    private Long userId;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created with the activity; it runs the posted submit task after onActivityResult returns.
     */
    private Handler mHandler = new AddLockHandler(this);

    private int REQUEST_CODE = 1;

    EditText edtSerialNumber;

    public static Handler getHandler(AddLockActivity activity){
        return activity.mHandler;
    }

    public static SharedPreferences getSp(AddLockActivity activity){
        return activity.sp;
    }

    public static String getToken(AddLockActivity activity){
        return activity.token;
    }

    public static Long getUserId(AddLockActivity activity){
        return activity.userId;
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_add_lock);

        edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        //set titleBar
        setBarTitle(getString(R.string.add_lock_txt_title));
        registerBack();
        edtSerialNumber.setOnEditorActionListener(new EnterKeyEditorListener(this));
        findViewById(R.id.btn_scan).setOnClickListener(new CameraPermissionClickListener(this));
        findViewById(R.id.btn_add).setOnClickListener(new SerialNumberClickListener(this));
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token =sp.getString("token", "");
        String userIdText = sp.getString("userId","");
        if (!"".equals(userIdText)){
            // userId stays null when the stored text is empty.
            userId = Long.parseLong(userIdText);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            if(requestCode==10001){
                //接收Scan Kit返回的结果
                HmsScan scan=data.getParcelableExtra("scanResult");
                String qrcode="";
                if (scan!=null&&scan.originalValue!=null){
                    qrcode = scan.originalValue.trim();
                }
                try {
                    if (qrcode!=null&&!"".equals(qrcode)){
                        if (qrcode.startsWith("giigle")){
                            if(qrcode.startsWith("giigleaddlock")){
                                mHandler.post(new QrCodeSubmitTask(AddLockActivity.this,qrcode));
                            }else {
                                showToastShort(getString(R.string.device_set_txt_scan_fail));
                            }
                        }else {
                            showToastShort(getString(R.string.device_set_txt_scan_fail));
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showToastShort(getString(R.string.add_f));
                }
            }
        }
    }

    /**
     * Returns the same preferences object as getSp.
     */
    public static SharedPreferences getPreferences(AddLockActivity activity) {
        return activity.sp;
    }
}
