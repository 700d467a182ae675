package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.os.Handler;

/**
 * Handler on the constructing thread's looper for XMDevAlarmTypeSetActivity; it overrides nothing, so messages get
 * default handling.
 */
public final class AlarmTypeSetHandler extends Handler {
    final XMDevAlarmTypeSetActivity activity;

    public AlarmTypeSetHandler(XMDevAlarmTypeSetActivity activity) {
        super();
        this.activity = activity;
    }
}
