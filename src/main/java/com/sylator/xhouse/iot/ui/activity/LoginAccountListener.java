/*
 * Callback for the camera-account step of login. On success, it reads the stored token and user id
 * from the login activity's preferences and saves the camera user info through ApiRequests with
 * the activity's handler. It then logs in to the camera account as "jj" plus the app user id. A
 * failure with code -604012 takes the same save-and-login path, differing only in the listener
 * passed to xmLogin; other failures are only logged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.lib.MsgContent;
import com.manager.account.AccountManager;
import com.manager.account.BaseAccountManager;

public final class LoginAccountListener implements BaseAccountManager.OnAccountManagerListener {
    final LoginHandler handler;

    public LoginAccountListener(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(int seq) {

        // Missing preferences fall back to empty strings, so the save request still goes out with
        // "" values.
        String tokenCamera = LoginActivity.getUserPreferences(handler.loginActivity).getString("token", "");
        Long userID = handler.loginActivity.userId;
        String userName = LoginActivity.getUserPreferences(handler.loginActivity).getString("userId", "");

        ApiRequests.saveCameraUserInfo(handler.loginActivity, LoginActivity.getHandler(handler.loginActivity), userID, tokenCamera, userName, "XM_ACCOUNT_PASSWORD", "XM",  ((BaseActivity) handler.loginActivity).TAG);
        // The login name is "jj" followed by the numeric userId; for example, user 42 logs in as
        // "jj42". AccountLoginStartPushListener receives the completion.
        AccountManager.getInstance().xmLogin("jj" + handler.loginActivity.userId, "XM_ACCOUNT_PASSWORD", 1, new AccountLoginStartPushListener(this));

    }

    @Override
    public final void onFailed(int seq, int errCode) {
        Log.e("注册失败", "zhucechenggong" + seq + "===" + errCode);
        if (errCode == -604012) {
            String tokenCamera = LoginActivity.getUserPreferences(handler.loginActivity).getString("token", "");
            Long userID = handler.loginActivity.userId;
            String userName = LoginActivity.getUserPreferences(handler.loginActivity).getString("userId", "");

            ApiRequests.saveCameraUserInfo(handler.loginActivity, LoginActivity.getHandler(handler.loginActivity), userID, tokenCamera, userName, "XM_ACCOUNT_PASSWORD", "XM", ((BaseActivity) handler.loginActivity).TAG);
            // This is the same request pair as in onSuccess, but StartPushServiceListener handles
            // the completion.
            AccountManager.getInstance().xmLogin("jj" + handler.loginActivity.userId, "XM_ACCOUNT_PASSWORD", 1, new StartPushServiceListener(this));

        }
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent msg) {
        Log.e("注册失败", "zhucechenggong===" + msg);
    }
}
