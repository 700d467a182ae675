/*
 * Routes a click on its view to the activity's onBackPressed, so the button behaves the same as
 * the system back key.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    final AddWifiBleAutoDeviceActivity activity;

    public BackClickListener(AddWifiBleAutoDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
