/*
 * Task that runs the copy-card activity's status query command each time it executes.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class CopyCardRunnable implements Runnable {

    final CopyCardListActivity activity;

    public CopyCardRunnable(CopyCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CopyCardListActivity.sendStatusQueryCommand(activity);
    }
}
