/*
 * Applies a colour picked in the popup to the detail screen's background and saves it per device
 * under keys ending in the device id. For example, device id 12 stores the colour as
 * device_color_12 and the value 2 as backType12.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import util.PrefsUtils;

public final class ColorPickerCallback extends top.defaults.colorpicker.ColorPickerPopup.ColorPickerObserver {
    final XH_S6_DetailActivity owner;
    @Override
    public final void onColorPicked(int color) {
        owner.img_back.setVisibility(View.GONE);
        owner.llback.setBackgroundColor(color);
        owner.updateCircleBackground(color);
        PrefsUtils.putPreference(owner, color, new StringBuilder("device_color_").append(XH_S6_DetailActivity.getDeviceId(owner)).toString());
        PrefsUtils.putPreference(owner, 2, new StringBuilder("backType").append(XH_S6_DetailActivity.getDeviceId(owner)).toString());
    }

    public ColorPickerCallback(XH_S6_DetailActivity owner) {
        this.owner = owner;
    }
}
