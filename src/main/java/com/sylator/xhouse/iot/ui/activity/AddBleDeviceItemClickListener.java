/*
 * Keeps a reference to an AddBleDeviceAllActivity so an instance can be installed wherever an
 * ItemClickListener is expected; its click method has an empty body.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class AddBleDeviceItemClickListener implements ItemClickListener {
    final AddBleDeviceAllActivity activity;

    public AddBleDeviceItemClickListener(AddBleDeviceAllActivity addBleDeviceAllActivity) {
        this.activity = addBleDeviceAllActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Item clicks are ignored here.
    }
}
