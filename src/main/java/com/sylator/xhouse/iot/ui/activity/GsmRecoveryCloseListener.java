package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

/**
 * OnClickListener that finishes GsmNumberRecoveryActivity unless it is in recovery.
 */
public final class GsmRecoveryCloseListener implements View.OnClickListener {
    final GsmNumberRecoveryActivity activity;

    /**
     * Constructs a listener bound to the given activity.
     *
     * @param activity The GsmNumberRecoveryActivity instance.
     */
    public GsmRecoveryCloseListener(GsmNumberRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While recovery is in progress the click is ignored, so the screen stays open.
        if (!GsmNumberRecoveryActivity.isRecovery(activity)) {
            activity.finish();
        }
    }
}
