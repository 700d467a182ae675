/*
 * Dispatches messages posted to the detail screen's handler by their what code, turning network
 * responses, Bluetooth frames and errors into UI changes on the held BleWindowDetailActivity.
 * Success responses arrive as JSON strings whose "result" field the activity's Gson parses into
 * the control record, the operation log list or the camera info, which are stored back on the
 * activity through its static accessors. Failures caught while handling are re-posted to the
 * activity's own handler as codes 7 or 3, so they end in a toast branch of this same switch. The
 * token code clears the stored credentials and logs the user out.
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
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built with the activity whose views, fields and static accessors every case reads and writes;
 * the no-argument Handler constructor binds it to the Looper of the thread that creates it.
 */
public final class BleWindowDetailHandler extends Handler {
    final BleWindowDetailActivity activity;

    public BleWindowDetailHandler(BleWindowDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String response = (String) msg.obj;

                try {
                    // Expects a JSON object with a string "result" holding the serialized control
                    // record; bad JSON or a missing field throws and is only printed.
                    JSONObject json = new JSONObject(response);
                    String result;
                    result = json.getString("result");
                    BleWindowDetailActivity.setBluetoothControl(activity, (BluetoothControlVo)
                            BleWindowDetailActivity.getMGson
                                    (activity).fromJson(result, BluetoothControlVo.class));
                    // Views are filled only when Gson produced a record, so an empty or "null"
                    // result leaves the screen unchanged.
                    if (BleWindowDetailActivity.getBluetoothControl(activity) != null) {
                        activity.tvName.setText
                                (BleWindowDetailActivity.getBluetoothControl
                                        (activity).getDeviceAlias());
                        // For these six device types the shown number drops the first seven
                        // characters of the device name, e.g. "ABCDEFG0042" becomes "0042"; a name
                        // shorter than seven characters throws, lands in the catch and leaves the
                        // later fields unset.
                        if (BleWindowDetailActivity.getDeviceType
                                (activity).equals("BLUETOOTH_RD") ||
                                BleWindowDetailActivity.getDeviceType(activity).equals
                                ("BLUETOOTH_BleTKM")
                                ||
                                BleWindowDetailActivity.getDeviceType(activity).equals
                                        ("BLUETOOTH_CONTROL") ||
                                "BLUETOOTH_EGB18".equals(BleWindowDetailActivity.getDeviceType(activity)) ||
                                "BLUETOOTH_EGA14".equals(BleWindowDetailActivity.getDeviceType(activity)) ||
                                "BLUETOOTH_EGA17".equals
                                        (BleWindowDetailActivity.getDeviceType(activity))) {
                            activity.tvNo.setText(BleWindowDetailActivity.
                                        getBluetoothControl(activity).getDeviceName().
                                        substring(7));
                        } else {
                            activity.tvNo.setText
                                    (BleWindowDetailActivity.
                                                    getBluetoothControl(activity).getDeviceName
                                                    ());
                        }
                        activity.setBarTitle(BleWindowDetailActivity.
                                getBluetoothControl(activity).getDeviceAlias());
                        // Button labels are applied only when at least three properties exist; the
                        // loop matches keys "1", "2" and "3" wherever they sit in the list, and a
                        // later duplicate key overwrites the earlier label.
                        if (BleWindowDetailActivity.getBluetoothControl
                                (activity).getProperties() != null && BleWindowDetailActivity.getBluetoothControl
                                (activity).getProperties().size() >= 3) {
                            for (int i = 0; i < BleWindowDetailActivity.getBluetoothControl
                                    (activity)
                                    .getProperties().size(); ++i) {
                                if (TextUtils.equals
                                        (((PropertyVo) BleWindowDetailActivity.getBluetoothControl
                                                (activity)
                                                .getProperties().get(i)).key, "1")) {
                                    activity.tvBtn1.setText
                                            (((PropertyVo) BleWindowDetailActivity.
                                                            getBluetoothControl(activity).
                                                            getProperties().get
                                                            (i)).getName());
                                    // Only values longer than 14 characters are used, so
                                    // substring(2, 14) is always in range; it keeps the 12
                                    // characters at positions 2 to 13, e.g. "0123456789ABCDEF"
                                    // gives "23456789ABCD".
                                    if (((PropertyVo) BleWindowDetailActivity.
                                            getBluetoothControl(activity).getProperties().
                                            get(i)).getValue() != null && ((PropertyVo)
                                            BleWindowDetailActivity.getBluetoothControl
                                                    (activity).getProperties().get(i)).getValue
                                                    ().length() > 14) {
                                        activity.bleId = ((PropertyVo) BleWindowDetailActivity.
                                                getBluetoothControl(activity).getProperties
                                                ().get(i)).getValue().substring(2, 14);
                                    }
                                }
                                if (TextUtils.equals
                                        (((PropertyVo) BleWindowDetailActivity.getBluetoothControl
                                                (activity)
                                                .getProperties().get(i)).key, "2")) {
                                    activity.tvBtn2.setText
                                            (((PropertyVo) BleWindowDetailActivity.getBluetoothControl
                                                    (activity)
                                                    .getProperties().get(i)).getName());
                                }
                                if (TextUtils.equals
                                        (((PropertyVo) BleWindowDetailActivity.getBluetoothControl
                                                (activity)
                                                .getProperties().get(i)).key, "3")) {
                                    activity.tvBtn3.setText
                                            (((PropertyVo) BleWindowDetailActivity.getBluetoothControl
                                                    (activity)
                                                    .getProperties().get(i)).getName());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips the super.handleMessage call at the end of the method.
                    return;
                }
                break;
            case 1:
                String failMsg = (String) msg.obj;
                activity.showToastShort(failMsg);
                // Only text equal to the unlink string resource closes the screen; the null check
                // keeps equals from being called on a missing message.
                if (failMsg != null && failMsg.equals
                        (activity.getString(R.string.return_txt_user_unlink_the_device))) {
                    activity.finish();
                }
                break;
            case 3:
                String toastText = (String) msg.obj;
                activity.showToastShort(toastText);
                break;
            case 6:
                String bleData = (String) msg.obj;

                try {
                    // Frames are dispatched by their first two characters in either letter case; a
                    // null or empty string does nothing.
                    if (bleData != null && bleData.length() > 0) {
                        if (bleData.startsWith("0f") || bleData.startsWith("0F")) {
                            activity.showToastShort(activity.getString
                                    (R.string.bluetooth_txt_device_init_need_add));
                            // The connect dialog is dismissed only if the activity currently holds
                            // one.
                            if (BleWindowDetailActivity.getConnectDialog
                                    (activity) != null) {
                                BleWindowDetailActivity.getConnectDialog
                                        (activity).dismiss();
                            }
                        } else if (bleData.startsWith("AA") || bleData.startsWith("aa")) {
                            // frames starting with AA need no handling here
                        } else if (bleData.startsWith("FF") || bleData.startsWith("ff")) {
                            // The delete request is sent only when getNetworkType does not return
                            // -1, and it is given codes 8 and 19, which this switch handles as
                            // delete success and delete failure.
                            if (NetworkUtil.getNetworkType(activity) != -1) {
                                ApiRequests.deleteBluetoothDevice(8, 19,
                                        activity, BleWindowDetailActivity.getHandler
                                                (activity), BleWindowDetailActivity.getUserId
                                                (activity), BleWindowDetailActivity.getBluetoothControl
                                                (activity).getId(), BleWindowDetailActivity.getToken
                                                (activity), ((BaseActivity) activity).TAG);
                            }
                        } else if (bleData.length() > 12) {
                            // a malformed frame throws here and is reported as a failure
                            Integer.parseInt(bleData.substring(10, 12), 16);

                            // Any other frame longer than 12 characters is logged to the server
                            // with an empty content string once its hex byte at positions 10 and
                            // 11 parses; frames of 12 characters or fewer are ignored.
                            if (NetworkUtil.getNetworkType(activity) != -1) {
                                ApiRequests.uploadBluetoothControlLog
                                        (activity, BleWindowDetailActivity.getHandler(activity),
                                                BleWindowDetailActivity.getUserId(activity), BleWindowDetailActivity.
                                                        getBluetoothDeviceId(activity),
                                                BleWindowDetailActivity.getToken(activity), "",
                                                ((BaseActivity) activity).TAG);
                            } else {
                                activity.showToastShort(activity.getString
                                        (R.string.rf_remote_txt_control_msg_s));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every exception in this case, including a failed hex parse, is re-posted as
                    // code 7, which dismisses the connect dialog and shows the control-failure
                    // toast.
                    CommonUtils.sendHandlerMessage
                            (BleWindowDetailActivity.getHandler
                                            (activity), e.getMessage(),
                                    7);
                    return;
                }
                break;
            case 8:
                String deleteResult = (String) msg.obj;
                activity.showToastShort
                        (activity.getString(R.string.device_set_txt_delete_s));
                // Closes every activity on the stack except the main one and then this one, so no
                // screen for the deleted device remains open.
                ActivityStackManager.getInstance().finishAllExceptMain();
                activity.finish();
                break;
            case 10:
                try {
                    String logJson = (String) msg.obj;
                    JSONObject json = new JSONObject(logJson);
                    String result = json.getString("result");
                    // Gson reads "result" as a list using the type supplied by
                    // RfRcOperateListTypeToken4.
                    BleWindowDetailActivity.setOperateList
                            (activity, (List) BleWindowDetailActivity.getMGson
                                    (activity).fromJson(result,
                                            new RfRcOperateListTypeToken4(this).getType()));
                    // The adapter is created only once; later responses just replace its data, so
                    // the layout manager and adapter are set on the RecyclerView only on the first
                    // load.
                    if (BleWindowDetailActivity.getAdapter(activity) != null) {
                        BleWindowDetailActivity.getAdapter(activity).setDatas
                                (BleWindowDetailActivity.getOperateList(activity));
                    } else {
                        BleWindowDetailActivity.setAdapter(activity, new RfRcLogAdapter
                                (activity, BleWindowDetailActivity.getOperateList(activity)));
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the list
                        // in normal, not reversed, order.
                        activity.recycleOptLog.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        activity.recycleOptLog.setAdapter
                                (BleWindowDetailActivity.getAdapter(activity));
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught here, so a Gson parse error or a failed cast
                    // propagates out of handleMessage.
                    e.printStackTrace();
                }
                break;
            case 11:
                String resultMsg = (String) msg.obj;
                activity.showToastShort(resultMsg);
                if (resultMsg != null && resultMsg.equals
                        (activity.getString(R.string.return_txt_user_unlink_the_device))) {
                    activity.finish();
                }
                break;
            case 12:
                try {
                    String cameraJson = (String) msg.obj;
                    JSONObject json = new JSONObject(cameraJson);
                    String result = json.getString("result");
                    BleWindowDetailActivity.setCameraInfo(activity, (CameraInfoVo)
                            BleWindowDetailActivity.getMGson(activity).fromJson(result, CameraInfoVo.class));
                    Log.e("camerainfo", result);
                    // The camera button is shown only when "result" is non-empty and not the
                    // literal text "null"; the info parsed above is stored even when these checks
                    // fail.
                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                        String gwellUserId = BleWindowDetailActivity.getSp(activity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId) && !"null".equals(gwellUserId)) {
                            // the stored id is not used here
                        }

                        BleWindowDetailActivity.setCameraInfo(activity, (CameraInfoVo)
                                BleWindowDetailActivity.getMGson(activity)
                                        .fromJson(result, CameraInfoVo.class));
                        activity.imgBtnCamera.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = ((BaseActivity) activity).TAG;
                    // Errors are logged through CameraLogUtils with a "handleMessage: " prefix and
                    // the activity's tag instead of being shown to the user.
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "),
                            tag);
                    return;
                }
                break;
            case 7:
                if (BleWindowDetailActivity.getConnectDialog(activity) != null) {
                    BleWindowDetailActivity.getConnectDialog(activity).dismiss();
                }
                String failText = (String) msg.obj;
                // The failure text carried in msg.obj is not shown; the toast always uses the
                // fixed control-failure string.
                activity.showToastShort
                        (activity.getString(R.string.rf_remote_txt_control_msg_f));
                break;
            case 10000123:
                if (BleWindowDetailActivity.getConnectDialog(activity) != null) {
                    BleWindowDetailActivity.getConnectDialog(activity).dismiss();
                }
                String tokenMsg = (String) msg.obj;
                Toast.makeText(activity, tokenMsg, Toast.LENGTH_SHORT).show();
                // The token and userId are blanked and committed synchronously before
                // CommonUtils.logout runs.
                BleWindowDetailActivity.getEditor(activity).putString("token", "");
                BleWindowDetailActivity.getEditor(activity).putString("userId", "");
                BleWindowDetailActivity.getEditor(activity).commit();
                CommonUtils.logout(activity);
                break;
            case 19:
                String deleteFailMsg = (String) msg.obj;
                // Reached through the failure code passed to deleteBluetoothDevice above; the
                // server text is ignored in favour of a fixed message.
                activity.showToastShort
                        (activity.getString(R.string.device_set_txt_delete_f));
                break;
            case 222:
                String controlResult = (String) msg.obj;

                try {
                    // fails when the response is not valid JSON
                    new JSONObject(controlResult);
                    activity.showToastShort
                            (activity.getString(R.string.rf_remote_txt_control_msg_s));
                } catch (Exception e) {
                    // Invalid JSON is re-posted as code 3, which toasts the exception message.
                    CommonUtils.sendHandlerMessage
                            (BleWindowDetailActivity.getHandler
                                            (activity), e.getMessage(),
                                    3);
                }
                break;
            default:
                break;
        }

        // Reached by every case except the catch blocks of codes 0, 6 and 12, which return early.
        super.handleMessage(msg);
    }
}
