/*
 * Click listener that only opens the connecting dialog on the BleTestDetail screen; the clicked
 * view is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class BleTestDetailClickListener implements View.OnClickListener {
    final BleTestDetailActivity activity;

    public BleTestDetailClickListener(BleTestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BleTestDetailActivity.showConnectingDialog(this.activity);
    }
}
