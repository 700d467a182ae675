/*
 * Shows an add-card countdown on the GSM device settings screen. Each second it logs, writes a
 * message with the activity's numcount seconds into the loading dialog, then lowers numcount.
 * After eight seconds it calls cancelAddCardTimer on the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

import text.StringBuilderUtils;
import util.LoadingDialog2;

// 添加卡片倒计时的任务
public final class GsmSmartDevicesSetCountDownTimer extends CountDownTimer {
    final GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity;


    public GsmSmartDevicesSetCountDownTimer(GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity) {
        // 8000 ms at 1000 ms gives about eight ticks; if the activity sets numcount to 8 before
        // start, the message counts from 8s down toward 1s.
        super(8000, 1000);
        this.gsmSmartDevicesSetActivity = gsmSmartDevicesSetActivity;
    }

    @Override
    public void onFinish() {
        // 8s 自动结束添加卡片
        gsmSmartDevicesSetActivity.cancelAddCardTimer();
    }

    @Override
    public void onTick(long millisUntilFinished)

    {
        // 实时显示剩余时间
        CameraLogUtils.appendIntAndLog(new StringBuilder("numcount="), gsmSmartDevicesSetActivity.numcount, "numcount==");
        StringBuilder builder = new StringBuilder();
        CameraLogUtils.appendResString(gsmSmartDevicesSetActivity.getResources(), R.string.device_wifi_add_card_step, builder, " ");
        String message = StringBuilderUtils.appendIntAndText(builder, gsmSmartDevicesSetActivity.numcount, "s");
        // The message is set on LoadingDialog2 statically, but only while the activity holds a
        // dialog.
        if (gsmSmartDevicesSetActivity.dialog != null) {
            LoadingDialog2.setMessage(message);
        }
        GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity = this.gsmSmartDevicesSetActivity;
        gsmSmartDevicesSetActivity.numcount--;
    }
}
