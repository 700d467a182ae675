/*
 * Shows a short toast with the ble_datatimeout string over the held detail activity each time it
 * runs, so it can be posted as a delayed timeout callback.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;

public final class DataTimeoutTask
    implements Runnable
{

    public DataTimeoutTask(BleAW08DetailActivity bleaw08detailactivity)
    {
        activity = bleaw08detailactivity;
    }

    @Override
    public final void run()
    {
        Toast.makeText(activity, activity.getResources().getString(R.string.ble_datatimeout), Toast.LENGTH_SHORT).show();
    }

    final BleAW08DetailActivity activity;
}
