package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Notes on the live screen that the Home key was pressed (the system closes its dialogs with the
 * reason "homekey").
 */
public final class HomeKeyReceiver extends BroadcastReceiver {
    final DevMonitorFlowActivity activity;

    public HomeKeyReceiver(DevMonitorFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            DevMonitorFlowActivity.setHomePress(activity);
        }
    }
}
