/*
 * Screen for setting the password of an NB device user. onCreate takes the device id, device-user
 * id and any existing password from the intent, reads the token and user id from the xhouseiot
 * preferences, and pre-fills both password fields when a password was passed. Each show-password
 * checkbox gets its own listener and the OK button a NbDeviceSetPswClickListener, and
 * onViewClicked runs that same click path. postPasswordMessage hands a new password to a
 * NbDeviceSetPswTask run through mHandler, and static accessors expose the fields to other
 * classes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class NbDeviceSetPswActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST = 0;

    private String password;

    private String token;

    private SharedPreferences sp;

    private SharedPreferences.Editor editor;

    private Gson mGson;

    private Long userId;
     private Long nbDeviceId;
     private Long nbUserId;
    CheckBox checkboxPsw;
    CheckBox checkboxPswSure;
    EditText edtSetPsw;
    EditText edtSurePsw;

    private Handler mHandler = new NbDeviceSetPswHandler(this);

    public NbDeviceSetPswActivity() {
        // The constructor starts password as empty, but onCreate replaces it with the intent
        // extra, which can be null.
        this.password = "";
    }

    public static SharedPreferences.Editor getEditor(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        return nbDeviceSetPswActivity.editor;
    }

    public static EditText getEdtSetPsw(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        return nbDeviceSetPswActivity.edtSetPsw;
    }

    public static EditText getEdtSurePsw(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        return nbDeviceSetPswActivity.edtSurePsw;
    }

    public static Handler getHandler(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        return nbDeviceSetPswActivity.mHandler;
    }

    public static Long getNbDeviceId(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        return nbDeviceSetPswActivity.nbDeviceId;
    }

    public static Long getNbUserId(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        return nbDeviceSetPswActivity.nbUserId;
    }

    public static String getToken(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        return nbDeviceSetPswActivity.token;
    }

    public static Long getUserId(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        return nbDeviceSetPswActivity.userId;
    }

    public static void postPasswordMessage(NbDeviceSetPswActivity nbDeviceSetPswActivity, String newPassword) {
        // post queues the task on the looper mHandler is bound to, so it runs later rather than
        // inside this call.
        nbDeviceSetPswActivity.mHandler.post(new NbDeviceSetPswTask(nbDeviceSetPswActivity, newPassword));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_nb_device_set_psw);
        checkboxPsw = (CheckBox) findViewById(R.id.checkbox_psw);
        checkboxPswSure = (CheckBox) findViewById(R.id.checkbox_psw_sure);
        edtSetPsw = (EditText) findViewById(R.id.edt_set_psw);
        edtSurePsw = (EditText) findViewById(R.id.edt_sure_psw);
        nbDeviceId = getIntent().getLongExtra("nbDeviceId", 0L);
        // Both ids default to 0 when the extras are missing.
        nbUserId = getIntent().getLongExtra("nbUserId", 0L);
        password = getIntent().getStringExtra("password");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String string = sp.getString("userId", "");
        // userId stays null when no id is stored; non-numeric text makes parseLong throw.
        if (!"".equals(string)) {
            userId = Long.parseLong(string);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        registerBack();
        setBarTitle(getString(R.string.nbdevice_users_set_psw));
        checkboxPsw.setOnCheckedChangeListener(new NbPasswordVisibilityListener(this));
        checkboxPswSure.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        // A null or empty password leaves both fields blank; otherwise both get the same value, so
        // they match from the start.
        if (password != null && !"".equals(password)) {
            edtSetPsw.setText(password);
            edtSurePsw.setText(password);
        }
        findViewById(R.id.btn_ok).setOnClickListener(new NbDeviceSetPswClickListener(this));
    }

    public void onViewClicked() {
        new NbDeviceSetPswClickListener(this).onClick(findViewById(R.id.btn_ok));
    }
}
