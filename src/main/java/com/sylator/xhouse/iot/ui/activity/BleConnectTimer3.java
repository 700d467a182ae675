/*
 * Countdown that drives reconnect attempts for Ble092DetailActivity over 5000 ms, ticking every
 * 2000 ms. On each tick without a connection, it scans when no address is known, or else schedules
 * a reconnect to the stored address. If time runs out without a connection, it shows a timeout
 * toast, and if the activity is showing, it also shows the disconnect dialog and disconnects the
 * controller. When the activity's getConnectTimer returns null, both callbacks stop early, so
 * clearing it acts as a cancel.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import logging.LogHelper;

/**
 * 蓝牙重连
 */
public final class BleConnectTimer3 extends CountDownTimer {
    final Ble092DetailActivity owner;

    public BleConnectTimer3(Ble092DetailActivity owner) {
        super(5000, 2000);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) owner).TAG, owner.num + ":时间: " + millisUntilFinished);
        // num counts ticks for the activity and appears in the log lines.
        owner.num++;
        if (Ble092DetailActivity.getConnectTimer(owner) == null) {
            return;
        }
        //如果会连接了，那么不要再次扫描连接了
        if (!Ble092DetailActivity.isConnect(owner)) {
            if (Ble092DetailActivity.getAddress(owner) == null || "".equals(Ble092DetailActivity.getAddress(owner))) {
                new ScanAsyncTask(owner).execute();
            } else {
                LogHelper.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), owner.num,
                        ((BaseActivity) owner).TAG);
                Log.e("address==", Ble092DetailActivity.getAddress(owner));
                Log.e("bleName==", Ble092DetailActivity.getBleName(owner));
                owner.scheduleReconnect();
            }
        }
    }

    @Override
    public void onFinish() {
        if (Ble092DetailActivity.getConnectTimer(owner) == null || Ble092DetailActivity.isConnect(owner)) {
            return;
        }

        //蓝牙连接失败
        owner.showToastShort(owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
        // When isShow is false, only the toast appears and the controller stays as it was.
        if (Ble092DetailActivity.isShow(owner)) {
            owner.showDisconnectDialog();
            Ble092DetailActivity.getController(owner).disconnect();
        }
    }
}
