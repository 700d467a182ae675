/*
 * Turns login results, delivered as Messages, into changes on a LoginActivity. Message.what picks
 * the step. Cases 0 and 2 parse a server login response, store its token and current user, then
 * finish login or open account binding. Cases 1, 3 and 5 show the error text carried in obj. Case
 * 9 turns WeChat profile JSON from the message bundle into a third-party login, and case 4 sorts
 * the user's camera accounts and starts an XM register or login whose results return through
 * listener objects. State is shared through AppConstants and LoginActivity's static accessors and
 * preferences editor.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;
import com.sylator.xhouse.iot.entity.User;
import com.manager.account.AccountManager;
import com.manager.account.XMAccountManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import app.constants.AppConstants;

public final class LoginHandler extends Handler {
    /**
     * Every case reads or writes state through this activity reference.
     */
    final LoginActivity loginActivity;

    public LoginHandler(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // obj carries the raw response body as text.
                String dataString = (String)msg.obj;
                CameraLogUtils.logConcatPlain(dataString, "...???....", "bodys");
                // Loading is hidden before parsing, so it is cleared whether the body is empty,
                // parses or fails.
                LoginActivity.hideLoading(this.loginActivity);
                if (!TextUtils.isEmpty(dataString)) {
                    try {
                        JSONObject json = new JSONObject(dataString);
                        // Only code 0 logs in; any other code leaves the screen as it is with no
                        // message.
                        if (json.getInt("code") == 0) {
                            JSONObject jsons = json.getJSONObject("result");
                            if (jsons == null) {
                                return;
                            }
                            // The current user is cleared before the new one is parsed, so a parse
                            // failure below leaves no stale user in AppConstants.
                            AppConstants.currUser = null;
                            LoginActivity.setToken(this.loginActivity, jsons.getString("token"));
                            User user = AppConstants.currUser = CommonUtils.parseUser((JSONObject)jsons.get("clientUser"));
                            LoginActivity.onLoginSuccess(this.loginActivity, user);
                        }
                    }
                    catch (Exception e) {
                        // Any JSON error or missing key ends here and only shows the restart-login
                        // toast.
                        e.printStackTrace();
                        String gwellPassword = AppConstants.GWELL_PASSWORD;
                        this.loginActivity.showToastShort(this.loginActivity.getString(R.string.login_txt_restart_login));
                    }
                }
                break;
            }
            case 1: {
                String error = (String)msg.obj;
                this.loginActivity.showToastShort(error);
                // Unlike cases 3 and 5, this error also hides the loading indicator.
                LoginActivity.hideLoading(this.loginActivity);
                break;
            }
            case 2: {
                // Cleared on entry, so every outcome of this case, even an empty result, leaves no
                // earlier user behind.
                AppConstants.currUser = null;
                String result = (String)msg.obj;
                if (TextUtils.isEmpty(result)) break;
                try {
                    JSONObject json = new JSONObject(result);
                    // The code is compared as text, and getString coerces a numeric 0 to "0", so
                    // both forms match.
                    if ("0".equals(json.getString("code"))) {
                        JSONObject result2 = json.getJSONObject("result");
                        LoginActivity.setToken(this.loginActivity, result2.getString("token"));
                        JSONObject userObject = (JSONObject)result2.get("clientUser");
                        int thirdFirstLogin = userObject.getInt("thirdFirstLogin");
                        AppConstants.currUser = CommonUtils.parseUser(userObject);
                        // TOKEN mirrors the token just stored through setToken.
                        AppConstants.TOKEN = LoginActivity.getToken(this.loginActivity);
                        // A null or 0 isthird flag means a plain account that finishes login at
                        // once; any other value opens BindFristAccountActivity with intentType
                        // "bind", and onLoginSuccess is not called here.
                        if (AppConstants.currUser.getIsthird() == null || AppConstants.currUser.getIsthird() == 0) {
                            LoginActivity.onLoginSuccess(this.loginActivity, AppConstants.currUser);
                            break;
                        }
                        Intent intent = new Intent(this.loginActivity, BindFristAccountActivity.class);
                        intent.putExtra("intentType", "bind");
                        this.loginActivity.startActivity(intent);
                        break;
                    }
                    // For a non-"0" code the saved userId and token are blanked and committed, so
                    // the next start has no stored session.
                    this.loginActivity.showToastShort(this.loginActivity.getString(R.string.login_txt_restart_login));
                    LoginActivity.getEditor(this.loginActivity).putString("userId", "");
                    LoginActivity.getEditor(this.loginActivity).putString("token", "");
                    LoginActivity.getEditor(this.loginActivity).commit();
                }
                catch (Exception e) {
                    // Parse errors show the exception message itself in a long toast.
                    Toast.makeText(this.loginActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 3: {
                String error = (String)msg.obj;
                this.loginActivity.showToastShort(error);
                break;
            }
            case 5: {
                String error = (String)msg.obj;
                this.loginActivity.showToastShort(error);
                break;
            }
            case 9: {
                // WeChat user info: continue with a third-party login
                Bundle data = msg.getData();
                try {
                    Log.e("result\u3002\u3002\u3002\u3002", data.getString("result"));
                    // The bundle's "result" is WeChat user-info JSON: unionid becomes the
                    // third-party id, nickname and headimgurl the profile, and the two middle
                    // arguments are passed empty.
                    String jsonstring = data.getString("result");
                    JSONObject json = new JSONObject(jsonstring);
                    this.loginActivity.thirdPartyLogin("WECHAT", json.getString("unionid"), json.getString("nickname"), "", "", json.getString("headimgurl"));
                }
                catch (JSONException e) {
                    Log.e(((BaseActivity)this.loginActivity).TAG, e.getMessage());
                    this.loginActivity.showToastShort(this.loginActivity.getString(R.string.login_txt_restart_login));
                }
                break;
            }
            case 4: {
                // Camera accounts: remember the Gwell account, then register or log in the XM account
                try {
                    String body = (String)msg.obj;
                    JSONObject json = new JSONObject(body);
                    // A non-"0" code breaks out without touching the camera accounts.
                    if (!json.getString("code").equals("0")) break;
                    String xmstring = json.getString("result");
                    // Counts XM-brand entries; the count chooses between registering and logging
                    // in below.
                    int accountmanager = 0;
                    if (xmstring != null && !"".equals(xmstring)) {
                        LoginActivity.setCameraUserList(this.loginActivity, (List<CameraUserInfoVo>)LoginActivity.getGson(this.loginActivity).fromJson(xmstring, new CameraUserInfoListType(this).getType()));
                        if (LoginActivity.getCameraUserList(this.loginActivity) != null && LoginActivity.getCameraUserList(this.loginActivity).size() > 0) {
                            for (CameraUserInfoVo model : LoginActivity.getCameraUserList(this.loginActivity)) {
                                // A JW entry is kept as the Gwell account and its login name, the
                                // email or the phone when the email is null or empty, is saved as
                                // "accountGwell"; with several JW entries the last one wins.
                                if (model.getBrand().equals("JW")) {
                                    LoginActivity.setGwellUserInfo(this.loginActivity, model);
                                    String name = model.getEmail() == null || "".equals(model.getEmail()) ? model.getPhone() : model.getEmail();
                                    LoginActivity.getEditor(this.loginActivity).putString("accountGwell", name);
                                    LoginActivity.getEditor(this.loginActivity).commit();
                                    continue;
                                }
                                if (!model.getBrand().equals("XM")) continue;
                                ++accountmanager;
                            }
                        }
                    }
                    // Example: brands [JW, XM] give a count of 1, so the existing XM account named
                    // "jj" plus userId is logged in; [JW] alone gives 0 and that account is
                    // registered instead.
                    if (accountmanager == 0) {
                        XMAccountManager.getInstance().register("jj" + this.loginActivity.userId, "<XM_ACCOUNT_PASSWORD>", new LoginAccountListener(this));
                        break;
                    }
                    AccountManager.getInstance().xmLogin("jj" + this.loginActivity.userId, "<XM_ACCOUNT_PASSWORD>", 1, new LoginAccountManagerListener(this));
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Log.e(((BaseActivity)this.loginActivity).TAG, e.getMessage());
                    // Any failure here, including an empty or non-JSON body, reports a camera
                    // account error to the activity and returns, skipping super.handleMessage.
                    LoginActivity.onCameraAccountError(this.loginActivity);
                    Toast.makeText(this.loginActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        // Reached after every case that breaks and for unlisted what values.
        super.handleMessage(msg);
    }
}
