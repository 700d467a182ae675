/*
 * BleCameraDetailDismissListener is a click listener that closes the dialog it is attached to on
 * any button. It keeps the BleCameraDetailActivity it was built with.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleCameraDetailDismissListener implements DialogInterface.OnClickListener {
    final BleCameraDetailActivity cameraDetailActivity;

    public BleCameraDetailDismissListener(BleCameraDetailActivity activity) {
        this.cameraDetailActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
