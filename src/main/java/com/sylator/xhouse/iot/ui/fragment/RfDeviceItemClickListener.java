/*
 * Item-click callback that RfDeviceListHandler sets on the RF device adapter; its body is empty,
 * so tapping an RF device row does nothing.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RfDeviceItemClickListener implements ItemClickListener {
    final RfDeviceListHandler handler;

    public RfDeviceItemClickListener(RfDeviceListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(View view, int position) {
    }
}
