/*
 * Keeps the RF BLE control screen in step with system broadcasts. Adapter state changes enable or
 * disable BLE and connect or disconnect. Screen on marks BLE enabled and sets isScreenChangeOn.
 * Screen off clears isScreenChangeOn and isConnect and disconnects. ACL connect events are only
 * logged, actions are compared ignoring case, and at most one branch runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * WifiRfBleControlDetail 蓝牙状态广播接收器
 */
public final class WifiRfBleStateReceiver extends BroadcastReceiver {
    final WifiRfBleControlDetailActivity activity;

    public WifiRfBleStateReceiver(WifiRfBleControlDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction must be non-null; a broadcast without an action throws here.
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.device.action.ACL_CONNECTED")) {
            Log.d(((BaseActivity) activity).TAG, "蓝牙状态: ACTION_ACL_CONNECTED");
            return;
        }
        if (intent.getAction().equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
            // With Integer.MIN_VALUE as the default, a missing extra falls to default and is
            // ignored. State 10 is handled as off, 12 as on, and other states are ignored.
            switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE)) {
                case 10:
                    activity.showToastShort(activity.getString(R.string.lock_or_bluetooth_txt_off));
                    WifiRfBleControlDetailActivity.setBleEnabled(activity, false);
                    activity.disconnectBle();
                    return;
                case 12:
                    WifiRfBleControlDetailActivity.setBleEnabled(activity, true);
                    activity.connectBle();
                    return;
                default:
                    return;
            }
        }
        if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_ON")) {
            Log.e("息屏", "亮");
            WifiRfBleControlDetailActivity.setBleEnabled(activity, true);
            activity.isScreenChangeOn = true;
            return;
        }
        if (intent.getAction().equalsIgnoreCase("android.intent.action.SCREEN_OFF")) {
            activity.isScreenChangeOn = false;
            activity.isConnect = false;
            activity.disconnectBle();
            Log.e("息屏", "暗");
        }
    }
}
