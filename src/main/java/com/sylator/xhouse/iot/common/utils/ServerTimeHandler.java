/*
 * Handles the server time reply on the given looper, working out how many seconds the device clock
 * is ahead of the server and saving that to preferences.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import util.PrefsUtils;

public final class ServerTimeHandler extends Handler {

    /** Application context used for persisting the time diff. */
    final Context appContext;

    public ServerTimeHandler(Context appContext, Looper mainLooper) {
        super(mainLooper);
        this.appContext = appContext;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only message code 30 is handled; ServerTimeUtils sends its request with this same code.
        if (msg.what != 30) return;
        Object message = msg.obj;
        Context context = appContext;
        if (message != null) {
            String json = message + "";
            Log.e("bodystime", json + "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optLong gives 0 when "result" is missing or not numeric, and the positive
                    // check below skips that case.
                    long systemTime = jsonObject.optLong("result");
                    Log.e("systemTime", systemTime + "");
                    if (systemTime > 0) {
                        long timediffer
                                = (System.currentTimeMillis() - systemTime) / 1000;
                        Log.e("timeDiff", timediffer + "");
                        PrefsUtils.putPreference(context, timediffer, "timeDiff");
                    }
                } catch (Exception e) {
                    Log.d("ServerTimeUtils", e.getMessage());
                }
            }
        }
    }
}
