/*
 * Click handler bound to one row of DeviceListAdapter; it holds the row position captured at bind
 * time and hands it to the adapter's onclick callback when the row's device text is tapped.
 */
package com.sylator.xhouse.iot.photos;

import android.view.View;

public final class DeviceItemClickListener implements View.OnClickListener {
    final DeviceListAdapter deviceListAdapter;
    final int position;

    public DeviceItemClickListener(final DeviceListAdapter deviceListAdapter, final int position) {
        this.deviceListAdapter = deviceListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.deviceListAdapter.onclick.SetOnitemClick(this.position);
    }
}
