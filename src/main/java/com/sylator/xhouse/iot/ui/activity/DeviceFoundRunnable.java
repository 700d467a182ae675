/*
 * Builds a BLE device record from the address and name held by the firmware-update activity, then
 * asks the shared BleManager to connect to it and logs the start time. Any exception during this
 * is logged and reported to the activity's handler as message 7.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class DeviceFoundRunnable implements java.lang.Runnable {
    final com.sylator.xhouse.iot.ui.activity.RfBleFirmwareUpdatesActivity this$0;

    public DeviceFoundRunnable(com.sylator.xhouse.iot.ui.activity.RfBleFirmwareUpdatesActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void run() {
        try {
            com.sylator.xhouse.iot.ble.BleDevice device = new com.sylator.xhouse.iot.ble.BleDevice();
            device.setAddress(com.sylator.xhouse.iot.ui.activity.RfBleFirmwareUpdatesActivity.getAddress(this.this$0));
            device.dev_name = com.sylator.xhouse.iot.ui.activity.RfBleFirmwareUpdatesActivity.getBleName(this.this$0);
            com.sylator.xhouse.iot.ble.BleManager.getInstance().connectDevice(device);
            android.util.Log.e("开始连接蓝牙：", "" + java.lang.System.currentTimeMillis());
        } catch (java.lang.Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new java.lang.StringBuilder("ble connetStart异常: "), this.this$0.TAG);
            // Message 7 lets the activity react to the failed start, because the exception is not
            // rethrown.
            com.sylator.xhouse.iot.ui.activity.RfBleFirmwareUpdatesActivity.getHandler(this.this$0).sendEmptyMessage(7);
        }
    }
}
