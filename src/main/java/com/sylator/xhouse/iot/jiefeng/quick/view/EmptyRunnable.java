/*
 * Holds a reference to the smart-connect activity and does nothing when run.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

public final class EmptyRunnable implements Runnable {
    final SmartConnXMActivity activity;

    public EmptyRunnable(SmartConnXMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
