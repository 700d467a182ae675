/*
 * Reacts to the reply of a registration request using the user id and token stored in the given
 * preferences. An accepted code saves camera user info, then sends a follow-up login whose reply
 * goes to a LoginResultListener built with this instance. Other codes and request errors log and
 * show the init-failure toast. The adapter is used only as a source of contexts, a handler and log
 * tags through AddDeviceRightAdapter's static accessors.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.SharedPreferences;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.P2PSpecial.HttpSend;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Handles the reply to the registration request. On error code "0", or 10902021 for an account
 * that already exists, it stores the camera user info and then logs in; any other code only logs
 * and shows the init-failure toast.
 */
public final class ThirdLoginListener implements SubscriberListener {

    /**
     * Read only through AddDeviceRightAdapter's static accessors, never called directly.
     */
    final AddDeviceRightAdapter addDeviceRightAdapter;
    final SharedPreferences sharedPreferences;
    final String deviceType;


    public ThirdLoginListener(AddDeviceRightAdapter addDeviceRightAdapter, SharedPreferences sharedPreferences, String deviceType){
        this.addDeviceRightAdapter=addDeviceRightAdapter;
        this.sharedPreferences=sharedPreferences;
        this.deviceType=deviceType;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onNext(Object result) {
        // Assumes the request delivers a LoginGResult; any other type throws ClassCastException.
        LoginGResult loginGResult = (LoginGResult) result;
        switch (loginGResult.getError_code()) {
            case "10902021":
            case "0":
                try {
                    Log.e(AddDeviceRightAdapter.getRegisterSuccessTag(), "ThirdLogin: 注册成功");
                    String userId = sharedPreferences.getString("userId", "");
                    // A missing or empty userId stays 0. A non-numeric one throws
                    // NumberFormatException, which the catch blocks below do not handle.
                    long userIdLong=0;
                    if(userId != null && !"".equals(userId)){
                        userIdLong=Long.parseLong(userId);
                    }
                    ApiRequests.saveCameraUserInfo(AddDeviceRightAdapter.getCameraInfoContext(addDeviceRightAdapter),
                            AddDeviceRightAdapter.getHandler(addDeviceRightAdapter), userIdLong,
                            sharedPreferences.getString("token", ""),
                            sharedPreferences.getString("userId", ""),
                            "123456", "JW", AddDeviceRightAdapter.getCameraInfoTag());

                    SubscriberListener loginResultListener = new LoginResultListener(this);
                    // registered, now log in with the same user id
                    HttpSend.getInstance().ThirdLogin2("1",
                            sharedPreferences.getString("userId", ""),
                            sharedPreferences.getString("userId",""),
                            "123456", "0", "2",
                            sharedPreferences.getString("userId",""), "", loginResultListener);
                } catch (UnsupportedEncodingException e) {
                    // Checked exceptions from the calls above are only printed. No toast is shown,
                    // and if the failure comes before ThirdLogin2 the login is never sent.
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // The register-failure template is filled with the error code for the log only.
                // The user sees the separate init-failure text.
                String msg = String.format(AddDeviceRightAdapter.getRegisterFailContext(addDeviceRightAdapter).getString(R.string.login_txt_register_fs), loginGResult.getError_code());
                Log.e(AddDeviceRightAdapter.getRegisterFailTag(), "ThirdLogin: 注册失败 " + msg);
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(AddDeviceRightAdapter.getToastContext(addDeviceRightAdapter), AddDeviceRightAdapter.getToastMessageContext(addDeviceRightAdapter).getString(R.string.nbdevice_init_txt_init_fail));
                break;
        }
    }

    @Override
    public void onError(String msg, Throwable e) {
        // Request errors are logged and get the same init-failure toast as a non-zero error code.
        Log.d("zxy", "注册失败onError" + msg);
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(AddDeviceRightAdapter.getToastContext(addDeviceRightAdapter), AddDeviceRightAdapter.getToastMessageContext(addDeviceRightAdapter).getString(R.string.nbdevice_init_txt_init_fail));
    }


}
