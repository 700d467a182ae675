/*
 * Selects radioLatch, clears radioDot and hides ll_sock, so SetGsmModeSaveClickListener will send
 * mode "2" without checking the relay time.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

public final class SetGsmModeLatchClickListener implements View.OnClickListener {
    final SetGsmModeActivity owner;

    public SetGsmModeLatchClickListener(SetGsmModeActivity setGsmModeActivity) {
        this.owner = setGsmModeActivity;
    }

    @Override
    public final void onClick(View v) {
        this.owner.radioDot.setChecked(false);
        this.owner.radioLatch.setChecked(true);
        this.owner.ll_sock.setVisibility(View.GONE);
    }
}
