/*
 * Saves a colour chosen in the colour picker as this device's background and updates the marks on
 * the screen. The colour is stored with a background type of 2. Then the colour check mark is
 * shown, the image mark is hidden and the four preset checkboxes are reset to their default image.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import colorpicker.ColorCallback;

import com.sylator.xhouse.iot.R;

import util.PrefsUtils;

public final class BgColorSelectListener extends ColorCallback {

   final ChangeDeviceBgActivity host;

   public BgColorSelectListener(ChangeDeviceBgActivity activity) {
      this.host = activity;
   }

   @Override
   public final void onColorSelected(int color) {
      // Both keys end with the device id, so a choice made for one device never overwrites another
      // device's setting.
      PrefsUtils.putPreference(this.host, color, "device_color_" + this.host.deviceId);
      PrefsUtils.putPreference(this.host, 2, "backType" + this.host.deviceId);
      ChangeDeviceBgActivity.access$getIvCheckColor$p(this.host).setVisibility(View.VISIBLE);
      ChangeDeviceBgActivity.access$getIvCheckImg$p(this.host).setVisibility(View.GONE);
      ChangeDeviceBgActivity.access$getIvCheckOrange$p(this.host).setImageResource(R.mipmap.checkbox_default);
      ChangeDeviceBgActivity.access$getIvCheckBlue$p(this.host).setImageResource(R.mipmap.checkbox_default);
      ChangeDeviceBgActivity.access$getIvCheckBlack$p(this.host).setImageResource(R.mipmap.checkbox_default);
      ChangeDeviceBgActivity.access$getIvCheckRed$p(this.host).setImageResource(R.mipmap.checkbox_default);
   }
}
