package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.os.Handler;

/**
 * Handler on the constructing thread's looper for XMDevAlarmTypeListActivity; it overrides nothing, so messages get
 * default handling.
 */
public final class AlarmTypeListHandler extends Handler {
    final XMDevAlarmTypeListActivity activity;

    public AlarmTypeListHandler(XMDevAlarmTypeListActivity activity) {
        super();
        this.activity = activity;
    }
}
