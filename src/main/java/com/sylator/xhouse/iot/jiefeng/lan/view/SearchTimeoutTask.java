/*
 * Closes the progress dialog when a search has produced no result by the time it runs;
 * onUpdateView clears isSeacher to stop it.
 */
package com.sylator.xhouse.iot.jiefeng.lan.view;

public final class SearchTimeoutTask implements Runnable {
    final DevLanConnectActivity lanActivity;

    public SearchTimeoutTask(DevLanConnectActivity lanActivity) {
        this.lanActivity = lanActivity;
    }

    @Override
    public final void run() {
        if (lanActivity.isSeacher) {
            lanActivity.hindProDialog();
        }
    }

}
