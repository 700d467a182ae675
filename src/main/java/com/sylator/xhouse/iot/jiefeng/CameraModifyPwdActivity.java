/*
 * Screen for changing a camera's password. onCreate loads the views, takes the camera's devId and
 * deviceId from the intent and the session token and user id from the xhouseiot preferences. It
 * then shows the device number, attaches a listener to each show-password checkbox and sends the
 * next-step button to ModifyPwdClickListener. The handler is built in the constructor and, with
 * the token and user id, is exposed through static getters that take the activity.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CameraModifyPwdActivity extends BaseActivity {
    public static final int STATE_IDLE = 0;
    CheckBox checkboxPswConf;
    CheckBox checkboxPswNew;
    CheckBox checkboxPswOld;
    String devId;
    Long deviceId;
    TextView deviceNo;
    private SharedPreferences.Editor edt;
    EditText edtOldPwd;
    EditText edtPwd;
    EditText edtPwdAgain;
    private Gson mGson;
    private Handler mHandler;
    private SharedPreferences sp;
    private String token;
    private long userId;

    /**
     * The handler is set at construction, before onCreate, and never reassigned, so getHandler
     * never returns null.
     */
    public CameraModifyPwdActivity() {
        mHandler = new ModifyPwdHandler(this);
    }

    public static Handler getHandler(CameraModifyPwdActivity activity) {
        return activity.mHandler;
    }

    public static String getToken(CameraModifyPwdActivity activity) {
        return activity.token;
    }

    /**
     * Returns 0 when no user id was saved, since onCreate only parses a non-empty value.
     */
    public static long getUserId(CameraModifyPwdActivity activity) {
        return activity.userId;
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen directly and does not call the superclass method.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_modify_camera_pwd);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);
        edtPwdAgain = (EditText) findViewById(R.id.edt_pwd_again);
        deviceNo = (TextView) findViewById(R.id.device_no);
        edtOldPwd = (EditText) findViewById(R.id.edt_old_pwd);
        checkboxPswOld = (CheckBox) findViewById(R.id.checkbox_psw_old);
        checkboxPswNew = (CheckBox) findViewById(R.id.checkbox_psw_new);
        checkboxPswConf = (CheckBox) findViewById(R.id.checkbox_psw_conf);

        Intent intent = getIntent();
        devId = intent.getStringExtra("devId");
        // deviceId falls back to 0 when the extra is absent.
        deviceId = intent.getLongExtra("deviceId", 0L);

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        edt = sp.edit();
        String str = sp.getString("userId", "");
        token = sp.getString("token", "");

        // An empty stored userId leaves the field at 0. A non-numeric one makes Long.parseLong
        // throw NumberFormatException, which stops onCreate.
        if (!TextUtils.isEmpty(str)) {
            userId = Long.parseLong(str);
        }

        // Gson is set to write complex map keys as arrays, skip HTML escaping, leave out inner
        // classes and write null fields.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        setBarTitle(getString(R.string.txt_change_pwd));
        TextView tv3 = deviceNo;

        StringBuilder builder = new StringBuilder();
        String res = ":";
        // CameraLogUtils gets the device-number resource and ":" and writes into builder before
        // devId is appended.
        CameraLogUtils.appendResourceAndString(getResources(), R.string.add_xm_deviceNo, builder, res);
        builder.append(devId);
        tv3.setText(builder.toString());

        registerBack();

        checkboxPswOld.setOnCheckedChangeListener(new OldPwdVisibilityListener(this));
        checkboxPswNew.setOnCheckedChangeListener(new NewPwdVisibilityListener(this));
        checkboxPswConf.setOnCheckedChangeListener(new ConfirmPwdVisibilityListener(this));
        findViewById(R.id.btn_next_step).setOnClickListener(new ModifyPwdClickListener(this));
    }

    /**
     * Called by the view binding for btn_next_step; runs the screen's listener for it.
     */
    public void onClick() {
        new ModifyPwdClickListener(this).onClick(findViewById(R.id.btn_next_step));
    }
}
