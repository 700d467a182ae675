/*
 * Handler for the BLE test-detail screen that reacts to request results and connection events by
 * what code. Most branches only toast. Connection failures (7, 16, 17) stop the connect timer,
 * dismiss the connect dialog, clear the first-connected state and disconnect BLE, and code 7 then
 * opens the connecting dialog again. Code 10000123 drops the session and logs out. Codes not
 * listed fall to the empty default, and every message finishes with super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class TestDetailHandler extends Handler {
    final BleTestDetailActivity owner;

    public TestDetailHandler(BleTestDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        String msgs;

        switch (msg.what) {
            case 1:
                // Besides toasting, the screen closes when the text equals the "user unlinked the
                // device" string, so only that exact message ends the activity.
                msgs = (String) msg.obj;

                owner.showToastShort(msgs);
                if (msgs != null && msgs.equals(this.owner.getString(R.string.return_txt_user_unlink_the_device))) {
                    this.owner.finish();
                }

                break;
            case 3:
            case 11:
                msgs = (String) msg.obj;
                owner.showToastShort(msgs);

                break;
            case 7:
                // Failure of a control command: after tearing down the link it shows the
                // connecting dialog again, unlike codes 16 and 17.
                BleTestDetailActivity activity = this.owner;
                activity.cancelConnectTimer();
                if (BleTestDetailActivity.getConnectDialog(this.owner) != null) {
                    BleTestDetailActivity.getConnectDialog(this.owner).dismiss();
                }

                BleTestDetailActivity.clearFirstConnected(this.owner);
                msgs = (String) msg.obj;
                owner.showToastShort(activity.getString(R.string.rf_remote_txt_control_msg_f));
                this.owner.disconnectBle();

                BleTestDetailActivity.showConnectingDialog(this.owner);
                break;

            case 16:
                // Connect failure: same teardown as code 17, but with a different toast.
                this.owner.cancelConnectTimer();
                if (BleTestDetailActivity.getConnectDialog(this.owner) != null) {
                    BleTestDetailActivity.getConnectDialog(this.owner).dismiss();
                }

                BleTestDetailActivity.clearFirstConnected(this.owner);
                this.owner.showToastShort(this.owner.getString(R.string.ble_connect_failed));
                this.owner.disconnectBle();
                break;
            case 17:
                this.owner.cancelConnectTimer();
                if (BleTestDetailActivity.getConnectDialog(this.owner) != null) {
                    BleTestDetailActivity.getConnectDialog(this.owner).dismiss();
                }

                BleTestDetailActivity.clearFirstConnected(this.owner);
                this.owner.showToastShort(this.owner.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                this.owner.disconnectBle();
                break;
            case 222:

                msgs = (String) msg.obj;

                try {
                    // The parsed object is thrown away. Only whether obj parses as JSON decides
                    // between the success toast and reposting the error text as what 3, which this
                    // handler then toasts.
                    new JSONObject(msgs);

                    this.owner.showToastShort(this.owner.getString(R.string.rf_remote_txt_control_msg_s));

                } catch (Exception e) {

                    CommonUtils.sendHandlerMessage(BleTestDetailActivity.getHandler(this.owner), e.getMessage(), 3);
                }
                break;
            case 10:
            case 19:
            case 20:
            // All four codes show the same delete-failed toast and ignore obj's text.
            case 23:

                msgs = (String) msg.obj;
                this.owner.showToastShort(this.owner.getString(R.string.device_set_txt_delete_f));
                break;
            case 10000123:
                this.owner.cancelConnectTimer();
                if (BleTestDetailActivity.getConnectDialog(this.owner) != null) {
                    BleTestDetailActivity.getConnectDialog(this.owner).dismiss();
                }

                Log.e("蓝牙连接", "连接已断开527");
                // The session code also marks the screen as disconnected before clearing the
                // stored token and userId and logging out.
                BleTestDetailActivity.setIsConnect(this.owner, false);

                msgs = (String) msg.obj;
                Toast.makeText(this.owner, msgs, Toast.LENGTH_SHORT).show();
                BleTestDetailActivity.getEditor(this.owner).putString("token", "");
                BleTestDetailActivity.getEditor(this.owner).putString("userId", "");
                BleTestDetailActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);

                break;
            default:

        }
        super.handleMessage(msg);
    }
}
