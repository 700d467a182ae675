/*
 * Handles the result of a login request made from the splash screen. A failed request shows its
 * message as a short toast. A reply with error code "0" has its two verify codes, both session ids
 * and the user id written through the splash activity's preferences editor, then sets the P2P
 * library version and starts GWellService. Two other error codes show fixed toasts, and any other
 * code is only logged. onStart does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.service.GWellService;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.MediaPlayer;

public final class LoginResultListener4
        implements SubscriberListener
{
    final com.sylator.xhouse.iot.ui.activity.SplashActivity splashActivity;

    public LoginResultListener4(SplashActivity splashactivity)
    {
        splashActivity = splashactivity;
    }

    @Override
    public final void onError(String s, Throwable throwable)
    {
        Toast.makeText(splashActivity, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onNext(Object value)
    {
        LoginGResult result = (LoginGResult) value;
        String errorCode = result.getError_code();
        // A switch on a String throws NullPointerException if getError_code returns null.
        switch (errorCode)
        {
            case "0":
            {
                Log.e("GwUSerID111", result.toString());
                // parseInt throws NumberFormatException if a verify code is not a decimal int, so
                // onNext exits before any value is stored or the service is started.
                int i = Integer.parseInt(result.getP2PVerifyCode1());
                int j = Integer.parseInt(result.getP2PVerifyCode2());
                String sessionId = result.getSessionID();
                String s = result.getSessionID2();
                SplashActivity.getEditor(splashActivity).putInt("code1", i);
                SplashActivity.getEditor(splashActivity).putInt("code2", j);
                SplashActivity.getEditor(splashActivity).putString("sessionId", sessionId);
                SplashActivity.getEditor(splashActivity).putString("sessionId2", s);
                SplashActivity.getEditor(splashActivity).putString("gwellUserId", result.getUserID());
                Log.e("GwUSerID111", result.getUserID());
                // commit writes all five puts at once and synchronously, so they are stored before
                // the service is started below.
                SplashActivity.getEditor(splashActivity).commit();
                MediaPlayer.setP2PLibVersion(new int[] {
                    9082821
                }, new short[] {
                    1284
                }, 1);
                Intent intent = new Intent(splashActivity, GWellService.class);
                splashActivity.startService(intent);
                break;
            }
            case "10902003":
                Toast.makeText(splashActivity, "GW\u5bc6\u7801\u9519\u8bef", Toast.LENGTH_SHORT).show();
                break;
            case "10902011":
                Toast.makeText(splashActivity, "GW\u7528\u6237\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.e(((BaseActivity) splashActivity).TAG, "GW\u767b\u5f55\u5931\u8d25\u6d4b\u8bd5\u7248(" + result.getError_code() + ")");
                break;
        }
    }

    @Override
    public final void onStart()
    {
    }
}
