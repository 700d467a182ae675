package com.sylator.xhouse.iot.ui.activity;

/**
 * Clears isclicked again, so the settings can be sent once more.
 */
public final class ClearClickFlagRunnable implements Runnable {
    final SmartSetSunBatterActivity activity;

    public ClearClickFlagRunnable(SmartSetSunBatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.isclicked = false;
    }
}
