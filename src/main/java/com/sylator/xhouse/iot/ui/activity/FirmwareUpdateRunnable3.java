/*
 * Begins a firmware-update connection for RfBleFirmwareUpdatesActivity. The progress dialog with
 * the update text is shown first, then a new ConnectThread is started on that activity, so each
 * run starts a fresh thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class FirmwareUpdateRunnable3 implements Runnable {
    final RfBleFirmwareUpdatesActivity this$0;

    public FirmwareUpdateRunnable3(RfBleFirmwareUpdatesActivity rfBleFirmwareUpdatesActivity) {
        this.this$0 = rfBleFirmwareUpdatesActivity;
    }

    @Override
    public final void run() {
        RfBleFirmwareUpdatesActivity rfBleFirmwareUpdatesActivity = this.this$0;
        rfBleFirmwareUpdatesActivity.showProDialog(rfBleFirmwareUpdatesActivity.getString(R.string.firmvare_update_txt_firmvare_update));
        new ConnectThread(this.this$0).start();
    }
}
