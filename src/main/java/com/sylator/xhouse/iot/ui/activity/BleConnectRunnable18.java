/*
 * Builds a BleDevice from the owner activity's address and the given name, hands it to BleManager
 * to connect, and records the request time in the owner's stimel field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;

public final class BleConnectRunnable18 implements Runnable {
        final NewWifiBleSmartDoorDetailActivity owner;
        final String bleName;

        public BleConnectRunnable18(NewWifiBleSmartDoorDetailActivity owner, String bleName) {
            super();
            this.owner = owner;
            this.bleName = bleName;
        }

        @Override
        public final void run() {
            try {
                BleDevice dev = new BleDevice();
                dev.setAddress(NewWifiBleSmartDoorDetailActivity.addressOf(owner));
                dev.dev_name = bleName;
                BleManager.getInstance().connectDevice(dev);
                Log.e("发送命令开始连接蓝牙：", System.currentTimeMillis() + "");
                // stimel is set only after connectDevice returns, so it marks when the connect
                // request was issued; if anything before it throws, stimel keeps its old value.
                owner.stimel = System.currentTimeMillis();
            } catch (Exception e) {
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("ble connetStart异常: "), owner.TAG);
                // Any failure while building or issuing the connect goes to the activity as
                // message 16 on its handler instead of being rethrown.
                NewWifiBleSmartDoorDetailActivity.getHandler(owner).sendEmptyMessage(16);
            }
        }
    }
