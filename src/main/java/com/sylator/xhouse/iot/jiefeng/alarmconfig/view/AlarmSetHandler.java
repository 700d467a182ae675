package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * Server replies of the alarm screen: 53 the defence flag was saved, 4 it failed (the reason is
 * shown), 10000123 the login ran out.
 */
public final class AlarmSetHandler extends Handler {
    final XMDevAlarmSetActivity activity;

    public AlarmSetHandler(XMDevAlarmSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                activity.showToast((String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case 10000123:
                CommonUtils.logout(activity);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
