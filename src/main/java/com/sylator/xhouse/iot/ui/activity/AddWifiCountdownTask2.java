/*
 * Counts down the add-Wi-Fi wait held on the activity and turns elapsed seconds into a progress
 * percentage. Once the percentage passes 100, it clears isAdd, signals the timeout and posts a
 * failure message to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

public final class AddWifiCountdownTask2 extends TimerTask
{

    public AddWifiCountdownTask2(AddWifiDeviceThirdActivity addwifideviceactivity)
    {
        activity = addwifideviceactivity;
    }

    @Override
    public final void run()
    {
        activity.secondLeft = activity.secondLeft - 1;
        // progress percentage over a 60 second countdown
        int i = (int)((60 - activity.secondLeft) * 1.6666666666666667D);
        // secondLeft 0 gives 100 and stays in this branch. secondLeft -1 gives 101 and takes the
        // failure branch.
        if (i <= 100)
        {
            AddWifiDeviceThirdActivity.getProgressBar(activity).setProgress(i);
            if (activity.secondLeft == 52)
            {
                activity.isAdd = Boolean.valueOf(true);
                activity.isRepate = false;
            }
        } else
        {
            activity.isAdd = Boolean.valueOf(false);
            AddWifiDeviceThirdActivity.onTimeout(activity, true);
            CommonUtils.sendHandlerMessage(AddWifiDeviceThirdActivity.getHandler(activity), activity.getString(R.string.add_f), 3);
        }
    }

    final AddWifiDeviceThirdActivity activity;
}
