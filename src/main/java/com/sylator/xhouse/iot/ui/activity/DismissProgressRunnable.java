/*
 * Runnable that sets the isClick flag to false on the LoRa add activity, which it reaches through
 * the given listener's addLoraWcDeviceActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class DismissProgressRunnable implements Runnable {
    final AddLoraAddByIdClickListener listener;

    public DismissProgressRunnable(final AddLoraAddByIdClickListener addListener) {
        listener = addListener;
    }

    @Override
    public final void run() {
        AddLora_WC_DeviceActivity.setIsClick(listener.addLoraWcDeviceActivity, false);
    }
}
