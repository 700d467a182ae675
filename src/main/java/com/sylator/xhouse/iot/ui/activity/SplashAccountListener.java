/*
 * Reacts to the camera cloud account registration started on the splash screen. On success, and
 * also on failure code -604012, it saves the camera credentials via ApiRequests, posting results
 * to the activity's handler. It then logs in to the camera service with the user id prefixed by
 * "jj". The two paths pass different login listeners. The failure path builds the login name from
 * the activity's getUserId() rather than the local userId. Other failure codes are only logged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.lib.MsgContent;
import com.manager.account.AccountManager;
import com.manager.account.BaseAccountManager;

public final class SplashAccountListener implements BaseAccountManager.OnAccountManagerListener {

    final SplashHandler handler;

    public SplashAccountListener(SplashHandler handler) {
        this.handler=handler;
    }


    @Override
    public final void onSuccess(int msgId)
    {
        //注册云服务器成功
        Long userId = SplashActivity.getUserId(handler.splashActivity);
        ApiRequests.saveCameraUserInfo(handler.splashActivity,handler.splashActivity.getHandler(),userId,handler.splashActivity.getSp().getString("token",""),handler.splashActivity.getSp().getString("userId",""),  "CAMERA_PASSWORD_PLACEHOLDER", "XM",handler.splashActivity.TAG);
        AccountManager.getInstance().xmLogin("jj"+userId,"CAMERA_PASSWORD_PLACEHOLDER",1,new LoginResultListener3(this));


    }

    @Override
    public final void onFailed(int msgId,int msgType)
    {
        //注册云服务器失败
        Log.e("注册失败","zhucechenggong"+msgId+"==="+msgType);

        if (msgType==-604012)
        {
            //调用登录接口
            Long userId = SplashActivity.getUserId(handler.splashActivity);
            ApiRequests.saveCameraUserInfo(handler.splashActivity,handler.splashActivity.getHandler(),userId,handler.splashActivity.getSp().getString("token",""),handler.splashActivity.getSp().getString("userId",""),  "CAMERA_PASSWORD_PLACEHOLDER", "XM",handler.splashActivity.TAG);
            AccountManager.getInstance().xmLogin("jj"+handler.splashActivity.getUserId(), "CAMERA_PASSWORD_PLACEHOLDER", 1,new AccountLoginListener(this));
        }



    }
    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
        // Raw SDK results are only logged.
        Log.e("注册失败","zhucechenggong==="+msgContent);
    }



}
