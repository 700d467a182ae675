/*
 * Retries a device connection for WifiBindKepadListActivity over a ten-second window. On each
 * tick, while the owner reports no connection, it either runs CameraBleStopTask when no address is
 * known or posts ConnectBleRunnable. At the end, if still unconnected, it shows a timeout toast
 * and the disconnect dialog and stops the BleManager scan. Both callbacks do nothing once the
 * owner's connect timer reference is null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;

// connect timeout timer for wifi device, see `WifiBindKepadListActivity`
final
public class ConnectTimeoutTimer2 extends CountDownTimer {

    final WifiBindKepadListActivity owner;

    public ConnectTimeoutTimer2(WifiBindKepadListActivity activity) {
        // Ten seconds in all with a three-second interval, so onTick runs about four times, at
        // roughly 10, 7, 4 and 1 s remaining, before onFinish.
        super(10 * 1000, 3 * 1000);
        owner = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counted before the null check, so num still advances after the owner drops its timer; it
        // is the attempt number logged below.
        owner.num++;
        if (WifiBindKepadListActivity.getConnectTimer(owner) == null) {
            return;
        }

        if (!WifiBindKepadListActivity.isConnect(owner)) {
            if (owner.address == null || "".equals(owner.address)) {
                new CameraBleStopTask(owner).execute(new Void[0]);
            } else {
                debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"),
                        owner.num, ((BaseActivity) owner).TAG);
                Log.e("address==", owner.address);
                // The connect attempt is deferred 300 ms through a Handler bound to the current
                // thread's looper.
                new Handler().postDelayed(new ConnectBleRunnable(owner), 300);
            }
        }
    }

    @Override
    public void onFinish() {
        if (WifiBindKepadListActivity.getConnectTimer(owner) == null) {
            return;
        }

        if (!WifiBindKepadListActivity.isConnect(owner)) {
            owner.showToastShort(owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            WifiBindKepadListActivity.showDisconnectDialog(owner);
            BleManager.getInstance().stopScan();
        }
    }
}
