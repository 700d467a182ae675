/*
 * Runnable that re-enables clicks on the cat smart door screen by setting its isCanClick flag to
 * true; an already true flag is left unchanged.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ClickCooldownRunnable implements Runnable {
    final CatSmartDoorDetailActivity owner;

    public ClickCooldownRunnable(CatSmartDoorDetailActivity catSmartDoorDetailActivity) {
        this.owner = catSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        if (owner.isCanClick) {
            return;
        }
        owner.isCanClick = true;
    }
}
