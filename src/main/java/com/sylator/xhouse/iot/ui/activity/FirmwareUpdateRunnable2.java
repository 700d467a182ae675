/*
 * Runs the owning firmware-update activity's version check when executed, reading the activity's
 * static default value first.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class FirmwareUpdateRunnable2 implements Runnable {
    final FirmwareUpdatesHandler handler;

    public FirmwareUpdateRunnable2(FirmwareUpdatesHandler firmwareUpdatesHandler) {
        this.handler = firmwareUpdatesHandler;
    }

    @Override
    public final void run() {
        FirmwareUpdatesActivity firmwareUpdatesActivity = this.handler.this$0;
        int unused = FirmwareUpdatesActivity.DEFAULT_VALUE;
        firmwareUpdatesActivity.checkVersion();
    }
}
