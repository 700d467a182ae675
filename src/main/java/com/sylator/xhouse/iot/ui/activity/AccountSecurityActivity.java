/*
 * Shows the signed-in user's account-security screen. onCreate reads the current user once and
 * uses the third-party flag and the email and phone fields to choose the account text, its label
 * and whether the password row is visible. It records the result in bindType and accountType.
 * onClick then reads those fields and the displayed text to open the bind, change-password or
 * logout screen, so the setup in onCreate must finish before any click. Email wins over phone when
 * both are present, and a field holding the literal text "null" counts as absent.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.User;

import app.constants.AppConstants;

public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Snapshot of AppConstants.currUser taken in onCreate. When it is null, isThird keeps 0 and
     * email and phone stay null.
     */
    private User user;
    private String email;
    /**
     * 0 selects the regular-account branch in onCreate. Any other value selects the third-party
     * branch and makes logout pass the nickname instead of the account text.
     */
    private int isThird = 0;
    /**
     * 0 pairs with the email label and 1 with the mobile-number label. The value is forwarded to
     * the bind screen.
     */
    private int accountType = 0;
    private String phone;
    /**
     * 0 when an email is shown, 1 when a phone is shown, 2 when neither is set. Only the value 2
     * lets a tap on the account text open the bind screen.
     */
    private int bindType = 2;

    /**
     * 标题
     */
    TextView titleTvText;
    /**
     * 邮箱或手机号
     */
    TextView tvAccount;
    /**
     * 第三方账号昵称
     */
    TextView tvName;
    /**
     * 第三方登录布局
     */
    LinearLayout layoutWxQq;
    /**
     * 修改登录密码
     */
    LinearLayout layouModifyPwd;
    /**
     * 账号类型:手机号/账号名
     */
    TextView tvAccountTxt;
    LinearLayout layoutLogout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        titleTvText = findViewById(R.id.title_tv_text);
        tvAccount = findViewById(R.id.tv_account);
        tvName = findViewById(R.id.tv_name);
        layoutWxQq = findViewById(R.id.layout_wx_qq);
        layouModifyPwd = findViewById(R.id.layou_modify_pwd);
        tvAccountTxt = findViewById(R.id.tv_account_txt);
        layoutLogout = findViewById(R.id.layout_logout);
        // setOnClickListener makes the view clickable, so it has to come before the
        // setClickable(false) calls below. Otherwise it would turn taps back on.
        tvAccount.setOnClickListener(this);
        findViewById(R.id.tv_modify_pwd).setOnClickListener(this);
        findViewById(R.id.layout_logout).setOnClickListener(this);
        layouModifyPwd.setOnClickListener(this);
        // A null user leaves isThird at 0. The third-party branch, which calls user.getNickName(),
        // is therefore reached only with a non-null user.
        user = AppConstants.currUser;
        if (user != null) {
            isThird = user.getIsthird();
            email = user.getEmail();
            phone = user.getPhone();
        }
        setBarTitle(getString(R.string.mycenter_txt_account_security));
        registerBack();
        // Regular accounts always show the password row, and the account text ignores taps. With
        // neither email nor phone, the labels keep their layout text and bindType stays 2.
        if (isThird == 0) {
            layouModifyPwd.setVisibility(View.VISIBLE);
            TextView textView = (TextView) tvAccount;
            textView.setClickable(false);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(10, 22, 0, 40);
            if (email != null && !"".equals(email) && !"null".equals(email)) {
                accountType = 0;
                bindType = 0;
                textView = (TextView) tvAccount;
                textView.setText(email);
                textView = (TextView) tvAccountTxt;
                textView.setText(getString(R.string.account_security_txt_mail_account));
            } else if (phone != null && !"".equals(phone) && !"null".equals(phone)) {
                accountType = 1;
                bindType = 1;
                textView = (TextView) tvAccount;
                textView.setText(phone);
                textView = (TextView) tvAccountTxt;
                textView.setText(getString(R.string.account_security_txt_mobile_number));
            }
        } else {
            // Third-party accounts show the nickname row. A bound email or phone is handled as in
            // the regular branch, with the password row shown.
            layoutWxQq.setVisibility(View.VISIBLE);
            tvName.setText(user.getNickName());
            if (email != null && !"".equals(email) && !"null".equals(email)) {
                bindType = 0;
                accountType = 0;
                tvAccount.setText(email);
                tvAccountTxt.setText(getString(R.string.account_security_txt_mail_account));
                layouModifyPwd.setVisibility(View.VISIBLE);
                tvAccount.setClickable(false);
            } else if (phone != null && !"".equals(phone) && !"null".equals(phone)) {
                Log.e("phone==", phone);
                bindType = 1;
                accountType = 1;
                tvAccount.setText(phone);
                tvAccountTxt.setText(getString(R.string.account_security_txt_mobile_number));
                layouModifyPwd.setVisibility(View.VISIBLE);
                tvAccount.setClickable(false);
            } else {
                // With nothing bound, the label depends on the current server base address. That
                // one address gives the mobile-number label and accountType 1; any other address
                // gives the email label and 0.
                if (AppConstants.currentHttpIP.equals("https://iot.example/appEncapsulation/")) {
                    tvAccountTxt.setText(getString(R.string.account_security_txt_mobile_number));
                    accountType = 1;
                } else {
                    accountType = 0;
                    tvAccountTxt.setText(getString(R.string.account_security_txt_mail_account));
                }
                // The account text stays clickable in this branch, so with bindType 2 a tap opens
                // the bind screen.
                tvAccount.setText(getResources().getString(R.string.account_security_txt_unbound));
                cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), phone, "sss", "phone==");
                layouModifyPwd.setVisibility(View.GONE);
                bindType = 2;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        String account;
        switch (v.getId()) {
            //绑定账号
            case R.id.tv_account:
                // Taps on the account text are ignored unless nothing is bound.
                if (bindType == 2) {
                    intent = new Intent(this, BindAccountActivity.class);
                    intent.putExtra("bindType", bindType);
                    intent.putExtra("accountType", accountType);
                    startActivity(intent);
                }
                break;
            //修改登录密码
            case R.id.tv_modify_pwd:
            case R.id.layou_modify_pwd:
            case R.id.img_modify_pwd_right:
                // The account is read from the displayed text rather than from the user fields, so
                // it matches what onCreate chose, with email before phone.
                account = CameraLogUtils.getTrimmedTextView(tvAccount);
                intent = new Intent(this, ChangeLoginPwdActivity.class);
                intent.putExtra("bindType", bindType);
                intent.putExtra("account", account);
                intent.putExtra("account", account);
                startActivity(intent);
                break;
            //退出登录
            case R.id.tv_logout1:
            case R.id.tv_logout2:
            case R.id.layout_logout:
                intent = new Intent(this, LogOutActivity.class);
                intent.putExtra("isThird", isThird);
                // Regular accounts pass the displayed account text, and third-party accounts pass
                // the nickname shown in tvName.
                account = isThird == 0 ? CameraLogUtils.getTrimmedTextView(tvAccount) : CameraLogUtils.getTrimmedTextView(tvName);
                intent.putExtra("account", account);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Views the view binding fills in.
     */
    LinearLayout layoutLine;
}
