/*
 * Runnable that, when run, sets the owner activity's isCanClick flag to true if it is still false.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ClickEnableTask implements Runnable {
    final BleSmartDoorDetailActivity owner;

    public ClickEnableTask(BleSmartDoorDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.isCanClick) {
            owner.isCanClick = true;
        }
    }
}
