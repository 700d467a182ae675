/*
 * Toggles a per-device firmware update notification flag kept in preferences and sets the notify
 * icon to match.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

import util.PrefsUtils;

public final class BleFirmwareNotifyToggleListener implements View.OnClickListener {
    final BleFirmwareUpdatesActivity activity;

    public BleFirmwareNotifyToggleListener(BleFirmwareUpdatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The key joins the latest version with the device id, so each new latest version gets its
        // own key. A stored 0 flips to 1 with the open icon; any other value is written as 0 with
        // the close icon.
        if (((Integer) PrefsUtils.getPreference(this.activity, 0, BleFirmwareUpdatesActivity.getLatestVersion(this.activity) + BleFirmwareUpdatesActivity.getDeviceInfo(this.activity).getId())).intValue() == 0) {
            PrefsUtils.putPreference(this.activity, 1, BleFirmwareUpdatesActivity.getLatestVersion(this.activity) + BleFirmwareUpdatesActivity.getDeviceInfo(this.activity).getId());
            this.activity.imgNotify.setImageResource(R.mipmap.open);
            return;
        }
        PrefsUtils.putPreference(this.activity, 0, BleFirmwareUpdatesActivity.getLatestVersion(this.activity) + BleFirmwareUpdatesActivity.getDeviceInfo(this.activity).getId());
        this.activity.imgNotify.setImageResource(R.mipmap.close);
    }
}
