/*
 * Handles results of the splash screen's background requests by Message.what, with msg.obj
 * carrying a response string. Case 0 compares the server's app version with the installed one and
 * either shows a forced-update dialog or continues launching. Case 2 parses the logged-in user,
 * stores its timezone offset and requests camera accounts. Case 4 parses those accounts, saves the
 * JW account and then registers or logs in the XM account. Cases 1, 3 and 5 only show a toast.
 * Case 10000123 clears the saved token and userId and opens login.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jiguang.a.LogAndViewSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.CameraUserInfoVo;
import com.manager.account.AccountManager;
import com.manager.account.XMAccountManager;
import app.constants.AppConstants;
import firmware.update.HexUtils;
import util.PrefsUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * SplashDeskTop 内部 Handler
 */
public final class SplashHandler2 extends Handler {
    final SplashDeskTopActivity activity;

    public SplashHandler2(SplashDeskTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Parse failures in cases 0, 2 and 4 return early and skip super.handleMessage.
        switch (msg.what) {
            case 0:
                String version = (String) msg.obj;
                if (!TextUtils.isEmpty(version)) {
                    try {
                        JSONObject jsonObject = new JSONObject(version);
                        // When code is non-zero, neither the dialog nor continueLaunch is called.
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("result");
                            String apkVersion = jsonObject2.getString("version");
                            boolean updated = HexUtils.isNewerVersion(SplashDeskTopActivity.getVersionName(activity), apkVersion);
                            // An update counts only when the server version differs from the
                            // installed one and HexUtils.isNewerVersion returns true. With
                            // forceUpdate 1 the dialog is shown and the handler returns; with 0
                            // the launch continues.
                            if (!SplashDeskTopActivity.getVersionName(activity).equals(apkVersion) && updated) {
                                int forceUpdate = jsonObject2.getInt("forceUpdate");
                                if (forceUpdate != 0) {
                                    SplashDeskTopActivity.showForceUpdateDialog(activity);
                                    return;
                                } else {
                                    SplashDeskTopActivity.continueLaunch(activity);
                                }
                            } else {
                                SplashDeskTopActivity.continueLaunch(activity);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(SplashDeskTopActivity.TAG, e.getMessage());
                        return;
                    }
                }
                break;
            case 1:
                String loginfailmsg = (String)msg.obj;
                activity.showToastShort(loginfailmsg);
                break;
            case 2:
                // The previous user is cleared first, so a failure before parseUser returns leaves
                // currUser null.
                if (AppConstants.currUser != null) {
                    AppConstants.currUser = null;
                }
                String returnuser = (String)msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(returnuser);
                    // A missing result key throws, and the catch shows the restart-login toast.
                    JSONObject result = (JSONObject)jsonObject.get("result");
                    AppConstants.currUser = CommonUtils.parseUser(result);
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.optString("timezoneOffset"))) {
                            PrefsUtils.putPreference(activity, result.optString("timezoneOffset"), "timezoneOffset");
                        }
                    }
                    SplashDeskTopActivity.onUserInfoLoaded(activity);
                    // Relies on parseUser returning a user. A null user throws here and the catch
                    // handles it.
                    SplashDeskTopActivity.requestCameraUserInfo(activity, AppConstants.currUser.getUserId());
                } catch (Exception e) {
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), SplashDeskTopActivity.TAG);
                    activity.showToastShort(activity.getString(R.string.login_txt_restart_login));
                    return;
                }
                break;
            case 3:
                String bindlcp = (String)msg.obj;
                activity.showToastShort(bindlcp);
                break;
            case 10000123:
                String re = (String)msg.obj;
                activity.showToastShort(re);
                // Blanks token and userId and commits them before goToLogin, so the saved session
                // no longer holds them.
                SplashDeskTopActivity.getEditor(activity).putString("token", "");
                SplashDeskTopActivity.getEditor(activity).putString("userId", "");
                SplashDeskTopActivity.getEditor(activity).commit();
                activity.goToLogin();
                break;
            case 4:
                String cmfail = (String)msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(cmfail);
                    // getString turns a numeric 0 into "0", so both numeric and string codes
                    // match.
                    if (jsonObject.getString("code").equals("0")) {
                        String data = jsonObject.getString("result");
                        // An empty or "null" result means there are no camera accounts. The timer
                        // is cancelled and the next page opened, but only if a timer exists.
                        if (data == null || "".equals(data) || "null".equals(data)) {
                            if (SplashDeskTopActivity.getTimer(activity) != null) {
                                SplashDeskTopActivity.getTimer(activity).cancel();
                                SplashDeskTopActivity.jumpToNextPage(activity);
                            }
                        } else {
                            // Gson builds the list using the generic type from
                            // CameraUserListTypeToken2.
                            SplashDeskTopActivity.setCameraUserList(activity, (List<CameraUserInfoVo>) SplashDeskTopActivity.getGson(activity).fromJson(data, new CameraUserListTypeToken2(this).getType()));
                            int xmCount = 0;
                            if (SplashDeskTopActivity.getCameraUserList(activity) != null && SplashDeskTopActivity.getCameraUserList(activity).size() > 0) {
                                for (CameraUserInfoVo cameraUserInfoVo : SplashDeskTopActivity.getCameraUserList(activity)) {
                                    // For each JW entry, its email, or its phone when the email is
                                    // empty, is saved as accountGwell. With several JW entries the
                                    // last one wins. XM entries are only counted.
                                    if (cameraUserInfoVo.getBrand().equals("JW")) {
                                        SplashDeskTopActivity.setGwellCameraUser(activity, cameraUserInfoVo);
                                        String email = (cameraUserInfoVo.getEmail() == null || "".equals(cameraUserInfoVo.getEmail())) ? cameraUserInfoVo.getPhone() : cameraUserInfoVo.getEmail();
                                        SplashDeskTopActivity.getEditor(activity).putString("accountGwell", email);
                                        SplashDeskTopActivity.getEditor(activity).commit();
                                    } else if (cameraUserInfoVo.getBrand().equals("XM")) {
                                        xmCount++;
                                    }
                                }
                            }
                            // With no XM entry, an XM account named "jj" plus the user id is
                            // registered; otherwise that account logs in. For example, userId 42
                            // gives jj42.
                            if (xmCount == 0) {
                                XMAccountManager.getInstance().register("jj" + SplashDeskTopActivity.getUserId(activity), "YOUR_XM_ACCOUNT_PASSWORD", new AccountRegisterListener(this));
                            } else {
                                AccountManager.getInstance().xmLogin("jj" + SplashDeskTopActivity.getUserId(activity), "YOUR_XM_ACCOUNT_PASSWORD", 1, new AccountLoginListener6(this));
                            }
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log.e(SplashDeskTopActivity.TAG, e2.getMessage());
                    Toast.makeText(activity, e2.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            case 5:
                String cm = (String)msg.obj;
                activity.showToastShort(cm);
                break;
        }
        // Reached only by cases that break and by unmatched what values.
        super.handleMessage(msg);
    }
}
