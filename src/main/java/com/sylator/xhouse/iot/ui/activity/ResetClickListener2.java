/*
 * Click listener that, on any click, asks BleParametersCNSetListActivity to show its reset dialog
 * for the stored activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class ResetClickListener2 implements View.OnClickListener {
    final BleParametersCNSetListActivity setListActivity;

    public ResetClickListener2(BleParametersCNSetListActivity listActivity) {
        this.setListActivity = listActivity;
    }

    @Override
    public void onClick(View view) {
        BleParametersCNSetListActivity.showResetDialog(setListActivity);
    }
}
