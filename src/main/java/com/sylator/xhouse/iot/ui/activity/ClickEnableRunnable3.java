/*
 * Sets the owning activity's isCanClick flag to true when run; if it is already true nothing
 * changes, so running it more than once has the same effect as running it once.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ClickEnableRunnable3 implements Runnable {
    final WifiBleEGCDetailActivity owner;

    public ClickEnableRunnable3(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        this.owner = wifiBleEGCDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WifiBleEGCDetailActivity wifiBleEGCDetailActivity = this.owner;
        if (wifiBleEGCDetailActivity.isCanClick) {
            return;
        }
        wifiBleEGCDetailActivity.isCanClick = true;
    }
}
