/*
 * Counts down an RF learning attempt, ticking each second. Each tick lowers owner.time and shows
 * it in the loading dialog; when the dialog is no longer showing, or needRound is off, the tick
 * ends the timer itself through onFinish and cancel and hides the progress dialog. onFinish
 * reports failure only while isLearnCat is set, then clears it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import util.LoadingDialog2;

public final class WifiDevicesLearnCountDownTimer extends CountDownTimer
{

    final WifiDevicesSetActivity owner;

    @Override
    public final void onFinish()
    {
        if(owner.isLearnCat)
        {
            owner.hindProDialog();
            WifiDevicesSetActivity.getLearnTimer(owner).cancel();
            owner.isLearnCat = false;
            owner.showToastShort(owner.getResources().getString(R.string.learn_rf_device_learn_fail));
            Log.e("\u5B66\u4E60\u5931\u8D25", "\u5B66\u4E60\u4E0A\u5931\u8D25");
        }
    }

    @Override
    public final void onTick(long l)
    {
        Log.e("ww", "eeee");
        WifiDevicesSetActivity activity = owner;
        if(activity.needRound)
        {
            activity.time = activity.time - 1;
            String s = (new StringBuilder()).append(owner.getResources().getString(R.string.rf_learn_pro_ing)).append(owner.time).append("s").toString();
            if(activity.dialog != null)
                LoadingDialog2.setMessage(s);
            WifiDevicesSetActivity.updateLearnCountdown(owner);
            if(owner.dialog != null && !owner.dialog.isShowing())
            {
                // isLearnCat is captured first because onFinish shows the failure toast and clears
                // it: if it was true, that toast is the only one; if false, the toast below is
                // shown instead, so a dismissed dialog yields exactly one failure toast.
                boolean reported = owner.isLearnCat;
                WifiDevicesSetActivity.getLearnTimer(owner).onFinish();
                WifiDevicesSetActivity.getLearnTimer(owner).cancel();
                owner.needRound = false;
                owner.isLearnCat = false;
                owner.hindProDialog();
                if(!reported)
                    owner.showToastShort(owner.getResources().getString(R.string.learn_rf_device_learn_fail));
            }
        } else
        {
            // With counting off, the first tick ends the timer; calling onFinish alone would not
            // stop the ticks, so cancel follows.
            WifiDevicesSetActivity.getLearnTimer(activity).onFinish();
            WifiDevicesSetActivity.getLearnTimer(owner).cancel();
            owner.hindProDialog();
        }
    }

    public WifiDevicesLearnCountDownTimer(WifiDevicesSetActivity wifidevicessetactivity)
    {
        // 150000 ms with a 1000 ms interval gives about 150 one-second ticks.
        super(150000L, 1000L);
        owner = wifidevicessetactivity;
    }
}
