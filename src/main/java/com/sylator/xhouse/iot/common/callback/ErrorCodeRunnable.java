/*
 * Posted by BaseCallback for non-200 responses, run turns the server's string code into an onError
 * call. Five listed codes yield 10000123 with the login_txt_login_out text. "000000000011" yields
 * 10000123 with login_txt_token_expired, and ToastCallback reacts to 10000123. Any other code is
 * parsed as an int and reported with the network_connect_error text.
 */
package com.sylator.xhouse.iot.common.callback;

import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.XHouseApplication;

/**
 * Maps an HTTP error code to a callback error
 */
public final class ErrorCodeRunnable implements Runnable {

    final BaseCallback callback;
    final String errCode;

    public ErrorCodeRunnable(BaseCallback callback, String errCode) {
        this.callback = callback;
        this.errCode = errCode;
    }


    @Override
    public final void run() {

        if (errCode != null && errCode.equals("000000000008")) {
            callback.onError(10000123, XHouseApplication.instances.getResources().getString(R.string.login_txt_login_out));
        } else if (errCode.equals("100009")) {
            callback.onError(10000123, XHouseApplication.instances.getResources().getString(R.string.login_txt_login_out));
        } else if (errCode.equals("000000000010")) {
            callback.onError(10000123, XHouseApplication.instances.getResources().getString(R.string.login_txt_login_out));
        } else if (errCode.equals("100011")) {
            callback.onError(10000123, XHouseApplication.instances.getResources().getString(R.string.login_txt_login_out));
        } else if (errCode.equals("100012")) {
            callback.onError(10000123, XHouseApplication.instances.getResources().getString(R.string.login_txt_login_out));
        } else if (errCode.equals("000000000011")) {
            Log.e("到这", "daozhedanidandenglu1");
            callback.onError(10000123, XHouseApplication.instances.getResources().getString(R.string.login_txt_token_expired));
        } else {
            // Integer.parseInt throws NumberFormatException for text that is not a decimal int,
            // such as "99999999999". Because this runs later as a posted Runnable, BaseCallback's
            // try block does not catch it.
            callback.onError(Integer.parseInt(errCode), XHouseApplication.instances.getResources().getString(R.string.network_connect_error));
        }

    }
}
