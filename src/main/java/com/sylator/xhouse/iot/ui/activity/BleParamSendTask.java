/*
 * Runnable that sends the "2F " command followed by the trimmed bleId, except when deviceType is
 * "BLUETOOTH_EGA17".
 */
package com.sylator.xhouse.iot.ui.activity;

public final class BleParamSendTask
    implements Runnable
{

    final BleParametersSetActivity this$0;

    public BleParamSendTask(BleParametersSetActivity bleparametersetactivity)
    {
        this$0 = bleparametersetactivity;
    }

    @Override
    public final void run()
    {
        // The constant goes first, so a null deviceType still sends; for example, bleId " 1A2B "
        // produces "2F 1A2B".
        if(!"BLUETOOTH_EGA17".equals(this$0.deviceType))
        {
            BleParametersSetActivity.sendCommandData(this$0, (new StringBuilder()).append("2F ").append(this$0.bleId.trim()).toString());
        }
    }
}
