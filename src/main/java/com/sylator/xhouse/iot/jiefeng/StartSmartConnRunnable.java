/*
 * Runs one second after OK is pressed on the no-device dialog: it starts SmartConnXMActivity for a
 * camera in smart mode and finishes the set-password screen, reaching it through the dialog
 * listener's host.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;

import com.sylator.xhouse.iot.jiefeng.quick.view.SmartConnXMActivity;

public final class StartSmartConnRunnable implements Runnable {
    final NoDeviceDialogListener listener;

    public StartSmartConnRunnable(NoDeviceDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.listener.host, SmartConnXMActivity.class);
        intent.putExtra("deviceType", "CAMERA");
        intent.putExtra("intent_type", "smart");
        this.listener.host.startActivity(intent);
        this.listener.host.finish();
    }
}
