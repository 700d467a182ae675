/*
 * On a "wxLogin" broadcast, takes the openId and accessToken extras and starts an AccessTokenTask
 * that queries the WeChat userinfo endpoint with them. The result is posted to LoginActivity's
 * handler with code 9, and other actions are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import util.AccessTokenTask;

public final class WxLoginReceiver extends BroadcastReceiver {
    final LoginActivity owner;

    public WxLoginReceiver(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("wxLogin")) {
            Log.e("到这", "dapzhe");
            String openId = intent.getStringExtra("openId");
            String accessToken = intent.getStringExtra("accessToken");
            AccessTokenTask t = new AccessTokenTask(LoginActivity.getHandler(owner),
                    "https://api.weixin.qq.com/sns/userinfo?access_token="
                            + accessToken
                            + "&openid=" + openId, 9);
            t.start();
        }
    }
}
