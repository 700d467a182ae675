/*
 * Posts a BleMessage with the name and address that ServiceHandler stored on its BLEService; it is
 * scheduled 500 ms after a connect report.
 */
package com.sylator.xhouse.iot.ble;

import org.greenrobot.eventbus.EventBus;

public final class DeviceNotifyTask implements Runnable {
    final ServiceHandler handler;

    public DeviceNotifyTask(ServiceHandler serviceHandler) {
        this.handler = serviceHandler;
    }

    @Override
    public final void run() {
        EventBus.getDefault().post(new BleMessage(this.handler.service.name, this.handler.service.address));
    }
}
