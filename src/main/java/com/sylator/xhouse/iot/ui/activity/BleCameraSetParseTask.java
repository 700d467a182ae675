/*
 * Parses a BLE reply on the camera settings screen, copies the offline settings into the activity,
 * shows the screen position text, then sends the next command. The first 24 characters of the
 * message are skipped, and the rest goes through HexCodec.hexToString into JSON. The fields come
 * from its "offline" object.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;

import org.json.JSONObject;

public final class BleCameraSetParseTask implements Runnable {
     final BleCameraSetActivity activity;
    final String message;

    public BleCameraSetParseTask(BleCameraSetActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        // Hidden first, so the dialog closes even when parsing then fails.
        activity.hindProDialog();
        try {
            String discsamerResult = message.substring(24);
            String cardJson= codec.HexCodec.hexToString(discsamerResult);
            Log.e("cardJson..",cardJson);
            JSONObject cardObject = new JSONObject(cardJson).getJSONObject("offline");
            // optInt yields 0 for a missing key, so absent settings read as 0.
            activity.offline_mode = cardObject.optInt("offline_mode");
            activity.screen_position = cardObject.optInt("screen_position");
            activity.entrance_vehicle_release = cardObject.optInt("entrance_vehicle_release");
            activity.exit_vehicle_release = cardObject.optInt("exit_vehicle_release");
            activity.all_release = cardObject.optInt("all_release");

            // Only 1 selects the "in" text; 0, a missing key or any other value shows "out".
            if(activity.screen_position==1){
                BleCameraSetActivity.getTvScreenPosition(activity).setText( activity.getResources().getString(R.string.ble_camer_open_in));
            }else{
                BleCameraSetActivity.getTvScreenPosition(activity).setText( activity.getResources().getString(R.string.ble_camer_open_out));
            }

            // Integer.toHexString(12) is "c", so this part is "0c", and toUpperCase below makes it
            // "0C"; the leading "0" gives two digits only because 12 is below 16.
            String endData =codec.HexCodec.bytesToHexUpper("QYZN".getBytes())+"0"+Integer.toHexString(12)+"00"+codec.HexCodec.toLittleEndianHex(41026)+"00000100";

            Log.e("endData发送数据",endData);
            String  str_standByID = protocol.BleProtocolHelper.buildPacket(endData.toUpperCase());

            activity.sendCommand(str_standByID);

        } catch (Exception e) {

            // Any failure, including a message under 24 characters or bad JSON, is rethrown
            // unchecked and is not caught here.
            throw new RuntimeException(e);
        }

    }
}
