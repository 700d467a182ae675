/*
 * Retries the BLE connection for the recognise activity on each tick of a five-second countdown,
 * then reports a timeout. The ticks and the finish both check the activity's connect timer and
 * connection state, so clearing that timer or connecting turns the remaining callbacks into
 * logging and counting only.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.util.Log;

import com.sylator.xhouse.iot.R;

// 蓝牙连接尝试的倒计时任务
public final class BleCameraRecognizeCountDownTimer extends CountDownTimer {
    /**
     * Owning activity; the timer callbacks read and change its num, TAG and connection state
     * directly.
     */
    final BleCamreaRecognizeActivity bleCamreaRecognizeActivity;

    // Constructor
    public BleCameraRecognizeCountDownTimer(BleCamreaRecognizeActivity bleCamreaRecognizeActivity) {
        // With Android's tick scheduling this gives ticks at roughly 5000, 3000 and 1000 ms
        // remaining, so up to three reconnect attempts before onFinish.
        super(5000, 2000);  // 5000ms 总时长, 每2s触发一次
        this.bleCamreaRecognizeActivity = bleCamreaRecognizeActivity;
    }

    // 每个触发步骤
    @Override
    public void onTick(long millisUntilFinished) {
        // 打印计数和当前剩余时间
        Log.d(bleCamreaRecognizeActivity.TAG, cn.jiguang.a.LogAndViewSteps.appendCountAndTime(new StringBuilder(), bleCamreaRecognizeActivity.num, ":时间: ", millisUntilFinished));
        // num lives on the activity and is never reset here, so it keeps counting across timers.
        bleCamreaRecognizeActivity.num++;

        // 如果连接定时器已经被取消，则直接返回
        if (BleCamreaRecognizeActivity.getConnectTimer(bleCamreaRecognizeActivity) == null) {
            return;
        }

        // 如果未连接，尝试重新连接
        if (!BleCamreaRecognizeActivity.isConnected(bleCamreaRecognizeActivity)) {
            // A non-null, non-empty address goes to scheduleScan; a null or empty one starts a new
            // BleCameraRecognizeScanTask instead.
            if (BleCamreaRecognizeActivity.getAddress(bleCamreaRecognizeActivity) != null && !"".equals(BleCamreaRecognizeActivity.getAddress(bleCamreaRecognizeActivity))) {
                debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder("调用了connetStart:-----------01 :"), bleCamreaRecognizeActivity.num, bleCamreaRecognizeActivity.TAG);
                Log.e("address==", BleCamreaRecognizeActivity.getAddress(bleCamreaRecognizeActivity));
                bleCamreaRecognizeActivity.scheduleScan();
            } else {
                BleCameraRecognizeScanTask task = new BleCameraRecognizeScanTask(bleCamreaRecognizeActivity);
                task.execute();
            }
        }
    }

    // 最后一个步骤结束时
    @Override
    public void onFinish() {
        // 如果定时器未被取消且尚未连接，即连接超时
        if (BleCamreaRecognizeActivity.getConnectTimer(bleCamreaRecognizeActivity) != null && !BleCamreaRecognizeActivity.isConnected(bleCamreaRecognizeActivity)) {
            bleCamreaRecognizeActivity.showToastShort(this.bleCamreaRecognizeActivity.getString(R.string.GIZ_SDK_CONNECTION_TIMEOUT));
            // 界面仍在显示时，显示断开对话框
            if (BleCamreaRecognizeActivity.isShowing(bleCamreaRecognizeActivity)) {
                bleCamreaRecognizeActivity.showDisconnectDialog();
                BleCamreaRecognizeActivity.getController(bleCamreaRecognizeActivity).isConnected();
            }
        }
    }
}
