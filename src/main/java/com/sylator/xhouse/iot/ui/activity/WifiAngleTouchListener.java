/*
 * Turns a press-and-hold on the angle button into start and stop signals for the angle dialog. On
 * press it vibrates, sends the command "45 <bleId> 03" and sets isSentAngle. On release it clears
 * isSentAngle. All of this state lives in the dialog reached through listener.mAngleDialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * 角度调整按钮的触摸监听器
 */
public final class WifiAngleTouchListener implements View.OnTouchListener {
    final AngleDialogListener listener;

    public WifiAngleTouchListener(AngleDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the gesture on this view, so the matching ACTION_UP
        // reaches this listener; other actions, such as moves, return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 震动手机
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    listener.mAngleDialog.vibrator.vibrate(listener.mAngleDialog.vibe);
                } else {
                    listener.mAngleDialog.vibrator.vibrate(200L);
                }
                // 启动角度调节
                listener.mAngleDialog.sendBleCommand("45 " + listener.mAngleDialog.bleId.trim() + " 03");
                listener.mAngleDialog.isSentAngle = true;
                return true;
            case MotionEvent.ACTION_UP:
                // 停止角度调节
                listener.mAngleDialog.isSentAngle = false;
                return true;
        }
        return false;
    }
}
