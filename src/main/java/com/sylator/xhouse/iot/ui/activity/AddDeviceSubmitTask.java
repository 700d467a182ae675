package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import java.util.List;

public final class AddDeviceSubmitTask
    implements Runnable
{

    final AddDeviceActivity this$0;
    final String val$validEndTime;
    final String val$validStartTime;
    final String val$finalWifiDeviceId;
    final List val$finalMenuCodeList;

    /**
     * The parameter order differs from the field order: device id, menu codes, start time, end
     * time.
     */
    public AddDeviceSubmitTask(AddDeviceActivity adddeviceactivity, String s, List list, String s1, String s2)
    {
        this$0 = adddeviceactivity;
        val$finalWifiDeviceId = s;
        val$finalMenuCodeList = list;
        val$validStartTime = s1;
        val$validEndTime = s2;
    }

    @Override
    public final void run()
    {
        // The reply for the share request goes to the activity's handler. The token and user id
        // are read when the task runs, not when it is created.
        ApiRequests.shareWifiDevicesWithPeriod(this$0, AddDeviceActivity.getToken(this$0), AddDeviceActivity.getUserId(this$0), val$finalWifiDeviceId, val$finalMenuCodeList, val$validStartTime, val$validEndTime, AddDeviceActivity.getHandler(this$0), ((BaseActivity) this$0).TAG);
    }
}
