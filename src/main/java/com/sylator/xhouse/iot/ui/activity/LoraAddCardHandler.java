/*
 * Reports the outcome of adding a card on the LoRa card screen. Code 11 shows the message text and
 * closes the screen, and code 12 shows the fixed add-success string and closes it. Code 13 shows
 * the error text but keeps the screen open, and other codes are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

public final class LoraAddCardHandler extends Handler {
    final LoraAddCardActivity activity;

    public LoraAddCardHandler(LoraAddCardActivity loraAddCardActivity) {
        this.activity = loraAddCardActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 11:
                String resultMsg = (String) message.obj;
                LoraAddCardActivity loraAddCardActivity = this.activity;
                loraAddCardActivity.showToastShort(resultMsg);
                this.activity.finish();
                break;
            case 12:
                // Any exception from the string lookup or from finish is swallowed, which leaves
                // the screen open.
                try {
                    LoraAddCardActivity loraAddCardActivity2 = this.activity;
                    loraAddCardActivity2.showToastShort(loraAddCardActivity2.getResources().getString(R.string.infrared_repeater_txt_add_s));
                    this.activity.finish();
                    break;
                } catch (Exception e) {
                    break;
                }
            case 13:
                String errorMsg = (String) message.obj;
                LoraAddCardActivity loraAddCardActivity4 = this.activity;
                loraAddCardActivity4.showToastShort(errorMsg);
                break;
            default:
                break;
        }
    }
}
