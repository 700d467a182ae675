/*
 * Confirm handler for the BLE firmware update prompt. It closes the update dialog if present, has
 * the activity prepare and then start the update, and finally closes the loading dialog if one
 * exists.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleFirmwareUpdateConfirmListener implements DialogInterface.OnClickListener {
    final BleFirmwareUpdatesActivity outer;

    public BleFirmwareUpdateConfirmListener(BleFirmwareUpdatesActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (outer.getUpdateDialog(outer) != null) {
            outer.getUpdateDialog(outer).dismiss();
        }
        outer.prepareUpdate(outer);
        outer.startUpdate();
        // Both dialogs are null-checked, so the handler works even when either one was never
        // created.
        if (BleFirmwareUpdatesActivity.getLoadingDialog(outer) != null) {
            BleFirmwareUpdatesActivity.getLoadingDialog(outer).dismiss();
        }
    }
}
