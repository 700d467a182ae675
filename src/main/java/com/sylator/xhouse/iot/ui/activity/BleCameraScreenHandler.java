/*
 * Reacts to messages for the BLE camera screen activity by what code, each expecting a String in
 * obj. The connection-failure codes 7, 16 and 17 share one sequence: cancel the connect timer,
 * dismiss the connect dialog when present, reset the connect state, toast a code-specific reason
 * and reopen the connect dialog. Code 10000123 ends the login session, 222 reports a control
 * success and 1 shows server text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class BleCameraScreenHandler extends Handler {

    final BleCamreaScreenDistryActivity hostActivity;

    public BleCameraScreenHandler(BleCamreaScreenDistryActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public void handleMessage(Message msg){
        switch(msg.what){
            case 7:
                //连接失败
                hostActivity.cancelConnectTimer();
                // getConnectDialog is called once to test for null and again to dismiss, so
                // dismiss runs only when a dialog is held.
                if(BleCamreaScreenDistryActivity.getConnectDialog(hostActivity)!=null)
                    BleCamreaScreenDistryActivity.getConnectDialog(hostActivity).dismiss();
                hostActivity.stateConnect();
                String upData=(String)msg.obj;
                hostActivity.showToastShort(hostActivity.getString(R.string.rf_remote_txt_control_msg_f));
                hostActivity.showConnectDialog();
                // Only code 7 calls onConnectFailed; codes 16 and 17 stop after reopening the
                // connect dialog.
                hostActivity.onConnectFailed();
                break;
            case 222:
                String data = (String) msg.obj;
                try {
                    // The JSON object is built only to check the reply; a body that fails to parse
                    // sends the exception text to mHandler as what=3 instead of the success toast.
                    JSONObject json = new JSONObject(data);
                    hostActivity.showToastShort(hostActivity.getString(R.string.rf_remote_txt_control_msg_s));
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(hostActivity.mHandler, e.getMessage(), 3);
                }
                break;
            case 17:
                hostActivity.cancelConnectTimer();
                if(BleCamreaScreenDistryActivity.getConnectDialog(hostActivity)!=null)
                    BleCamreaScreenDistryActivity.getConnectDialog(hostActivity).dismiss();
                hostActivity.stateConnect();
                hostActivity.showToastShort(hostActivity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                hostActivity.showConnectDialog();
                break;
            case 16:
                //连接失败
                hostActivity.cancelConnectTimer();
                if(BleCamreaScreenDistryActivity.getConnectDialog(hostActivity)!=null)
                    BleCamreaScreenDistryActivity.getConnectDialog(hostActivity).dismiss();
                hostActivity.stateConnect();
                hostActivity.showToastShort(hostActivity.getString(R.string.ble_connect_failed));
                hostActivity.showConnectDialog();
                break;
            case 10000123:
                hostActivity.cancelConnectTimer();
                if(BleCamreaScreenDistryActivity.getConnectDialog(hostActivity)!=null)
                    BleCamreaScreenDistryActivity.getConnectDialog(hostActivity).dismiss();
                Log.e("蓝牙连接","连接已断开527");
                // setConnect(false) marks the link as down before the session data is cleared.
                BleCamreaScreenDistryActivity.setConnect(hostActivity, false);
                String blue_error1=(String)msg.obj;
                // Here obj itself is the toast text rather than a string resource.
                Toast.makeText(hostActivity, blue_error1, Toast.LENGTH_SHORT).show();
                // Token and userId are overwritten with empty strings and committed before
                // CommonUtils.logout runs.
                hostActivity.getPut().putString("token","");
                hostActivity.getPut().putString("userId","");
                hostActivity.getPut().commit();
                CommonUtils.logout(hostActivity);
                break;
            // Codes 10, 19, 20 and 23 all show the same delete-failed text whatever obj holds.
            case 10:
            case 23:
            case 19:
            case 20:
                String sends=(String)msg.obj;
                hostActivity.showToastShort(hostActivity.getString(R.string.device_set_txt_delete_f));
                break;
            case 1:
                String data1=(String)msg.obj;
                hostActivity.showToastShort(data1);
                // The activity closes only when the text equals the user-unlinked-device message;
                // a null or other text is just toasted.
                if(data1!=null && data1.equals(hostActivity.getString(R.string.return_txt_user_unlink_the_device))){
                    hostActivity.finish();
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
