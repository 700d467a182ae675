package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Helper for safely requesting server time only once.
 */
public abstract class ServerTimeUtils {

    private static final String TAG = "ServerTimeUtils";
    public static final String SERVER_TIME_ERROR_CODE = "901000170003";

    /** Ensures the server time request is executed only once per process. */
    private static volatile boolean sRequested = false;
    private static final Object LOCK = new Object();

    /**
     * Requests the server time once during the entire app lifecycle.
     * Subsequent calls are ignored unless the request could not be sent.
     *
     * @param context application context or any context; application context is used internally.
     */
    public static void requestServerTime(Context context) {
        if (context == null) return;
        // Fast path without locking; the flag is volatile so other threads see it once it is set.
        if (sRequested) return;

        // The flag is set before sending, so concurrent callers cannot both send. A failed reply
        // arriving later through the handler leaves the flag set.
        synchronized (LOCK) {
            if (sRequested) return;
            sRequested = true;
        }

        // The application context keeps the handler from holding on to an Activity.
        Context appContext = context.getApplicationContext();
        ServerTimeHandler handler = new ServerTimeHandler(appContext, Looper.getMainLooper());
        try {
            JSONObject jsonObject = new JSONObject();
            String content = jsonObject.toString();
            ApiRequests.sendGetRequest(
                    handler,
                    appContext,
                    "app/serverTime",
                    30,
                    content,
                    TAG);
        } catch (Exception e) {
            // Only an exception thrown while sending clears the flag, which lets a later call
            // retry.
            synchronized (LOCK) {
                sRequested = false;
            }
            e.printStackTrace();
        }
    }
}
