/*
 * Handles BleCameraSetActivity's offline-settings dialog. The radio buttons only record
 * screen_position 1 or 2 on the activity. OK packs the activity's current offline fields into a
 * JSON object under "offline" and sends it as a hex command, while Cancel just closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetIntOutDialog$DialogListener;

import org.json.JSONException;
import org.json.JSONObject;

import codec.HexCodec;
import protocol.BleProtocolHelper;

public final class CameraSetDialogListener implements DeviceSetIntOutDialog$DialogListener {
  public CameraSetDialogListener(BleCameraSetActivity bleCameraSetActivity) {
    this.activity = bleCameraSetActivity;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if(id == R.id.dialog_cancel) {
      BleCameraSetActivity.getSetDialog(activity).dismiss();
    }else if(id == R.id.radio1) {
      activity.screen_position = 1;
    }else if(id == R.id.radio2) {
      activity.screen_position = 2;
    }else if(id == R.id.dialog_ok) {
      try {
        JSONObject responses = new JSONObject();
        JSONObject offlineJson = new JSONObject();
        offlineJson.put("offline_mode", activity.offline_mode);
        offlineJson.put("screen_position", activity.screen_position);
        offlineJson.put("entrance_vehicle_release", activity.entrance_vehicle_release);
        offlineJson.put("exit_vehicle_release", activity.exit_vehicle_release);
        offlineJson.put("all_release", activity.all_release);
        responses.put("offline", offlineJson);
        byte[] command = "QYZN".getBytes();
        String opCode = "1a000100";
        // The order of this concatenation matters: the "QYZN" bytes as upper-case hex, HexCodec's
        // length prefix computed from the JSON text, the fixed code from intToHex(21036), the op
        // code, then the JSON bytes as hex; BleProtocolHelper.encode wraps the result.
        String commandStr = HexCodec.bytesToHexUpper(command) + HexCodec.getLengthPrefix(
                responses.toString()) + HexCodec.intToHex(21036) + opCode + HexCodec.bytesToHexUpper(
                responses.toString().getBytes());
        String response = BleProtocolHelper.encode(commandStr);
        activity.sendCommand(response);
      }catch(JSONException e) {
        // A JSON error escapes as a RuntimeException, so in that case the dialog is left open.
        throw new RuntimeException(e);
      }
      BleCameraSetActivity.getSetDialog(activity).dismiss();
    }
  }

  final BleCameraSetActivity activity;
}
