/*
 * Click listener whose only action is to finish the NFC setup activity it was built with.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NfcSetFinishListener implements View.OnClickListener {
    final NfcSetActivity nfcSetActivity;

    public NfcSetFinishListener(NfcSetActivity nfcSetActivity) {
        this.nfcSetActivity = nfcSetActivity;
    }

    @Override
    public void onClick(View v) {
        nfcSetActivity.finish();
    }
}
