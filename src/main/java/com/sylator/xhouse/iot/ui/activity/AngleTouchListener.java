/*
 * On press (action 0, ACTION_DOWN) the handler vibrates, sends an angle command for the owner
 * activity's BLE id and sets isSentAngle. On release (ACTION_UP) it clears that flag, and it does
 * not consume any other action.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public final class AngleTouchListener implements View.OnTouchListener {
    final GsmSmartDevicesSetClickListener l;

    public AngleTouchListener(GsmSmartDevicesSetClickListener gsmSmartDevicesSetClickListener) {
        this.l = gsmSmartDevicesSetClickListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                return false;
            }
            this.l.owner.isSentAngle = false;
            return true;
        }
        // API 26 and later vibrate with the owner's stored vibe effect, while older releases use a
        // fixed 200 ms vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.l.owner.vibrator.vibrate(this.l.owner.vibe);
        } else {
            this.l.owner.vibrator.vibrate(200L);
        }
        GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity = this.l.owner;
        // The id is trimmed, so a bleId of " 1A " yields "45 1A 02".
        gsmSmartDevicesSetActivity.sendCommand("45 " + this.l.owner.bleId.trim() + " 02");
        this.l.owner.isSentAngle = true;
        return true;
    }
}
