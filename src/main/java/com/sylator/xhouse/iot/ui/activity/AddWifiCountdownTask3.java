/*
 * Drives a countdown for the Wi-Fi add screen and runs once per timer tick. Each tick decrements
 * the owner's secondLeft and turns the elapsed part of a 60-second window into a 0..100 progress
 * value. On even counts it polls the add result, and at count 52 it sets the add flags. Once the
 * value passes 100, it marks the attempt timed out and posts a failure message to the owner's
 * handler. The activity and this task share the fields secondLeft, intentType, beginconnected,
 * isAdd and isRepate.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

public final class AddWifiCountdownTask3 extends TimerTask {

    final AddWifiDeviceFiveActivity owner;

    public AddWifiCountdownTask3(AddWifiDeviceFiveActivity addWifiDeviceFiveActivity) {
        owner = addWifiDeviceFiveActivity;
    }

    public final void run() {
        owner.secondLeft--;
        int progress = owner.secondLeft;
        // 60-second countdown mapped onto a 0..100 progress value
        progress = (int) ((60 - progress) * (100 / 60.0));
        if (progress <= 100) {
            AddWifiDeviceFiveActivity.getProgressBar(owner).setProgress(progress);
            // Polling happens only on even secondLeft values, which halves the request rate. The
            // "modifyWifi" flow never polls here.
            if (owner.secondLeft % 2 == 0 && !TextUtils.equals(owner.intentType, "modifyWifi")) {
                if (TextUtils.equals(owner.intentType, "bleAdd")) {
                    // In "bleAdd" mode, polling starts late (secondLeft 10 gives progress 83)
                    // unless beginconnected is already true.
                    if (progress > 80) {
                        AddWifiDeviceFiveActivity.checkAddResult(owner);
                    } else if (owner.beginconnected) {
                        AddWifiDeviceFiveActivity.checkAddResult(owner);
                    }
                } else {
                    AddWifiDeviceFiveActivity.checkAddResult(owner);
                }
            }
            // At secondLeft 52 (progress 13), the owner is marked as adding and the repeat flag is
            // cleared.
            if (owner.secondLeft == 52) {
                owner.isAdd = true;
                owner.isRepate = false;
            }
        } else {
            owner.isAdd = false;
            AddWifiDeviceFiveActivity.setTimedOut(this.owner, true);
            if (!TextUtils.equals(owner.intentType, "modifyWifi")) {
                // The failure text is posted with code 33 in the "modifyWifi" flow and with code 3
                // otherwise.
                CommonUtils.sendHandlerMessage(AddWifiDeviceFiveActivity.getHandler(owner), owner.getString(R.string.add_f), 3);
            } else {
                CommonUtils.sendHandlerMessage(AddWifiDeviceFiveActivity.getHandler(owner), owner.getString(R.string.add_f), 33);
            }
        }
    }
}
