/*
 * Returns the list activity's current chooseDeviceNo and deviceAlias to the calling activity with
 * RESULT_OK, then closes the list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class ChooseLoraDeviceClickListener implements View.OnClickListener {

    final ChooseLoraDeviceListActivity owner;

    public ChooseLoraDeviceClickListener(ChooseLoraDeviceListActivity chooseLoraDeviceListActivity) {
        owner = chooseLoraDeviceListActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("chooseDeviceNo", owner.chooseDeviceNo);
        intent.putExtra("deviceAlias", owner.deviceAlias);
        // The caller gets chooseDeviceNo and deviceAlias back in the
        // result intent.
        owner.setResult(Activity.RESULT_OK, intent);
        // finish comes after setResult so that the result is attached before the activity closes.
        owner.finish();
    }
}
