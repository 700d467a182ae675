/*
 * Handles messages posted to the BLE camera detail screen and chooses the action by message.what.
 * Code 0 parses device details and updates the title and alias. Code 1 shows a server message and
 * closes the screen when it is the unlinked-device text. Codes 7, 16 and 17 end a connection
 * attempt, and 7 also reconnects. Code 222 confirms a control command, and 10000123 clears the
 * stored session and logs out. Every code that returns normally also reaches super.handleMessage.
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

public final class BleCameraDetailHandler extends Handler
{
    public BleCameraDetailHandler(BleCameraDetailActivity blecameradetailactivity)
    {
        // With no Looper given, the handler binds to the Looper of the thread that constructs it,
        // so messages are handled on that thread.
        super();
        outer = blecameradetailactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        int i = message.what;
        switch (i)
        {
        case 0:
            String s = (String)message.obj;
            try
            {
                // The value under result is read as text and passed to Gson to build a
                // BluetoothControlVo. A reply with no result key throws and lands in the catch.
                String s2 = (new JSONObject(s)).getString("result");
                BleCameraDetailActivity.setBluetoothControl(outer, (BluetoothControlVo)BleCameraDetailActivity.getGson(outer).fromJson(s2, BluetoothControlVo.class));
                if (BleCameraDetailActivity.getBluetoothControl(outer) != null)
                {
                    outer.setBarTitle(BleCameraDetailActivity.getBluetoothControl(outer).getDeviceAlias());
                    outer.alias = BleCameraDetailActivity.getBluetoothControl(outer).getDeviceAlias();
                    if (BleCameraDetailActivity.getBluetoothControl(outer).getProperties() != null)
                    {
                        BleCameraDetailActivity.getBluetoothControl(outer).getProperties().size();
                    }
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                // Returning here skips super.handleMessage for a message that failed to parse.
                return;
            }
            break;

        case 1:
            String s1 = (String)message.obj;
            outer.showToastShort(s1);
            // Null or any other text only shows the toast. The screen closes only for the exact
            // unlinked-device string.
            if (s1 != null && s1.equals(outer.getString(R.string.return_txt_user_unlink_the_device)))
            {
                outer.finish();
            }
            break;

        // Codes 7, 16 and 17 share the same teardown order: the timer is cancelled, the dialog
        // dismissed, the first-connected flag cleared, a toast shown and BLE disconnected. Only
        // code 7 then calls connectBle again.
        case 7:
            outer.cancelConnectTimer();
            if (BleCameraDetailActivity.getConnectDialog(outer) != null)
                BleCameraDetailActivity.getConnectDialog(outer).dismiss();
            BleCameraDetailActivity.clearFirstConnected(outer);
            String s5 = (String)message.obj;
            outer.showToastShort(outer.getString(R.string.rf_remote_txt_control_msg_f));
            outer.disconnectBle();
            outer.connectBle();
            break;

        // These four codes all show the same fixed delete-failure toast.
        case 10:
        case 19:
        case 20:
        case 23:
            String s3 = (String)message.obj;
            outer.showToastShort(outer.getString(R.string.device_set_txt_delete_f));
            break;

        case 16:
            outer.cancelConnectTimer();
            if (BleCameraDetailActivity.getConnectDialog(outer) != null)
                BleCameraDetailActivity.getConnectDialog(outer).dismiss();
            BleCameraDetailActivity.clearFirstConnected(outer);
            outer.showToastShort(outer.getString(R.string.ble_connect_failed));
            outer.disconnectBle();
            break;

        case 17:
            outer.cancelConnectTimer();
            if (BleCameraDetailActivity.getConnectDialog(outer) != null)
                BleCameraDetailActivity.getConnectDialog(outer).dismiss();
            BleCameraDetailActivity.clearFirstConnected(outer);
            outer.showToastShort(outer.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
            outer.disconnectBle();
            break;

        case 222:
            String s6 = (String)message.obj;
            try
            {
                // Parsing only checks that the reply is valid JSON. Malformed text goes to the log
                // instead of producing a success toast.
                new JSONObject(s6);
                outer.showToastShort(outer.getString(R.string.rf_remote_txt_control_msg_s));
            }
            catch (Exception exception1)
            {
                CommonUtils.printLog(BleCameraDetailActivity.getLogTag(outer), exception1.getMessage(), 3);
            }
            break;

        case 10000123:
            outer.cancelConnectTimer();
            if (BleCameraDetailActivity.getConnectDialog(outer) != null)
                BleCameraDetailActivity.getConnectDialog(outer).dismiss();
            Log.e("蓝牙连接", "连接已断开527");
            BleCameraDetailActivity.setConnect(outer, false);
            String s8 = (String)message.obj;
            Toast.makeText(outer, s8, Toast.LENGTH_SHORT).show();
            // token and userId are overwritten with empty strings and committed synchronously
            // before logout.
            BleCameraDetailActivity.getEditor(outer).putString("token", "");
            BleCameraDetailActivity.getEditor(outer).putString("userId", "");
            BleCameraDetailActivity.getEditor(outer).commit();
            CommonUtils.logout(outer);
            break;
        }
        super.handleMessage(message);
    }

    final BleCameraDetailActivity outer;
}
