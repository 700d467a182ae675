/*
 * Sends a verification frame, "AA" followed by bleId, through the BLE controller of
 * Ble4DetailActivity. The string is split on single spaces and each token becomes one byte. A
 * write that returns false sends message 7 to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

 public final class Ble4VerifyRunnable implements Runnable {
        final Ble4DetailActivity detailActivity;

        public Ble4VerifyRunnable(Ble4DetailActivity ble4DetailActivity) {
            detailActivity =ble4DetailActivity;
        }

        @Override
        public void run() {
            try {
                Log.e(detailActivity.TAG, "bleId=" + detailActivity.bleId);
                String send = "AA" + detailActivity.bleId;
                Log.d(detailActivity.TAG, "发送验证:" + send);
                String[] hexArray = send.split(" ");
                byte[] bytes = new byte[hexArray.length];
                for (int i = 0; i < hexArray.length; i++) {
                    byte[] hexBytes = R1.PushUtils.hexToBytes(hexArray[i]);
                    // Each token contributes only the first byte R1.PushUtils.hexToBytes returns.
                    bytes[i] = hexBytes[0];
                }
                if (!detailActivity.getController().writeBytes(bytes)) {
                    detailActivity.getHandler().sendEmptyMessage(7);
                }
            } catch (Exception e) {
                // Any exception calls onFinish directly, so the timer's timeout handling runs now
                // instead of waiting. It is skipped when already connected, so a live link isn't
                // treated as timed out.
                if (detailActivity.getConnectTimer() != null && !detailActivity.isConnect())
                {
                    detailActivity.getConnectTimer().onFinish();
                }
            }
        }
    }
