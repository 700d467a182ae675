/*
 * When the outer activity's device list is non-null and non-empty, cancels its pending timeout and
 * stores a freshly started BleConnectTimer as its connect timer; otherwise it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

/**
 * 设备列表不为空时重新启动连接计时器
 */
public final class AddBle4ScanRunnable implements Runnable {

    final AddBleAddClickListener listener;
    final int position;

    public AddBle4ScanRunnable(AddBleAddClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        if (AddBle4Activity.getDeviceList(listener.outer) != null
                && AddBle4Activity.getDeviceList(listener.outer).size() != 0) {
            // The old timeout is cancelled before the new timer takes its place in the activity.
            AddBle4Activity.cancelTimeout(listener.outer);
            AddBle4Activity.setConnectTimer(listener.outer, new BleConnectTimer(this).start());
        }
    }
}
