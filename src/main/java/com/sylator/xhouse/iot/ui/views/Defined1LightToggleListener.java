/*
 * Click handler that toggles the light on Defined1Activity's remote view and swaps the flush
 * button's icon to match.
 */
package com.sylator.xhouse.iot.ui.views;

import android.view.View;

public final class Defined1LightToggleListener implements View.OnClickListener {
    final Defined1Activity defined1Activity;

    public Defined1LightToggleListener(Defined1Activity defined1Activity) {
        this.defined1Activity=defined1Activity;
    }

    @Override
    public final void onClick(View v) {
        // Status is read before switchLight, so a true reading selects image index 1 and a false
        // one index 0; otherwise the two branches are the same.
        if (Defined1Activity.getRemoteView(defined1Activity).getLightStatus()) {
            Defined1Activity.getRemoteView(defined1Activity).switchLight();
            Defined1Activity.getFlushBtn(defined1Activity).setImageResource(Defined1Activity.getImg(defined1Activity)[1]);
        } else {
            Defined1Activity.getRemoteView(defined1Activity).switchLight();
            Defined1Activity.getFlushBtn(defined1Activity).setImageResource(Defined1Activity.getImg(defined1Activity)[0]);
        }
    }
}
