package com.manager.mqtt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MqttInfoDispatcher implements Runnable {
    public final XMMqttManager manager;
    public final MqttInfo info;

    public MqttInfoDispatcher(XMMqttManager manager, MqttInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final void run() {
        HashMap listeners = this.manager.listeners;
        if (listeners != null) {
            // Order follows the HashMap and is unspecified. Iteration runs over a copy, so listeners
            // added or removed from inside onMqttInfo take effect from the next dispatch.
            for (Map.Entry entry : (Set < Map.Entry >) new HashMap(listeners).entrySet()) {
                if (entry != null) {
                    XMMqttManager.XMMqttListener listener = (XMMqttManager.XMMqttListener) entry.getValue();
                    if (listener != null) {
                        listener.onMqttInfo(this.info);
                    }
                }
            }
        }
    }
}
