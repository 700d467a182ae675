/*
 * Runnable that sets the 4G smart door screen's isCanClick flag back to true so clicks are
 * accepted again; it changes nothing when the flag is already set.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ClickEnableTask2 implements Runnable {

    final New4GSmartDoorDetailActivity smartDoorActivity;

    public ClickEnableTask2(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity){
        this.smartDoorActivity = new4GSmartDoorDetailActivity;
    }

    @Override
    public void run() {
        if (!smartDoorActivity.isCanClick) {
            smartDoorActivity.isCanClick = true;
        }
    }
}
