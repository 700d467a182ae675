/*
 * Shows the add-success toast and recolours the progress markers on the auto-add screen. Every
 * view is reached through static accessors on the activity held by the handler, so run() must
 * execute on the UI thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class AddSuccessUiRunnable implements Runnable {
    final AddWifiBleAutoDeviceHandler handler;

    public AddSuccessUiRunnable(AddWifiBleAutoDeviceHandler addWifiBleAutoDeviceHandler) {
        this.handler = addWifiBleAutoDeviceHandler;
    }

    @Override
    public final void run() {
        AddWifiBleAutoDeviceActivity addWifiBleAutoDeviceActivity = this.handler.deviceActivity;
        String text = addWifiBleAutoDeviceActivity.getString(R.string.infrared_repeater_txt_add_s);
        int flag = AddWifiBleAutoDeviceActivity.DEFAULT_FLAG;
        addWifiBleAutoDeviceActivity.showToastShort(text);
        // The connecting line and the reset-device text take the main colour, and the third view
        // takes the orange oval shape. All three change together so the markers stay consistent
        // with each other.
        AddWifiBleAutoDeviceActivity.getLine2(this.handler.deviceActivity)
                .setBackgroundColor(this.handler.deviceActivity.getResources().getColor(R.color.color_main));
        AddWifiBleAutoDeviceActivity.getView3(this.handler.deviceActivity)
                .setBackground(this.handler.deviceActivity.getResources().getDrawable(R.drawable.layout_control_oval_orange_shape));
        AddWifiBleAutoDeviceActivity.getReastDevice(this.handler.deviceActivity)
                .setTextColor(this.handler.deviceActivity.getResources().getColor(R.color.color_main));
    }
}
