/*
 * Starts a Bluetooth LE connection to the address held by the owning activity and logs the start
 * time. If building or requesting the connection throws, it logs the error and sends message 7 to
 * the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class ConnectBleRunnable implements java.lang.Runnable {

    /**
     * Activity whose address is read when run executes, not at construction.
     */
    private final com.sylator.xhouse.iot.ui.activity.WifiBindKepadListActivity owner;

    public ConnectBleRunnable(WifiBindKepadListActivity activity) {
        owner = activity;
    }

    public void run() {
        try {
            BleDevice bleDevice = new BleDevice();
            // Only the address is set on the new device before connecting.
            bleDevice.setAddress(owner.address);
            BleManager.getInstance().connectDevice(bleDevice);
            Log.e("开始连接蓝牙：",System.currentTimeMillis()+"");
        }catch (Exception e){
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), owner.TAG);
            // report the failed connection to the activity
            WifiBindKepadListActivity.getHandler(owner).sendEmptyMessage(7);
        }

    }
}
