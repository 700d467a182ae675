/*
 * Handles the result of the third-party login started through ThirdLoginListener. A non-zero error
 * code, or an error from the call, only shows a toast. On success the P2P verify codes, session
 * IDs and user ID go into the listener's shared preference editor, the P2P library version is set,
 * GWellService is started, and an InviteCodeRunnable is posted 300 ms later on AddDeviceActivity's
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.service.GWellService;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.MediaPlayer;

public final class LoginResultListener
    implements SubscriberListener
{

    public LoginResultListener(ThirdLoginListener thirdloginlistener)
    {
        listener = thirdloginlistener;
    }

    /**
     * Errors reported here get the same init-failure toast as ThirdLoginListener's, with no retry.
     */
    @Override
    public final void onError(String s, Throwable throwable)
    {
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(listener.activity, listener.activity.getString(R.string.nbdevice_init_txt_init_fail));
    }

    @Override
    public final void onNext(Object value)
    {
        // Error code "0" means success. Any other code shows a toast with the code and stops
        // before anything is stored.
        LoginGResult result = (LoginGResult)value;
        Log.d(listener.activity.TAG, (new StringBuilder("onNext: ")).append(result.getError_code()).append(":").append(result.getError()).toString());
        String errorCode = result.getError_code();
        if (!errorCode.equals("0"))
        {
            android.support.v4.media.session.ToastAndStatusSteps.showShortToast(listener.activity, String.format("\u767b\u5f55\u5931\u8d25\u6d4b\u8bd5\u7248(%s)", result.getError_code()));
            return;
        }
        // Both verify codes are parsed to int. A non-numeric value throws NumberFormatException
        // before any preference is written.
        int code1 = Integer.parseInt(result.getP2PVerifyCode1());
        int code2 = Integer.parseInt(result.getP2PVerifyCode2());
        String sessionId = result.getSessionID();
        String sessionId2 = result.getSessionID2();
        listener.editor.putInt("code1", code1);
        listener.editor.putInt("code2", code2);
        listener.editor.putString("sessionId", sessionId);
        listener.editor.putString("sessionId2", sessionId2);
        listener.editor.putString("gwellUserId", result.getUserID());
        // commit writes synchronously, so the stored values are persisted before the service
        // starts.
        listener.editor.commit();
        MediaPlayer.setP2PLibVersion(new int[] {9082821}, new short[] {1284}, 1);
        Intent intent = new Intent(listener.activity, GWellService.class);
        listener.activity.startService(intent);
        // The follow-up step runs after 300 ms, and this listener is passed to it.
        AddDeviceActivity.getHandler(listener.activity).postDelayed(new InviteCodeRunnable(this), 300L);
    }

    @Override
    public final void onStart()
    {
    }

    final ThirdLoginListener listener;
}
