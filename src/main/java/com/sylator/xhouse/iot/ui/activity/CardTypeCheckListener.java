/*
 * Keeps the host's card type in step with the selected radio button and hides its group selection
 * button for each handled choice.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class CardTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final Ble092AddCardActivity host;

    public CardTypeCheckListener(Ble092AddCardActivity ble092AddCardActivity) {
        this.host = ble092AddCardActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // radio1 maps to "1", radio2 to "2" and radio10 to "e". Any other id leaves both cardType
        // and the button untouched.
        if (i == R.id.radio1) {
            this.host.cardType = "1";
            this.host.groupSelectButton.setVisibility(View.GONE);
        } else if (i == R.id.radio2) {
            this.host.cardType = "2";
            this.host.groupSelectButton.setVisibility(View.GONE);
        } else if (i == R.id.radio10) {
            this.host.cardType = "e";
            this.host.groupSelectButton.setVisibility(View.GONE);
        }
    }
}
