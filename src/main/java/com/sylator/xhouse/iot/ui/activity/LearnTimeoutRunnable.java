/*
 * Runs when the learning wait ends. If the activity's learning flag is false, it hides the
 * progress dialog and shows the learn-failed toast; otherwise it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

/**
 * 学习超时处理
 */
public final class LearnTimeoutRunnable implements Runnable {

    final WifiDevicesSetActivity owner;

    public LearnTimeoutRunnable(WifiDevicesSetActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!owner.learning) {
            owner.hindProDialog();
            owner.showToastShort(owner.getResources().getString(R.string.return_learn_fail));
        }
    }
}
