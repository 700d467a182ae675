/*
 * Adds an NB lock to the signed-in user's account from a scanned QR code or a typed entry.
 * onCreate reads the token and user id from the "xhouseiot" preferences and wires the editor
 * action, scan and add listeners. The static getters hand the preferences, token, user id and
 * handler to those listener classes. A scan result returns through onActivityResult, and only
 * codes with the lock prefix go to ApiRequests.addNbDevice, which reports back to mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * 添加nb设备页面
 */
public class AddNbLockActivity extends BaseActivity {
    public static final int defaultState = 0;
    private SharedPreferences sp;
    private Long userId;
    private String token;

    private int REQUEST_CODE = 1;
    boolean isClickAdd = false;

    EditText edtSerialNumber;
    /*********************************************** 属性 与get、set START ****************************************************/
    public static SharedPreferences getSharedPrefs(AddNbLockActivity activity) {
        return activity.sp;
    }

    public static String getToken(AddNbLockActivity activity) {
        return activity.token;
    }

    public static Long getUserId(AddNbLockActivity activity) {
        return activity.userId;
    }

    public static Handler getHandler(AddNbLockActivity activity) {
        return activity.mHandler;
    }

    /*********************************************** 属性与get、set END ****************************************************/

    private Handler mHandler = new AddNbLockHandler(this);


    /*********************************************** 覆写方法 START ****************************************************/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_nblock);
        edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        setBarTitle(getString(R.string.add_nblock_txt_title));
        registerBack();
        edtSerialNumber.setOnEditorActionListener(new AddNbLockEditorActionListener(this));
        sp = getSharedPreferences("xhouseiot",MODE_PRIVATE );
        //取出token
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null when nothing is stored.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        findViewById(R.id.btn_scan).setOnClickListener(new AddNbLockCameraClickListener(this));
        findViewById(R.id.btn_add).setOnClickListener(new AddNbLockClickListener(this));
    }



    /**
     * 摄像头反馈
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 10001 are handled.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            HmsScan qrcode = (HmsScan) data.getParcelableExtra("scanResult");
            String scanResult="";

            // A null scan or raw value leaves the string empty, so nothing is sent and no toast is
            // shown.
            if (qrcode != null && qrcode.originalValue != null) {
                scanResult = qrcode.originalValue.trim();
            }

            try {
                Log.d(TAG, "scanResult: "+scanResult);
                //处理扫描结果
                if (scanResult!=null&&!"".equals(scanResult)){
                    // Only codes starting with "giigleaddnblock" are accepted; codes with other
                    // "giigle" prefixes and any other text both end in the same scan-failure
                    // toast.
                    if(scanResult.startsWith("giigle")){
                        if (scanResult.startsWith("giigleaddnblock")){
                            // Sent with the "QRCODE" type, an empty second value and the full
                            // scanned string.
                            ApiRequests.addNbDevice(this, mHandler, userId, token,"QRCODE","",scanResult,TAG);
                        }else {
                            showToastShort( getString(R.string.device_set_txt_scan_fail));
                        }
                    }else {
                        showToastShort( getString(R.string.device_set_txt_scan_fail));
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


    public void onViewClicked(android.view.View view) {
        // Sends each tap to a new instance of the same listener class that onCreate attaches to
        // that button.
        if (view.getId() == R.id.btn_scan) {
            new AddNbLockCameraClickListener(this).onClick(view);
        } else if (view.getId() == R.id.btn_add) {
            new AddNbLockClickListener(this).onClick(view);
        }
    }
}
