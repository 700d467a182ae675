/*
 * Finishes the two-step camera login that ThirdLoginListener starts. On error code "0" it stores
 * the session data in the host fragment's editor, configures the P2P library and starts
 * GWellService. It then schedules a SharedDeviceInfoRequest on the host's handler. Any other code,
 * and any subscriber error, only shows a short toast.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.service.GWellService;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.MediaPlayer;

public final class LoginResultListener implements SubscriberListener {
    /**
     * Creator of this listener; every access to the host fragment's editor, handler and activity
     * goes through its host field.
     */
    final ThirdLoginListener thirdLogin;

    public LoginResultListener(ThirdLoginListener thirdLogin) {
        this.thirdLogin = thirdLogin;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onNext(Object t) {
        LoginGResult loginGResult = (LoginGResult) t;
        switch (loginGResult.getError_code()) {
            case "0":
                // Integer.parseInt throws NumberFormatException if either verify code is not a
                // decimal int. In that case nothing below runs and no value is stored.
                int parseInt = Integer.parseInt(loginGResult.getP2PVerifyCode1());
                int parseInt2 = Integer.parseInt(loginGResult.getP2PVerifyCode2());
                String sessionID = loginGResult.getSessionID();
                String sessionID2 = loginGResult.getSessionID2();
                thirdLogin.host.edt.putInt("code1", parseInt);
                thirdLogin.host.edt.putInt("code2", parseInt2);
                thirdLogin.host.edt.putString("sessionId", sessionID);
                thirdLogin.host.edt.putString("sessionId2", sessionID2);
                thirdLogin.host.edt.putString("gwellUserId", loginGResult.getUserID());
                // The values are committed before the service starts and before the delayed
                // request is posted.
                thirdLogin.host.edt.commit();
                MediaPlayer.setP2PLibVersion(new int[]{9082821}, new short[]{1284}, 1);
                Intent intent = new Intent(thirdLogin.host.getActivity(), GWellService.class);
                thirdLogin.host.getActivity().startService(intent);
                // Runs after a 300 ms delay and gets this listener, so it reaches the host through
                // thirdLogin.
                thirdLogin.host.mHandler.postDelayed(new SharedDeviceInfoRequest(this), 300L);
                return;
            default:
                // The returned code is shown in the parentheses, so a code of "5" yields a message
                // ending in "(5)".
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(thirdLogin.host.getActivity(), String.format("登录失败测试版(%s)", loginGResult.getError_code()));
                return;
        }
    }

    @Override
    public final void onError(String message, Throwable e) {
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(thirdLogin.host.getActivity(), thirdLogin.host.getActivity().getString(R.string.nbdevice_init_txt_init_fail));
    }
}
