/*
 * Runs a single 3-second connection attempt for WifiBleEGCDetailActivity. On a tick it counts up
 * num. Unless the timer reference is cleared or the device is already connected, it then launches
 * BleScanTask3 when no address is known, or disconnects and reconnects 300 ms later through
 * BleConnectRunnable9 with the stored name. If the device is still unconnected at the end, a
 * timeout toast is shown. The disconnect dialog and a new scan follow only when the activity
 * reports it is shown.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

public final class WifiBleEGCConnectTimer extends CountDownTimer {
    private final WifiBleEGCDetailActivity activity;

    public WifiBleEGCConnectTimer(WifiBleEGCDetailActivity activity) {
        // The duration equals the interval, so in effect onTick runs once when the timer starts
        // and onFinish follows 3 seconds later.
        super(3000, 3000);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        Log.d(((BaseActivity) this.activity).TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), this.activity.num, ":时间: ", j));
        WifiBleEGCDetailActivity egcDetailActivity = this.activity;
        egcDetailActivity.num++;
        if (WifiBleEGCDetailActivity.getConnectTimer(this.activity) == null) {
            return;
        }
        if (WifiBleEGCDetailActivity.isConnect(this.activity)) {
            return;
        }
        if (WifiBleEGCDetailActivity.getAddress(this.activity) == null || "".equals(WifiBleEGCDetailActivity.getAddress(this.activity))) {
            new BleScanTask3(this.activity).execute(new Void[0]);
        } else {
            debuglog.BleCommandIdWriter.log(new StringBuilder("发送 蓝牙命令调用了connetStart:-----------01 :"), this.activity.num, ((BaseActivity) this.activity).TAG);
            Log.e("address==", WifiBleEGCDetailActivity.getAddress(this.activity));
            Log.e("bleName==", WifiBleEGCDetailActivity.getBleName(this.activity));
            WifiBleEGCDetailActivity bleEGCDetailActivity = this.activity;
            // disconnectBle runs first. The reconnect is posted 300 ms later with the name read
            // before the disconnect.
            String bleName = WifiBleEGCDetailActivity.getBleName(bleEGCDetailActivity);
            this.activity.disconnectBle();
            new Handler().postDelayed(new BleConnectRunnable9(this.activity, bleName), 300L);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (WifiBleEGCDetailActivity.getConnectTimer(this.activity) == null) {
            return;
        }
        if (WifiBleEGCDetailActivity.isConnect(this.activity)) {
            return;
        }
        WifiBleEGCDetailActivity wifiBleEGCDetailActivity = this.activity;
        // The timeout toast appears even when the activity is not shown, and only the dialog and
        // the rescan depend on isShow.
        wifiBleEGCDetailActivity.showToastShort(wifiBleEGCDetailActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        if (!WifiBleEGCDetailActivity.isShow(this.activity)) {
            return;
        }
        this.activity.showDisconnectDialog();
        WifiBleEGCDetailActivity.getController(this.activity).startScan();
    }
}
