package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the push SDK's entry point (JPushInterface). No push server is contacted: the client
 * never registers (empty registration id), stays stopped, and alias calls are not sent.
 */
public class JPushInterface {

    private static boolean stopped = true;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Whether push is stopped; always, with no push server.
     */
    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
