/*
 * Default subclass whose onSuccess does nothing and whose onError reacts only to code 100, the
 * base class's ended-session value. It shows the message, clears the stored token and userId, and
 * sends the user to login.
 */
package com.sylator.xhouse.iot.common.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.utils.Utils;

public class HttpResponseCallback<T> extends BaseHttpResponseCallback<T> {
    @Override
    public void onError(String msg, long errorCode) {
        // Other codes are ignored here, so callers that need them must override onError.
        if (errorCode == 100) {
            Toast.makeText(XHouseApplication.getInstances(), msg, Toast.LENGTH_LONG).show();
            SharedPreferences.Editor sp = XHouseApplication.getInstances().getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit();
            sp.putString("token", "");
            sp.putString("userId", "");
            // commit() writes synchronously, so the cleared values are stored before the login
            // screen opens.
            sp.commit();
            Utils.finishToLogin(XHouseApplication.getInstances());
        }
    }

    @Override
    public void onSuccess(BaseResponse<T> baseResponse) {

    }
}
