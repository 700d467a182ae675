/*
 * Click listener for the sync-boot screen: a click on the view it is attached to finishes the
 * owning activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NbSyncBootClickListener implements View.OnClickListener {
    final NbDeviceSyncBootActivity owner;

    public NbSyncBootClickListener(NbDeviceSyncBootActivity owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.finish();
    }
}
