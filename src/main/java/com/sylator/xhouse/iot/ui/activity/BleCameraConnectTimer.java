/*
 * Retries the Bluetooth connection to the camera during a 10-second window, checking every 9
 * seconds. Each tick logs and bumps the owner's num counter, then, if the owner still holds a
 * connect timer and is not connected, either starts a BleCameraScanTask when no address is known
 * or calls delayConnect. When the window ends without a connection, a timeout toast is shown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class BleCameraConnectTimer extends CountDownTimer {
    final BleCameraDetailActivity owner;

    public BleCameraConnectTimer(BleCameraDetailActivity this$0) {
        // 10000 ms total with a 9000 ms tick interval.
        super(10000, 9000);
        this.owner = this$0;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) this.owner).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.owner.num, ":时间: ", millisUntilFinished));
        this.owner.num++;
        // Once the owner no longer holds a connect timer, ticks only log and count.
        if (BleCameraDetailActivity.getConnectTimer(this.owner) == null) {
            return;
        }
        if (!BleCameraDetailActivity.isConnect(this.owner)) {
            // A null or empty address means the device must be found by scanning before a
            // connection can be attempted.
            if (BleCameraDetailActivity.getAddress(this.owner) == null || "".equals(BleCameraDetailActivity.getAddress(this.owner))) {
                new BleCameraScanTask(this.owner).execute(new Void[0]);
                return;
            }
            format.LogFormatter.logWithCount(new StringBuilder("调用了connetStart:-----------01 :"), this.owner.num, ((BaseActivity) this.owner).TAG);
            Log.e("address==", BleCameraDetailActivity.getAddress(this.owner));
            this.owner.delayConnect();
        }
    }

    @Override
    public final void onFinish() {
        if (BleCameraDetailActivity.getConnectTimer(this.owner) == null) {
            return;
        }
        // The timeout toast appears only if the owner is still unconnected when the window closes.
        if (!BleCameraDetailActivity.isConnect(this.owner)) {
            this.owner.showToastShort(this.owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        }
    }
}
