/*
 * OkHttp callback for requests from the LoRa host list screen; each outcome is logged under the
 * given tag and passed on to the activity's handler. A network failure posts the localized
 * connection-error string as code 5. An HTTP 200 reply posts its body text as code 10.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoraHostCallback implements Callback {
    final LoraHostListActivity activity;
    final String tag;

    public LoraHostCallback(LoraHostListActivity loraHostListActivity, String tag) {
        this.activity = loraHostListActivity;
        this.tag = tag;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        String errorMessage = iOException.getMessage();
        StringBuilder sb2 = new StringBuilder("onFailure: ");
        sb2.append(errorMessage);
        sb2.append(";time:");
        sb2.append(System.currentTimeMillis());
        Log.e(this.tag, sb2.toString());
        // The progress dialog is hidden on failure and on every response, before any message is
        // posted.
        this.activity.hindProDialog();
        CommonUtils.sendHandlerMessage(LoraHostListActivity.getHandler(this.activity), this.activity.getResources().getString(R.string.network_connect_error), 5);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.activity.hindProDialog();
        int code = response.code();
        // Status codes other than 200 post nothing, so the handler receives no message for them.
        if (code == 200) {
            ResponseBody body = response.body();

            try {
                // string() reads the whole body into memory. A null body or a read error ends up
                // in the catch, where it is logged under the tag and no message is posted.
                String responseBody = body.string();
                Log.e(this.tag, "ResponseBody: ".concat(responseBody));
                CommonUtils.sendHandlerMessage(LoraHostListActivity.getHandler(this.activity), responseBody, 10);
            } catch (Exception e) {
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), this.tag);
            }
        }
    }
}
