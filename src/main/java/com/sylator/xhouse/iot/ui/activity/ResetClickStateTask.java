/*
 * Turns clicking back on for the door detail activity by setting its isCanClick flag to true. If
 * the flag is already true, nothing changes.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ResetClickStateTask implements Runnable {

    private final WifiBleSmartDoorDetailActivity activity;

    public ResetClickStateTask(WifiBleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.isCanClick) {
            this.activity.isCanClick = true;
        }
    }
}
