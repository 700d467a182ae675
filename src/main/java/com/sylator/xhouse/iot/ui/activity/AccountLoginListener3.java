/*
 * Account-manager callback that only acts on a successful login. On success it starts the push
 * service from the main activity, which it reaches through the wrapped listener. Failure and
 * SDK-result callbacks are left empty.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.jiefeng.push.view.PushService;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class AccountLoginListener3 implements BaseAccountManager.OnAccountManagerListener {
    final MainAccountListener mainAccountListener;

    public AccountLoginListener3(MainAccountListener mainAccountListener) {
        this.mainAccountListener = mainAccountListener;
    }

    @Override
    public void onSuccess(int type) {
        Log.e("登录成功", "zhucechenggong");
        // The login type is not checked, so every reported success starts PushService with the
        // main activity as context.
        this.mainAccountListener.this$1.mainActivity.startService(new Intent(this.mainAccountListener.this$1.mainActivity, PushService.class));
    }

    @Override
    public void onFailed(int type, int errCode) {
    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent ex) {
    }
}
