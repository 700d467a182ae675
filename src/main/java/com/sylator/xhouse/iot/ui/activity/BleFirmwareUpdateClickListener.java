/*
 * On click, shows a progress dialog with the firmware-update text and then starts the update
 * through the activity's static helper, so the dialog is already visible when the work begins.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

public final class BleFirmwareUpdateClickListener implements View.OnClickListener {
    final BleFirmwareUpdatesActivity activity;

    public BleFirmwareUpdateClickListener(BleFirmwareUpdatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showProDialog(this.activity.getString(R.string.firmvare_update_txt_firmvare_update));
        BleFirmwareUpdatesActivity.startFirmwareUpdate(this.activity);
    }
}
