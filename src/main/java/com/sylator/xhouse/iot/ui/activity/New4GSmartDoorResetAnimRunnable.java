/*
 * Runnable whose only effect is setting isAnim2 on the 4G smart door detail activity to false.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class New4GSmartDoorResetAnimRunnable implements Runnable{
    final New4GSmartDoorDetailActivity activity;

    public New4GSmartDoorResetAnimRunnable(New4GSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){
        this.activity.isAnim2=false;
    }
}
