/*
 * Dispatches BLEService messages by what code on the looper this handler was created on. Codes 1,
 * 2 and 5 work as in Service1Handler. A connect report (3) is stored on the service and published
 * 500 ms later through DeviceNotifyTask. Incoming data (4) is either published or, for a frame
 * starting with "0b", answered with a signed reply written back to the device.
 */
package com.sylator.xhouse.iot.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import firmware.update.HexUtils;
import R1.PushUtils;
import org.greenrobot.eventbus.EventBus;
import util.HmacSigner;

public final class ServiceHandler extends Handler {
    /**
     * Service whose bleCtrl, name, address and isSend0b this handler reads and updates.
     */
    final BLEService service;

    public ServiceHandler(BLEService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.service.bleCtrl.stopScan();
                break;
            case 2: {
                Intent intent = new Intent();
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                if (device.getName() != null && (device.getName().startsWith("XHOUSE_") || device.getName().startsWith("XH-") || device.getName().startsWith("XH_") || device.getName().startsWith("@QY"))) {
                    intent.setAction("action.update.device.list");
                    intent.putExtra("name", device.getName());
                    intent.putExtra("address", device.getAddress());
                    intent.putExtra("rssi", msg.arg1);
                    Bundle bundle = msg.getData();
                    String messageStr = bundle.getString("messageStr");
                    String scanType = bundle.getString("scanType");
                    intent.putExtra("messageStr", messageStr);
                    if (TextUtils.equals(scanType, "4")) {
                        this.service.sendBroadcast(intent);
                    } else {
                        EventBus.getDefault().post(new BleMessage(device.getName(), device.getAddress(), msg.arg1, messageStr));
                    }
                }
                break;
            }
            case 3:
                Bundle deviceBundle = (Bundle) msg.obj;
                String address = deviceBundle.getString("address");
                String name = deviceBundle.getString("name");
                // Saved before scheduling so that DeviceNotifyTask reads them when it runs; a
                // second connect report within 500 ms overwrites them first.
                this.service.name = name;
                this.service.address = address;
                new Handler().postDelayed(new DeviceNotifyTask(this), 500);
                break;
            case 4: {
                String mes = (String) msg.obj;
                Log.e("接收数据", "mes==" + mes);
                // The reply path needs at least two characters, a "0b" start in any case and
                // isSend0b false; everything else, including a 0b frame while the flag is set, is
                // published with 6 as the second argument.
                if (mes.length() < 2 || (!mes.toLowerCase().startsWith("0b")) || this.service.isSend0b) {
                    com.huawei.hms.common.util.Logger.e("接收数据", "mes==。。。" + mes);
                    EventBus.getDefault().post(new BleMessage(mes, 6));
                } else {
                    try {
                        // The reply is "0B" followed by the HMAC-MD5 hex of the rest of the frame,
                        // trimmed; formatHex output is split on spaces and the first parsed byte
                        // of each token becomes one output byte.
                        String temp = "0B".concat(HmacSigner.hmacMd5Hex(mes.substring(2).trim()));
                        temp = HexUtils.formatHex(temp);
                        Log.e("接收数据回复", "mes==daozhe" + temp);
                        final String[] strX = temp.split(" ");
                        final byte[] dataBuff = new byte[strX.length];
                        for (int i = 0; i < strX.length; i++) {
                            dataBuff[i] = PushUtils.hexToBytes(strX[i])[0];
                        }
                        // WriteBytesTask sends the reply 200 ms later. isSend0b is set now, so
                        // later 0b frames are published instead of answered until the flag is
                        // cleared; ResetSend0bTask is scheduled 500 ms out.
                        new Handler().postDelayed(new WriteBytesTask(this, dataBuff, mes), 200L);

                        service.isSend0b = true;
                        new Handler().postDelayed(new ResetSend0bTask(this), 500);
                    } catch (Exception e) {
                        // Any failure while signing or parsing is rethrown unchecked out of
                        // handleMessage.
                        throw new RuntimeException(e);
                    }

                }
            }
                break;
            case 5:
                EventBus.getDefault().post(new BleMessage(3));
                break;
        }

    }
}
