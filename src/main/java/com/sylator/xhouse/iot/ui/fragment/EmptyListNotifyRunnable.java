/*
 * Runnable that calls notifyDataSetChanged on the fragment's device adapter only when the
 * fragment's device list is empty; a non-empty list leaves the adapter untouched.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class EmptyListNotifyRunnable implements Runnable {
    final AddWifiDeviceBleFragment fragment;

    public EmptyListNotifyRunnable(AddWifiDeviceBleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (AddWifiDeviceBleFragment.getDeviceList(fragment).size() == 0) {
            fragment.deviceAdapter.notifyDataSetChanged();
        }
    }
}
