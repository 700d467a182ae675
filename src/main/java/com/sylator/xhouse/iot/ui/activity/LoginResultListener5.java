/*
 * Handles the result of a secondary login started from the main screen. On error code "0" it
 * stores both verify codes, both session ids and the user id through the activity's editor, then
 * commits. It then sets the P2P library version and starts GWellService. Two known error codes
 * each show a toast, and any other code is only logged. Transport errors show their message as a
 * toast.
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

import helpers.LogHelpers;

public final class LoginResultListener5 implements SubscriberListener<LoginGResult> {
    final MainActivity outer;

    public LoginResultListener5(MainActivity activity) {
        outer = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(String message, Throwable error) {
        Toast.makeText(outer, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(LoginGResult bean) {
        // A switch on a String compares with equals, so a null error code throws
        // NullPointerException.
        switch (bean.getError_code()) {
            case "0":
                Log.e("GwUSerID111", bean.toString());
                // Integer.parseInt throws NumberFormatException when a verify code is null or not
                // numeric, and nothing in this method catches it.
                int code1 = Integer.parseInt(bean.getP2PVerifyCode1());
                int code2 = Integer.parseInt(bean.getP2PVerifyCode2());
                String sessionId = bean.getSessionID();
                String sessionId2 = bean.getSessionID2();
                MainActivity.getEditor(outer).putInt("code1", code1);
                MainActivity.getEditor(outer).putInt("code2", code2);
                MainActivity.getEditor(outer).putString("sessionId", sessionId);
                MainActivity.getEditor(outer).putString("sessionId2", sessionId2);
                MainActivity.getEditor(outer).putString("gwellUserId", bean.getUserID());
                Log.e("GwUSerID111", bean.getUserID());
                // The values are committed before MediaPlayer and GWellService are touched.
                MainActivity.getEditor(outer).commit();
                MediaPlayer.setP2PLibVersion(new int[]{9082821}, new short[]{1284}, 1);
                Intent intent = new Intent(outer, GWellService.class);
                outer.startService(intent);
                break;
            case "10902003":
                Toast.makeText(outer, "GW密码错误", Toast.LENGTH_SHORT).show();
                break;
            case "10902011":
                Toast.makeText(outer, "GW用户不存在", Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.e(((BaseActivity) outer).TAG, LogHelpers.concat("GW登录失败测试版(", bean.getError_code(), ")"));
                break;
        }
    }
}
