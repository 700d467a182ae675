/*
 * Moves the NFC setup screen to step 1 on click, passing null as the second argument.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NfcSetClickListener4 implements View.OnClickListener {
    final NfcSetActivity activity;

    public NfcSetClickListener4(NfcSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showStep(1, null);
    }
}
