/*
 * Clears MyCenterFragment's clickshowVersion flag when run; no other state is read or written.
 */
package com.sylator.xhouse.iot.ui.fragment;

/**
 * 重置版本号点击状态
 */
public final class ShowVersionResetRunnable implements Runnable {
    final MyCenterFragment fragment;
    public ShowVersionResetRunnable(MyCenterFragment myCenterFragment) {
        this.fragment = myCenterFragment;
    }
    @Override
    public final void run() {
        this.fragment.clickshowVersion = false;
    }
}
