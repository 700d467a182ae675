/*
 * When run, sets the host activity's isAnim2 flag back to false, so posting it resets that flag
 * later.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class AnimResetRunnable implements Runnable {
    final CatSmartDoorDetailActivity host;

    public AnimResetRunnable(CatSmartDoorDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.isAnim2 = false;
    }
}
