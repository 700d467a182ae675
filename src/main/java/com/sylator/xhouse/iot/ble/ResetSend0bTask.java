/*
 * Clears BLEService.isSend0b; ServiceHandler runs it 500 ms after setting the flag, so 0b replies
 * resume.
 */
package com.sylator.xhouse.iot.ble;

public final class ResetSend0bTask implements Runnable {
    final ServiceHandler handler;

    public ResetSend0bTask(ServiceHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.service.isSend0b = false;
    }
}
