/*
 * Callback for an account manager request started from MainActivity's handler. On success, and on
 * failure with error code -604012, it reads the stored token and userId string. It then saves the
 * camera account details through ApiRequests with the type "XM" and logs in to the camera account
 * as "jj" followed by the user id, passing the outcome to an AccountLoginListener. Other failures
 * and raw SDK results are only logged.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class MainAccountListener implements com.manager.account.BaseAccountManager.OnAccountManagerListener {
    final com.sylator.xhouse.iot.ui.activity.MainActivityHandler this$1;

    public MainAccountListener(com.sylator.xhouse.iot.ui.activity.MainActivityHandler handler) {
        this.this$1 = handler;
    }

    @Override
    public final void onSuccess(int msgId) {
        android.content.SharedPreferences mySharedPreferences = com.sylator.xhouse.iot.ui.activity.MainActivity.getSharedPreferences3(this.this$1.mainActivity);
        java.lang.String token = mySharedPreferences.getString("token", "");
        // The numeric userId comes from the activity field, while userIdStr comes from
        // preferences. Both are passed on.
        java.lang.Long userId = this.this$1.mainActivity.userId;
        java.lang.String userIdStr = com.sylator.xhouse.iot.ui.activity.MainActivity.getSharedPreferences3(this.this$1.mainActivity).getString("userId", "");
        com.sylator.xhouse.iot.common.utils.ApiRequests.saveCameraUserInfo(this.this$1.mainActivity, com.sylator.xhouse.iot.ui.activity.MainActivity.getHandler(this.this$1.mainActivity), userId, token, userIdStr, "xm-password-placeholder", "XM", this.this$1.mainActivity.TAG);
        // The login name is "jj" joined to the numeric user id. For example, userId 42 gives
        // "jj42".
        com.manager.account.AccountManager.getInstance().xmLogin("jj" + this.this$1.mainActivity.userId, "xm-password-placeholder", 1, new com.sylator.xhouse.iot.ui.activity.AccountLoginListener2(this));
    }

    @Override
    public final void onFailed(int msgId, int errorCode) {
        android.util.Log.e("注册失败", "zhucechenggong" + msgId + "===" + errorCode);
        // Only this error code is treated like success. The two paths differ only in the listener
        // class given to xmLogin.
        if (errorCode == -604012) {
            android.content.SharedPreferences mySharedPreferences = com.sylator.xhouse.iot.ui.activity.MainActivity.getSharedPreferences3(this.this$1.mainActivity);
            java.lang.String token = mySharedPreferences.getString("token", "");
            java.lang.Long userId = this.this$1.mainActivity.userId;
            java.lang.String userIdStr = com.sylator.xhouse.iot.ui.activity.MainActivity.getSharedPreferences3(this.this$1.mainActivity).getString("userId", "");
            com.sylator.xhouse.iot.common.utils.ApiRequests.saveCameraUserInfo(this.this$1.mainActivity, com.sylator.xhouse.iot.ui.activity.MainActivity.getHandler(this.this$1.mainActivity), userId, token, userIdStr, "xm-password-placeholder", "XM", this.this$1.mainActivity.TAG);
            com.manager.account.AccountManager.getInstance().xmLogin("jj" + this.this$1.mainActivity.userId, "xm-password-placeholder", 1, new com.sylator.xhouse.iot.ui.activity.AccountLoginListener3(this));
        }
    }

    @Override
    public final void onFunSDKResult(android.os.Message msg, com.lib.MsgContent ex) {
        android.util.Log.e("注册失败", "zhucechenggong===" + ex);
    }
}
