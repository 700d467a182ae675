/*
 * Span sizes for the home grid: a card the adapter marks as big takes two spans, and any other
 * position takes one.
 */
package com.sylator.xhouse.iot.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HomeDeviceFragment homeFragment;


    public HomeSpanSizeLookup(HomeDeviceFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        // The default of 1 covers a missing adapter or list, an out-of-range index and any
        // exception from isBigCard. For example, position 5 in a 3-item list returns 1.
        int j = 1;
        try {

            if (homeFragment.mAdapter != null && homeFragment.deviceInfoList != null && i >= 0 && i < homeFragment.deviceInfoList.size() && homeFragment.mAdapter.isBigCard(homeFragment.deviceInfoList.get(i))) {
                j = 2;
            }

        } catch (Exception exception) {

        }
        return j;
    }
}
