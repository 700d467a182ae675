package com.sylator.xhouse.iot.ui.activity;

/** Clears the animation-in-progress flag isAnim1 of {@link CatSmartDoorDetailActivity}. */
public final class CatSmartDoorDetailResetRunnable implements Runnable {
    final CatSmartDoorDetailActivity activity;
    public CatSmartDoorDetailResetRunnable(CatSmartDoorDetailActivity activity) { this.activity = activity; }
    @Override
    public final void run() { activity.isAnim1 = false; }
}
