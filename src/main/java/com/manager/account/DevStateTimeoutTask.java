package com.manager.account;

/**
 * Timeout of a single device-state request: ends the update when no reply has come.
 */
final class DevStateTimeoutTask implements Runnable {

    final BaseAccountManager manager;
    final BaseAccountManager.OnDevStateListener listener;

    DevStateTimeoutTask(BaseAccountManager manager, BaseAccountManager.OnDevStateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!manager.devStateUpdated) {
            manager.devStateUpdated = true;
            listener.onUpdateCompleted();
        }
    }
}
