/*
 * Shows the outcome of a device add on SetDevToRouterByQrCodeActivity. Success gives a long toast
 * and the same text in the status view, then finishes the activity. Failure puts the add_f text
 * plus the error id in both places and keeps the activity open.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;

/**
 * Runnable that displays device add success or failure.
 */
public final class AddResultDisplayTask implements Runnable {

    final SetDevToRouterByQrCodeActivity activity;
    final boolean isSuccess;
    /**
     * Read only on failure; errorId 7 yields the add_f text followed by ":7".
     */
    final int errorId;

    public AddResultDisplayTask(SetDevToRouterByQrCodeActivity activity, boolean isSuccess, int errorId) {
        this.activity = activity;
        this.isSuccess = isSuccess;
        this.errorId = errorId;
    }

    @Override
    public void run() {
        if (isSuccess) {
            activity.showToast(activity.getString(R.string.infrared_repeater_txt_add_s), Toast.LENGTH_LONG);
            SetDevToRouterByQrCodeActivity.getDevStatusText(activity).setText(activity.getString(R.string.infrared_repeater_txt_add_s));
            Log.e("设备信息", "添加成功");
            activity.finish();
        } else {
            activity.showToast(activity.getString(R.string.add_f) + ":" + errorId, Toast.LENGTH_LONG);
            SetDevToRouterByQrCodeActivity.getDevStatusText(activity).setText(activity.getString(R.string.add_f) + ":" + errorId);
        }
    }
}
