/*
 * Reader-mode callback that hands each discovered NFC tag to NfcSetActivity according to the
 * activity's step. At step 2 it stores the tag and posts NfcSetRetryRunnable to the UI thread. At
 * step 3 it only stores the tag. At any other step, or once the activity is finishing or
 * destroyed, the tag is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

public final class NfcTagCallback implements NfcAdapter.ReaderCallback {
    final NfcSetActivity nfcSetActivity;

    public NfcTagCallback(NfcSetActivity nfcSetActivity) {
        this.nfcSetActivity = nfcSetActivity;
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        if (this.nfcSetActivity.isFinishing() || this.nfcSetActivity.isDestroyed()) {
            return;
        }
        // If step == 2, we keep updating the member "heldTag"
        if (NfcSetActivity.getStep(this.nfcSetActivity) == 2) {
            NfcSetActivity.setHeldTag(this.nfcSetActivity, tag);
            this.nfcSetActivity.runOnUiThread(new NfcSetRetryRunnable(this));
            // If step == 3, only update "heldTag"
        } else if (NfcSetActivity.getStep(this.nfcSetActivity) == 3) {
            NfcSetActivity.setHeldTag(this.nfcSetActivity, tag);
        }
    }
}
