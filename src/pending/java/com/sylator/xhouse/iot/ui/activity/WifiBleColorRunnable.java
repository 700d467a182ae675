package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class WifiBleColorRunnable implements Runnable {
    final DoorPanelAdapter adapter;

    public WifiBleColorRunnable(DoorPanelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        AddWifiBleAutoDeviceActivity.getLine2(this.adapter.activity).setBackgroundColor(this.adapter.activity.getResources().getColor(R.color.color_main));
        AddWifiBleAutoDeviceActivity.getView3(this.adapter.activity).setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.layout_control_oval_orange_shape));
        AddWifiBleAutoDeviceActivity.getReastDevice(this.adapter.activity).setTextColor(this.adapter.activity.getResources().getColor(R.color.color_main));
    }
}
