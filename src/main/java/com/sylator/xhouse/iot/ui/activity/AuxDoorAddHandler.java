/*
 * Handler for the auxiliary-door add screen that reacts only to message code 7, by showing the
 * add_f string as a short toast. Every message, including 7, still goes on to the base handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

public final class AuxDoorAddHandler extends Handler {
    final AddAuxiliaryDoorEga17Activity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * object.
     */
    public AuxDoorAddHandler(AddAuxiliaryDoorEga17Activity addAuxiliaryDoorEga17Activity) {
        this.activity = addAuxiliaryDoorEga17Activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 7) {
            this.activity.showToastShort(this.activity.getString(R.string.add_f));
        }
        super.handleMessage(message);
    }
}
