package cn.jiguang.commons.a;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Posts a timeout task under a token, so the caller can remove it with removeCallbacksAndMessages.
 */
public final class AddTimeouts {

    /**
     * The add-card wait: the task runs when the 8 s countdown started with it ends.
     */
    public static void postBleCameraAddTimeout(Handler handler, Runnable runnable, Object token) {
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + 8000);
    }

    /**
     * The lock's add-card wait: the task runs when the 8 s countdown started with it ends.
     */
    public static void postLockAddTimeout(Handler handler, Runnable runnable, Object token) {
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + 8000);
    }

    /**
     * The GSM smart device's add-card wait: the task runs when the 8 s countdown started with it
     * ends.
     */
    public static void postGsmAddTimeout(Handler handler, Runnable runnable, Object token) {
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + 8000);
    }

    /**
     * The GSM smart device's learn wait: the failure task runs after the same 8 s unless the
     * caller removes it by its token first.
     */
    public static void postGsmLearnTimeout(Handler handler, Runnable runnable, Object token) {
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + 8000);
    }

    /**
     * The Wi-Fi device's add-card wait: the task runs when the 8 s countdown started with it ends.
     */
    public static void postWifiAddTimeout(Handler handler, Runnable runnable, Object token) {
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + 8000);
    }

    /**
     * The Wi-Fi device's learn wait: the failure task runs after the same 8 s unless the caller
     * removes it by its token first.
     */
    public static void postWifiLearnTimeout(Handler handler, Runnable runnable, Object token) {
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + 8000);
    }
}
