/*
 * Shows Defined1Activity's flush button when the scan kit's light-visibility callback reports
 * true.
 */
package com.sylator.xhouse.iot.ui.views;

import android.view.View;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;

public final class Defined1LightListener implements OnLightVisibleCallBack {
    final Defined1Activity defined1Activity;
    public Defined1LightListener(Defined1Activity defined1Activity) {
        this.defined1Activity=defined1Activity;
    }

    @Override
    public final void onVisibleChanged(boolean isVisble) {
        // A false report is ignored, so once the button is shown it stays visible.
        if (isVisble) {
            Defined1Activity.getFlushBtn(defined1Activity).setVisibility(View.VISIBLE);
        }
    }
}
