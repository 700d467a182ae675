/*
 * Handles the outcome of adding a device to the account on the UI thread, because
 * ByQrCodeXMActivity.onAddDevToAccountResult posts it to the main Looper. On success it shows the
 * progress dialog. It then opens CameraSetPwdActivity with the device id and finishes the
 * activity, but only once and only after onSetDevToRouterResult has stored xmDevInfo. On failure
 * it hides the dialog and logs errorId.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.content.Intent;
import android.util.Log;

import logging.LogHelper;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.jiefeng.CameraSetPwdActivity;

public final class AddDevToAccountRunnable implements Runnable {

    final ByQrCodeXMActivity qrActivity;
    final boolean isSuccess;
    final int errorId;

    public AddDevToAccountRunnable(ByQrCodeXMActivity qrActivity, boolean isSuccess, int errorId) {
        this.qrActivity = qrActivity;
        this.isSuccess = isSuccess;
        this.errorId = errorId;
    }

    @Override
    public final void run() {
        CameraLogUtils.logBuilderInt(new StringBuilder().append(isSuccess).append("").append(qrActivity.isAdding).append("err0rId="), errorId, "rizhi...");
        if (this.isSuccess) {
            // No dialog or navigation is attempted once the activity is gone or finishing.
            if (qrActivity == null || qrActivity.isFinishing()) {
                return;
            }
            qrActivity.showProDialog();
            cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isSuccess, "", "error");
            // Both this path and onAddDevResult check and then set isAdding before navigating, so
            // a repeated success callback does nothing here.
            if (qrActivity.xmDevInfo != null&& !qrActivity.isAdding) {
                qrActivity.isAdding =true;
                qrActivity.devId = qrActivity.xmDevInfo.getDevId();
                NetworkUtil.savePassword(qrActivity.getPrefs(qrActivity), qrActivity.wifiSSID, qrActivity.wifiPwd);
                Intent intent = new Intent(qrActivity, CameraSetPwdActivity.class);
                intent.putExtra("devId", qrActivity.devId);
                qrActivity.startActivity(intent);
                qrActivity.hindProDialog();
                qrActivity.finish();
            }

            Log.e("设备信息","添加成功");

        } else {
            // The activity stays open on failure, so the QR code and timer remain in place.
            qrActivity.hindProDialog();
            LogHelper.appendAndLog(new StringBuilder(), errorId, "", "errorerror");
        }

    }
}
