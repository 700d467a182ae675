/*
 * A no-op task, which the change-network activity starts on a new thread during onDestroy.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

public final class IdleRunnable implements Runnable {
    final XmSmartChangeNetWorkActivity activity;

    public IdleRunnable(XmSmartChangeNetWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
