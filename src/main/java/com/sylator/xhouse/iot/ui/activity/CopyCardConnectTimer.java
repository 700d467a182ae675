package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Connect deadline of the card copy screen, 5000 ms with a tick every 2000 ms. A connect cancels
 * it. Each tick scans while the address is unknown, or connects 300 ms later when it is known. At
 * the end it reports the timeout.
 */
public final class CopyCardConnectTimer extends CountDownTimer {
    final CopyCardListActivity activity;

    public CopyCardConnectTimer(CopyCardListActivity activity) {
        super(5000L, 2000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.num++;
        // A cleared timer reference means the link is up or the attempt was given up.
        if (CopyCardListActivity.getConnectTimer(activity) == null) {
            return;
        }
        String address = CopyCardListActivity.getAddress(activity);
        if (address == null || "".equals(address)) {
            new CopyCardScanTask(activity).execute(new Void[0]);
        } else {
            Log.e("address==", address);
            new Handler().postDelayed(new BleConnectTask8(activity), 300L);
        }
    }

    @Override
    public final void onFinish() {
        if (CopyCardListActivity.getConnectTimer(activity) != null) {
            activity.showToastShort(activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            CopyCardListActivity.showDisconnectedDialog(activity);
            BleManager.getInstance().stopScan();
        }
    }
}
