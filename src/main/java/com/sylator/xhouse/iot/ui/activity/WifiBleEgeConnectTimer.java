package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;

import logging.LogHelper;

public final class WifiBleEgeConnectTimer extends CountDownTimer {
    final WifiBleEGEDetailActivity wifiBleEGEDetailActivity;

    public WifiBleEgeConnectTimer(WifiBleEGEDetailActivity wifiBleEGEDetailActivity) {
        // A 5 s window with 2 s ticks: retries run at about 0, 2 and 4 s, then onFinish reports
        // the timeout.
        super(5000L, 2000L);
        this.wifiBleEGEDetailActivity = wifiBleEGEDetailActivity;
    }

    @Override
    public final void onFinish() {
        // A null timer reference makes a late finish do nothing.
        if (WifiBleEGEDetailActivity.getConnectTimer(wifiBleEGEDetailActivity) != null ) {
            if (!WifiBleEGEDetailActivity.isConnect(wifiBleEGEDetailActivity)) {
                wifiBleEGEDetailActivity.showToastShort(wifiBleEGEDetailActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
                // The dialog and the disconnect only happen while isShow holds; the toast appears
                // regardless.
                if (WifiBleEGEDetailActivity.isShow(wifiBleEGEDetailActivity)) {
                    wifiBleEGEDetailActivity.showDisconnectDialog();
                    WifiBleEGEDetailActivity.getController(wifiBleEGEDetailActivity).disconnect();
                }
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // num counts ticks and appears only in log output.
        Log.d(wifiBleEGEDetailActivity.TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), wifiBleEGEDetailActivity.num, ":时间: ", millisUntilFinished));
        wifiBleEGEDetailActivity.num++;
        if (WifiBleEGEDetailActivity.getConnectTimer(wifiBleEGEDetailActivity) == null) {
            return;
        }
        if (!WifiBleEGEDetailActivity.isConnect(wifiBleEGEDetailActivity)) {
            // without a known address the device has to be scanned for first
            if (WifiBleEGEDetailActivity.getAddress(wifiBleEGEDetailActivity) == null || "".equals(WifiBleEGEDetailActivity.getAddress(wifiBleEGEDetailActivity))) {
                (new WifiBleEgeScanTask(wifiBleEGEDetailActivity)).execute();
            } else {
                LogHelper.logAppended(new StringBuilder("调用了connetStart:-----------01 :"), wifiBleEGEDetailActivity.num, wifiBleEGEDetailActivity.TAG);
                Log.e("address==", WifiBleEGEDetailActivity.getAddress(wifiBleEGEDetailActivity));
                Log.e("bleName==", WifiBleEGEDetailActivity.getBleName(wifiBleEGEDetailActivity));
                wifiBleEGEDetailActivity.scheduleReconnect();
            }
        }
    }
}
