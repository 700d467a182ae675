/*
 * Runnable whose only effect is setting the cat smart door activity's isAnim1 flag back to false.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class CatSmartDoorAnimResetRunnable implements Runnable {

    final CatSmartDoorDetailActivity catSmartDoorDetailActivity;

    public CatSmartDoorAnimResetRunnable(CatSmartDoorDetailActivity activity) {
        catSmartDoorDetailActivity = activity;
    }

    @Override
    public void run() {
        catSmartDoorDetailActivity.isAnim1 = false;
    }
}
