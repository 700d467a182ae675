/*
 * Moves the NFC setup screen to step 2 when the bound view is tapped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NfcSetClickListener implements View.OnClickListener {
    final NfcSetActivity owner;

    public NfcSetClickListener(NfcSetActivity nfcSetActivity) {
        owner = nfcSetActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes null as the second argument, so no extra data goes with the step change.
        owner.showStep(2, null);
    }
}
