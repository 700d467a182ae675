/*
 * Click listener that ignores which view was clicked and always hands the click to the activity's
 * static submitPin.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class WifiSetPinClickListener implements View.OnClickListener {
    final WifiSetPinActivity activity;

    public WifiSetPinClickListener(WifiSetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WifiSetPinActivity.submitPin(activity);
    }

}
