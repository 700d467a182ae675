/*
 * Clears the isAnim1 flag of the Wi-Fi/BLE smart-door detail screen when run. It changes nothing
 * else, so the flag drops at whatever time the task is run.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class WifiBleDoorAnimResetTask implements Runnable {
    public WifiBleDoorAnimResetTask(WifiBleSmartDoorDetailActivity activity) {
        this.owner = activity;
    }
    private final WifiBleSmartDoorDetailActivity owner;



    @Override
    public final void run() {
        // 将isAnim1设置为false
        owner.isAnim1 = false;
    }
}
