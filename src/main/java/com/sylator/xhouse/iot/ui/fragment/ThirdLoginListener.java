/*
 * Handles the result of the first login for a camera. On error code "0" it saves the camera user
 * info through ApiRequests. It then sends ThirdLogin2 through HttpSend, with a LoginResultListener
 * that carries the flow on. Other codes and subscriber errors show the init-failure toast. The
 * host fragment supplies the preferences, handler and userId, and LoginResultListener also reads
 * it.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.P2PSpecial.HttpSend;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public final class ThirdLoginListener implements SubscriberListener {
    /**
     * Also read by LoginResultListener through this listener, so both steps act on the same
     * fragment.
     */
    final HomeDeviceFragment host;
    final JSONObject jsonObject;
    final Long cameraId;

    public ThirdLoginListener(HomeDeviceFragment host, JSONObject jsonObject, Long cameraId) {
        this.host = host;
        this.jsonObject = jsonObject;
        this.cameraId = cameraId;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onNext(Object t) {
        LoginGResult loginGResult = (LoginGResult) t;
        switch (loginGResult.getError_code()) {
            case "0":
                try {
                    host.sp.getString("userId", "");
                    LoginResultListener resultListener = new LoginResultListener(this);
                    // Missing token or userId entries are read as empty strings rather than null,
                    // and are passed on that way.
                    ApiRequests.saveCameraUserInfo(host.getActivity(), host.mHandler, host.userId, host.sp.getString("token", ""), host.sp.getString("userId", ""), "123456", "JW", "HomeDeviceFragment");
                    // The stored userId fills three of the arguments. The result goes to
                    // resultListener, not to this listener.
                    HttpSend.getInstance().ThirdLogin2("1", host.sp.getString("userId", ""), host.sp.getString("userId", ""), "123456", "0", "2", host.sp.getString("userId", ""), "", resultListener);
                    return;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                "10902021".equals(loginGResult.getError_code());
                // Reached for every non-"0" code, with the same message that onError uses.
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(host.getActivity(), host.getActivity().getString(R.string.nbdevice_init_txt_init_fail));
                return;
        }
    }

    @Override
    public final void onError(String message, Throwable e) {
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(host.getActivity(), host.getActivity().getString(R.string.nbdevice_init_txt_init_fail));
    }
}
