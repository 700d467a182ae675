/*
 * Main-thread handler for the key-number activity. It switches on msg.what and reads text from
 * msg.obj. Code 6 carries a device reply: 0F shows the need-add toast and stops the connection
 * wait, 01 sends the activity's properties to the server, and AA or FF is ignored. Code 0 copies
 * those properties onto the current Wi-Fi device and finishes the activity. Code 7 tears down the
 * connection with a fixed failure toast, and codes 3 and 31 show the payload as a toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.List;

import app.constants.AppConstants;

public final class BleKeyNumHandler extends Handler {
    final BleKeyNumActivity activity;
    public BleKeyNumHandler(BleKeyNumActivity activity1) {
        activity = activity1;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 31:{
                String message1=(String)msg.obj;
                activity.showToastShort(message1);
                break;
            }
            // Failure path: stop the connect timer, dismiss the dialog if it exists, clear the
            // first-connected state and close the controller. The toast shows a fixed failure
            // string, not the payload.
            case 7:{
                activity.cancelConnectTimer();
                if(BleKeyNumActivity.getConnectDialog(activity)!=null){
                    BleKeyNumActivity.getConnectDialog(activity).dismiss();
                }
                BleKeyNumActivity.clearFirstConnected(activity);
                String message1=(String)msg.obj;
                activity.showToastShort(activity.getString(R.string.nbdevice_set_psw_txt_set_fail));
                BleKeyNumActivity.closeController(activity);
                break;
            }
            // The copy happens only when both the shared device and the local properties are
            // non-null. Otherwise it is skipped and the screen still finishes.
            case 0:{
                if (AppConstants.currWifiDevice != null && activity.properties!=null) {
                    AppConstants.currWifiDevice.aliDeviceVo.setProperties(activity.properties);
                }
                String message1=(String)msg.obj;
                activity.showToastShort(activity.getString(R.string.rf_device_set_txt_alert_s));
                activity.finish();
                break;
            }
            case 3:{
                String message1=(String)msg.obj;
                if(message1!=null){
                    activity.showToastShort(message1);
                }
                break;
            }
            // isSend is set before any parsing, so it becomes true even for null, empty or ignored
            // replies.
            case 6:{
                String message1=(String)msg.obj;
                try{
                    activity.isSend=true;
                    activity.bleId.replace(" ","");
                    if(message1!=null && !"".equals(message1)) {
                        // A 0F reply does not stop processing. The prefix chain below still runs,
                        // but 0F matches none of its branches.
                        if (message1.startsWith("0F") || message1.startsWith("0f")) {
                            activity.showToastShort(activity.getString(R.string.bluetooth_txt_device_init_need_add));
                            activity.cancelConnectTimer();
                            if(BleKeyNumActivity.getConnectDialog(activity)!=null){
                                BleKeyNumActivity.getConnectDialog(activity).dismiss();
                            }
                        }
                        if (message1.startsWith("AA") || message1.startsWith("aa") || message1.startsWith("FF") || message1.startsWith("ff")) {

                        }else if (message1.startsWith("01")) {
                            String token = BleKeyNumActivity.getToken(activity);
                            Long  userId = BleKeyNumActivity.getUserId(activity);
                            Long  aliDeviceId = BleKeyNumActivity.getWifiDevice(activity).getAliDeviceVo().getId();
                            List<PropertyVo> properties = activity.properties;
                            ApiRequests.modifyWifiAndGsmDeviceProperties(activity,BleKeyNumActivity.getHandler(activity),userId,aliDeviceId,token,activity.TAG,properties);
                        }
                    }
                }catch (Exception e1){
                    // Any exception, for example a null from getWifiDevice, is re-sent as code 7
                    // and runs the failure path on a later pass. The return skips
                    // super.handleMessage.
                    CommonUtils.sendHandlerMessage(BleKeyNumActivity.getHandler(activity),e1.getMessage(),7);
                    return;
                }
                break;
            }
        }
        super.handleMessage(msg);
    }
}
