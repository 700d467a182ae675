/*
 * Screen for adding an RF remote to a device by an 8-character code, either typed in or taken from
 * a scanned QR code. The serial field's enter key, the add button and the scan button are wired to
 * listener objects built around this activity. When permission request 35 is answered with a
 * grant, ScanCodeActivity opens for a result, which onActivityResult parses into a code. Both
 * paths end in addRfCard, which calls ApiRequests.addRemoteControl with the user, token and
 * deviceId, and its reply goes to AddRfRemoteHandler.
 */
package com.sylator.xhouse.iot.gsm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.activity.ScanCodeActivity;

import logging.AppLog;

public class AddRfRemoteActivity extends BaseActivity {

    Button btnRfAdd;
    EditText edtSerialNumber;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long deviceId;

    String deviceType;
    /**
     * Request code for the scanner; onActivityResult only reads results that carry it.
     */
    private final int ADDCARD_REQUEST = 111;
    ImageView imgBg;
    TextView tvTxt1;


    public static final int defaultCode = 0;

    private boolean isAddByID = false;
    /**
     * Guard against sending the same add twice: addRfCard sends only while it is false, and sets
     * it before the call.
     */
    boolean isRepate = false;


    /**
     * Static accessors for the private isAddByID flag. markAddByID can only set it to true, and
     * nothing in this class sets it back.
     */
    public static boolean isAddByID(AddRfRemoteActivity activity) {
        return activity.isAddByID;
    }

    public static void markAddByID(AddRfRemoteActivity activity) {
        activity.isAddByID = true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gsm_device);

        edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        btnRfAdd = (Button) findViewById(R.id.btn_rf_add);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        tvTxt1 = (TextView) findViewById(R.id.tv_txt_1);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIds = sp.getString("userId", "");
        // userId stays null when no user id is stored.
        if (!"".equals(userIds))
            userId = Long.parseLong(userIds);
        edtSerialNumber.setOnEditorActionListener(new AddRfRemoteEnterKeyListener(this));

        tvTxt1.setText(getResources().getString(R.string.add_rf_remote_device_msg));
        deviceId = getIntent().getLongExtra("deviceId", 0);

        findViewById(R.id.btn_rf_add).setOnClickListener(new AddRfRemoteSerialClickListener(this));
        findViewById(R.id.btn_rf_scan).setOnClickListener(new AddRfRemoteScanClickListener(this));
        registerBack();

        deviceType = getIntent().getStringExtra("deviceType");
        setBarTitle(getString(R.string.rf_add_remote));
        imgBg.setBackgroundResource(R.mipmap.add_rf_remmote_bg);
    }

    private Handler mHandler = new AddRfRemoteHandler(this);

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 35: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //扫描二维码
                    Intent intent = new Intent(this, ScanCodeActivity.class);
                    // Tells ScanCodeActivity which scan flow this is; its result returns under
                    // ADDCARD_REQUEST.
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, ADDCARD_REQUEST);
                }
                return;
            }
        }
    }


    public final void addRfCard(String code) {
        // A code of any length other than 8 is rejected with a toast before the guard, so a bad
        // code does not set isRepate.
        if (code.length() != 8) {
            showToastShort(getResources().getString(R.string.ble_input_card));
            return;
        }

        if (!isRepate) {
            isRepate = true;
            ApiRequests.addRemoteControl(1, this, mHandler, userId, token, code, deviceId + "", TAG);
        }

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.debug("resultCode: ", resultCode, TAG);


        // With requestCode equal to ADDCARD_REQUEST (111), requestCode != 10 is already true, so
        // this branch runs for any OK result of the scan request.
        if ((data == null || requestCode != 10) && resultCode == Activity.RESULT_OK && requestCode == ADDCARD_REQUEST) {
            //扫描二维码
            String qrString = data.getStringExtra("scanResult");

            if (qrString == null || "".equals(qrString))
                return;

            String code = "";
            // Only text of the form giigleaddRemote/card/<code> yields a code: splitting on / must
            // give exactly three parts, and the third is the code. For example,
            // giigleaddRemote/card/AB12CD34 gives AB12CD34. Anything else leaves code empty, so it
            // fails the length check.
            if (qrString.startsWith("giigleaddRemote/card")) {
                String[] results = qrString.split("/");
                if (results.length == 3)
                {
                    code = results[2];
                }
            }
            if (code.length() != 8) {
                showToastShort(getResources().getString(R.string.ble_input_card));
                return;
            }

            addRfCard(code);
        }
    }


}
