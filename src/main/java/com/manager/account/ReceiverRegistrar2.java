package com.manager.account;

import java.util.Map;

/**
 * Timeout of a batch device-state update: when not every state has come back within the time,
 * the batch ends and every state listener hears that the update is complete.
 */
final class ReceiverRegistrar2 implements Runnable {

    final BaseAccountManager manager;

    ReceiverRegistrar2(BaseAccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.pendingDevStateCount) {
            if (manager.devStateUpdated) {
                return;
            }
            manager.pendingDevStateCount.set(0);
            manager.devStateUpdated = true;
            for (Map.Entry entry : manager.listenerMap.entrySet()) {
                if (entry.getKey().toString().startsWith("5009")) {
                    BaseAccountManager.OnDevStateListener listener = (BaseAccountManager.OnDevStateListener) entry.getValue();
                    if (listener != null) {
                        listener.onUpdateCompleted();
                    }
                }
            }
        }
    }
}
