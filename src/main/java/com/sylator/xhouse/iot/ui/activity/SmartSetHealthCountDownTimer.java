/*
 * Bluetooth LE connect-retry timer for SmartSetHealthActivity. It lasts 10 s and ticks about every
 * 3 s. While the activity reports no connection, each tick either sends to a known address after a
 * 300 ms delay or starts a new scan. When time runs out without a connection, it shows a timeout
 * toast and the disconnect dialog and stops scanning. A null connect timer on the activity is
 * treated as cancelled, and both callbacks then do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

public final class SmartSetHealthCountDownTimer extends CountDownTimer {
        final SmartSetHealthActivity owner;

        public SmartSetHealthCountDownTimer(SmartSetHealthActivity owner) {
            // 10,000 ms total with a 3,000 ms interval gives only a few retry attempts before
            // onFinish.
            super(10*1000, 3*1000);
            this.owner = owner;
        }

        @Override
        public final void onFinish() {
            // The timeout UI is shown only while the activity still holds a timer and is not
            // connected, so a connection made during the last interval suppresses it.
            if (SmartSetHealthActivity.getConnectTimer(owner) != null) {
                if (!SmartSetHealthActivity.isConnect(owner)) {
                    owner.showToastShort(owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
                    SmartSetHealthActivity.showBleDisconnectDialog(owner);
                    BleManager.getInstance().stopScan();
                }
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
           // num is incremented on every tick, even after the timer has been cleared or a
           // connection exists, so it counts ticks rather than retries.
           owner.num++;
            if (SmartSetHealthActivity.getConnectTimer(owner) == null) {
                return;
            }
            if (!SmartSetHealthActivity.isConnect(owner)) {
                // A non-empty saved address skips scanning and goes straight to a send task; an
                // empty or null address falls back to a scan.
                if(SmartSetHealthActivity.getAddress(owner)!=null&&!"".equals(SmartSetHealthActivity.getAddress(owner))) {
                    // The send task is posted 300 ms later through a Handler on the current (main)
                    // looper, not run inside onTick.
                    new Handler().postDelayed(new SmartSetHealthSendTask(owner), 300);
                }else{
                    new SmartSetHealthScanTask(owner).execute();
                }
            }
        }
    }
