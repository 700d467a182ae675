/*
 * Click listener for the close button of AddWifiDeviceSecondApActivity: any click finishes that
 * activity, whichever view was tapped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

/**
 * 关闭按钮监听
 */
public final class FinishOnClickListener implements View.OnClickListener {
    final AddWifiDeviceSecondApActivity owner;

    public FinishOnClickListener(AddWifiDeviceSecondApActivity addWifiDeviceSecondApActivity) {
        this.owner = addWifiDeviceSecondApActivity;
    }

    @Override
    public final void onClick(View v) {
        this.owner.finish();
    }
}
