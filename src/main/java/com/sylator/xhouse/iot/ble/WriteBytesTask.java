/*
 * Sends a prepared reply through the BleManager singleton; on success it posts the original
 * incoming message as a type 16 BleMessage, and on failure asks the manager to reconnect.
 */
package com.sylator.xhouse.iot.ble;

import org.greenrobot.eventbus.EventBus;

public final class WriteBytesTask implements Runnable {
    final byte[] dataBuff;
    final String message;
    final ServiceHandler handler;

    public WriteBytesTask(ServiceHandler handler, byte[] dataBuff, String message) {
        this.handler = handler;
        this.dataBuff = dataBuff;
        this.message = message;
    }

    @Override
    public final void run() {
        if (BleManager.getInstance().writeBytes(this.dataBuff)) {
            EventBus.getDefault().post(new BleMessage(this.message, 16));
        } else {
            BleManager.getInstance().reconnect();
        }


    }
}
