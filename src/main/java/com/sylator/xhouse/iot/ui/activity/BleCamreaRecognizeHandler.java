/*
 * Turns messages from the camera-recognize screen's background work into UI actions, dispatching
 * on message.what. These actions include parsing the device record, showing toasts, tearing down a
 * failed Bluetooth connection and logging the user out. Every case reads its text or JSON from
 * message.obj as a String. It reads and writes the activity's state through its static accessors.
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

public final class BleCamreaRecognizeHandler extends Handler {
    final BleCamreaRecognizeActivity activity;

    public BleCamreaRecognizeHandler(BleCamreaRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        switch (i) {
            case 0:
                String json = (String) message.obj;
                try {
                    // The "result" field is the JSON for the control record; a missing field or
                    // bad JSON throws and lands in the catch below.
                    BleCamreaRecognizeActivity.setBluetoothControl(this.activity, (BluetoothControlVo) BleCamreaRecognizeActivity.getGson(this.activity).fromJson(new JSONObject(json).getString("result"), BluetoothControlVo.class));
                    // Gson yields null when the result is a JSON null, so the title is only set
                    // when a record was actually parsed.
                    if (BleCamreaRecognizeActivity.getBluetoothControl(this.activity) != null) {
                        this.activity.setBarTitle(BleCamreaRecognizeActivity.getBluetoothControl(this.activity).getDeviceAlias());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Returning here skips super.handleMessage for a failed parse, unlike every
                    // other path.
                    return;
                }
                break;
            case 1:
                String text = (String) message.obj;
                this.activity.showToastShort(text);
                // A toast equal to the "user unlinked the device" string also closes the screen,
                // since the device is no longer usable from it.
                if (text != null && text.equals(this.activity.getString(R.string.return_txt_user_unlink_the_device))) {
                    this.activity.finish();
                }
                break;
            case 7:
                // Codes 7, 16 and 17 share the same teardown: stop the timer, dismiss the dialog,
                // clear the first-connected flag and reset the connection. They differ only in the
                // toast, and in 7 reopening the connect dialog afterwards.
                this.activity.cancelConnectTimer();
                if (BleCamreaRecognizeActivity.getConnectDialog(this.activity) != null) {
                    BleCamreaRecognizeActivity.getConnectDialog(this.activity).dismiss();
                }
                BleCamreaRecognizeActivity.clearFirstConnected(this.activity);
                String str = (String) message.obj;
                this.activity.showToastShort(this.activity.getString(R.string.rf_remote_txt_control_msg_f));
                BleCamreaRecognizeActivity.resetConnection(this.activity);
                this.activity.showConnectDialog();
                break;
            case 10:
            // All four codes show the same delete-failed toast and ignore the message text.
            case 19:
            case 20:
            case 23:
                String str4 = (String) message.obj;
                this.activity.showToastShort(this.activity.getString(R.string.device_set_txt_delete_f));
                break;
            case 16:
                this.activity.cancelConnectTimer();
                if (BleCamreaRecognizeActivity.getConnectDialog(this.activity) != null) {
                    BleCamreaRecognizeActivity.getConnectDialog(this.activity).dismiss();
                }
                BleCamreaRecognizeActivity.clearFirstConnected(this.activity);
                this.activity.showToastShort(this.activity.getString(R.string.ble_connect_failed));
                BleCamreaRecognizeActivity.resetConnection(this.activity);
                break;
            case 17:
                this.activity.cancelConnectTimer();
                if (BleCamreaRecognizeActivity.getConnectDialog(this.activity) != null) {
                    BleCamreaRecognizeActivity.getConnectDialog(this.activity).dismiss();
                }
                BleCamreaRecognizeActivity.clearFirstConnected(this.activity);
                this.activity.showToastShort(this.activity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                BleCamreaRecognizeActivity.resetConnection(this.activity);
                break;
            case 222:
                String reply = (String) message.obj;
                try {
                    // The reply is only checked to be valid JSON; its content is not read before
                    // the success toast.
                    new JSONObject(reply);
                    this.activity.showToastShort(this.activity.getString(R.string.rf_remote_txt_control_msg_s));
                } catch (Exception e) {
                    // Parse errors are forwarded as code 3 with the exception text; this switch
                    // has no case 3, so such a message reaches only super.handleMessage.
                    CommonUtils.sendHandlerMessage(BleCamreaRecognizeActivity.getHandler(this.activity), e.getMessage(), 3);
                }
                break;
            case 10000123:
                this.activity.cancelConnectTimer();
                if (BleCamreaRecognizeActivity.getConnectDialog(this.activity) != null) {
                    BleCamreaRecognizeActivity.getConnectDialog(this.activity).dismiss();
                }
                Log.e("蓝牙连接", "连接已断开527");
                // Code 10000123 drops the connection state and ends the session, showing the
                // message text as the reason.
                BleCamreaRecognizeActivity.setConnected(this.activity, false);
                Toast.makeText(this.activity, (String) message.obj, Toast.LENGTH_SHORT).show();
                BleCamreaRecognizeActivity.getEditor(this.activity).putString("token", "");
                BleCamreaRecognizeActivity.getEditor(this.activity).putString("userId", "");
                // The empty token and userId must be committed before logout, so stored
                // credentials are already cleared when logout runs.
                BleCamreaRecognizeActivity.getEditor(this.activity).commit();
                CommonUtils.logout(this.activity);
                break;
        }
        super.handleMessage(message);
    }
}
