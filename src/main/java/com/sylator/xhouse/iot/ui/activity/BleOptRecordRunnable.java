/*
 * Shows the progress dialog, then sends the record query "15 <bleId> 00 01" over BLE, with the
 * activity's bleId placed between the fixed fields.
 */
package com.sylator.xhouse.iot.ui.activity;

/*
 * 蓝牙记录查询
 * **/
public final class BleOptRecordRunnable implements Runnable {
    final EGCDeviceOptRecordActivity owner;

    public BleOptRecordRunnable(EGCDeviceOptRecordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showProDialog();
        owner.sendBleCommand("15 " + owner.bleId + " 00 01");
    }
}
