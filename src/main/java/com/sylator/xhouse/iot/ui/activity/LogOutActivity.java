/*
 * Runs the account deregistration screen. It reads the account and an isThird flag from the
 * launching Intent, and the user id and token from the xhouseiot preferences. When isThird is 1,
 * the code row and the area-code selector are hidden. Only when it is 0 must a verification code
 * be entered before submitting. To get a code, the user can pick an area code through
 * CountryActivity and request one, which also starts a countdown. Both the code request and the
 * deregister request are JSON posts through ApiRequests, with mHandler as the target for their
 * results.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.cloudbridge.AccountAndSlideSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.RegisterCodeCountdownTimer;

import org.json.JSONObject;

/**
 * 注销账号
 */
public class LogOutActivity extends BaseActivity {

    /**
     * Receives the request results and every error message posted in this activity.
     */
    private Handler mHandler = new LogOutHandler(this);

    public static final int NO_VALUE = 0;
    ImageView iconAccount;
    public  String account;
    /**
     * Is 0 (NO_VALUE) when the Intent has no extra. The value 1 hides the code UI, and only 0
     * makes the code mandatory on submit.
     */
    private int isThird;
    String areaCode;
    private SharedPreferences sp;
    private String token;
    /**
     * Stays 0 when no userId string is stored in preferences.
     */
    private long userId;
    ImageView imgAccount;
    RelativeLayout layoutR1,layoutR3;
    TextView forgetEdtAccount;
    ImageView imgPswSure;
    TextView edtAreaCode;
    EditText forgotPswEdtVerCode,forgotPswEdtPasswordSure;
    EditText forgotPasswordEdtPassword;
    TextView forgetTvGetCode;
    Button forgotPasswordBtnNext,forgotPasswordBtnOk;
    LinearLayout layoutVerCode,layouSelectAreaCode,layoutAlertPassword,layoutAreaLine;
    ImageView imgPsw;
    private RegisterCodeCountdownTimer timeCount;
    RelativeLayout rlGetcode;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        edtAreaCode=(TextView)findViewById(R.id.edt_area_code);
        layoutAreaLine=(LinearLayout) findViewById(R.id.layout_area_line);
        layouSelectAreaCode=(LinearLayout)findViewById(R.id.layou_select_area_code);
        iconAccount=(ImageView)findViewById(R.id.icon_account);
        forgetEdtAccount=(TextView)findViewById(R.id.forget_edt_account);
        layoutR1=(RelativeLayout)findViewById(R.id.layout_r1);
        imgAccount=(ImageView) findViewById(R.id.img_account);
        forgotPswEdtVerCode=(EditText)findViewById(R.id.forgot_psw_edt_ver_code);
        forgetTvGetCode=(TextView) findViewById(R.id.forget_tv_get_code);
        forgotPasswordBtnNext=(Button) findViewById(R.id.forgot_password_btn_next);
        layoutVerCode=(LinearLayout) findViewById(R.id.layout_ver_code);
        imgPsw=(ImageView) findViewById(R.id.img_psw);
        forgotPasswordEdtPassword=(EditText) findViewById(R.id.forgot_password_edt_password);
        layoutR3=(RelativeLayout) findViewById(R.id.layout_r3);
        imgPswSure=(ImageView) findViewById(R.id.img_psw_sure);
        forgotPswEdtPasswordSure=(EditText)findViewById(R.id.forgot_psw_edt_password_sure);
        forgotPasswordBtnOk=(Button)findViewById(R.id.forgot_password_btn_ok);
        layoutAlertPassword=(LinearLayout)findViewById(R.id.layout_alert_password);
        rlGetcode=(RelativeLayout)findViewById(R.id.rl_getcode);
        isThird=getIntent().getIntExtra("isThird",NO_VALUE);
        account=getIntent().getStringExtra("account");
        Log.d("accountType",isThird+"");
        forgetEdtAccount.setText(account);
        if (isThird==1){
            rlGetcode.setVisibility(View.GONE);
            layouSelectAreaCode.setVisibility(View.GONE);
        }else {
            rlGetcode.setVisibility(View.VISIBLE);
            layouSelectAreaCode.setVisibility(View.VISIBLE);
        }
        // Countdown tied to the get-code TextView. It is started on each code request and
        // cancelled in onDestroy.
        timeCount=new RegisterCodeCountdownTimer(getApplication(),forgetTvGetCode);

        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        String temp = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(temp)){
            userId = Long.parseLong(temp);
        }
        setBarTitle(getString(R.string.mycenter_txt_btn_disaccount_txt));
        int [] ids={R.id.forget_tv_get_code,R.id.forgot_password_btn_next,R.id.edt_area_code,R.id.layou_select_area_code};
        for(int id:ids){
            findViewById(id).setOnClickListener(new ViewClickListener(this,19));
        }
    }

    @Override
    public final void onDestroy() {
        // The countdown is cancelled before super so that it stops driving forgetTvGetCode once
        // the activity is gone. Setting it to null makes a second call do nothing.
        if (timeCount!=null){
            timeCount.cancel();
            timeCount=null;
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_area_code:
            case R.id.layou_select_area_code:
                Intent intent = new Intent();
                intent.setClass(LogOutActivity.this, CountryActivity.class);
                // onActivityResult matches request code 12 and writes the chosen country number
                // into edtAreaCode.
                startActivityForResult(intent,12);
                break;
            case R.id.forget_tv_get_code:
                // The account is read back from the displayed text and trimmed, so a blank or
                // missing Intent value stops here with a toast.
                account = CameraLogUtils.getTrimmedTextView(forgetEdtAccount);
                areaCode=CameraLogUtils.getTrimmedTextView(edtAreaCode);
                if (TextUtils.isEmpty(account)) {
                    showToastShort(getString(R.string.register_toas_account_empty));
                    return;
                }
                // A blank area code, for example when no country was picked, falls back to 86.
                if (TextUtils.isEmpty(areaCode)) {
                    areaCode="86";
                }
                try {
                    // The countdown starts before the request is built, so it runs even if the
                    // post fails.
                    timeCount.start();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("areaCode", areaCode);
                        // The JSON key for the account comes from AccountAndSlideSteps.accountKind(account), so it varies
                        // with the account value.
                        object.put(AccountAndSlideSteps.accountKind(account), account);
                        // If building or posting the request fails, sendHandlerMessage reports it
                        // to mHandler with 3. This is the same value the outer catch sets as what.
                        ApiRequests.postJsonRequest(userId, token, mHandler, this,
                                "verifyCode/getDeregisterVerifyCode", 2, 3, object.toString(), TAG);
                    } catch (Exception e) {
                        CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
                    }
                }catch (Exception e){
                    String errorMsg=getString(R.string.json_parse_error);
                    Message msg = mHandler.obtainMessage();
                    msg.what = 3;
                    msg.obj = errorMsg;
                    mHandler.sendMessage(msg);
                }
                break;
            case R.id.forgot_password_btn_next:
                // code stays null unless isThird is 0. org.json's put removes the key when the
                // value is null, so in that case the request carries no code field.
                String code=null;
                if (isThird==0){
                    if (CameraLogUtils.isTextEmpty(forgotPswEdtVerCode)){
                        showToastShort(getString(R.string.code_can_not_empty_txt));
                        return;
                    }
                    code=CameraLogUtils.getTrimmedText(forgotPswEdtVerCode);
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("code", code);
                    // userId is sent both in the body and as the first postJsonRequest argument.
                    // It is 0 when preferences held none.
                    object.put("userId", userId);
                    // Uses the same account-kind key as the code request, so both requests name
                    // the account the same way.
                    object.put(AccountAndSlideSteps.accountKind(account), account);
                    ApiRequests.postJsonRequest(userId, token, mHandler, this,
                            "clientUser/deregister", 0, 3, object.toString(), TAG);
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the CountryActivity launch with request code 12 is handled
        // here. The code reads data and its extras without checking them for null.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            // The area code shown here is what the next get-code tap reads and sends.
            edtAreaCode.setText(countryNumber);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
