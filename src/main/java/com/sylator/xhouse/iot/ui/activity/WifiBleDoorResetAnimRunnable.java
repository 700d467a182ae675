/*
 * When run, sets the activity's isAnim2 flag back to false; the runnable keeps no state besides
 * the activity it was given.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class WifiBleDoorResetAnimRunnable implements Runnable {
    final WifiBleSmartDoorDetailActivity activity;

    public WifiBleDoorResetAnimRunnable(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.activity = wifiBleSmartDoorDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.isAnim2 = false;
    }
}
