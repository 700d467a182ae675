package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.os.Handler;

/**
 * Handler on the constructing thread's looper for XMDevAlarmTimesSetActivity; it overrides nothing, so messages get
 * default handling.
 */
public final class AlarmTimesSetHandler extends Handler {
    final XMDevAlarmTimesSetActivity activity;

    public AlarmTimesSetHandler(XMDevAlarmTimesSetActivity activity) {
        super();
        this.activity = activity;
    }
}
