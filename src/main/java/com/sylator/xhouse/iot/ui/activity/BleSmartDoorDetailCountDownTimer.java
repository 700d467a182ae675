/*
 * Delays a single command write on the smart-door detail screen by three seconds, building the
 * command from the activity's Bluetooth id at the moment the timer ends.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

// 3秒后发送 "32 " 加蓝牙id 的倒计时任务
public final class BleSmartDoorDetailCountDownTimer extends CountDownTimer {

    final BleSmartDoorDetailActivity bleSmartDoorDetailActivity;

    public BleSmartDoorDetailCountDownTimer(BleSmartDoorDetailActivity bleSmartDoorDetailActivity) {
        super(3000, 3000);
        this.bleSmartDoorDetailActivity = bleSmartDoorDetailActivity;
    }

    @Override
    public void onFinish() {
        StringBuilder sb = new StringBuilder();
        sb.append("32 ");
        // bleId must be set before the timer finishes, because trim() is called on it here.
        sb.append(this.bleSmartDoorDetailActivity.bleId.trim());
        this.bleSmartDoorDetailActivity.writeCommand(sb.toString());
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

}
