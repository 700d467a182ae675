/*
 * Eight-second countdown with one-second ticks. Each tick logs numcount, shows the add-card step
 * text with numcount seconds in the loading dialog, then lowers numcount by one. When the
 * countdown finishes it calls cancelAddCardTimer.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import util.LoadingDialog2;

/**
 * 8 秒倒计时：每秒更新对话框中的剩余秒数（"xx s"），结束时调用 cancelAddCardTimer。
 */
public final class SetupCountdownTimer extends CountDownTimer {
    final WifiDevicesSetActivity activity;

    /**
     * Constructs the countdown timer.
     *
     * @param activity the containing activity
     */
    public SetupCountdownTimer(WifiDevicesSetActivity activity) {
        super(8000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CameraLogUtils.logBuilderInt(new StringBuilder().append("numcount="), activity.numcount, "numcount==");
        String mesStr = new StringBuilder()
                        .append(activity.getResources().getString(R.string.device_wifi_add_card_step))
                        .append(" ")
                        .append(activity.numcount)
                        .append("s")
                        .toString();
        // The text goes through the static LoadingDialog2.setMessage and is guarded only by the
        // activity's dialog field being non-null.
        if (activity.dialog != null) {
            LoadingDialog2.setMessage(mesStr);
        }
        // numcount drops after it is shown, so it must hold the starting count before start; from
        // 8, the first tick shows "8s" and leaves 7.
        activity.numcount--;
    }

    @Override
    public void onFinish() {
        activity.cancelAddCardTimer();
    }
}
