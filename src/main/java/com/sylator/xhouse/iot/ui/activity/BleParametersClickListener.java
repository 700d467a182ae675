/*
 * Click listener that reloads the parameter list of BleParametersSetListActivity through its
 * static refreshParameters helper, whichever view was clicked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class BleParametersClickListener implements View.OnClickListener {

    final BleParametersSetListActivity outer;

    public BleParametersClickListener(BleParametersSetListActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        BleParametersSetListActivity.refreshParameters(this.outer);
    }
}
