/*
 * Drives the screen that binds an email address or phone number to the account. bindType from the
 * intent picks the mode: 0 shows the email texts and any other value shows the phone texts. Taps
 * go to two listener classes, one for fetching a verification code and one for the next step.
 * Those classes and the handler read and write this activity's private state through the static
 * accessors. A countdown timer tied to the get-code view is made in onCreate and cancelled in
 * onDestroy.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.RegisterCodeCountdownTimer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import android.view.View;

public class BindAccountActivity extends BaseActivity {
    public static final int DEFAULT_ACCOUNT_TYPE = 0;
    private String bindAccount;
    private int bindType;
    private Button btnNextStep;
    private SharedPreferences.Editor editor;
    EditText edtAccount;
    EditText edtVerCode;
    private String isoCode;
    private Gson mGson;
    private SharedPreferences sharedPreferences;
    private RegisterCodeCountdownTimer timeCount;
    private String token;
    TextView tvGetVerCode;
    TextView tvMsgAlarm;
    TextView tvTabAccount;
    TextView tvTabCode;
    private long userId;
    private int accountType = 0;
    /**
     * Built at field init with a reference to this activity. The listener classes reach it through
     * getHandler.
     */
    private Handler mHandler = new BindAccountHandler(this);

    /**
     * This and the following static accessors let the separate listener and handler classes use
     * private fields without making the fields public.
     */
    public static String getBindAccount(BindAccountActivity activity) {
        return activity.bindAccount;
    }

    public static int getBindType(BindAccountActivity activity) {
        return activity.bindType;
    }

    public static SharedPreferences.Editor getEditor(BindAccountActivity activity) {
        return activity.editor;
    }

    public static EditText getEdtAccount(BindAccountActivity activity) {
        return activity.edtAccount;
    }

    public static EditText getEdtVerCode(BindAccountActivity activity) {
        return activity.edtVerCode;
    }

    public static String getIsoCode(BindAccountActivity activity) {
        return activity.isoCode;
    }

    public static Handler getHandler(BindAccountActivity activity) {
        return activity.mHandler;
    }

    public static RegisterCodeCountdownTimer getTimeCount(BindAccountActivity activity) {
        return activity.timeCount;
    }

    public static TextView getTvGetVerCode(BindAccountActivity activity) {
        return activity.tvGetVerCode;
    }

    public static TextView getTvTabAccount(BindAccountActivity activity) {
        return activity.tvTabAccount;
    }

    public static void setBindAccount(BindAccountActivity activity, String bindAccount) {
        activity.bindAccount = bindAccount;
    }

    @Override // com.sylator.xhouse.iot.base.BaseActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        // A missing "bindType" extra falls back to 0, which puts the screen in email mode.
        this.bindType = getIntent().getIntExtra("bindType", 0);
        this.isoCode = getIntent().getStringExtra("isoCode");
        this.tvTabAccount = (TextView) findViewById(R.id.tv_tab_account);
        this.edtAccount = (EditText) findViewById(R.id.edt_account);
        this.tvTabCode = (TextView) findViewById(R.id.tv_tab_code);
        this.edtVerCode = (EditText) findViewById(R.id.edt_ver_code);
        this.tvGetVerCode = (TextView) findViewById(R.id.tv_get_ver_code);
        this.tvMsgAlarm = (TextView) findViewById(R.id.tv_msg_alarm);
        this.btnNextStep = (Button) findViewById(R.id.btn_next_step);
        // The listeners are attached before the texts below are set, but no clicks can reach them
        // until onCreate returns.
        this.tvGetVerCode.setOnClickListener(new BindAccountClickListener(this));
        this.btnNextStep.setOnClickListener(new BindAccountClickListener2(this));
        // Only 0 means email; 1 or any other value takes the phone branch.
        if (this.bindType == 0) {
            this.tvTabAccount.setText(R.string.account_security_txt_mail_account);
            this.tvMsgAlarm.setText(R.string.bind_account_txt_bind_emial_msg);
            this.edtAccount.setHint(R.string.register_txt_enter_email);
        } else {
            this.tvTabAccount.setText(R.string.account_security_txt_mobile_number);
            this.tvMsgAlarm.setText(R.string.bind_account_txt_bind_phone_msg);
            this.edtAccount.setHint(R.string.bind_account_txt_mobile_number);
        }
        setBarTitle(getString(R.string.bind_account_txt_title));
        registerBack();
        SharedPreferences sharedPreferences = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
        // userId is a primitive long, so it stays 0 when no id is stored.
        String userId = this.sharedPreferences.getString("userId", "");
        this.token = this.sharedPreferences.getString("token", "");
        if (!TextUtils.isEmpty(userId)) {
            this.userId = Long.parseLong(userId);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        // Created last, after tvGetVerCode has been found, because the timer is given that view.
        this.timeCount = new RegisterCodeCountdownTimer(getApplication(), this.tvGetVerCode);
    }

    @Override // com.sylator.xhouse.iot.base.BaseActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // The field is set to null after cancelling so that a second onDestroy call skips the
        // cancel. getTimeCount returns null after this point.
        RegisterCodeCountdownTimer registerCodeCountdownTimer = this.timeCount;
        if (registerCodeCountdownTimer != null) {
            registerCodeCountdownTimer.cancel();
            this.timeCount = null;
        }
    }

    /**
     * Any view other than tv_get_ver_code is treated as the next-step button. Each call builds a
     * fresh listener, so no listener state is kept between clicks.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_get_ver_code) {
            new BindAccountClickListener(this).onClick(view);
        } else {
            new BindAccountClickListener2(this).onClick(view);
        }
    }
}
