/*
 * Sets New4GSmartDoorDetailActivity's isclicked flag back to false whenever it runs.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class New4GSmartDoorResetRunnable implements Runnable {
    final New4GSmartDoorDetailActivity activity;

    public New4GSmartDoorResetRunnable(New4GSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.isclicked = false;
    }
}
