/*
 * Resets a password in two steps. Every click goes to onViewClicked, which reads the account and
 * the area code again on each click. "Get code" starts RegisterCodeCountdownTimer and requests a
 * RESET_PASSWORD code. "Next" checks the code, and handleResetResult swaps the name panel for the
 * password panel. "OK" posts the account, code and new password. The area code comes from the
 * "currCountyNum" extra, from the country picker (request 12), or else from a country list
 * request.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.RegisterCodeCountdownTimer;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Resets the password in two steps: the account and its verification code, then the new
 * password. Extras: "type" (0 phone, 1 e-mail), "account", "currCountyNum". Replies arrive in
 * ForgotPasswordHandler.
 */
public class ForgotPasswordActivity extends BaseActivity {
    TextView edtAreaCode;
    private EditText edtAccount;
    private EditText edtVerCode;
    private EditText edtPassword;
    private EditText edtPasswordSure;
    private TextView tvGetCode;
    private LinearLayout llytInputName;
    private LinearLayout llytInputPassword;
    /**
     * Country code of the default locale, e.g. "US". It is set only when no "currCountyNum" extra
     * arrives; otherwise it stays null.
     */
    private String countryIsoCode;
    /**
     * Refreshed from the field on every click, so each branch sees the current trimmed account.
     */
    private String account;
    private Gson jsonParser = new Gson();
    private RegisterCodeCountdownTimer timeCount;
    /**
     * Created by the field initializer, so replies to the country list request sent in onCreate
     * have a handler.
     */
    private Handler mHandler = new ForgotPasswordHandler(this);

    public static String getCountryIsoCode(ForgotPasswordActivity activity) {
        return activity.countryIsoCode;
    }

    public static Gson getJsonParser(ForgotPasswordActivity activity) {
        return activity.jsonParser;
    }

    public static LinearLayout getLlytInputName(ForgotPasswordActivity activity) {
        return activity.llytInputName;
    }

    public static LinearLayout getLlytInputPassword(ForgotPasswordActivity activity) {
        return activity.llytInputPassword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        edtAreaCode = findViewById(R.id.edt_area_code);
        edtAccount = findViewById(R.id.forget_edt_account);
        edtVerCode = findViewById(R.id.forgot_psw_edt_ver_code);
        edtPassword = findViewById(R.id.forgot_password_edt_password);
        edtPasswordSure = findViewById(R.id.forgot_psw_edt_password_sure);
        tvGetCode = findViewById(R.id.forget_tv_get_code);
        llytInputName = findViewById(R.id.llyt_input_name);
        llytInputPassword = findViewById(R.id.llyt_input_password);
        registerBack();
        setBarTitle(getString(R.string.login_txt_forgot_password));
        // A missing "account" extra gives null, and the field is then shown empty.
        edtAccount.setText(getIntent().getStringExtra("account"));
        // An e-mail account needs no area code.
        if (getIntent().getIntExtra("type", 0) == 1) {
            findViewById(R.id.layou_select_area_code).setVisibility(View.GONE);
        }
        // One listener sends every clickable view to onViewClicked, which branches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        tvGetCode.setOnClickListener(clickListener);
        edtAreaCode.setOnClickListener(clickListener);
        findViewById(R.id.forgot_password_btn_next).setOnClickListener(clickListener);
        findViewById(R.id.forgot_password_btn_ok).setOnClickListener(clickListener);
        findViewById(R.id.layou_select_area_code).setOnClickListener(clickListener);
        // Bound to tvGetCode once and started again on each code request.
        timeCount = new RegisterCodeCountdownTimer(getApplication(), tvGetCode);
        String currCountyNum = getIntent().getStringExtra("currCountyNum");
        if (!TextUtils.isEmpty(currCountyNum)) {
            edtAreaCode.setText(currCountyNum);
        } else {
            // The area code of the phone's country comes from the country list (code 10).
            countryIsoCode = Locale.getDefault().getCountry();
            ApiRequests.sendGetRequest(mHandler, this, "country-codes/all", 10, new JSONObject().toString(), TAG);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        account = edtAccount.getText().toString().trim();
        String areaCode = edtAreaCode.getText().toString().trim();
        // An empty area code falls back to "86", so a blank field still sends "86" with the code
        // request.
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = "86";
        }
        if (id == R.id.edt_area_code || id == R.id.layou_select_area_code) {
            // Request code 12 is matched in onActivityResult, which writes the chosen code into
            // the field.
            startActivityForResult(new Intent(this, CountryActivity.class), 12);
        } else if (id == R.id.forget_tv_get_code) {
            if (TextUtils.isEmpty(account)) {
                showToastShort(getString(R.string.register_toas_account_empty));
                return;
            }
            // The countdown starts before the request is sent and does not depend on its outcome.
            timeCount.start();
            ApiRequests.getVerifyCode(this, areaCode, account, "RESET_PASSWORD", mHandler, 2, 3, TAG);
        } else if (id == R.id.forgot_password_btn_next) {
            String verCode = edtVerCode.getText().toString().trim();
            // Either value missing shows the same message, and nothing is sent.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(verCode)) {
                showToastShort(getString(R.string.code_can_not_empty_txt));
                return;
            }
            // accountKind gives the account's key name, the same key used for the account in the
            // reset body below.
            ApiRequests.checkVerifyCode(this, mHandler, account, com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(account), "RESET_PASSWORD", verCode, 0, 5, TAG);
        } else if (id == R.id.forgot_password_btn_ok) {
            String password = edtPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showToastShort(getString(R.string.register_toas_password_empty));
                return;
            }
            // The confirmation is trimmed as well, so "abc " matches "abc".
            if (!password.equals(edtPasswordSure.getText().toString().trim())) {
                showToastShort(getString(R.string.register_toas_password_different));
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("saasCode", "JUJIANG");
                // The account is put under the key that accountKind returns, so the field name
                // follows the kind of account.
                jsonObject.put(com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(account), account);
                // The code is read from its field again, so an edit made after the check is what
                // gets sent.
                jsonObject.put("verifyCode", edtVerCode.getText().toString().trim());
                jsonObject.put("password", password);
                ApiRequests.postRequestWithoutToken(mHandler, this, "clientUser/resetPwd", 4, 1, jsonObject.toString(), TAG);
            } catch (Exception e) {
                // Any exception from building or sending the body is posted as what 1 through the
                // same handler the requests reply to.
                sendHandlerMessage(1, e.getMessage());
            }
        }
    }

    /**
     * The code was accepted: the new password is asked for next.
     */
    public static void handleResetResult(ForgotPasswordActivity activity, String result) {
        // The result string is not read; only the visible panel changes.
        activity.llytInputName.setVisibility(View.GONE);
        activity.llytInputPassword.setVisibility(View.VISIBLE);
    }

    public void sendHandlerMessage(int what, String message) {
        CommonUtils.sendHandlerMessage(mHandler, message, what);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 12 changes the field, so a cancelled pick keeps the
        // previous code.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            edtAreaCode.setText(data.getExtras().getString("countryNumber"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating tvGetCode after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
