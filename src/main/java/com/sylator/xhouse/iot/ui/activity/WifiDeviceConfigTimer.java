/*
 * Counts down 180 seconds of Wi-Fi device configuration for AddWifiDeviceFourApActivity. Each tick
 * raises the activity's count and hides its progress dialog once more than 5 seconds have passed
 * since inTime. On expiry it shows a timeout toast and sends the user back to
 * AddWifiDeviceFirstActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class WifiDeviceConfigTimer extends CountDownTimer {

    final AddWifiDeviceFourApActivity outer;

    public WifiDeviceConfigTimer(AddWifiDeviceFourApActivity activity) {
        // 180000 ms at a 2000 ms interval gives about 90 ticks.
        super(180000L, 2000L);
        this.outer = activity;
    }

    @Override
    public void onFinish() {
        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this.outer, this.outer.getString(R.string.GIZ_SDK_DEVICE_CONFIG_TIMEOUT));
        Intent intent = new Intent(this.outer, AddWifiDeviceFirstActivity.class);
        // The same deviceType is passed back with type 1, and the activity is then finished.
        intent.putExtra("deviceType", AddWifiDeviceFourApActivity.getDeviceType(this.outer));
        intent.putExtra("type", 1);
        this.outer.startActivity(intent);
        this.outer.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.outer.count++;
        Log.e("count", this.outer.count + "sss");
        // With inTime 6000 ms ago, 6000 > 5000 and the dialog is hidden. The same check fires on
        // every later tick too.
        if (System.currentTimeMillis() - this.outer.inTime > 5000L) {
            this.outer.hindProDialog();
        }

    }
}
