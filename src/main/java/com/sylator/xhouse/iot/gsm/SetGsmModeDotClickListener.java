/*
 * Selects radioDot, clears radioLatch and shows ll_sock; SetGsmModeLatchClickListener does the
 * reverse, and SetGsmModeHandler's case 4 applies the same pair from the device's mode.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

public final class SetGsmModeDotClickListener implements View.OnClickListener {
    final SetGsmModeActivity owner;

    public SetGsmModeDotClickListener(SetGsmModeActivity setGsmModeActivity) {
        this.owner = setGsmModeActivity;
    }

    @Override
    public final void onClick(View v) {
        this.owner.radioDot.setChecked(true);
        this.owner.radioLatch.setChecked(false);
        this.owner.ll_sock.setVisibility(View.VISIBLE);
    }
}
