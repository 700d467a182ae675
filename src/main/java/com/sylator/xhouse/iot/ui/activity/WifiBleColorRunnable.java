/*
 * Recolours three views of AddWifiBleAutoDeviceActivity. line2's background and ReastDevice's text
 * take color_main, and view3's background becomes the orange oval drawable. It touches views, so
 * it must run on the UI thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class WifiBleColorRunnable implements Runnable {
    final AddWifiBleAutoDeviceHandler adapter;

    public WifiBleColorRunnable(AddWifiBleAutoDeviceHandler adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        AddWifiBleAutoDeviceActivity.getLine2(this.adapter.deviceActivity).setBackgroundColor(this.adapter.deviceActivity.getResources().getColor(R.color.color_main));
        AddWifiBleAutoDeviceActivity.getView3(this.adapter.deviceActivity).setBackground(this.adapter.deviceActivity.getResources().getDrawable(R.drawable.layout_control_oval_orange_shape));
        AddWifiBleAutoDeviceActivity.getReastDevice(this.adapter.deviceActivity).setTextColor(this.adapter.deviceActivity.getResources().getColor(R.color.color_main));
    }
}
