/*
 * Handles the result of a third-party P2P login for the AddDeviceRightAdapter reached through the
 * wrapped ThirdLoginListener. On error code "0" it parses the two verify codes, stores them with
 * both session ids and the user id through the adapter's editor, registers the P2P library
 * version, starts GWellService and, 300 ms later, posts a JwSelectWayRunnable. Any other code, or
 * a failed request, shows a short failure toast; onStart does nothing.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.service.GWellService;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.MediaPlayer;

public final class LoginResultListener implements SubscriberListener {


    /**
     * Gives access to the AddDeviceRightAdapter whose context, editor and handler every callback
     * uses.
     */
    final ThirdLoginListener thirdLoginListener;

    public LoginResultListener(ThirdLoginListener tll) {
        this.thirdLoginListener = tll;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onNext(Object o) {
        // The emitted object must be a LoginGResult; any other type throws ClassCastException.
        LoginGResult loginGResult = (LoginGResult) o;
        Log.d(AddDeviceRightAdapter.getLogTag2(), "onNext: " + loginGResult.getError_code() + ":" + loginGResult.getError());


        // Compared as a string, so only exactly "0" is success; a null code throws
        // NullPointerException in the switch.
        switch (loginGResult.getError_code()) {
            case "0":
                // Both codes must be decimal integer strings, or parseInt throws
                // NumberFormatException before anything is stored.
                int code1 = Integer.parseInt(loginGResult.getP2PVerifyCode1());
                int code2 = Integer.parseInt(loginGResult.getP2PVerifyCode2());
                String sessionId = loginGResult.getSessionID();
                String sessionId2 = loginGResult.getSessionID2();
                AddDeviceRightAdapter.getEditor(this.thirdLoginListener.addDeviceRightAdapter).putInt("code1", code1);
                AddDeviceRightAdapter.getEditor(this.thirdLoginListener.addDeviceRightAdapter).putInt("code2", code2);
                AddDeviceRightAdapter.getEditor(this.thirdLoginListener.addDeviceRightAdapter).putString("sessionId", sessionId);
                AddDeviceRightAdapter.getEditor(this.thirdLoginListener.addDeviceRightAdapter).putString("sessionId2", sessionId2);
                AddDeviceRightAdapter.getEditor(this.thirdLoginListener.addDeviceRightAdapter).putString("gwellUserId", loginGResult.getUserID());
                // Commit writes the values synchronously, before the service start below.
                AddDeviceRightAdapter.getEditor(this.thirdLoginListener.addDeviceRightAdapter).commit();

                // register the P2P library version
                MediaPlayer.setP2PLibVersion(new int[]{9082821}, new short[]{1284}, 1);
                Log.e("GWELL_USER_Id", loginGResult.getUserID());
                Intent intent = new Intent(AddDeviceRightAdapter.getAdapterContext28(this.thirdLoginListener.addDeviceRightAdapter), GWellService.class);
                AddDeviceRightAdapter.getAdapterContext30(this.thirdLoginListener.addDeviceRightAdapter).startService(intent);
                // Runs the next step 300 ms after the service start request; the runnable receives
                // this listener.
                AddDeviceRightAdapter.getHandler(this.thirdLoginListener.addDeviceRightAdapter).postDelayed(new JwSelectWayRunnable(this), 300);
                break;
            default:
                // The error code is placed in the formatted message, so code "10" gives a toast
                // ending in (10).
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(AddDeviceRightAdapter.getAdapterContext36(this.thirdLoginListener.addDeviceRightAdapter), String.format("登录失败测试版(%s)", loginGResult.getError_code()));
                break;
        }
    }

    @Override
    public void onError(String e, Throwable t) {
        // Called when the request itself fails rather than on a failed login; shows a fixed
        // init-failure string instead of a code.
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(AddDeviceRightAdapter.getToastContext(this.thirdLoginListener.addDeviceRightAdapter), AddDeviceRightAdapter.getToastMessageContext(this.thirdLoginListener.addDeviceRightAdapter).getString(R.string.nbdevice_init_txt_init_fail));
    }
}
