/*
 * Handles messages posted to the card-log screen's handler, choosing a branch by msg.what and
 * updating the host activity. Code 0 parses a JSON reply and rebuilds the card list and its
 * adapter. Codes 1 and 19 show toasts. Codes 7, 16 and 17 tear down a pending BLE connection
 * (timer, connect dialog, first-connect flag, link), each with its own toast or none. Code 222
 * reports success or reposts a failure as code 3. Code 10000123 clears the stored token and user
 * id and logs out. All other codes are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.CardLogListAdapter;

import java.util.List;

import org.json.JSONObject;

public final class BleCardLogHandler extends Handler {
    /**
     * The activity whose fields and static accessors every branch reads and writes; it is set once
     * in the constructor.
     */
    final BleCamerCardLogActivity host;

    public BleCardLogHandler(BleCamerCardLogActivity bleCamerCardLogActivity) {
        this.host = bleCamerCardLogActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String str;
        String jSONString;
        String dataPoint;
        super.handleMessage(msg);
        switch (msg.what) {
            // msg.obj must be a JSON string with a "result" key. Bad JSON, a missing key or a
            // failed decode throws, is printed, and leaves the current list and adapter unchanged.
            case 0:
                String json = (String) msg.obj;
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    String string = jSONObject.getString("result");
                    // When CommonUtils.isEmptyOrNullText reports the result as empty, nothing on
                    // screen changes.
                    if (!CommonUtils.isEmptyOrNullText(string)) {
                        BleCamerCardLogActivity activity = this.host;
                        // The result string is decoded by the activity's Gson into a List, using
                        // the type from CardLogListTypeToken, and that list is stored on the
                        // activity.
                        BleCamerCardLogActivity.setCardNoList(activity, (List) BleCamerCardLogActivity.getGson(activity).fromJson(string, new CardLogListTypeToken(this).getType()));
                        BleCamerCardLogActivity bleCamerCardLogActivity3 = this.host;
                        // A fresh adapter is built over the newly stored list on every reply. Its
                        // item click listener and the list view binding therefore have to be set
                        // again right after.
                        bleCamerCardLogActivity3.adapter = new CardLogListAdapter(this.host, BleCamerCardLogActivity.getCardNoList(bleCamerCardLogActivity3));
                        this.host.adapter.setOnItemClickListener(new ItemClickNoOpListener(this));
                        BleCamerCardLogActivity.getRecycleUserList(this.host).setAdapter(this.host.adapter);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                dataPoint = (String) msg.obj;
                BleCamerCardLogActivity bleCamerCardLogActivity6 = this.host;
                bleCamerCardLogActivity6.showToastShort(dataPoint);
                // The toast is shown first. The screen closes only when the text equals the
                // unlinked-device string, and the null check runs before equals.
                if (dataPoint != null && dataPoint.equals(this.host.getString(R.string.return_txt_user_unlink_the_device))) {
                    this.host.finish();
                    return;
                }
                return;
            case 3:
            case 12:
            case 13:
            case 14:
            case 15:
            case 18:
            case 20:
            case 21:
            // These listed codes and any code not named in the switch fall through to default and
            // do nothing.
            default:
                return;
            // Connection failure sequence: cancel the connect timer, dismiss the dialog if
            // present, and clear the first-connect flag. Then show the control-failure toast,
            // disconnect BLE, and finally call onConnectionLost.
            case 7:
                BleCamerCardLogActivity bleCamerCardLogActivity2 = this.host;
                bleCamerCardLogActivity2.cancelConnectTimer();
                if (BleCamerCardLogActivity.getConnectDialog(this.host) != null) {
                    BleCamerCardLogActivity.getConnectDialog(this.host).dismiss();
                }
                BleCamerCardLogActivity.clearFirstConnected(this.host);
                str = (String) msg.obj;
                BleCamerCardLogActivity bleCamerCardLogActivity5 = this.host;
                bleCamerCardLogActivity5.showToastShort(bleCamerCardLogActivity5.getString(R.string.rf_remote_txt_control_msg_f));
                BleCamerCardLogActivity.disconnectBle(this.host);
                BleCamerCardLogActivity.onConnectionLost(this.host);
                return;
            case 11:
                String str3 = (String) msg.obj;
                return;
            // Same teardown as code 7, but without a toast and without calling onConnectionLost.
            case 16:
                BleCamerCardLogActivity bleCamerCardLogActivity4 = this.host;
                bleCamerCardLogActivity4.cancelConnectTimer();
                if (BleCamerCardLogActivity.getConnectDialog(this.host) != null) {
                    BleCamerCardLogActivity.getConnectDialog(this.host).dismiss();
                }
                BleCamerCardLogActivity.clearFirstConnected(this.host);
                BleCamerCardLogActivity.disconnectBle(this.host);
                return;
            // Same teardown as code 16, plus a sync-failure toast before the disconnect.
            case 17:
                BleCamerCardLogActivity bleCamerCardLogActivity8 = this.host;
                bleCamerCardLogActivity8.cancelConnectTimer();
                if (BleCamerCardLogActivity.getConnectDialog(this.host) != null) {
                    BleCamerCardLogActivity.getConnectDialog(this.host).dismiss();
                }
                BleCamerCardLogActivity.clearFirstConnected(this.host);
                BleCamerCardLogActivity bleCamerCardLogActivity7 = this.host;
                bleCamerCardLogActivity7.showToastShort(bleCamerCardLogActivity7.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                BleCamerCardLogActivity.disconnectBle(this.host);
                return;
            case 19:
                dataPoint = (String) msg.obj;
                BleCamerCardLogActivity bleCamerCardLogActivity9 = this.host;
                bleCamerCardLogActivity9.showToastShort(bleCamerCardLogActivity9.getString(R.string.device_set_txt_delete_f));
                return;
            // Any body that parses as JSON counts as success and shows the success toast. A parse
            // failure sends the exception message, with code 3, to the handler returned by
            // getHandler; code 3 falls to default in this switch.
            case 222:
                jSONString = (String) msg.obj;
                try {
                    new JSONObject(jSONString);
                    BleCamerCardLogActivity bleCamerCardLogActivity10 = this.host;
                    String string2 = bleCamerCardLogActivity10.getString(R.string.rf_remote_txt_control_msg_s);
                    bleCamerCardLogActivity10.showToastShort(string2);
                    return;
                } catch (Exception e2) {
                    String message = e2.getMessage();
                    CommonUtils.sendHandlerMessage(BleCamerCardLogActivity.getHandler(this.host), message, 3);
                    return;
                }
            // Session-end sequence: stop the connect timer, close the dialog, mark the activity
            // disconnected, and toast the message text. Then blank token and userId and commit
            // them, so the cleared values are written before CommonUtils.logout runs.
            case 10000123:
                jSONString = (String) msg.obj;
                BleCamerCardLogActivity bleCamerCardLogActivity12 = this.host;
                bleCamerCardLogActivity12.cancelConnectTimer();
                if (BleCamerCardLogActivity.getConnectDialog(this.host) != null) {
                    BleCamerCardLogActivity.getConnectDialog(this.host).dismiss();
                }
                Log.e("蓝牙连接", "连接已断开527");
                BleCamerCardLogActivity.setConnect(this.host, false);
                Toast.makeText(this.host, jSONString, Toast.LENGTH_SHORT).show();
                BleCamerCardLogActivity.getEditor(this.host).putString("token", "");
                BleCamerCardLogActivity.getEditor(this.host).putString("userId", "");
                BleCamerCardLogActivity.getEditor(this.host).commit();
                CommonUtils.logout(this.host);
                return;
        }
    }
}
