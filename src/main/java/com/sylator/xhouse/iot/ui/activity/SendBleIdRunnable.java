/*
 * Runnable that sends a command made of a fixed prefix and the trimmed bleId, but only while the
 * host activity has BLE control.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SendBleIdRunnable
    implements Runnable
{

    public SendBleIdRunnable(final NewWifiBleSmartDoorDetailActivity activity)
    {
        hostActivity = activity;
    }

    public void run()
    {
        if (hostActivity.hasBleControl)
        {
            hostActivity.sendBleCommand("2f "+hostActivity.bleId.trim());
        }
    }
    final NewWifiBleSmartDoorDetailActivity hostActivity;
}
