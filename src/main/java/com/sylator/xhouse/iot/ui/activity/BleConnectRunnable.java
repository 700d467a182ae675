/*
 * Starts a Bluetooth connection to a device for one of two screens, the sub-user list or the
 * camera settings, depending on which constructor built it. The sub-user list path connects
 * through BleManager with an address and name and records the start time. The camera path connects
 * through BleController with the address only. Both paths report a failure by sending message 7 to
 * the owning screen's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * 连接蓝牙设备
 */
public final class BleConnectRunnable implements Runnable {

    /**
     * Exactly one of these two fields is non-null, set by the constructor that was used, and run()
     * picks its path by testing activity.
     */
    final BleCameraSetActivity cameraSetActivity;
    final Ble092SubUserListActivity activity;

    public BleConnectRunnable(BleCameraSetActivity activity){
        cameraSetActivity = activity;
        this.activity = null;
    }

    public BleConnectRunnable(Ble092SubUserListActivity ble092SubUserListActivity) {
        this.cameraSetActivity = null;
        this.activity = ble092SubUserListActivity;
    }

    @Override
    public final void run() {
        // The return at the end of this block keeps the camera-settings connection below from also
        // running for a sub-user list screen.
        if (activity != null) {
            try {
                BleDevice bleDevice = new BleDevice();
                bleDevice.setAddress(Ble092SubUserListActivity.getAddress(activity));
                bleDevice.dev_name = Ble092SubUserListActivity.getBleName(activity);
                BleManager.getInstance().connectDevice(bleDevice);
                Log.e("开始连接蓝牙：", "" + System.currentTimeMillis());
                // Stores the connect start time on the activity, taken just after connectDevice
                // returns.
                activity.stimel = System.currentTimeMillis();
            } catch (Exception e) {
                String tag = ((BaseActivity) activity).TAG;
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), tag);
                // Tells the sub-user list screen that starting the connection failed, using the
                // same message code 7 as the camera path.
                activity.mHandler.sendEmptyMessage(7);
            }
            return;
        }
        // Camera path: only the address is set on the device, with no name, and the connection
        // goes through BleController, not BleManager.
        try {
            BleDevice device = new BleDevice();
            device.setAddress(cameraSetActivity.address);
            BleController.getInstance().connect(device);
            Log.e("开始连接蓝牙：", System.currentTimeMillis() + "");
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), cameraSetActivity.TAG);
            BleCameraSetActivity.getHandler(cameraSetActivity).sendEmptyMessage(7);
        }
    }
}
