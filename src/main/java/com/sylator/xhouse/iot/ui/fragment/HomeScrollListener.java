/*
 * Scroll tracking for the home device grid, storing the last fully visible position on the
 * fragment. When that position moves while DeviceCardAdapter.isSelect is set, a full adapter
 * refresh is posted to the fragment's handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.adapter.DeviceCardAdapter;

public final class HomeScrollListener extends RecyclerView.OnScrollListener {

    final HomeDeviceFragment homeFragment;

    public HomeScrollListener(HomeDeviceFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int index) {
        if (recyclerview.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridlayoutmanager = (GridLayoutManager) recyclerview.getLayoutManager();
            int j = gridlayoutmanager.findLastCompletelyVisibleItemPosition();
            if (homeFragment.saveLastPosition == 0) {
                homeFragment.saveLastPosition = j;
            } else if (homeFragment.mAdapter != null && DeviceCardAdapter.isSelect && homeFragment.saveLastPosition != j) {
                homeFragment.saveLastPosition = j;
                // Posting defers notifyDataSetChanged to a later handler turn instead of running
                // it inside the scroll callback.
                homeFragment.mHandler.post(new NotifyAdapterRunnable(this));
            }
        }
    }
}
