/*
 * Handles the outcome of the GW account login. Stream errors show their message as a toast, and
 * onStart does nothing. On error code "0" it parses the two P2P verify codes and stores them, the
 * two session ids and the user id through the activity's preferences editor. It then sets the P2P
 * library version and starts GWellService. Codes "10902003" and "10902011" show a wrong-password
 * or unknown-user toast, and any other code is only logged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.service.GWellService;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.MediaPlayer;

public final class LoginResultListener2 implements SubscriberListener {

    final LoginActivity owner;

    public LoginResultListener2(LoginActivity loginActivity) {
        owner = loginActivity;
    }

    public final void onError(String msg, Throwable cause) {
        Toast.makeText(owner, msg, Toast.LENGTH_SHORT).show();
    }

    public final void onStart() {
    }

    public final void onNext(Object o) {
        LoginGResult entity = (LoginGResult) o;
        // Switching on a String throws NullPointerException if getError_code returns null.
        switch (entity.getError_code()) {
            case "0":
                // parseInt throws NumberFormatException for a null or non-numeric code before
                // anything is written, so a bad reply stores nothing.
                int code1 = Integer.parseInt(entity.getP2PVerifyCode1());
                int code2 = Integer.parseInt(entity.getP2PVerifyCode2());
                String sessionId = entity.getSessionID();
                String sessionId2 = entity.getSessionID2();
                LoginActivity.getEditor(owner).putInt("code1", code1);
                LoginActivity.getEditor(owner).putInt("code2", code2);
                LoginActivity.getEditor(owner).putString("sessionId", sessionId);
                LoginActivity.getEditor(owner).putString("sessionId2", sessionId2);
                LoginActivity.getEditor(owner).putString("gwellUserId", entity.getUserID());
                // The puts above are only staged until this synchronous commit writes all five
                // values together.
                LoginActivity.getEditor(owner).commit();
                MediaPlayer.setP2PLibVersion(new int[]{9082821}, new short[]{1284}, 1);
                Log.e("GWELL_USER_Id", entity.getUserID());
                // The service starts only after commit has returned.
                owner.startService(new Intent(owner, GWellService.class));
                break;
            case "10902003":
                Toast.makeText(owner, "GW密码错误", Toast.LENGTH_SHORT).show();
                break;
            case "10902011":
                Toast.makeText(owner, "GW用户不存在", Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.e(owner.TAG, "GW登录失败测试版(" + entity.getError_code() + ")");
                break;
        }
    }
}
