/*
 * Applies Bluetooth and server results to the recognition screen on the main thread, keyed by the
 * message code in what. Most cases read a String from obj, show a toast and call static accessors
 * on BleDiscriminateActivity to change its state. Those changes include the title, the connect
 * dialog and timer, the first-connected flag, the connection flag and the saved login fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;

import org.json.JSONObject;

/**
 * 处理蓝牙状态变化
 */
public final class BleMessageHandler extends Handler {
    final BleDiscriminateActivity discriminateActivity;

    public BleMessageHandler(BleDiscriminateActivity activity) {
        discriminateActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Codes with no case here do nothing beyond the super.handleMessage call at the end.
        switch (msg.what) {
            case 0:
                String body = (String) msg.obj;
                // A missing or malformed body, a missing result key or a Gson failure lands in the
                // catch, which returns early and so skips super.handleMessage.
                try {
                    JSONObject jsonobject = new JSONObject(body);
                    String rec = jsonobject.getString("result");
                    BleDiscriminateActivity.setBluetoothControl(discriminateActivity,
                            (BluetoothControlVo) BleDiscriminateActivity.getGson(discriminateActivity).fromJson(
                            rec, BluetoothControlVo.class));

                    // The title is updated only when Gson produced an object; otherwise the bar
                    // keeps its current title.
                    if (BleDiscriminateActivity.getBluetoothControl(discriminateActivity) != null) {
                        discriminateActivity.setBarTitle(BleDiscriminateActivity.getBluetoothControl(discriminateActivity).getDeviceAlias());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            // Cases 16, 17 and 7 share one teardown: stop the connect timer, dismiss the dialog if
            // it exists, reset the first-connected flag and disconnect. They differ in the toast
            // text, and case 7 also calls showConnecting.
            case 16://蓝牙连接失败
                discriminateActivity.cancelConnectTimer();
                if (BleDiscriminateActivity.getConnectDialog(discriminateActivity) != null) {
                    BleDiscriminateActivity.getConnectDialog(discriminateActivity).dismiss();
                }
                BleDiscriminateActivity.clearFirstConnected(discriminateActivity);
                discriminateActivity.showToastShort(discriminateActivity.getString(R.string.ble_connect_failed));
                BleDiscriminateActivity.disconnect(discriminateActivity);
                break;
            case 17:
                discriminateActivity.cancelConnectTimer();
                if (BleDiscriminateActivity.getConnectDialog(discriminateActivity) != null) {
                    BleDiscriminateActivity.getConnectDialog(discriminateActivity).dismiss();
                }
                BleDiscriminateActivity.clearFirstConnected(discriminateActivity);
                discriminateActivity.showToastShort(discriminateActivity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                BleDiscriminateActivity.disconnect(discriminateActivity);
                break;
            case 222:
                body = (String) msg.obj;
                // Only whether the body parses as JSON matters here: success shows the
                // control-success toast, and failure sends the exception text as message 3 to the
                // activity's handler.
                try {
                    JSONObject object = new JSONObject(body);
                    discriminateActivity.showToastShort(discriminateActivity.getString(R.string.rf_remote_txt_control_msg_s));
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(BleDiscriminateActivity.getHandler(discriminateActivity), e.getMessage(), 3);
                }
                break;

            // This code is handled as a forced sign-out: it marks the link as disconnected, shows
            // the message text, blanks the saved token and userId, commits them synchronously and
            // then calls CommonUtils.logout.
            case 10000123:
                discriminateActivity.cancelConnectTimer();
                if (BleDiscriminateActivity.getConnectDialog(discriminateActivity) != null)
                    BleDiscriminateActivity.getConnectDialog(discriminateActivity).dismiss();
                Log.e("蓝牙连接", "连接已断开527");
                BleDiscriminateActivity.setConnect(discriminateActivity, false);
                body = (String) msg.obj;
                Toast.makeText(discriminateActivity, body, Toast.LENGTH_SHORT).show();
                BleDiscriminateActivity.getEditor(discriminateActivity).putString("token", "");
                BleDiscriminateActivity.getEditor(discriminateActivity).putString("userId", "");
                BleDiscriminateActivity.getEditor(discriminateActivity).commit();
                CommonUtils.logout(discriminateActivity);
                break;
            case 7:
                discriminateActivity.cancelConnectTimer();
                if (BleDiscriminateActivity.getConnectDialog(discriminateActivity) != null)
                    BleDiscriminateActivity.getConnectDialog(discriminateActivity).dismiss();
                BleDiscriminateActivity.clearFirstConnected(discriminateActivity);
                body = (String) msg.obj;
                discriminateActivity.showToastShort(discriminateActivity.getString(R.string.rf_remote_txt_control_msg_f));
                BleDiscriminateActivity.disconnect(discriminateActivity);
                discriminateActivity.showConnecting();
                break;
            case 1:
                body = (String) msg.obj;
                discriminateActivity.showToastShort(body);
                // The screen closes only when the text equals the user-unlinked string; the null
                // test keeps equals from being called on null.
                if (body != null && body.equals(discriminateActivity.getString(R.string.return_txt_user_unlink_the_device))) {
                    discriminateActivity.finish();
                }
                break;
            // These four codes all show the same delete-failure toast and ignore the message body.
            case 10:
            case 19:
            case 20:
            case 23:
                body = (String) msg.obj;
                discriminateActivity.showToastShort(discriminateActivity.getString(R.string.device_set_txt_delete_f));
                break;
        }
        // This line is reached for every code except the case 0 failure path, which returns before
        // it.
        super.handleMessage(msg);
    }
}
