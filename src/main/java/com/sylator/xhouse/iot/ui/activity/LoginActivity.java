/*
 * Logs a user in with an account and password, or through WeChat or Facebook. Clicks go through
 * onViewClicked. startLogin checks the input and the privacy box, then calls
 * ApiRequests.loginUser. startThirdLogin uses the same call with the "THIRD" mode. Static
 * accessors expose the preferences, Gson, token and line delays to collaborating classes.
 * onLoginSuccess saves the user id and token to "xhouseiot", requests the camera accounts and
 * replaces this screen with MainActivity. The WXLOGIN receiver is registered in onCreate and
 * released in onDestroy, together with any Facebook callback.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.p2p.core.P2PSpecial.HttpSend;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.LineSwitchHelper;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.ui.dialog.BottomAnimDialog;
import com.sylator.xhouse.iot.ui.dialog.ConfirmInputDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

import app.constants.AppConstants;
import util.PrefsUtils;

/**
 * Account login: account and password, or WeChat and Facebook. Replies arrive in LoginHandler;
 * on success the user id and token are stored under "xhouseiot" and the main screen opens.
 */
public class LoginActivity extends BaseActivity {
    /**
     * The same string is the broadcast action the receiver filters on and the state of the WeChat
     * auth request.
     */
    public static String WXLOGIN = "wxLogin";
    Long userId;
    /**
     * onLoginSuccess stores whatever this holds, so setToken must run first; otherwise null is put
     * into AppConstants.TOKEN and the preferences.
     */
    private String token;
    ConfirmInputDialog mSetDialog;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Gson mGson;
    private List<CameraUserInfoVo> cameraUserList;
    private BottomAnimDialog bottomAnimDialog;
    private ImageView ivLineArrow;
    /**
     * Both delays start at -1 until setLine1Delay or setLine2Delay stores a value; onPingFinished
     * passes whatever is held to showDelay.
     */
    private long line1Delay = -1;
    private long line2Delay = -1;
    private EditText edtAccount;
    private EditText edtPassword;
    CheckBox cbPrivacy;
    private TextView tvLine1Delay;
    private TextView tvLine2Delay;
    private TextView tvLine1Check;
    private TextView tvLine2Check;
    private CallbackManager callbackManager;
    private WxLoginReceiver wxLoginReceiver;
    /**
     * Created by the field initializer, so the handler exists before onCreate posts to it.
     */
    private Handler mHandler = new LoginHandler(this);

    public static SharedPreferences.Editor getEditor(LoginActivity activity) {
        return activity.editor;
    }

    public static SharedPreferences getUserPreferences(LoginActivity activity) {
        return activity.sp;
    }

    public static Gson getGson(LoginActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.mHandler;
    }

    public static String getToken(LoginActivity activity) {
        return activity.token;
    }

    public static void setToken(LoginActivity activity, String token) {
        activity.token = token;
    }

    public static List<CameraUserInfoVo> getCameraUserList(LoginActivity activity) {
        return activity.cameraUserList;
    }

    public static void setCameraUserList(LoginActivity activity, List<CameraUserInfoVo> cameraUserList) {
        activity.cameraUserList = cameraUserList;
    }

    public static BottomAnimDialog getBottomAnimDialog(LoginActivity activity) {
        return activity.bottomAnimDialog;
    }

    public static ImageView getIvLineArrow(LoginActivity activity) {
        return activity.ivLineArrow;
    }

    public static long getLine1Delay(LoginActivity activity) {
        return activity.line1Delay;
    }

    public static long getLine2Delay(LoginActivity activity) {
        return activity.line2Delay;
    }

    public static void setLine1Delay(LoginActivity activity, long delay) {
        activity.line1Delay = delay;
    }

    public static void setLine2Delay(LoginActivity activity, long delay) {
        activity.line2Delay = delay;
    }

    public static void hideLoading(LoginActivity activity) {
        activity.hindProDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtAccount = findViewById(R.id.login_edt_account);
        edtPassword = findViewById(R.id.login_edt_password);
        cbPrivacy = findViewById(R.id.cb_privacy);
        ivLineArrow = findViewById(R.id.iv_line_arrow);
        tvLine1Delay = findViewById(R.id.tv_line1_delay);
        tvLine2Delay = findViewById(R.id.tv_line2_delay);
        tvLine1Check = findViewById(R.id.tv_line1_check);
        tvLine2Check = findViewById(R.id.tv_line2_check);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // The last stored account is filled in, or the field is left blank.
        edtAccount.setText(sp.getString("account", ""));
        GsonBuilder builder = new GsonBuilder();
        // serializeNulls keeps null fields in the JSON output, disableHtmlEscaping leaves
        // characters such as < and = unescaped, and disableInnerClassSerialization skips
        // non-static inner classes.
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.login_btn).setOnClickListener(clickListener);
        findViewById(R.id.login_tv_forgot_password).setOnClickListener(clickListener);
        findViewById(R.id.tv_register).setOnClickListener(clickListener);
        findViewById(R.id.wechat_iv).setOnClickListener(clickListener);
        findViewById(R.id.iv_facebook).setOnClickListener(clickListener);
        cbPrivacy.setOnCheckedChangeListener(new LoginPermissionListener(this));
        // Until the privacy terms are accepted once, the permission dialog is shown.
        if (!Integer.valueOf(1).equals(PrefsUtils.getPreference(this, 0, "permission"))) {
            // Posted rather than shown directly, so the dialog opens after onCreate has returned.
            mHandler.post(new PermissionDialogRunnable(this));
        } else {
            cbPrivacy.setChecked(true);
        }

        wxLoginReceiver = new WxLoginReceiver(this);
        BleActivityReceivers.registerLoginReceiver(this, wxLoginReceiver, new IntentFilter(WXLOGIN));
        // The checkmarks follow the stored line choice on every start.
        updateLineCheckmarks();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.login_btn) {
            startLogin();
        } else if (id == R.id.login_tv_forgot_password) {
            getResetPwdVerifyCode(this);
        } else if (id == R.id.tv_register) {
            Bundle bundle = new Bundle();
            bundle.putString("intentType", "register");
            startActivity(BindFristAccountActivity.class, bundle);
        } else if (id == R.id.wechat_iv) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
            SendAuth.Req req = new SendAuth.Req();
            // The state carries WXLOGIN, the same string as the broadcast action the receiver
            // listens on.
            req.scope = "snsapi_userinfo";
            req.state = WXLOGIN;
            api.sendReq(req);
        } else if (id == R.id.iv_facebook) {
            // The Facebook SDK is set up only when it is first used.
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
            }
            // The callback is registered before this call, so the result that comes back through
            // onActivityResult reaches FacebookLoginCallback.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }
    }

    /**
     * Account and password login; the reply comes back as code 0, a failure as code 1.
     */
    public void startLogin() {
        // The checks run in this order: account, password, privacy box. The first one that fails
        // shows its message, and nothing is sent.
        String account = edtAccount.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToastShort(getString(R.string.register_toas_account_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToastShort(getString(R.string.register_toas_password_empty));
            return;
        }
        if (!cbPrivacy.isChecked()) {
            showToastShort(getString(R.string.add_permissoin_remind));
            return;
        }
        // The progress dialog appears only after every check passes; onLoginSuccess,
        // onCameraAccountError or hideLoading hides it.
        showProDialog();
        // The four null arguments are the third-party type, number, nickname and photo, which this
        // path leaves empty.
        ApiRequests.loginUser(this, mHandler, "ACCOUNT", com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(account), account, password,
                null, null, null, null, 0, 1, TAG);
    }

    /**
     * Third-party login (WeChat, Facebook, Amazon); the reply comes back as code 2.
     */
    public void startThirdLogin(String thirdType, String thirdNo, String thirdNickName, String accountKey, String accountValue, String thirdProfilePhoto) {
        showProDialog();
        // Same call as startLogin, with no password and the four third-party fields filled in;
        // this path does not check the privacy box.
        ApiRequests.loginUser(this, mHandler, "THIRD", accountKey, accountValue, null,
                thirdType, thirdNo, thirdNickName, thirdProfilePhoto, 2, 1, TAG);
    }

    public void thirdPartyLogin(String thirdType, String thirdNo, String thirdNickName, String accountKey, String accountValue, String thirdProfilePhoto) {
        startThirdLogin(thirdType, thirdNo, thirdNickName, accountKey, accountValue, thirdProfilePhoto);
    }

    /**
     * Stores the login, asks for the camera accounts (code 4) and opens the main screen.
     */
    public static void onLoginSuccess(LoginActivity activity, User user) {
        activity.hindProDialog();
        activity.userId = user.getId();
        AppConstants.TOKEN = activity.token;
        activity.editor.putString("userId", String.valueOf(user.getId()));
        activity.editor.putString("token", activity.token);
        // commit writes synchronously, so the id and token are on disk before MainActivity starts.
        activity.editor.commit();
        // The camera account request is sent before finish, and its reply goes to this finishing
        // activity's handler.
        ApiRequests.getCameraUserInfo(activity, activity.mHandler, activity.userId, activity.token, activity.TAG);
        activity.startActivity(MainActivity.class, null);
        // Finishing after opening MainActivity takes the login screen off the back stack.
        activity.finish();
    }

    public static void onCameraAccountError(LoginActivity activity) {
        activity.hindProDialog();
    }

    /**
     * Logs in the camera cloud account of this user; the reply goes to LoginResultListener2.
     */
    public static void setGwellUserInfo(LoginActivity activity, CameraUserInfoVo cameraUserInfoVo) {
        // The stored user id string fills three of the login arguments; it is "" when no login has
        // been stored.
        String userIdString = activity.sp.getString("userId", "");
        try {
            HttpSend.getInstance().ThirdLogin2("1", userIdString, userIdString, AppConstants.GWELL_PASSWORD, "0", "2", userIdString, "", new LoginResultListener2(activity));
        } catch (Exception e) {
            // Errors are only printed, and no message reaches the handler, so the caller gets no
            // failure signal.
            e.printStackTrace();
        }
    }

    /**
     * Asks whether the password is reset by phone or by e-mail (LoginTypeDialogListener).
     */
    public static void getResetPwdVerifyCode(LoginActivity activity) {
        // A new dialog is built on every tap and replaces the previous reference.
        activity.bottomAnimDialog = new BottomAnimDialog(activity, activity.getString(R.string.login_txt_forgot_password), new LoginTypeDialogListener(activity));
        activity.bottomAnimDialog.show();
    }

    /**
     * type 0 resets by phone, 1 by e-mail.
     */
    public static void openForgotPassword(LoginActivity activity, int type) {
        // Dismisses the dialog created by getResetPwdVerifyCode, which therefore must have run
        // first.
        activity.bottomAnimDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The trimmed account is passed so ForgotPasswordActivity can fill in its field; type 1
        // hides the area code there.
        bundle.putString("account", activity.edtAccount.getText().toString().trim());
        activity.startActivity(ForgotPasswordActivity.class, bundle);
    }

    public static void onPingFinished(LoginActivity activity) {
        LineSwitchHelper.showDelay(activity.tvLine1Delay, activity.line1Delay);
        LineSwitchHelper.showDelay(activity.tvLine2Delay, activity.line2Delay);
    }

    /**
     * The stored "ping" choice: "en" is line 1 (global), "zh" line 2.
     */
    public void updateLineCheckmarks() {
        Object ping = PrefsUtils.getPreference(this, "", LineSwitchHelper.PING_KEY);
        // Each line's checkmark shows only when the stored value equals that line's constant; any
        // other value hides both.
        tvLine1Check.setVisibility(LineSwitchHelper.PING_GLOBAL.equals(ping) ? View.VISIBLE : View.INVISIBLE);
        tvLine2Check.setVisibility(LineSwitchHelper.PING_CN.equals(ping) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the Facebook SDK only after a Facebook tap has set it up; every result is
        // also passed to super.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WXLOGIN receiver registered in onCreate so it does not outlive the screen.
        unregisterReceiver(wxLoginReceiver);
        if (callbackManager != null) {
            // Skipped when Facebook was never tapped, since no callback was registered then.
            LoginManager.getInstance().unregisterCallback(callbackManager);
        }
    }
}
