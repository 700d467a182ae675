/*
 * Toggles a stored firmware-update notification flag between 0 and 1 and swaps the icon to match.
 * The flag key joins the latest version and the device id, so each version and device pair keeps
 * its own flag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

public final class FirmwareNotifyToggleListener implements View.OnClickListener {

    final FirmwareUpdatesActivity outer;

    public FirmwareNotifyToggleListener(FirmwareUpdatesActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        int s = 0;
        // A stored 0 flips to 1 and shows the open icon. Any other value flips to 0 and shows the
        // close icon.
        if ((int) util.PrefsUtils.getPreference(outer, s, FirmwareUpdatesActivity.getLatestVersion(outer) + outer.getDevice(outer).getId()) == 0) {
            int u = 1;
            util.PrefsUtils.putPreference(outer, u, FirmwareUpdatesActivity.getLatestVersion(outer) + outer.getDevice(outer).getId());
            outer.imgNotify.setImageResource(R.mipmap.open);
        } else {
            util.PrefsUtils.putPreference(outer, s, FirmwareUpdatesActivity.getLatestVersion(outer) + outer.getDevice(outer).getId());
            outer.imgNotify.setImageResource(R.mipmap.close);
        }
    }
}
