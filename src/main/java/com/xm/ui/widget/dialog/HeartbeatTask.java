/*
 * A TimerTask whose run() branches on kind: kind 0 posts a TaskDispatcher, built with code 3 and
 * this task, to the main thread, while any other kind keeps the shared DevStateNotifyManager
 * WebSocket alive by reconnecting it when down or sending a heartbeat text when up.
 */
package com.xm.ui.widget.dialog;

import android.os.Handler;
import android.os.Looper;

import com.manager.device.config.websocket.DevStateNotifyManager;
import com.utils.LogUtils;
import com.xm.ui.widget.TaskDispatcher;

import java.util.TimerTask;

public final class HeartbeatTask extends TimerTask {
    public final int kind;
    public final Object target;

    public HeartbeatTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // TimerTask.run executes on the Timer's own thread, so a Handler on the main
                // Looper is used to move the work to the UI thread.
                new Handler(Looper.getMainLooper()).post(new TaskDispatcher(3, this));
                break;
            }
            default: {
                if (DevStateNotifyManager.webSocketManager != null) {
                    LogUtils.debugInfo("[APP_WEB_SOCKET]->", "开始保活");
                    // For a non-zero kind, target must be a DevStateNotifyManager, or the cast on
                    // the reconnect path throws ClassCastException.
                    if(!DevStateNotifyManager.webSocketManager.isWebSocketConnected()){
                        ((DevStateNotifyManager) target).connectWebSocket();
                    } else {
                        DevStateNotifyManager.webSocketManager.sendData("AndroidHeart");
                    }
                }
            }
        }
    }
}
