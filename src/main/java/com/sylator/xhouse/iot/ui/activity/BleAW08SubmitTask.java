/*
 * Runnable that, when run, asks ApiRequests.getBluetoothControlInfo for control information about
 * the activity's Bluetooth device. It passes the activity's handler, user id, device id, token and
 * TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class BleAW08SubmitTask
    implements Runnable
{

    final BleAW08DetailActivity this$0;

    public BleAW08SubmitTask(BleAW08DetailActivity bleaw08detailactivity)
    {
        this$0 = bleaw08detailactivity;
    }

    @Override
    public final void run()
    {
        // Unlike the Wi-Fi share request, the handler is the second argument here and the token
        // the second to last.
        ApiRequests.getBluetoothControlInfo(this$0, BleAW08DetailActivity.getHandler(this$0), BleAW08DetailActivity.getUserId(this$0), BleAW08DetailActivity.getBluetoothDeviceId(this$0), BleAW08DetailActivity.getToken(this$0), ((BaseActivity) this$0).TAG);
    }
}
