/*
 * Turns a press-and-release on a view into a send: pressing vibrates, sends a command built from
 * the owner's trimmed bleId and sets isSentAngle, and releasing clears that flag; all state lives
 * on listener.owner.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public final class AngleTouchListener2 implements View.OnTouchListener {
  public AngleTouchListener2(GsmSmartDevicesSetClickListener gsmSmartDevicesSetClickListener) {
    this.listener = gsmSmartDevicesSetClickListener;
  }

  @Override
  public boolean onTouch(View v, MotionEvent ev) {
    switch(ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // API 26 and later vibrate with the owner's vibe object, while older devices use the 200
        // ms duration overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          listener.owner.vibrator.vibrate(
                  listener.owner.vibe);
        }else {
          listener.owner.vibrator.vibrate(200);
        }
        // For a bleId of " 0A1B " this yields "45 0A1B 03".
        String commandStr = "45 " + listener.owner.bleId.trim() + " " + "03";
        listener.owner.sendCommand(commandStr);
        listener.owner.isSentAngle = true;
        return true;
      case MotionEvent.ACTION_UP:
        listener.owner.isSentAngle = false;
        return true;
      default:
        // Other actions, such as moves, return false and are left unconsumed.
        return false;
    }
  }

  final GsmSmartDevicesSetClickListener listener;
}
