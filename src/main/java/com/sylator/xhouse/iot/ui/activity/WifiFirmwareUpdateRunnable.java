/*
 * Shows the progress dialog with the firmware update message, then starts a
 * FirmwareDownloadThread. The dialog is thus up before the download begins, and the download work
 * runs off the thread that ran this runnable.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class WifiFirmwareUpdateRunnable implements Runnable {
    final WifiBleFirmwareUpdatesActivity wifiBleFirmwareUpdatesActivity;

    public WifiFirmwareUpdateRunnable(WifiBleFirmwareUpdatesActivity wifiBleFirmwareUpdatesActivity) {
        this.wifiBleFirmwareUpdatesActivity = wifiBleFirmwareUpdatesActivity;
    }

    @Override
    public void run() {
        wifiBleFirmwareUpdatesActivity.showProDialog(wifiBleFirmwareUpdatesActivity.getString(R.string.firmvare_update_txt_firmvare_update));
        new FirmwareDownloadThread(wifiBleFirmwareUpdatesActivity).start();
    }
}
