/*
 * Maps each card-type radio button to the cardType code stored on the owning add-card activity,
 * and hides the group selector for each of the three options.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class CardTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final LoraAddCardActivity owner;

    public CardTypeChangeListener(LoraAddCardActivity loraAddCardActivity) {
        owner = loraAddCardActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        // An id that matches none of the three branches leaves both cardType and the selector's
        // visibility unchanged.
        if (i == R.id.radio1) {
            owner.cardType = "1"; // 设置为卡类型 1
            owner.groupSelectButton.setVisibility(View.GONE);
        } else if (i == R.id.radio2) {
            owner.cardType = "2"; // 设置为卡类型 2
            owner.groupSelectButton.setVisibility(View.GONE);
        } else if (i == R.id.radio10) {
            owner.cardType = "e"; // 设置为卡类型 e
            owner.groupSelectButton.setVisibility(View.GONE);
        }
    }
}
