/*
 * Starts NFC tag writing on the NFC settings screen when the view is tapped, by calling the
 * activity's startWriting.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NfcClickListener implements View.OnClickListener {
    final NfcSetActivity activity;

    public NfcClickListener(NfcSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NfcSetActivity.startWriting(this.activity);
    }
}
