/*
 * Sends the auth command made of "AA", a space and the trimmed bleId through the door detail
 * activity's sendControlCommand; a null bleId throws here.
 */
package com.sylator.xhouse.iot.ui.activity;

 public final class BleIdAuthRunnable implements Runnable {
        final WifiAndBleSmartDoorDetailActivity detailActivity;

        public BleIdAuthRunnable(WifiAndBleSmartDoorDetailActivity wifiAndBleSmartDoorDetailActivity) {
            detailActivity =wifiAndBleSmartDoorDetailActivity;
        }

        @Override
        public void run() {
            String send = "AA" + " " + detailActivity.bleId.trim();
            detailActivity.sendControlCommand(send);
        }
    }
