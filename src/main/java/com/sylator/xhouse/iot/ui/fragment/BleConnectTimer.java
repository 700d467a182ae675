/*
 * Drives one BLE connection attempt for the device add helper's host. Each tick drops any current
 * controller connection and scan, asks BleManager to connect to the item, and copies the item's
 * address, name, type and mode onto the host. If connecting throws, or the timer runs out without
 * being cancelled, the host's connection is stopped and error code 3 is sent to its handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class BleConnectTimer extends CountDownTimer {
    final BleConnectRunnable2 runnable;

    public BleConnectTimer(BleConnectRunnable2 this$1) {
        // CountDownTimer takes milliseconds: the timer runs for 10 seconds and ticks about every 5
        // seconds, so onTick, and the connect inside it, may run more than once.
        super(10000, 5000);
        this.runnable = this$1;
    }

    @Override
    public final void onTick(long l) {
        if (DeviceAddHelper.getHost(this.runnable.helper).controller != null) {
            DeviceAddHelper.getHost(this.runnable.helper).controller.disconnect();
            DeviceAddHelper.getHost(this.runnable.helper).controller.stopScan();
        }
        try {
            BleManager.getInstance().connectBean(this.runnable.bleDeviceItem);
            DeviceAddHelper.getHost(this.runnable.helper).connectAddress = this.runnable.bleDeviceItem.getAddress();
            DeviceAddHelper.getHost(this.runnable.helper).connectName = this.runnable.bleDeviceItem.getName();
            DeviceAddHelper.getHost(this.runnable.helper).deviceType = this.runnable.bleDeviceItem.getDeviceType();
            DeviceAddHelper.getHost(this.runnable.helper).mode = this.runnable.bleDeviceItem.getMode();
            if (this.runnable.bleDeviceItem.getName() != null && this.runnable.bleDeviceItem.getName().length() > 3) {
                // deviceNo is taken from the name: "XH-1234" gives "1234", and "ABCD" stays
                // "ABCD"; a null name or one of three characters or fewer leaves deviceNo
                // unchanged.
                if (this.runnable.bleDeviceItem.getName().startsWith("XH-")) {
                    DeviceAddHelper.getHost(this.runnable.helper).deviceNo = this.runnable.bleDeviceItem.getName().substring("XH-".length());
                    return;
                }
                DeviceAddHelper.getHost(this.runnable.helper).deviceNo = this.runnable.bleDeviceItem.getName();
            }
        } catch (Exception e) {
            DeviceAddHelper.getHost(this.runnable.helper).stopConnect();
            CommonUtils.sendHandlerMessage(DeviceAddHelper.getHost(this.runnable.helper).mHandler, "error", 3);
        }
    }

    @Override
    public final void onFinish() {
        DeviceAddHelper.getHost(this.runnable.helper).stopConnect();
        CommonUtils.sendHandlerMessage(DeviceAddHelper.getHost(this.runnable.helper).mHandler, "error", 3);
    }
}
