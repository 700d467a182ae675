/*
 * Receives the outcome of an account registration and, on success or on failure with error code
 * -604012, saves camera user info with the server and then logs in. Both paths read the token and
 * the "userId" string from the activity's shared preferences. They pass these, with the fixed
 * password and brand "XM", to ApiRequests.saveCameraUserInfo. They then log in as "jj" followed by
 * the numeric user id. The two paths differ only in the login result listener they hand over.
 * SplashHandler2's activity supplies the preferences, the handler and the user id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.lib.MsgContent;
import com.manager.account.AccountManager;
import com.manager.account.BaseAccountManager;

public final class AccountRegisterListener implements BaseAccountManager.OnAccountManagerListener {
    public AccountRegisterListener(SplashHandler2 splashHandler2) {
        this.splashHandler2 = splashHandler2;
    }

    final SplashHandler2 splashHandler2;

    @Override
    public final void onFailed(int msgId, int errno) {
        Log.e("注册失败", "zhucechenggong" + msgId + "===" + errno);
        // Only error -604012 goes on to the same save-and-login sequence as onSuccess; any other
        // error is only logged.
        if (errno == -604012) {
            String password = "YOUR_XM_PASSWORD";
            SharedPreferences sp = SplashDeskTopActivity.getSp(this.splashHandler2.activity);
            String token = sp.getString("token", "");
            Long userId = SplashDeskTopActivity.getUserId(this.splashHandler2.activity);
            SharedPreferences sp2 = SplashDeskTopActivity.getSp(this.splashHandler2.activity);
            String gwellUserIds = sp2.getString("userId", "");
            String brand = "XM";
            String tag = SplashDeskTopActivity.TAG;
            ApiRequests.saveCameraUserInfo(splashHandler2.activity,
                    this.splashHandler2.activity.getHandler(), userId, token, gwellUserIds, password, brand, tag);
            // The login name is "jj" plus the user id, so user id 42 gives "jj42". The result goes
            // to AccountLoginListener5, which is given this listener.
            AccountManager.getInstance().
                    xmLogin("jj" + SplashDeskTopActivity.getUserId(splashHandler2.activity),
                            password, 1, new AccountLoginListener5(this));
        }
    }

    @Override
    public final void onFunSDKResult(Message msg, MsgContent msgContent) {
        // Only logs the SDK message content; no state is changed here.
        Log.e("注册失败", "zhucechenggong===" + msgContent);
    }

    @Override
    public final void onSuccess(int msgId) {
        String password = "YOUR_XM_PASSWORD";
        SharedPreferences sp = SplashDeskTopActivity.getSp(this.splashHandler2.activity);
        String token = sp.getString("token", "");
        Long userId = SplashDeskTopActivity.getUserId(this.splashHandler2.activity);
        SharedPreferences sp2 = SplashDeskTopActivity.getSp(this.splashHandler2.activity);
        String gwellUserIds = sp2.getString("userId", "");
        String brand = "XM";
        String tag = SplashDeskTopActivity.TAG;
        ApiRequests.saveCameraUserInfo(splashHandler2.activity,
                this.splashHandler2.activity.getHandler(), userId, token, gwellUserIds, password, brand, tag);
        // Same login call as the -604012 failure path, but the result goes to
        // AccountLoginResultListener instead.
        AccountManager.getInstance().
                xmLogin("jj" + SplashDeskTopActivity.getUserId(splashHandler2.activity),
                        password, 1, new AccountLoginResultListener(this));
    }
}
