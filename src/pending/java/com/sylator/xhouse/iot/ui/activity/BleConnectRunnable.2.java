package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable implements Runnable {
    final Ble092SubUserListActivity activity;

    public BleConnectRunnable(Ble092SubUserListActivity ble092SubUserListActivity) {
        this.activity = ble092SubUserListActivity;
    }

    @Override
    public final void run() {
        // Any exception from building or connecting is logged and reported as handler message 7
        // instead of leaving the runnable.
        try {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setAddress(Ble092SubUserListActivity.getAddress(activity));
            bleDevice.dev_name = Ble092SubUserListActivity.getBleName(activity);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
            // stimel records when the connect call was issued.
            activity.stimel = System.currentTimeMillis();
        } catch (Exception e) {
            String tag = ((BaseActivity) activity).TAG;
            cn.jiguang.a.b_2.k(e, new StringBuilder("ble connetStart异常: "), tag);
            activity.mHandler.sendEmptyMessage(7);
        }
    }
}
