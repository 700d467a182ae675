/*
 * Checks the GSM mode form when the user taps save. If radioDot is checked, the relay time must be
 * a whole number from 1 to 999, or a toast is shown and nothing is saved; valid input saves mode
 * "1". If radioDot is unchecked, mode "2" is saved and the relay time field is never read.
 */
package com.sylator.xhouse.iot.gsm;

import android.support.v4.media.session.ToastAndStatusSteps;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class SetGsmModeSaveClickListener implements View.OnClickListener {
    final SetGsmModeActivity owner;

    public SetGsmModeSaveClickListener(SetGsmModeActivity setGsmModeActivity) {
        this.owner = setGsmModeActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.radioDot.isChecked()) {
            if (TextUtils.isEmpty(this.owner.edtRelayTime.getText().toString())) {
                ToastAndStatusSteps.showShortToast(this.owner, this.owner.getResources().getString(R.string.txt_gsm_relay_time_hint));
                return;
            }
            try {
                int relayTime = Integer.parseInt(this.owner.edtRelayTime.getText().toString());
                // For example, "0" and "1000" are rejected and "999" is accepted.
                if (relayTime <= 0 || relayTime > 999) {
                    ToastAndStatusSteps.showShortToast(this.owner, this.owner.getResources().getString(R.string.txt_gsm_relay_time_remind));
                    return;
                }
            } catch (Exception e) {
                ToastAndStatusSteps.showShortToast(this.owner, this.owner.getResources().getString(R.string.txt_gsm_relay_time_remind));
                return;
            }
            SetGsmModeActivity.setSwitchMode(this.owner, "1");
            return;
        }
        SetGsmModeActivity.setSwitchMode(this.owner, "2");
    }
}
