/*
 * Message handler for the customize-time screen: code 2 shows the set-success toast and finishes
 * the screen, code 31 shows the message's text as a toast, and other codes only reach the base
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

public final class CustomizeTimeHandler extends Handler {
    final CustomizeTimeActivity owner;

    public CustomizeTimeHandler(CustomizeTimeActivity customizeTimeActivity) {
        this.owner = customizeTimeActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 2) {
            if (message.what != 31) {
            } else {
                // Code 31 messages must carry a String in obj, since it is cast directly.
                owner.showToastShort((String) message.obj);
            }
        } else {
            owner.showToastShort(owner.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
            owner.finish();
        }
        super.handleMessage(message);
    }
}
