/*
 * Turns result messages for a Bluetooth device detail screen into UI updates and follow-up
 * requests, switching on msg.what and reading msg.obj as a String. It touches the activity's state
 * and views through its public fields and static accessors on Ble4DetailActivity. Device details
 * from case 0 set the control object, which the delete request in case 6 later reads. Several
 * branches send a new code back to the same handler when they fail: case 222 sends 3 and case 6
 * sends 7. The delete request passes 8 and 19, which are the codes this handler treats as delete
 * success and delete failure.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All handling runs on the Looper this Handler is bound to, so views can be changed here directly.
 */
public final class Ble4DetailHandler extends Handler {
    /**
     * The activity whose views, dialogs and preferences every case reads or changes; it is set
     * once in the constructor.
     */
    final Ble4DetailActivity detailActivity;

    public Ble4DetailHandler(Ble4DetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // The payload must be valid JSON. If parsing throws, only the exception text is shown,
            // through case 3, and no reconnect is scheduled.
            case 222:
                String errMsg = (String) msg.obj;
                try {
                    JSONObject tempJO = new JSONObject(errMsg);
                    detailActivity.showToastShort(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                    detailActivity.scheduleReconnect();
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(Ble4DetailActivity.getHandler(detailActivity),
                            e.getMessage(), 3);
                }
                break;

            case 7:
                // Control failed: the connect timer is cancelled and the loading dialog closed
                // before the failure is recorded and the controller is released.
                detailActivity.cancelConnectTimer();
                if (Ble4DetailActivity.getLoadingDialog(detailActivity) != null) {
                    Ble4DetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                Ble4DetailActivity.handleControlFailure(detailActivity);
                String msg7 = (String) msg.obj;
                detailActivity.showToastShort(detailActivity.getString(R.string.rf_remote_txt_control_msg_f));
                detailActivity.releaseController();
                break;

            // Device details: the "result" field of the reply is parsed into a BluetoothControlVo,
            // stored on the activity, and then used to fill the name, number, title and button
            // labels.
            case 0: {
                String json = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String result = jsonObject.getString("result");
                    // Any parse failure, or a device name shorter than 7 characters for the listed
                    // types, lands in the catch below, which returns without loading logs.
                    Ble4DetailActivity.setControlVo(detailActivity, (BluetoothControlVo) Ble4DetailActivity.getJsonParser(detailActivity).fromJson(result, BluetoothControlVo.class));
                    if (Ble4DetailActivity.getControlVo(detailActivity) != null) {
                        detailActivity.tvName.setText(Ble4DetailActivity.getControlVo(detailActivity).getDeviceAlias());
                        // For these device types the first 7 characters of the device name are
                        // dropped before display, so "ABCDEFG123456" is shown as "123456".
                        if (Ble4DetailActivity.getDeviceType(detailActivity).equals("BLUETOOTH_RD")
                                || Ble4DetailActivity.getDeviceType(detailActivity).equals("BLUETOOTH_BleTKM")
                                || Ble4DetailActivity.getDeviceType(detailActivity).equals("BLUETOOTH_CONTROL")
                                || "BLUETOOTH_EGB18".equals(Ble4DetailActivity.getDeviceType(detailActivity))
                                || "BLUETOOTH_EGA14".equals(Ble4DetailActivity.getDeviceType(detailActivity))
                                || "BLUETOOTH_EGA17".equals(Ble4DetailActivity.getDeviceType(detailActivity))) {
                            detailActivity.tvNo.setText(Ble4DetailActivity.getControlVo(detailActivity).getDeviceName().substring(7));
                        } else {
                            detailActivity.tvNo.setText(Ble4DetailActivity.getControlVo(detailActivity).getDeviceName());
                        }

                        Ble4DetailActivity.refreshDeviceViews(detailActivity);
                        detailActivity.setBarTitle(Ble4DetailActivity.getControlVo(detailActivity).getDeviceAlias());
                        // Button labels are read only when there are at least 3 properties. Keys
                        // "1", "2" and "3" map to the three buttons, and any other key is ignored.
                        if (Ble4DetailActivity.getControlVo(detailActivity).getProperties() != null && Ble4DetailActivity.getControlVo(detailActivity).getProperties().size() >= 3) {
                            for (int i = 0; i < Ble4DetailActivity.getControlVo(detailActivity).getProperties().size(); i++) {
                                if (TextUtils.equals(Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).key, "1")) {
                                    detailActivity.tvBtn1.setText(Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).getName());

                                    // bleId keeps characters 2 to 13 of a value longer than 14
                                    // characters, so "0123456789ABCDEF" gives "23456789ABCD". A
                                    // shorter value leaves bleId unchanged.
                                    if (Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).getValue() != null && Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).getValue().length() > 14) {
                                        detailActivity.bleId = Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).getValue().substring(2, 14);
                                    }
                                }
                                if (TextUtils.equals(Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).key, "2")) {
                                    detailActivity.tvBtn2.setText(Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).getName());
                                }
                                if (TextUtils.equals(Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).key, "3")) {
                                    detailActivity.tvBtn3.setText(Ble4DetailActivity.getControlVo(detailActivity).getProperties().get(i).getName());
                                }
                            }
                        }
                        // The operation logs are requested only after the control object has been
                        // set, and only when parsing gave a non-null object.
                        Ble4DetailActivity.loadOperateLogs(detailActivity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            break;
            // 获取操作记录成功
            case 10: {
                String data = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String result = jsonObject.getString("result");
                    // The log list is parsed with a TypeToken subclass so that the generic list
                    // type survives erasure.
                    Ble4DetailActivity.setOperateLogs(detailActivity, Ble4DetailActivity.getJsonParser(detailActivity).fromJson(result, new RfOperateListTypeToken2(this).getType()));
                    // An existing adapter just gets the new list. The break exits the switch, so
                    // the layout manager and adapter are set only the first time.
                    if (Ble4DetailActivity.getLogAdapter(detailActivity) != null) {
                        Ble4DetailActivity.getLogAdapter(detailActivity).setDatas(Ble4DetailActivity.getOperateLogs(detailActivity));
                        break;
                    }
                    Ble4DetailActivity.setLogAdapter(detailActivity, new RfRcLogAdapter(detailActivity,Ble4DetailActivity.getOperateLogs(detailActivity)));
                    // The value 1 is LinearLayoutManager.VERTICAL, which gives a vertical,
                    // non-reversed list.
                    detailActivity.recycleOptLog.setLayoutManager(new LinearLayoutManager(detailActivity, 1, false));
                    detailActivity.recycleOptLog.setAdapter(Ble4DetailActivity.getLogAdapter(detailActivity));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;

            case 1:
            case 11: {
                String errorMsg = (String) msg.obj;
                detailActivity.showToastShort(errorMsg);
                // One particular server message, which matches the unlink string resource, also
                // closes the screen, because the device no longer belongs to this user.
                if (errorMsg != null && errorMsg
                        .equals(detailActivity.getString(R.string.return_txt_user_unlink_the_device))) {
                    detailActivity.finish();
                }
            }
            break;

            case 3: {
                String errorMsg = (String) msg.obj;
                detailActivity.showToastShort(errorMsg);
            }
            break;
            case 19: {

                String errorMsgs = (String) msg.obj;
                // Delete failed. The toast uses a fixed resource text instead of the server
                // message.
                detailActivity.showToastShort(detailActivity.getString(R.string.device_set_txt_delete_f));
            }
            break;
            case 12:
                try {
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String result = jsonObject.getString("result");
                    // Camera info is stored before the empty check, so a reply whose result is "",
                    // "null" or absent still overwrites the stored camera info.
                    Ble4DetailActivity.setCameraInfo(detailActivity, (CameraInfoVo) Ble4DetailActivity.getJsonParser(detailActivity).fromJson(result, CameraInfoVo.class));
                    Log.e("camerainfo", result);
                    // The camera button is shown only when the result holds real data. Otherwise
                    // break leaves the button as it was.
                    if (result == null || "".equals(result) || "null".equals(result)) {
                        break;
                    }
                    String gwellUserId = Ble4DetailActivity.getPreferences(detailActivity).getString("gwellUserId", "");
                    if (gwellUserId != null && !"".equals(gwellUserId)) {
                        "null".equals(gwellUserId);
                    }
                    // The same result is parsed a second time and stored again before the camera
                    // button is made visible.
                    Ble4DetailActivity.setCameraInfo(detailActivity, (CameraInfoVo) Ble4DetailActivity.getJsonParser(detailActivity).fromJson(result, CameraInfoVo.class));
                    detailActivity.imgBtnCamera.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors are logged with the activity's TAG, and the method returns without
                    // calling super.handleMessage.
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                break;
            // Device reply: the prefix decides the action, matched in upper or lower case. A reply
            // starting with "AA" is accepted but does nothing.
            case 6: {
                String errorMsgs = (String) msg.obj;
                try {
                    if (errorMsgs != null && !"".equals(errorMsgs)) {
                        // Replies starting with "0f" mean the device must be added again, so the
                        // connect wait is stopped and the loading dialog closed.
                        if (errorMsgs.startsWith("0f") || errorMsgs.startsWith("0F")) {
                            detailActivity.showToastShort(detailActivity.getString(R.string.bluetooth_txt_device_init_need_add));
                            detailActivity.cancelConnectTimer();
                            if (Ble4DetailActivity.getLoadingDialog(detailActivity) != null) {
                                Ble4DetailActivity.getLoadingDialog(detailActivity).dismiss();
                            }
                        } else if (errorMsgs.startsWith("AA") || errorMsgs.startsWith("aa")) {
                        } else if (errorMsgs.startsWith("FF") || errorMsgs.startsWith("ff")) {
                            // Replies starting with "FF" ask the server to delete the device. This
                            // needs the control object from case 0; if it is null, the exception
                            // is reported as code 7.
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                ApiRequests.deleteBluetoothDevice(8, 19, detailActivity,
                                        Ble4DetailActivity.getHandler(detailActivity), Ble4DetailActivity.getUserId(detailActivity), Ble4DetailActivity.getControlVo(detailActivity).getId(), Ble4DetailActivity.getToken(detailActivity), detailActivity.TAG);
                            }
                        } else if (errorMsgs.length() > 12) {
                            // Characters 10 and 11 are parsed as a hex number. A pair that is not
                            // hex throws, which is caught below and reported as control failure
                            // 7.
                            String s = errorMsgs.substring(10, 12);
                            // For example, "1a" at index 10 gives type 26, which getOperateType
                            // turns into the operation name that is uploaded.
                            int type = Integer.parseInt(s, 16);
                            String operationType = Ble4DetailActivity.getOperateType(detailActivity, type);
                            // When the network type is -1 nothing is uploaded, and the user sees
                            // the success toast instead.
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                ApiRequests.uploadBluetoothControlLog(detailActivity,
                                        Ble4DetailActivity.getHandler(detailActivity), Ble4DetailActivity.getUserId(detailActivity), Ble4DetailActivity.getBluetoothDeviceId(detailActivity),
                                        Ble4DetailActivity.getToken(detailActivity), operationType, detailActivity.TAG);
                            } else {
                                detailActivity.showToastShort(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this branch, such as a non-hex pair or a missing control
                    // object, goes back through this handler as control failure 7.
                    CommonUtils.sendHandlerMessage(Ble4DetailActivity.getHandler(detailActivity),
                            e.getMessage(), 7);
                    return;
                }
            }
               break;
            case 8://删除成功
                String closeBluetoohResult = (String) msg.obj;
                detailActivity.showToastShort(detailActivity.getString(R.string.device_set_txt_delete_s));
                // After a delete, every activity except the main one is closed, and then this
                // screen is closed too.
                ActivityStackManager.getInstance().finishAllExceptMain();
                detailActivity.finish();
                break;
            // The login has expired: the timer and dialog are cleared first, so no connect
            // callback or spinner outlives the logout below.
            case 10000123:
                detailActivity.cancelConnectTimer();
                if (Ble4DetailActivity.getLoadingDialog(detailActivity) != null) {
                    Ble4DetailActivity.getLoadingDialog(detailActivity).dismiss();
                }
                Ble4DetailActivity.handleLoginExpired(detailActivity);
                String errorMessage = (String) msg.obj;
                Toast.makeText(detailActivity, errorMessage, Toast.LENGTH_SHORT).show();
                // The token and userId are cleared and written with commit, which saves
                // synchronously before logout runs.
                Ble4DetailActivity.getEditor(detailActivity).putString("token", "");
                Ble4DetailActivity.getEditor(detailActivity).putString("userId", "");
                Ble4DetailActivity.getEditor(detailActivity).commit();
                CommonUtils.logout(detailActivity);
                break;
            default:
                break;
        }
        // This is reached after each case except the error paths that return early from cases 0,
        // 12 and 6.
        super.handleMessage(msg);
    }
}
