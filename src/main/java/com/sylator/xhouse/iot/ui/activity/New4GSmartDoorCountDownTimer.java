/*
 * One-shot timer of 1.5 seconds whose tick interval equals its total length, so onTick is empty
 * and the work happens in onFinish. There the activity's handleTimerFinish runs only when
 * hasBleControl is false.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class New4GSmartDoorCountDownTimer extends android.os.CountDownTimer {
    final com.sylator.xhouse.iot.ui.activity.New4GSmartDoorDetailActivity this$0;

    public New4GSmartDoorCountDownTimer(com.sylator.xhouse.iot.ui.activity.New4GSmartDoorDetailActivity activity) {
        super(1500, 1500);
        this.this$0 = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (this.this$0.hasBleControl) {
            android.text.TextUtils.isEmpty(this.this$0.bleId);
        } else {
            com.sylator.xhouse.iot.ui.activity.New4GSmartDoorDetailActivity.handleTimerFinish(this.this$0);
        }
    }
}
