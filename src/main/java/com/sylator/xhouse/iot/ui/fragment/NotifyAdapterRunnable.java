/*
 * Runnable posted by HomeScrollListener to redraw all home cards. It reads mAdapter when it runs,
 * not when it is posted, so that field must still be set then.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class NotifyAdapterRunnable implements Runnable {

    final HomeScrollListener homeScrollListener;

    public NotifyAdapterRunnable(HomeScrollListener listener) {
        homeScrollListener = listener;
    }

    @Override
    public void run() {
        homeScrollListener.homeFragment.mAdapter.notifyDataSetChanged();
    }
}
