/*
 * Parses each UDP reply as JSON and acts on its code field, writing shared state on the
 * AddWifiDeviceFourApActivity. Code 1 records the device number and type, clears the network list
 * and replies {"code":2}. Each code 2 reply then adds one scanned network and posts message 1 to
 * the activity's handler. Input that is not JSON hides the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.entity.WifiBean;
import com.sylator.xhouse.iot.wifi.UdpBuilder.OnUDPReceiveCallbackBlock;

import java.net.DatagramPacket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnUDPReceiveCallbackBlock 实现 for AddWifiDeviceFourApActivity.
 */
public final class AddWifiDeviceUdpCallback implements OnUDPReceiveCallbackBlock {

    final AddWifiDeviceFourApActivity host;

    public AddWifiDeviceUdpCallback(AddWifiDeviceFourApActivity host) {
        this.host = host;
    }

    @Override
    public void OnParserComplete(DatagramPacket data) {
        String reply = new String(data.getData(), 0, data.getLength());
        Log.e("strReceive", reply + "");
        try {
            JSONObject jsonObject = new JSONObject(reply);
            String code;
            code = jsonObject.optString("code");
            // optString yields an empty string when code is missing, so such replies match no
            // branch and are only logged.
            if (code.equals("1")) {

                String deviceType = jsonObject.optString("deviceType");
                host.deviceNo = jsonObject.optString("deviceNo");
                Log.e("设备信息", "deviceType=" + deviceType + "deviceNo=" + host.deviceNo);
                AddWifiDeviceFourApActivity.setDeviceInfo(host, deviceType);
                JSONObject object = new JSONObject();
                // Cleared before asking for code 2 so networks from an earlier scan are dropped
                // and the list is rebuilt from the new replies.
                host.datas.clear();
                object.put("code", 2);
                String s = object.toString();
                AddWifiDeviceFourApActivity.getUdpBulid(host).send(s);
            } else if (code.equals("2")) {
                host.hindProDialog();
                // 获取扫描到的WiFi
                WifiBean wifi = new WifiBean();
                wifi.ssid = jsonObject.optString("ssid");
                wifi.rssi = jsonObject.optString("rssi");
                wifi.bssid = jsonObject.optString("bssid");
                host.datas.add(wifi);
                if (host.datas.size() > 0) {

                    host.inTime = System.currentTimeMillis();
                    host.hindProDialog();
                    host.isGet = true;
                }
                // Posted once per network, so the handler sees message 1 after every code 2 reply.
                Message msg = new Message();
                msg.what = 1;
                host.handler.sendMessage(msg);


            } else if (code.equals("3")) {
            }
        } catch (JSONException e) {
            host.hindProDialog();
            e.printStackTrace();
        }
        Log.e("ste22/", reply);
    }
}
