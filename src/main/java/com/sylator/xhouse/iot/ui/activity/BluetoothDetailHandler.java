/*
 * Handles messages for Ble4DetailTestActivity by code, reading and writing the activity's public
 * fields and views directly. Network replies arrive as JSON strings whose "result" field is parsed
 * with the activity's Gson into device details, the operation log or camera info. Device replies
 * arrive as plain strings and are sorted by prefix. Some failures pass their error text to the
 * activity's mHandler with code 3 or 7, which are codes this class also handles, so they end in a
 * toast or a reconnect-and-refresh branch. One code clears the stored token and user id and logs
 * out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import org.json.JSONObject;

public final class BluetoothDetailHandler extends Handler{

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * creates it, so it must be built on a thread allowed to touch the activity's views.
     */
    final Ble4DetailTestActivity hostActivity;

    public BluetoothDetailHandler(Ble4DetailTestActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public void handleMessage(Message msg){
        switch(msg.what){
            case 1:
            case 11:
                hostActivity.showToastShort((String) msg.obj);
                // The activity closes only when the message text equals the unlink string; any
                // other text is just shown.
                if(msg.obj!=null && msg.obj.equals(hostActivity.getString(R.string.return_txt_user_unlink_the_device))){
                    hostActivity.finish();
                }
                break;
            case 3:
                hostActivity.showToastShort((String)msg.obj);
                break;
            case 19: {
                String data = (String) msg.obj;
                hostActivity.showToastShort(hostActivity.getString(R.string.device_set_txt_delete_f));
                break;
            }
            case 8: {
                String data = (String) msg.obj;
                hostActivity.showToastShort(hostActivity.getString(R.string.device_set_txt_delete_s));
                // Clears every stacked activity except the main one before closing this one, so
                // the deleted device's screens do not remain.
                ActivityStackManager.getInstance().finishAllExceptMain();
                hostActivity.finish();
                break;
            }
            case 0: {
                String data = (String) msg.obj;
                try {
                    JSONObject json = new JSONObject(data);
                    String jsonStr = json.getString("result");
                    hostActivity.bluetoothControl = hostActivity.mGson.fromJson(jsonStr, BluetoothControlVo.class);
                    if(hostActivity.bluetoothControl!=null){
                        hostActivity.tvName.setText(hostActivity.bluetoothControl.getDeviceAlias());
                        // For these six device types, the first seven characters of the device
                        // name are dropped. A name shorter than seven characters throws, and the
                        // catch below swallows it.
                        if(hostActivity.deviceType.equals("BLUETOOTH_RD")||hostActivity.deviceType.equals("BLUETOOTH_BleTKM")|| hostActivity.deviceType.equals("BLUETOOTH_CONTROL")||"BLUETOOTH_EGB18".equals(hostActivity.deviceType)||"BLUETOOTH_EGA14".equals(hostActivity.deviceType)||"BLUETOOTH_EGA17".equals(hostActivity.deviceType)){
                            hostActivity.tvNo.setText(hostActivity.bluetoothControl.getDeviceName().substring(7));
                        }else{
                            hostActivity.tvNo.setText(hostActivity.bluetoothControl.getDeviceName());
                        }
                        hostActivity.queryNetStatus();
                        hostActivity.setBarTitle(hostActivity.bluetoothControl.getDeviceAlias());
                        if(hostActivity.bluetoothControl.getProperties()!=null){
                            // Button labels are set only when there are at least three properties.
                            // Keys "1", "2" and "3" map to the three buttons, other keys are
                            // ignored, and a repeated key lets the later entry win.
                            if(hostActivity.bluetoothControl.getProperties().size()>=3){
                                for(int i=0;i<hostActivity.bluetoothControl.getProperties().size();i++){
                                    if(TextUtils.equals(hostActivity.bluetoothControl.getProperties().get(i).key,"1")){
                                        hostActivity.tvBtn1.setText(hostActivity.bluetoothControl.getProperties().get(i).getName());
                                        // bleId takes characters 2 through 13, so a 16-character
                                        // value yields a 12-character id. Values of 14 characters
                                        // or fewer leave bleId unchanged.
                                        if(hostActivity.bluetoothControl.getProperties().get(i).getValue()!=null&&hostActivity.bluetoothControl.getProperties().get(i).getValue().length()>14){
                                            hostActivity.bleId=hostActivity.bluetoothControl.getProperties().get(i).getValue().substring(2, 14);
                                        }
                                    }
                                    if(TextUtils.equals(hostActivity.bluetoothControl.getProperties().get(i).key,"2")){
                                        hostActivity.tvBtn2.setText(hostActivity.bluetoothControl.getProperties().get(i).getName());
                                    }
                                    if(TextUtils.equals(hostActivity.bluetoothControl.getProperties().get(i).key,"3")){
                                        hostActivity.tvBtn3.setText(hostActivity.bluetoothControl.getProperties().get(i).getName());
                                    }
                                }
                            }
                        }
                        // Camera info is requested only after the device details have parsed to a
                        // non-null object.
                        hostActivity.queryCameraInfo();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Returning here skips the super.handleMessage call at the end.
                    return;
                }
                break;
            }
            case 7: {
                // This branch is also reached when case 6 fails to parse a device reply. It drops
                // the pending connection, then reloads the device details.
                hostActivity.cancelConnectTimer();
                if(hostActivity.connectDialog!=null){
                    hostActivity.connectDialog.dismiss();
                }
                hostActivity.stateConnect();
                String data = (String) msg.obj;
                hostActivity.showToastShort(hostActivity.getString(R.string.rf_remote_txt_control_msg_f));
                hostActivity.reqBluetoothDetail();
                break;
            }
            case 10:
                try {
                    String data = (String) msg.obj;
                    JSONObject json = new JSONObject(data);
                    String jsonStr = json.getString("result");
                    hostActivity.operateList = hostActivity.mGson.fromJson(jsonStr, new RfRcOperateListType2(this).getType());
                    // The adapter and layout manager are created on the first log reply only;
                    // later replies just swap the list in.
                    if (hostActivity.adapter == null) {
                        hostActivity.adapter = new RfRcLogAdapter(hostActivity, hostActivity.operateList);
                        hostActivity.recycleOptLog.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
                        hostActivity.recycleOptLog.setAdapter(hostActivity.adapter);
                    } else {
                        hostActivity.adapter.setDatas(hostActivity.operateList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                try {
                    String data = (String)msg.obj;
                    JSONObject json=new JSONObject(data);
                    String jsonStr=json.getString("result");
                    hostActivity.cameraInfo = hostActivity.mGson.fromJson(jsonStr, CameraInfoVo.class);
                    Log.e("camerainfo", jsonStr);
                    // The camera button is shown only when the result text is non-empty and not
                    // the literal "null", so a device without a camera keeps it hidden.
                    if(jsonStr!=null && !"".equals(jsonStr) && !"null".equals(jsonStr)){
                        String userId=hostActivity.getSp().getString("gwellUserId","");
                        if(userId!=null&&!"".equals(userId)){
                            if(!"null".equals(userId)){
                            }
                        }
                        hostActivity.cameraInfo = hostActivity.mGson.fromJson(jsonStr, CameraInfoVo.class);
                        hostActivity.imgBtnCamera.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "),hostActivity.TAG);
                    return;
                }
                break;
            case 6: {
                // reply from the device
                String data = (String) msg.obj;
                if (data != null) {
                    try {
                        if (!"".equals(data)) {
                            // Each prefix is matched in lower or upper case only, so mixed-case
                            // prefixes such as "Ff" fall through to the length check.
                            if (data.startsWith("0f") || data.startsWith("0F")) {
                                hostActivity.showToastShort(hostActivity.getString(R.string.bluetooth_txt_device_init_need_add));
                                hostActivity.cancelConnectTimer();
                                if (hostActivity.connectDialog != null) {
                                    hostActivity.connectDialog.dismiss();
                                }
                            } else if (data.startsWith("AA") || data.startsWith("aa")) {
                                // no action for this reply
                            } else if (data.startsWith("FF") || data.startsWith("ff")) {
                                if (NetworkUtil.getNetworkType(hostActivity) != -1) {
                                    // Passes 8 and 19, the codes this handler turns into the
                                    // delete-success and delete-failure toasts. Without a network,
                                    // nothing is sent and no toast appears.
                                    ApiRequests.deleteBluetoothDevice(8, 19, hostActivity, hostActivity.mHandler,
                                            hostActivity.userId, hostActivity.bluetoothControl.getId(), hostActivity.token, hostActivity.TAG);
                                }
                            } else if (data.length() > 12) {
                                // Characters 10 and 11 are read as a decimal button number. For
                                // example, "01020304050207" gives "02", which is button 2. A reply
                                // needs at least 13 characters to reach here. Non-digit characters
                                // such as "0a" throw NumberFormatException and go to the catch
                                // below.
                                int button = Integer.parseInt(data.substring(10, 12));
                                String log = Ble4DetailTestActivity.getButtonText(hostActivity, button);
                                if (NetworkUtil.getNetworkType(hostActivity) != -1) {
                                    ApiRequests.uploadBluetoothControlLog(hostActivity, hostActivity.mHandler, hostActivity.userId,
                                            hostActivity.bluetoothDeviceId, hostActivity.token, log, hostActivity.TAG);
                                } else {
                                    hostActivity.showToastShort(hostActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The exception text is sent back with code 7, so a bad reply resets the
                        // connection UI and refetches the details.
                        CommonUtils.sendHandlerMessage(hostActivity.mHandler, e.getMessage(), 7);
                        return;
                    }
                }
                break;
            }
            case 222: {
                String data = (String) msg.obj;
                try {
                    // Success only requires that the reply parse as JSON; its content is not
                    // inspected. A parse failure goes out with code 3 and is shown as a toast.
                    new JSONObject(data);
                    hostActivity.showToastShort(hostActivity.getString(R.string.rf_remote_txt_control_msg_s));
                    hostActivity.onControlSuccess();
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(hostActivity.mHandler, e.getMessage(), 3);
                }
                break;
            }
            case 10000123: {
                hostActivity.cancelConnectTimer();
                if(hostActivity.connectDialog!=null){
                    hostActivity.connectDialog.dismiss();
                }
                hostActivity.onDisconnected();
                String data = (String) msg.obj;
                Toast.makeText(hostActivity, data, Toast.LENGTH_SHORT).show();
                // The stored token and user id are blanked and committed before logout, so a
                // restart does not reuse the ended session.
                hostActivity.getPut().putString("token","");
                hostActivity.getPut().putString("userId","");
                hostActivity.getPut().commit();
                CommonUtils.logout(hostActivity);
                break;
            }
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
