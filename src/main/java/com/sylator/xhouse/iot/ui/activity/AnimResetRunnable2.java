/*
 * Ends the second animation window on the smart door detail screen by clearing its isAnim2 flag
 * when run, typically as a posted or delayed task.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class AnimResetRunnable2 implements Runnable {
    final NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity;

    public AnimResetRunnable2(NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity) {
        this.newWifiBleSmartDoorDetailActivity = newWifiBleSmartDoorDetailActivity;
    }

    @Override
    public void run() {
        // Only the flag changes here; whatever reads isAnim2 on the activity decides what false
        // permits.
        newWifiBleSmartDoorDetailActivity.isAnim2 = false;
    }
}
