/*
 * Click listener that calls BleParametersSetListActivity's static openManualPage for its activity,
 * whatever view it is attached to.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class BleParamsRefreshClickListener implements View.OnClickListener {

    final BleParametersSetListActivity activity;

    public BleParamsRefreshClickListener(BleParametersSetListActivity bleParametersListActivity) {
        this.activity = bleParametersListActivity;
    }

    @Override
    public final void onClick(View v) {
        BleParametersSetListActivity.openManualPage(this.activity);
    }
}
