/*
 * Click handler that ElectricListAdapter attaches to each row's right-hand image, keeping a
 * reference to that adapter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public class ElectricItemClickListener implements View.OnClickListener {
    final ElectricListAdapter electricListAdapter;

    public ElectricItemClickListener(ElectricListAdapter electricListAdapter) {
        this.electricListAdapter = electricListAdapter;
    }

    @Override
    public void onClick(View v) {

    }
}
