/*
 * Runs the connect-retry loop of the list-13 BLE parameter screen. Each tick raises the activity's
 * counter. While the connect timer is set and the device is not connected, a tick posts a connect
 * attempt 300 ms later when an address is known, or runs a scan task when it is not. On finish
 * without a connection, it shows a timeout toast, disconnects the device and stops the shared
 * BleManager scan. A null connect timer on the activity means the loop was cancelled and skips
 * both paths.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;

// 倒计时的定时器任务，用于处理设备扫描和连接
public final class BleParametersSetCountDownTimer extends CountDownTimer {
    final BleParametersSetList13Activity bleParametersSetList13Activity;

    // 构造方法：将当前活动实例作为参数传递
    public BleParametersSetCountDownTimer(BleParametersSetList13Activity bleParametersSetList13Activity) {
        // 10000 ms in total with a 3000 ms interval gives ticks near 10000, 7000, 4000 and 1000 ms
        // left, so there are up to four attempts.
        super(10000, 3000);
        this.bleParametersSetList13Activity = bleParametersSetList13Activity;
    }

    @Override
    public void onFinish() {
        // 超时后处理：如果设备没有连接成功，则显示错误信息
        if (BleParametersSetList13Activity.getConnectTimer(bleParametersSetList13Activity) != null && !BleParametersSetList13Activity.isConnected(bleParametersSetList13Activity)) {
            bleParametersSetList13Activity.showToastShort(bleParametersSetList13Activity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            // 调用设备断开连接的清理方法
            BleParametersSetList13Activity.disconnectDevice(bleParametersSetList13Activity);
            // 停止扫描
            BleManager.getInstance().stopScan();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The counter rises even on ticks that return early below, so it counts ticks, not
        // attempts.
        bleParametersSetList13Activity.num++;

        // 如果连接定时器已经被取消，直接返回
        if (BleParametersSetList13Activity.getConnectTimer(bleParametersSetList13Activity) == null) {
            return;
        }

        // 如果设备尚未连接，继续尝试扫描和连接
        if (!BleParametersSetList13Activity.isConnected(bleParametersSetList13Activity)) {
            if (BleParametersSetList13Activity.getAddress(bleParametersSetList13Activity) != null && !"".equals(BleParametersSetList13Activity.getAddress(bleParametersSetList13Activity))) {
                debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), bleParametersSetList13Activity.num, bleParametersSetList13Activity.TAG);
                Log.e("address==", BleParametersSetList13Activity.getAddress(bleParametersSetList13Activity));
                Log.e("bleName==", BleParametersSetList13Activity.getBleName(bleParametersSetList13Activity));

                // 延迟执行连接设备操作
                new Handler().postDelayed(new BleConnectRunnable11(bleParametersSetList13Activity), 300);

            } else {
                // 启动异步任务进行设备扫描
                BleScanTask4 task = new BleScanTask4(bleParametersSetList13Activity);
                task.execute();
            }
        }
    }
}
