package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.os.Handler;

/**
 * Handler on the constructing thread's looper for XMDevAlarmTimesSetItemActivity; it overrides nothing, so messages get
 * default handling.
 */
public final class AlarmTimesItemHandler extends Handler {
    final XMDevAlarmTimesSetItemActivity activity;

    public AlarmTimesItemHandler(XMDevAlarmTimesSetItemActivity activity) {
        super();
        this.activity = activity;
    }
}
