/*
 * Key listener for the PIN entry boxes that moves focus to the previous box on a delete press. It
 * always returns false, so the event is not consumed and the box's normal key handling still runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

 public final class WifiSetPinKeyListener implements  View.OnKeyListener {
        final WifiSetPinActivity pinActivity;

        public WifiSetPinKeyListener(WifiSetPinActivity wifiSetPinActivity) {
            pinActivity =wifiSetPinActivity;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // on the delete key, move the focus back to the previous box
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only ACTION_DOWN is checked, so one press and release of delete moves focus back
                // once.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.e("ddd","按下返回键");
                    pinActivity.moveFocusToPrevious();
                }
            }
            return false;
        }
    }
