package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.P2PSpecial.HttpSend;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * Handles the result of the third-party account registration started from {@link AddDeviceActivity}.
 */
public final class ThirdLoginListener implements SubscriberListener {

    final AddDeviceActivity activity;

    final SharedPreferences sp;

    final SharedPreferences.Editor editor;

    final JSONObject jsonObject;

    final Long cameraId;

    public ThirdLoginListener(AddDeviceActivity addDeviceActivity, SharedPreferences sharedPreferences, SharedPreferences.Editor editor, JSONObject jsonObject, Long cameraId) {
        this.activity = addDeviceActivity;
        this.sp = sharedPreferences;
        this.editor = editor;
        this.jsonObject = jsonObject;
        this.cameraId = cameraId;
    }

    @Override
    public final void onError(String errorMsg, Throwable throwable) {
        // Errors are logged and the init-failure toast is shown.
        Log.d("zxy", "注册失败onError" + errorMsg);
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this.activity, this.activity.getString(R.string.nbdevice_init_txt_init_fail));
    }

    @Override
    public final void onNext(Object entity) {
        String error_code = ((LoginGResult) entity).getError_code();
        // The code "0", or 10902021 for an account that already exists, stores the camera user
        // info and logs in; every other code ends in the init-failure toast at the bottom.
        if (error_code.equals("0") || error_code.equals("10902021")) {
            try {
                Log.e(((BaseActivity) this.activity).TAG, "ThirdLogin: 注册成功");
                this.sp.getString("userId", "");
                LoginResultListener resultListener = new LoginResultListener(this);
                AddDeviceActivity addDeviceActivity = this.activity;
                // The checked exceptions caught below come from these two calls. If either is
                // thrown, the handler only prints the trace and returns, with no failure toast.
                ApiRequests.saveCameraUserInfo(addDeviceActivity, AddDeviceActivity.getHandler(this.activity), AddDeviceActivity.getUserId(this.activity), this.sp.getString("token", ""), this.sp.getString("userId", ""), "123456", "JW", ((BaseActivity) this.activity).TAG);
                // The result of this second login goes to LoginResultListener, not back to
                // this listener.
                HttpSend.getInstance().ThirdLogin2("1", this.sp.getString("userId", ""), this.sp.getString("userId", ""), "123456", "0", "2", this.sp.getString("userId", ""), "", resultListener);
                return;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return;
            }
        }
        AddDeviceActivity addDeviceActivity2 = this.activity;
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(addDeviceActivity2, addDeviceActivity2.getString(R.string.nbdevice_init_txt_init_fail));
    }

    @Override
    public final void onStart() {
    }
}
