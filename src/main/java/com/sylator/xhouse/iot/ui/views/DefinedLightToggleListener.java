/*
 * Click handler that flips the light on DefinedActivity's remote view and updates the flush
 * button's icon to match.
 */
package com.sylator.xhouse.iot.ui.views;

import android.view.View;

public final class DefinedLightToggleListener implements View.OnClickListener {
    final DefinedActivity definedActivity;
    public DefinedLightToggleListener(DefinedActivity definedActivity) {
        this.definedActivity=definedActivity;
    }

    @Override
    public final void onClick(View v) {
        // The status is read before toggling: true picks image index 1, false picks index 0; the
        // switchLight call is the same in both branches.
        if (DefinedActivity.getRemoteView(definedActivity).getLightStatus()) {
            DefinedActivity.getRemoteView(definedActivity).switchLight();
            DefinedActivity.getFlushBtn(definedActivity).setImageResource(DefinedActivity.getImg(definedActivity)[1]);
        } else {
            DefinedActivity.getRemoteView(definedActivity).switchLight();
            DefinedActivity.getFlushBtn(definedActivity).setImageResource(DefinedActivity.getImg(definedActivity)[0]);
        }
    }
}
