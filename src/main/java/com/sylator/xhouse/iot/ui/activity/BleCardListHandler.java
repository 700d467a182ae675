/*
 * Handles the messages sent to the card-number add screen, switching on message.what and acting on
 * the activity through its static accessors and fields. Some codes parse a JSON response: code 0
 * sets the bar title from the device info, and code 15 shows a user name. Code 12 builds a framed
 * hex command with the plate number and, when adding, the card's validity window, and sends it to
 * the device. The connection-failure codes share one teardown: cancel the connect timer, dismiss
 * the dialog, clear the first-connected flag and disconnect. Code 10000123 clears the stored token
 * and userId and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import protocol.BleProtocolHelper;

import codec.HexCodec;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BleCardListHandler extends Handler
{

    public BleCardListHandler(BleCamerCardNoAddActivity blecamercardnoaddactivity)
    {
        activity = blecamercardnoaddactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        // The response's "result" string is parsed into a BluetoothControlVo and stored on the
        // activity. The alias becomes the title only if that value is non-null.
        case 0:
        {
            String json = (String)message.obj;
            try
            {
                String result = (new JSONObject(json)).getString("result");
                BleCamerCardNoAddActivity.setBluetoothControl(activity, (BluetoothControlVo)BleCamerCardNoAddActivity.getGson(activity).fromJson(result, BluetoothControlVo.class));
                if (BleCamerCardNoAddActivity.getBluetoothControl(activity) != null)
                {
                    activity.setBarTitle(BleCamerCardNoAddActivity.getBluetoothControl(activity).getDeviceAlias());
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                // This return also skips super.handleMessage at the end of the method.
                return;
            }
            break;
        }
        case 1:
        {
            String text = (String)message.obj;
            activity.showToastShort(text);
            // The null check keeps equals from failing on a message with no text. Only the unlink
            // text closes the screen.
            if (text != null && text.equals(activity.getString(R.string.return_txt_user_unlink_the_device)))
            {
                activity.finish();
            }
            break;
        }
        // Same teardown as codes 16 and 17, but the connect dialog is shown again afterwards so
        // the user can retry.
        case 7:
        {
            activity.cancelConnectTimer();
            if (BleCamerCardNoAddActivity.getConnectDialog(activity) != null)
            {
                BleCamerCardNoAddActivity.getConnectDialog(activity).dismiss();
            }
            BleCamerCardNoAddActivity.clearFirstConnected(activity);
            String obj = (String)message.obj;
            activity.showToastShort(activity.getString(R.string.rf_remote_txt_control_msg_f));
            BleCamerCardNoAddActivity.disconnectBle(activity);
            BleCamerCardNoAddActivity.showConnectDialog(activity);
            break;
        }
        // These four codes show the same failure toast and ignore their payload text.
        case 10:
        case 19:
        case 20:
        case 23:
        {
            String obj = (String)message.obj;
            activity.showToastShort(activity.getString(R.string.device_set_txt_delete_f));
            break;
        }
        case 12:
        {
            String json = (String)message.obj;
            // In edit mode the response in json is ignored. Command 20011 is sent carrying only the
            // stored platenum.
            if (TextUtils.equals(activity.intentType, "BleCardListEdit"))
            {
                JSONObject jsonobject = new JSONObject();
                try
                {
                    JSONArray jsonarray = new JSONArray();
                    JSONObject item = new JSONObject();
                    item.put("platenum", activity.platenum);
                    jsonarray.put(item);
                    jsonobject.put("list_data", jsonarray);
                    // "QYZN" header, length, command 20011, flags, JSON payload
                    String s = (new StringBuilder()).append(HexCodec.HexUpper("QYZN".getBytes())).append(Integer.toHexString(jsonobject.toString().getBytes().length + 12)).append("00").append(HexCodec.toLittleEndianHex(20011)).append("1a000100").append(HexCodec.HexUpper(jsonobject.toString().getBytes())).toString();
                    // The edit frame's length is Integer.toHexString(payload bytes + 12) with no
                    // padding, then "00". A 33-byte payload gives 45, written "2d" then "00".
                    activity.sendDataDelayed(BleProtocolHelper.encodeCommand(s));
                }
                catch (JSONException jsonexception)
                {
                    // Unlike the add path below, a JSONException here is rethrown unchecked rather
                    // than logged.
                    throw new RuntimeException(jsonexception);
                }
                // Ends the edit path so the add path below does not run.
                break;
            }
            // In add mode the response's "result" becomes a BleCardListVo. It is kept as the only
            // entry of a new choose-card list, then its validity dates and the typed plate number
            // go into the command.
            JSONObject jsonobject = new JSONObject();
            try
            {
                String result = (new JSONObject(json)).getString("result");
                BleCardListVo blecardlistvo = (BleCardListVo)BleCamerCardNoAddActivity.getGson(activity).fromJson(result, BleCardListVo.class);
                BleCamerCardNoAddActivity.setChooseCardList(activity, new ArrayList());
                BleCamerCardNoAddActivity.getChooseCardList(activity).clear();
                BleCamerCardNoAddActivity.getChooseCardList(activity).add(blecardlistvo);
                JSONArray jsonarray = new JSONArray();
                JSONObject item = new JSONObject();
                // isUserType chooses which input field supplies the plate number. An empty field
                // shows a prompt and returns before anything is sent, but the choose-card list has
                // already been replaced.
                if (activity.isUserType)
                {
                    if (TextUtils.isEmpty(activity.edt_serial_number_user.getText().toString()))
                    {
                        activity.showToastShort(activity.getResources().getString(R.string.ble_camer_cardnoinput));
                        return;
                    }
                    item.put("platenum", activity.edt_serial_number_user.getText().toString());
                } else
                {
                    if (TextUtils.isEmpty(activity.edtSerialNumber.getText().toString()))
                    {
                        activity.showToastShort(activity.getResources().getString(R.string.ble_camer_cardnoinput));
                        return;
                    }
                    item.put("platenum", activity.edtSerialNumber.getText().toString());
                }
                // Each entry carries type "W" with the plate number and the start and end of the
                // window.
                item.put("type", "W");
                // Assumes times shaped like yyyy-MM-dd. Characters 0-4, 5-7 and 8-10 give
                // yyyyMMdd, and 000000 marks the start of that day. A shorter or null time throws,
                // and that is logged below.
                item.put("start", blecardlistvo.getValidStartTime().substring(0, 4) + blecardlistvo.getValidStartTime().substring(5, 7) + blecardlistvo.getValidStartTime().substring(8, 10) + "000000");
                // The end date is sliced the same way as the start, and 235959 makes the window
                // run to the last second of that day.
                item.put("end", blecardlistvo.getValidEndTime().substring(0, 4) + blecardlistvo.getValidEndTime().substring(5, 7) + blecardlistvo.getValidEndTime().substring(8, 10) + "235959");
                jsonarray.put(item);
                jsonobject.put("list_data", jsonarray);
                Log.e("jsonObject", jsonobject.toString());
                // "QYZN" header, length, command 20010, flags, JSON payload
                String s = (new StringBuilder()).append(HexCodec.HexUpper("QYZN".getBytes())).append(HexCodec.getLengthPrefix(jsonobject.toString())).append(HexCodec.toLittleEndianHex(20010)).append("1a000100").append(HexCodec.HexUpper(jsonobject.toString().getBytes())).toString();
                // Unlike the edit path, this frame takes its length field from
                // HexCodec.getLengthPrefix over the JSON text.
                activity.sendDataDelayed(BleProtocolHelper.encodeCommand(s));
            }
            catch (Exception exception)
            {
                // A malformed or incomplete response is logged here, as in code 0.
                exception.printStackTrace();
            }
            break;
        }
        case 13:
        {
            String text = (String)message.obj;
            activity.showToastShort(text);
            break;
        }
        case 15:
        {
            String json = (String)message.obj;
            try
            {
                // "result" must be a JSON object here. optString gives an empty string when
                // userName is absent, so the label is cleared rather than an error raised.
                JSONObject result = (new JSONObject(json)).getJSONObject("result");
                activity.tvSetDeviceName.setText("" + result.optString("userName"));
            }
            catch (Exception exception)
            {
                // malformed response: keep the current name
            }
            break;
        }
        // Connection failed: the shared teardown, with a connect-failed toast and no retry dialog.
        case 16:
        {
            activity.cancelConnectTimer();
            if (BleCamerCardNoAddActivity.getConnectDialog(activity) != null)
            {
                BleCamerCardNoAddActivity.getConnectDialog(activity).dismiss();
            }
            BleCamerCardNoAddActivity.clearFirstConnected(activity);
            activity.showToastShort(activity.getString(R.string.ble_connect_failed));
            BleCamerCardNoAddActivity.disconnectBle(activity);
            break;
        }
        // Sync failed: the same teardown as code 16, with the sync-failure toast.
        case 17:
        {
            activity.cancelConnectTimer();
            if (BleCamerCardNoAddActivity.getConnectDialog(activity) != null)
            {
                BleCamerCardNoAddActivity.getConnectDialog(activity).dismiss();
            }
            BleCamerCardNoAddActivity.clearFirstConnected(activity);
            activity.showToastShort(activity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
            BleCamerCardNoAddActivity.disconnectBle(activity);
            break;
        }
        // Drops the connection state, shows the message text and clears token and userId. commit
        // writes them synchronously before CommonUtils.logout runs.
        case 10000123:
        {
            activity.cancelConnectTimer();
            if (BleCamerCardNoAddActivity.getConnectDialog(activity) != null)
            {
                BleCamerCardNoAddActivity.getConnectDialog(activity).dismiss();
            }
            Log.e("\u84dd\u7259\u8fde\u63a5", "\u8fde\u63a5\u5df2\u65ad\u5f00527");
            BleCamerCardNoAddActivity.setConnect(activity, false);
            String text = (String)message.obj;
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            BleCamerCardNoAddActivity.getEditor(activity).putString("token", "");
            BleCamerCardNoAddActivity.getEditor(activity).putString("userId", "");
            BleCamerCardNoAddActivity.getEditor(activity).commit();
            CommonUtils.logout(activity);
            break;
        }
        default:
            break;
        }
        // Runs for every code except where a branch returned early.
        super.handleMessage(message);
    }

    /**
     * The handler holds a strong reference to the activity for as long as the handler lives.
     */
    final BleCamerCardNoAddActivity activity;
}
