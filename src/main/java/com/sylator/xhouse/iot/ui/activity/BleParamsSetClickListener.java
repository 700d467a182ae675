/*
 * Click handler that only delegates to the activity's static showResetDialog, passing the activity
 * it was built with; the clicked view is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class BleParamsSetClickListener implements View.OnClickListener {
    final BleParametersSetList13Activity bleParametersSetList13Activity;

    public BleParamsSetClickListener(BleParametersSetList13Activity activity) {
        bleParametersSetList13Activity = activity;
    }

    @Override
    public void onClick(View v) {
        BleParametersSetList13Activity.showResetDialog(bleParametersSetList13Activity);
    }
}
