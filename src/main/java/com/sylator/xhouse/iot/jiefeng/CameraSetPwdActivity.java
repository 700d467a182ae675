/*
 * Screen that shows the device number from the launch intent and asks for a password twice.
 * Checkboxes switch each field's visibility, and the next-step button is handled by
 * SetPwdClickListener. onCreate reads devId and deviceId from the intent and the user id and token
 * from the "xhouseiot" preferences, then wires the listeners. The public static accessors expose
 * the two password fields, the handler, the token and the user id to callers that hold an
 * instance. The title back button is hidden and onBackPressed does nothing, so back navigation
 * does not leave the screen.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

public class CameraSetPwdActivity extends BaseActivity {

    CheckBox checkboxPsw, checkboxPswConf;
    private ImageButton titleBtnBack;
    TextView deviceNo;
    EditText edtPwd, edtPwdAgain;
    private Button btnNextStep;

    private SharedPreferences.Editor edt;
    private SharedPreferences sp;
    private long userId;
    private String token;
    private Gson mGson;
    String devId ;
    Long deviceId ;

    boolean isSuccess ;

    /**
     * Handled by SetPwdHandler for this screen and handed out through getHandler, so code outside
     * the class can post messages to it.
     */
    private Handler mHandler = new SetPwdHandler(this);

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public static EditText getEdtPwd(CameraSetPwdActivity activity) {
        return activity.edtPwd;
    }

    public static EditText getEdtPwdAgain(CameraSetPwdActivity activity) {
        return activity.edtPwdAgain;
    }

    public static Handler getHandler(CameraSetPwdActivity activity) {
        return activity.mHandler;
    }

    public static String getToken(CameraSetPwdActivity activity) {
        return activity.token;
    }

    public static long getUserId(CameraSetPwdActivity activity) {
        return activity.userId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_camera_pwd);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);
        edtPwdAgain = (EditText) findViewById(R.id.edt_pwd_again);
        deviceNo = (TextView) findViewById(R.id.device_no);
        checkboxPsw = (CheckBox) findViewById(R.id.checkbox_psw);
        checkboxPswConf = (CheckBox) findViewById(R.id.checkbox_psw_conf);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        btnNextStep = (Button) findViewById(R.id.btn_next_step);


        devId = getIntent().getStringExtra("devId");
        // getLongExtra returns 0 when the extra is absent, and the result is boxed, so deviceId is
        // never null after this line.
        deviceId = getIntent().getLongExtra("deviceId",0);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        edt = sp.edit();
        String userIdString = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId keeps its default of 0 when no id is stored; a stored value that is not a number
        // makes parseLong throw NumberFormatException here.
        if(!TextUtils.isEmpty(userIdString)){
            userId = Long.parseLong(userIdString);
        }
        // Gson that writes null fields, leaves HTML characters unescaped, writes complex map keys
        // as key/value arrays and skips inner-class instances.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        setBarTitle(getString(R.string.nbdevice_users_set_psw));
        // The label is the add_xm_deviceNo string, handled by appendResString with ":", followed
        // by devId; a missing devId extra is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        CameraLogUtils.appendResString(getResources(), R.string.add_xm_deviceNo, builder, ":");
        deviceNo.setText(builder.append(devId).toString());
        registerBack();

        checkboxPsw.setOnCheckedChangeListener(new SetPwdVisibilityListener(this));
        checkboxPswConf.setOnCheckedChangeListener(new ConfirmSetPwdVisibilityListener(this));

        // Hidden to match onBackPressed, so the screen offers no visible way back.
        titleBtnBack.setVisibility(View.INVISIBLE);

        btnNextStep.setOnClickListener(new SetPwdClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Kept in a field so that the next call can dismiss the previous dialog before it shows a new
     * one.
     */
    OptionDialog mSetNoDeviceDialog;
    public final void showNoDeviceDialog() {
        // Dismissing and clearing first means repeated calls never stack failure dialogs created
        // by this method.
        if (mSetNoDeviceDialog != null) {
            mSetNoDeviceDialog.dismiss();
            mSetNoDeviceDialog = null;
        }
        mSetNoDeviceDialog = new OptionDialog(21,
                getResources().getString(R.string.xm_camera_fail), CameraSetPwdActivity.this,
                R.style.DialogTheme, new NoDeviceDialogListener(CameraSetPwdActivity.this));
        // The back key may close the dialog, but taps outside it do not.
        mSetNoDeviceDialog.setCancelable(true);
        mSetNoDeviceDialog.setCanceledOnTouchOutside(false);
        mSetNoDeviceDialog.show();
    }

    /**
     * Runs the same next-step logic as a button tap by giving a new SetPwdClickListener
     * btnNextStep as the clicked view.
     */
    public void onClick() {
        new SetPwdClickListener(this).onClick(btnNextStep);
    }
}
