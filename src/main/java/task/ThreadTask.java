package task;

import com.manager.device.config.websocket.DevStateNotifyManager;

/**
 * Delayed background step, chosen by kind. Kind 9: reconnect the device-state WebSocket, unless
 * the manager has been released in the meantime.
 */
public final class ThreadTask implements Runnable {

    final int kind;

    public ThreadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9 && DevStateNotifyManager.instance != null) {
            DevStateNotifyManager.instance.connectWebSocket();
        }
    }
}
