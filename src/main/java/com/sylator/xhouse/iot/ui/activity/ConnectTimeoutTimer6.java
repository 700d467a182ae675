/*
 * Retries the device connection of a Wi-Fi/BLE door detail screen for five seconds, ticking every
 * two. On each tick it counts the attempt in the screen's num. Unless the screen's connect timer
 * is gone or the device is already connected, it then calls delayedConnect when an address is
 * known, or runs a WifiScanTask when none is. When the timer finishes with the device still
 * unconnected, it shows a timeout toast. If the screen is also showing, it shows the disconnected
 * dialog and disconnects the controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

import util.LogUtils2;

public final class ConnectTimeoutTimer6 extends CountDownTimer {

    public ConnectTimeoutTimer6(WifiAndBleSmartDoorDetailActivity activity){
        // With 5000 ms in total and a 2000 ms interval, ticks come at about 5000, 3000 and 1000 ms
        // left, and onFinish follows.
        super(5000, 2000L);
        this.owner = activity;
    }
    private final WifiAndBleSmartDoorDetailActivity owner;




    @Override
    public final void onTick(long millisUntilFinished) {
        Log.d(((BaseActivity) owner).TAG, owner.num + ":时间: " + millisUntilFinished);
        // num goes up before any check, so it counts every tick, including ticks that then do
        // nothing.
        owner.num ++;
        // Once the screen no longer holds a connect timer, ticks try nothing more, even though
        // this timer keeps running.
        if (WifiAndBleSmartDoorDetailActivity.getConnectTimer(owner) == null) {
            return;
        }
        if(WifiAndBleSmartDoorDetailActivity.isConnect(owner)){
            return;
        }


        // A null address and an empty address both count as unknown and lead to a scan instead of
        // a direct connect.
        if (WifiAndBleSmartDoorDetailActivity.getAddress(owner) != null && !"".equals(WifiAndBleSmartDoorDetailActivity.getAddress(owner))) {
            LogUtils2.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), owner.num, ((BaseActivity) owner).TAG);
            Log.e("address==",WifiAndBleSmartDoorDetailActivity.getAddress(owner));
            Log.e("bleName==",WifiAndBleSmartDoorDetailActivity.getBleName(owner));
            owner.delayedConnect();

        } else {
            new WifiScanTask(owner).execute();

        }

    }

    @Override
    public final void onFinish() {
        // 超时仍未连接时提示
        if (WifiAndBleSmartDoorDetailActivity.getConnectTimer(owner) != null) {
            if(!WifiAndBleSmartDoorDetailActivity.isConnect(owner)){
                owner.showToastShort(owner.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
                if((WifiAndBleSmartDoorDetailActivity.isShowing(owner))){
                    owner.showDisconnectedDialog();
                    WifiAndBleSmartDoorDetailActivity.getController(owner).disconnect();
                }

            }
        }
    }

}
