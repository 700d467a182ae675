/*
 * Drives the step where the user sets a password for a newly bound account. onCreate takes the
 * account and verification code from the intent and the saved user id and token from preferences.
 * It then shows the right title button as the submit control, wired to
 * BindAccountSetPwdClickListener. Two static helpers finish the flow: saveUser stores the returned
 * user id and a fallback token, and completeLogin registers a push alias, stores it, queries the
 * push device, and moves to MainActivity. The handler and listener classes reach private fields
 * through the static getters and setters.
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
import android.widget.EditText;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Random;

import app.constants.AppConstants;

public class BindAccoutSetPwdActivity extends BaseActivity {
    public static final int DEFAULT_ACCOUNT_TYPE = 0;
    private String bindAccount;
    private SharedPreferences.Editor editor;
    EditText edtPwd;
    EditText edtPwdAgain;
    String isoCode;
    private Gson mGson;
    private SharedPreferences sharedPreferences;
    Button titleBtnRight;
    private String token;
    private long userId;
    private String verifyCode;
    private Handler mHandler = new BindAccoutSetPwdHandler(this);

    public static String getBindAccount(BindAccoutSetPwdActivity activity) {
        return activity.bindAccount;
    }

    public static SharedPreferences.Editor getEditor(BindAccoutSetPwdActivity activity) {
        return activity.editor;
    }

    public static Handler getHandler(BindAccoutSetPwdActivity activity) {
        return activity.mHandler;
    }

    public static SharedPreferences getSharedPrefs(BindAccoutSetPwdActivity activity) {
        return activity.sharedPreferences;
    }

    public static String getToken(BindAccoutSetPwdActivity activity) {
        return activity.token;
    }

    public static long getUserId(BindAccoutSetPwdActivity activity) {
        return activity.userId;
    }

    public static String getVerifyCode(BindAccoutSetPwdActivity activity) {
        return activity.verifyCode;
    }

    public static void setToken(BindAccoutSetPwdActivity activity, String token) {
        activity.token = token;
    }

    public static void setUserId(BindAccoutSetPwdActivity activity, long userId) {
        activity.userId = userId;
    }

    /**
     * A null user is ignored, so nothing is written and nothing is committed.
     */
    public static void saveUser(BindAccoutSetPwdActivity activity, User user) {
        if (user == null) {
            return;
        }
        // The id is stored as a string because the screens read "userId" back with getString and
        // parse it.
        activity.editor.putString("userId", "" + user.getId());
        StringBuilder builder = new StringBuilder("zuodaozhe222");
        cn.jiguang.a.LogAndViewSteps.logWithValue(activity.token, "第三方登录", builder);
        // Fall back to the globally stored token when none is saved yet
        if (TextUtils.isEmpty(activity.token)) {
            activity.editor.putString("token", AppConstants.TOKEN);
        }
        // commit writes synchronously, so the values are on disk before the caller moves on.
        activity.editor.commit();
    }

    /**
     * The alias sequence is a random value from 0 up to but not including Integer.MAX_VALUE, so it
     * is never negative.
     */
    public static void completeLogin(BindAccoutSetPwdActivity activity, String alias) {
        int sequence = new Random().nextInt(Integer.MAX_VALUE);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(activity);
        JCollectionAuth.setAuth(activity, true);
        JPushInterface.resumePush(activity);
        String registrationID = JPushInterface.getRegistrationID(activity);
        JPushInterface.setAlias(XHouseApplication.instances, sequence, alias);
        XHouseApplication.saveAlias(activity, alias);
        // The alias and sequence are saved with the push SDK call so that later code can find
        // which alias and sequence were registered.
        activity.editor.putString("jpush_alias", alias);
        activity.editor.putInt("jpush_sequence", sequence);
        activity.editor.commit();
        // The registration id is read right after init and resume, and that value is what gets
        // queried. The result goes to BindAccountPwdCallback.
        ApiRequests.queryJpushDevice(activity, registrationID, new BindAccountPwdCallback(activity));
        activity.showToastShort(activity.getString(R.string.login_txt_login_s));
        // MainActivity is started before finish, so Back from the main screen does not return to
        // this password step.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override // com.sylator.xhouse.iot.base.BaseActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_accout_set_pwd);
        this.titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        this.edtPwd = (EditText) findViewById(R.id.edt_pwd);
        this.edtPwdAgain = (EditText) findViewById(R.id.edt_pwd_again);
        this.isoCode = getIntent().getStringExtra("isoCode");
        SharedPreferences sharedPreferences = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.sharedPreferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
        String userId = this.sharedPreferences.getString("userId", "");
        this.token = this.sharedPreferences.getString("token", "");
        if (!TextUtils.isEmpty(userId)) {
            // As in the other screens, userId stays 0 without a stored id, and a non-numeric value
            // makes parseLong throw.
            this.userId = Long.parseLong(userId);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        getIntent().getIntExtra("bindType", 0);
        this.bindAccount = getIntent().getStringExtra("account");
        this.verifyCode = getIntent().getStringExtra("verifyCode");
        registerBack();
        setBarTitle(getString(R.string.nbdevice_users_set_psw));
        // The right title button is hidden by default in the layout and acts as
        // the submit control here.
        this.titleBtnRight.setVisibility(View.VISIBLE);
        this.titleBtnRight.setOnClickListener(new BindAccountSetPwdClickListener(this));
    }

    /**
     * Routes through the same listener the title button uses and passes that button as the view.
     */
    public void onClick() {
        new BindAccountSetPwdClickListener(this).onClick(titleBtnRight);
    }
}
