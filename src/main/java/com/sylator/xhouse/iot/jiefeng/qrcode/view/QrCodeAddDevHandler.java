/*
 * Handles messages for ByQrCodeXMActivity by msg.what. Message 21 carries a JSON server reply and
 * opens CameraSetPwdActivity. Message 23 carries an error text to show. Message 10000123 shows a
 * text and then logs the user out.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.jiefeng.CameraSetPwdActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class QrCodeAddDevHandler extends Handler{

    final ByQrCodeXMActivity qrActivity;
    public QrCodeAddDevHandler(ByQrCodeXMActivity qrActivity) {
        this.qrActivity = qrActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 21:// 添加设备成功
                // Cleared first so the flag is reset even if the JSON below fails to parse.
                qrActivity.isAdding = false;
                Log.e(qrActivity.TAG, "添加设备成功");
                String result = (String) msg.obj;
                try {
                    NetworkUtil.savePassword(ByQrCodeXMActivity.getPrefs(qrActivity), qrActivity.wifiSSID, qrActivity.wifiPwd);
                    JSONObject jsonObject = new JSONObject(result);
                    // optLong returns 0 when "result" is missing or not a number, so the intent
                    // can carry deviceId 0.
                    Long deviceId = jsonObject.optLong("result");
                    Intent intent1 = new Intent(qrActivity, CameraSetPwdActivity.class);
                    intent1.putExtra("devId", qrActivity.devId);
                    intent1.putExtra("deviceId", deviceId);
                    Log.e("deviceId",""+deviceId);
                    qrActivity.startActivity(intent1);
                    qrActivity.hindProDialog();
                    qrActivity.finish();

                } catch (JSONException e) {
                    // On a malformed reply the password is already saved, but the screen stays
                    // open and the progress dialog stays visible.
                    e.printStackTrace();
                }

                break;
            case 23:// 失败，提示错误信息

                qrActivity.isAdding =false;
                qrActivity.hindProDialog();
                // msg.obj must be a String here; any other type throws ClassCastException.
                qrActivity.showToastShort((String) msg.obj);
                break;
            case 10000123:// 提示后退出登录
                qrActivity.showToastShort((String)msg.obj);
                CommonUtils.logout(qrActivity);
                break;
        }


        // Message codes other than these three fall through to the base Handler.
        super.handleMessage(msg);
    }
}
