/*
 * Click handler that opens ByQrCodeXMActivity with the device type, Wi-Fi password and SSID held
 * by AddXMCamera3Activity, then finishes that activity.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.jiefeng.qrcode.view.ByQrCodeXMActivity;

/**
 * 跳转二维码配网页面的点击监听事件
 */
public final class QrCodeClickListener implements View.OnClickListener {

    final AddXMCamera3Activity activity;

    public QrCodeClickListener(AddXMCamera3Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, ByQrCodeXMActivity.class);
        intent.putExtra("deviceType", activity.deviceType);
        intent.putExtra("pwd", activity.wifiPwd);
        intent.putExtra("ssid", activity.wifiSSID);
        activity.startActivity(intent);
        // Finishing removes the Wi-Fi entry screen from the back stack, so pressing back on the QR
        // screen does not return to it.
        activity.finish();
    }
}
