/*
 * Runnable that, when run, clears the isAnim1 flag on the door detail activity it was built with.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class AnimResetRunnable3 implements Runnable {

    public AnimResetRunnable3(NewWifiBleSmartDoorDetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        outer.isAnim1 = false;
    }

    final NewWifiBleSmartDoorDetailActivity outer;
}
