/*
 * Registers an account in two steps, both answered through mHandler, a RegisterHandler that
 * reaches back into the screen through the static accessors. Requesting a code remembers the
 * account in registerType, starts the countdown and makes the get-code view unclickable before the
 * request goes out. Registering checks account, code, password, repeat and the terms box in that
 * order, stops at the first failure with a toast, and posts the form without a token. Both
 * requests take the area code from getAreaCode. An empty field falls back to "86", and the country
 * picker (request 12) can fill it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.RegisterCodeCountdownTimer;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

import org.json.JSONObject;

/**
 * Registers an account by phone ("type" 0) or e-mail ("type" 1) with a verification code. The
 * "currCountyNum" extra fills the area code. Replies arrive in RegisterHandler.
 */
public class RegisterActivity extends BaseActivity {
    EditText edtAccount;
    EditText edtVerCode;
    TextView tvGetCode;
    EditText edtPassword;
    EditText edtPasswordAgain;
    CheckBox cbxServiceTerms;
    TextView tvServiceTerm;
    Button registerBtnOk;
    TextView edtAreaCode;
    LinearLayout layouSelectAreaCode;
    LinearLayout layoutAreaLine;
    Button titleBtnRight;
    TextView tvCountry;
    TextView tvGetCodeemind;
    OptionDialog deviceSetDialog1;
    /**
     * Read from the "type" extra with default 0. Only the value 1 changes anything here, by hiding
     * the area-code rows.
     */
    private int type;
    /**
     * Holds the account as it was when a code was requested. Later edits to the field do not
     * change it.
     */
    private String registerType;
    /**
     * Created in onCreate around the get-code view, then cancelled and set to null in onDestroy,
     * so getCountDownTimer returns null after that.
     */
    private RegisterCodeCountdownTimer timeCount;
    private Handler mHandler = new RegisterHandler(this);

    public static RegisterCodeCountdownTimer getCountDownTimer(RegisterActivity activity) {
        return activity.timeCount;
    }

    public static TextView getEmailRemindView(RegisterActivity activity) {
        return activity.tvGetCodeemind;
    }

    /**
     * The account the code was sent to.
     */
    public static String getRegisterType(RegisterActivity activity) {
        return activity.registerType;
    }

    public static TextView getVerCodeButton(RegisterActivity activity) {
        return activity.tvGetCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        registerBack();
        type = getIntent().getIntExtra("type", 0);
        setBarTitle(getString(R.string.login_txt_register));
        String currCountyNum = getIntent().getStringExtra("currCountyNum");
        // An empty or missing extra leaves the area-code field as the layout has it.
        if (!TextUtils.isEmpty(currCountyNum)) {
            edtAreaCode.setText(currCountyNum);
        }
        // An e-mail account needs no area code.
        if (type == 1) {
            layouSelectAreaCode.setVisibility(View.GONE);
            layoutAreaLine.setVisibility(View.GONE);
        }
        cbxServiceTerms.setOnCheckedChangeListener(new RegisterCheckedListener(this));
        // The timer is bound to tvGetCode here, so it drives the same view that the get-code
        // branch disables.
        timeCount = new RegisterCodeCountdownTimer(getApplication(), tvGetCode);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        String account = edtAccount.getText().toString().trim();
        // Both the area-code text and its row open the picker. Request code 12 is the one
        // onActivityResult checks.
        if (id == R.id.edt_area_code || id == R.id.layou_select_area_code) {
            startActivityForResult(new Intent(this, CountryActivity.class), 12);
        } else if (id == R.id.register_tv_get_ver_code) {
            if (TextUtils.isEmpty(account)) {
                showToastShort(getString(R.string.register_toas_account_empty));
                return;
            }
            // The account is stored, the timer started and the view disabled before the request is
            // sent, so a second tap cannot fire another request while the first is pending.
            registerType = account;
            timeCount.start();
            tvGetCode.setClickable(false);
            // Codes 0 and 1 are the message codes this request hands to the handler.
            ApiRequests.getVerifyCode(this, getAreaCode(), account, "REGISTER", mHandler, 0, 1, TAG);
        } else if (id == R.id.tv_service_term || id == R.id.tv_service_policy) {
            // The terms and the privacy policy are opened from the about screen.
            startActivity(AboutCompanyActivity.class, null);
        } else if (id == R.id.register_btn_ok) {
            register(account);
        } else if (id == R.id.title_btn_right) {
            finish();
        }
    }

    private String getAreaCode() {
        String areaCode = edtAreaCode.getText().toString().trim();
        // A blank or whitespace field yields "86", and "852 " yields "852". An e-mail account with
        // the row hidden still sends whatever this returns.
        return TextUtils.isEmpty(areaCode) ? "86" : areaCode;
    }

    /**
     * The new user's id comes back as code 2, a failure as code 1.
     */
    private void register(String account) {
        String verCode = edtVerCode.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToastShort(getString(R.string.register_toas_account_empty));
            return;
        }
        if (TextUtils.isEmpty(verCode)) {
            showToastShort(getString(R.string.code_can_not_empty_txt));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToastShort(getString(R.string.register_toas_password_empty));
            return;
        }
        // Both sides are trimmed before comparing, so "abc " and "abc" count as equal.
        if (!password.equals(edtPasswordAgain.getText().toString().trim())) {
            showToastShort(getString(R.string.register_toas_password_different));
            return;
        }
        if (!cbxServiceTerms.isChecked()) {
            showToastShort(getString(R.string.add_permissoin_remind));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("areaCode", getAreaCode());
            // accountKind picks the JSON key from the account text itself, not from the type
            // extra.
            jsonObject.put(com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(account), account);
            jsonObject.put("verifyCode", verCode);
            jsonObject.put("password", password);
            jsonObject.put("appType", "ANDROID");
            // The request goes out without a token. Codes 2 and 1 follow the method's comment.
            ApiRequests.postRequestWithoutToken(mHandler, this, "clientUser/register", 2, 1, jsonObject.toString(), TAG);
        } catch (Exception e) {
            // A failure while building the JSON goes to the handler as code 3, apart from the
            // request's codes 2 and 1.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }

    /**
     * The error dialog's confirm: back to the login screen.
     */
    public static void onDialogConfirmed(RegisterActivity activity) {
        activity.finish();
    }

    /**
     * Keeps the new account so the login screen can fill it in.
     */
    public static void saveAccount(RegisterActivity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit();
        // Saves the trimmed field as it is now, not registerType, so an account edited after the
        // code was sent is the one saved.
        editor.putString("account", activity.edtAccount.getText().toString().trim());
        editor.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the country picker is applied. The number it returns then feeds
        // getAreaCode for both requests.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            tvCountry.setText(bundle.getString("countryName"));
            edtAreaCode.setText(bundle.getString("countryNumber"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating the view after the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
