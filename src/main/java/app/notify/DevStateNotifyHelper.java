/*
 * Static hooks for device-state notifications, each taking a DevStateNotifyManager listener and,
 * for the update, event and result hooks, the previous and current state strings, a value and a
 * JSON object. Every body is empty, so calling any of them leaves the listener and its arguments
 * untouched. The class is abstract and holds no state.
 */
package app.notify;

import com.alibaba.fastjson.JSONObject;
import com.manager.device.config.websocket.DevStateNotifyManager;

public abstract class DevStateNotifyHelper {

    public static void notifyDevStateUpdate(
            DevStateNotifyManager.OnDevStateNotifyListener listener,
            String prev, String cur, Object value, JSONObject json) {
    }

    public static void notifyDevStateEvent(
            DevStateNotifyManager.OnDevStateNotifyListener listener,
            String prev, String cur, Object value, JSONObject json) {
    }

    public static void notifyDevStateResult(
            DevStateNotifyManager.OnDevStateNotifyListener listener,
            String prev, Object value, JSONObject json) {
    }

    public static void onDevStateRemoved(
            DevStateNotifyManager.OnDevStateNotifyListener listener) {
    }

    public static void onDevStateOnline(
            DevStateNotifyManager.OnDevStateNotifyListener listener) {
    }

    public static void onDevStateOffline(
            DevStateNotifyManager.OnDevStateNotifyListener listener) {
    }

    public static void onDevStateAttached(
            DevStateNotifyManager.OnDevStateNotifyListener listener) {
    }
}
