/*
 * Dispatches splash-screen results that arrive as Message objects, each carrying a JSON or text
 * string in obj. An update check either routes onward or stops for a forced update. A user-info
 * response sets the global current user and starts the countdown. A camera-account list drives
 * third-party camera logins, and a session-expiry code wipes stored credentials and opens login.
 * Every state change goes through SplashActivity's static accessors and its shared preferences
 * editor.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;
import com.manager.account.AccountManager;
import com.manager.account.XMAccountManager;

import java.lang.reflect.Type;

import org.json.JSONObject;

import util.PrefsUtils;

public final class SplashHandler extends Handler {
    final SplashActivity splashActivity;

    public SplashHandler(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void handleMessage(Message message) {

        switch (message.what) {
            case 0:
                String updateVersion = (String) message.obj;
                // Only a non-empty string is parsed; an empty or null obj falls through to break
                // without routing.
                if (!TextUtils.isEmpty(updateVersion)) {
                    try {
                        JSONObject jsonObject = new JSONObject(updateVersion);
                        if (jsonObject.getInt("code") == 0) {
                            jsonObject = jsonObject.getJSONObject("result");
                            String version = jsonObject.getString("version");
                            boolean status = BleProtocolHelper.isNewerVersion(SplashActivity.getVersionName(splashActivity),version);
                            // An update is offered only when the server version differs from the
                            // installed name and isNewerVersion agrees. For example, installed
                            // 1.2.0 with server 1.2.0 always goes straight to routeByLoginState.
                            if(!SplashActivity.getVersionName(splashActivity).equals(version) && status){
                                // A non-zero forceUpdate returns before super.handleMessage,
                                // leaving the user at cancelSureToMain instead of routing onward.
                                if(jsonObject.getInt("forceUpdate") != 0){
                                    SplashActivity.cancelSureToMain(splashActivity);
                                    return;
                                }else{
                                    SplashActivity.routeByLoginState(splashActivity);
                                }
                            }else{
                                SplashActivity.routeByLoginState(splashActivity);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(splashActivity.TAG, e.getMessage());
                        // A parse failure is only logged, and this message triggers no route.
                        return;
                    }
                }
                break;
            case 1:
                String result = (String) message.obj;
                splashActivity.showToastShort(result);
                break;
            case 2:
                String userInfo = (String) message.obj;
                try {
                    if (AppConstants.currUser != null) {
                        AppConstants.currUser = null;
                    }
                    // get throws if result is missing, and the cast throws if it is not an object;
                    // both land in the catch that asks the user to log in again.
                    JSONObject object = (JSONObject) new JSONObject(userInfo).get("result");
                    AppConstants.currUser = CommonUtils.parseUser(object);

                    // The preference is written only when the response carries the
                    // timezoneOffset key.
                    if(object != null && object.has("timezoneOffset")){
                        PrefsUtils.putPreference(splashActivity, object.optString("timezoneOffset"), "timezoneOffset");
                    }

                    // The result of parseUser decides the path: a parsed user starts the
                    // countdown, while null triggers a fresh fetch of the client user.
                    if (AppConstants.currUser != null) {
                        SplashActivity.startCountDown(splashActivity);
                    } else {
                        splashActivity.fetchClientUser();
                    }

                } catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), splashActivity.TAG);
                    splashActivity.showToastShort( splashActivity.getString(R.string.login_txt_restart_login));
                    // Returning here skips super.handleMessage.
                    return;
                }
                break;
            case 3:
                String userUnloginId = (String) message.obj;
                splashActivity.showToastShort(userUnloginId);
                break;
            case 4:
                try {
                    String getCameraUserResult = (String) message.obj;
                    JSONObject getCameraUserJson = new JSONObject(getCameraUserResult);

                    // code is read with getString and compared as text, so a numeric 0 in the JSON
                    // matches "0" too.
                    String code = getCameraUserJson.getString("code");

                    //成功
                    if (code.equals("0")) {
                        String cameraUserList = getCameraUserJson.getString("result");
                        // A blank or literal "null" result stops and clears the countdown timer
                        // and makes no camera logins.
                        if (cameraUserList == null || "".equals(cameraUserList) || "null".equals(cameraUserList)) {
                            if (SplashActivity.getTimeCount(splashActivity) != null) {
                                SplashActivity.getTimeCount(splashActivity).cancel();
                                SplashActivity.clearTimeCount(splashActivity);
                            }
                        } else {
                            // The type from CameraUserInfoTypeToken tells Gson which list element
                            // type to build.
                            Type typeCameraUserList = new CameraUserInfoTypeToken(SplashHandler.this).getType();
                            SplashActivity.setCameraUserList(splashActivity, SplashActivity.getGson(splashActivity).fromJson(cameraUserList,typeCameraUserList));
                            int addXmCameraUserCount = 0;
                            if (SplashActivity.getCameraUserList(splashActivity) != null && SplashActivity.getCameraUserList(splashActivity).size() > 0) {
                                for (CameraUserInfoVo cameraUserInfoVo : SplashActivity.getCameraUserList(splashActivity)) {
                                    // Each JW entry logs in and overwrites accountGwell, so with
                                    // several JW entries the last one wins; XM entries are only
                                    // counted.
                                    if (cameraUserInfoVo.getBrand().equals("JW")) {

                                        SplashActivity.thirdPartyLogin(splashActivity, cameraUserInfoVo);
                                        String defAccount = "";
                                        // Email is preferred; the phone number is used when the
                                        // email is null or empty.
                                        if (cameraUserInfoVo.getEmail() != null && !"".equals(cameraUserInfoVo.getEmail())) {
                                            defAccount = cameraUserInfoVo.getEmail();
                                        } else {
                                            defAccount = cameraUserInfoVo.getPhone();
                                        }
                                        SplashActivity.getEditor(splashActivity).putString("accountGwell", defAccount);
                                        SplashActivity.getEditor(splashActivity).commit();
                                    } else if (cameraUserInfoVo.getBrand().equals("XM")) {
                                        addXmCameraUserCount++;
                                    }
                                }
                            }
                            // With no XM entry, an XM account named "jj" plus the user id is
                            // registered; otherwise that same account is logged in. For example,
                            // brands [JW, XM] give one JW login and then xmLogin.
                            if (addXmCameraUserCount == 0) {
                                XMAccountManager.getInstance().register("jj" + SplashActivity.getUserId(splashActivity), "YOUR_XM_ACCOUNT_PASSWORD", new SplashAccountListener(this));
                            } else {
                                AccountManager.getInstance().xmLogin("jj" + SplashActivity.getUserId(splashActivity), "YOUR_XM_ACCOUNT_PASSWORD", 1, new EmptyAccountManagerListener(SplashHandler.this));
                            }
                        }
                    }


                } catch (Exception e) {
                    // Any failure here, including a missing code key, shows the exception message
                    // as a long toast and skips super.handleMessage.
                    e.printStackTrace();
                    Log.e(splashActivity.TAG, e.getMessage());
                    Toast.makeText(splashActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            case 5:
                String queryResult = (String) message.obj;
                splashActivity.showToastShort(queryResult);
                break;
            case 10000123:
                String result123 = (String) message.obj;
                splashActivity.showToastShort(result123);
                // The saved token and userId are blanked and committed before the login page
                // opens, clearing the stored session.
                SplashActivity.getEditor(splashActivity).putString("token", "");
                SplashActivity.getEditor(splashActivity).putString("userId", "");
                SplashActivity.getEditor(splashActivity).commit();
                splashActivity.goToLoginPage();
                break;
            default:
                break;
        }
        // This is reached only by cases that break; every return above bypasses it.
        super.handleMessage(message);
    }
}
