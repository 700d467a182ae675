/*
 * Runnable that refreshes the home device list of the fragment owned by a HomeDeviceHandler, but
 * only while that fragment is added, still has a non-null mActivity and is not hidden.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class FragmentRefreshTask implements Runnable {
    private final HomeDeviceHandler handler;

    public FragmentRefreshTask(HomeDeviceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (HomeDeviceHandler.getHost(handler).isAdded() && HomeDeviceHandler.getHost(handler).mActivity != null && !HomeDeviceHandler.getHost(handler).isHidden()) {
            HomeDeviceHandler.getHost(handler).refreshDeviceList();
        }
    }
}
