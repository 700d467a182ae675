/*
 * Lets a signed-in user change the login password for a bound account. onCreate binds the three
 * password fields, underlines the forgot-password link and reads the token and user id from the
 * xhouseiot preferences. It then shows the account passed in the intent. The submit button and the
 * link each get their own listener object that receives this activity. The static getters let
 * those classes, and the handler built from this activity, read its private fields and views.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.BottomAnimContactDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ChangeLoginPwdActivity extends BaseActivity {

    TextView tvAccount;
    EditText edtPwd;
    EditText edtPwdAgain;
    EditText edtOldPwd;
    TextView login_tv_forgot_password;
    TextView tvChangePwdMsg;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String token ;
    private long userId;
    private Gson mGson;
    private String bindAccount;
    public final static int DEFAULT_VALUE = 0;
    private Integer bindType;
private  BottomAnimContactDialog bottomAnimDialog;
    /**
     * Built during field initialisation, before onCreate runs, so it exists as soon as the
     * activity object does; other classes reach it through getHandler.
     */
    private Handler mHandler = new ChangeLoginPwdHandler(this);

    public static String getBindAccount(ChangeLoginPwdActivity activity) {
        return activity.bindAccount;
    }

    public static EditText getEdtOldPwd(ChangeLoginPwdActivity activity) {
        return activity.edtOldPwd;
    }

    public static EditText getEdtPwd(ChangeLoginPwdActivity activity) {
        return activity.edtPwd;
    }

    public static EditText getEdtPwdAgain(ChangeLoginPwdActivity activity) {
        return activity.edtPwdAgain;
    }

    public static Handler getHandler(ChangeLoginPwdActivity activity) {
        return activity.mHandler;
    }

    public static String getToken(ChangeLoginPwdActivity activity) {
        return activity.token;
    }

    public static TextView getTvAccount(ChangeLoginPwdActivity activity) {
        return activity.tvAccount;
    }

    public static long getUserId(ChangeLoginPwdActivity activity) {
        return activity.userId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);

        tvAccount = (TextView) findViewById(R.id.tv_account);
        login_tv_forgot_password=(TextView)findViewById(R.id.login_tv_forgot_password);
        edtOldPwd = (EditText) findViewById(R.id.edt_old_pwd);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);
        edtPwdAgain = (EditText) findViewById(R.id.edt_pwd_again);
        tvChangePwdMsg = (TextView) findViewById(R.id.tv_change_pwd_msg);

        // The span runs from index 0 to the full length, so the whole forgot-password text is
        // underlined.
        SpannableString forgotText = new SpannableString(getResources().getString(R.string.login_txt_forgot_psw));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        forgotText.setSpan(underlineSpan, 0, forgotText.length(), 0);
        login_tv_forgot_password.setText(forgotText);

        sharedPreferences = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // With no stored user id, userId stays 0. A stored value that is not a decimal long makes
        // Long.parseLong throw NumberFormatException, which ends onCreate.
        String userIdStr = sharedPreferences.getString("userId", "");
        token = sharedPreferences.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // This Gson writes null fields and leaves characters such as < and & unescaped. It writes
        // maps with non-string keys as key/value arrays and skips non-static inner classes.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        // A missing bindType extra gives DEFAULT_VALUE, which is 0. A missing account extra gives
        // null, so the account line shows empty.
        bindType = getIntent().getIntExtra("bindType", DEFAULT_VALUE);
        bindAccount = getIntent().getStringExtra("account");

        setBarTitle(getString(R.string.account_security_txt_change_login_pwd));
        registerBack();

        tvAccount.setText(bindAccount);

        findViewById(R.id.btn_next_step).setOnClickListener(new ChangeLoginPwdSubmitListener(this));
        login_tv_forgot_password.setOnClickListener(new ChangePwdForgotClickListener(this));



    }



    /**
     * These four getters return the same fields as getEdtOldPwd, getEdtPwd, getEdtPwdAgain and
     * getBindAccount.
     */
    public static EditText getOldPwdEdit(ChangeLoginPwdActivity activity) {
        return activity.edtOldPwd;
    }

    public static EditText getNewPwdEdit(ChangeLoginPwdActivity activity) {
        return activity.edtPwd;
    }

    public static EditText getConfirmPwdEdit(ChangeLoginPwdActivity activity) {
        return activity.edtPwdAgain;
    }

    public static String getAccount(ChangeLoginPwdActivity activity) {
        return activity.bindAccount;
    }


    /**
     * Runs a new submit listener directly and passes null as the clicked view.
     */
    public void onClick() {
        new ChangeLoginPwdSubmitListener(this).onClick(null);
    }
}
