/*
 * Makes DefinedActivity's flush button visible when the scan kit's light-visibility callback
 * reports true.
 */
package com.sylator.xhouse.iot.ui.views;

import android.view.View;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;

public final class DefinedLightListener implements OnLightVisibleCallBack {
    final DefinedActivity definedActivity;

    public DefinedLightListener(DefinedActivity definedActivity) {
        this.definedActivity=definedActivity;
    }

    @Override
    public final void onVisibleChanged(boolean isVisble) {
        // False reports do nothing, so the button is never hidden again by this callback.
        if (isVisble) {
            DefinedActivity.getFlushBtn(definedActivity).setVisibility(View.VISIBLE);
        }
    }
}
