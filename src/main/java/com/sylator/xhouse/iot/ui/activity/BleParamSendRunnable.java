/*
 * Sends the 2F command plus the trimmed BLE id to the controller, except for BLUETOOTH_EGA17
 * devices.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleParamSendRunnable implements Runnable {

    final BleParametersCNSetListActivity activity;

    public BleParamSendRunnable(BleParametersCNSetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Putting the constant first means a null deviceType still takes the sending path.
        if (!"BLUETOOTH_EGA17".equals(activity.deviceType)) {
            // 2F command followed by the device's BLE id
            BleParametersCNSetListActivity.sendBytesToController(activity, "2F " + activity.bleId.trim());
        }
    }
}
