/*
 * Handles results for binding a camera to a device: it builds the camera list from the server
 * JSON, preselects the bound entry, and reports bind, unbind or failure outcomes. It shares the
 * device list, adapter, current position and the isClickAdd flag with the activity through its
 * accessors and fields. A bind or unbind reply closes the screen. A failure reply only resets
 * isClickAdd, so another attempt can follow.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.ui.adapter.CameraBindAdapter;

import java.util.List;

import org.json.JSONObject;

public final class DeviceBindCameraHandler extends Handler {
    final DeviceBindCameraActivity activity;

    public DeviceBindCameraHandler(DeviceBindCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String json = (String) message.obj;
                try {
                    String result = new JSONObject(json).getString("result");
                    // The type token supplies the list's element type to Gson, which a raw List
                    // class cannot carry.
                    DeviceBindCameraActivity.setDevices(this.activity, (List) DeviceBindCameraActivity.getGson(this.activity).fromJson(result, new CameraListTypeToken(this).getType()));
                    if (DeviceBindCameraActivity.getDevices(this.activity) != null && DeviceBindCameraActivity.getDevices(this.activity).size() > 0) {
                        DeviceBindCameraActivity.setAdapter(this.activity, new CameraBindAdapter(this.activity, DeviceBindCameraActivity.getDevices(this.activity)));
                        // The loop does not stop at the first match, so the last bound camera
                        // wins; statuses [1, 0, 1] select position 2.
                        for (int i = 0; i < DeviceBindCameraActivity.getDevices(this.activity).size(); i++) {
                            // A camera with a null bindStatus throws here and is caught below, so
                            // the list is not shown.
                            if (((CameraInfoVo) DeviceBindCameraActivity.getDevices(this.activity).get(i)).getBindStatus().intValue() == 1) {
                                DeviceBindCameraActivity.setCurPosition(this.activity, i);
                            }

                        }
                        DeviceBindCameraActivity.getAdapter(this.activity).setThisPosition(DeviceBindCameraActivity.getCurPosition(this.activity));
                        this.activity.recycleCameraList.setAdapter(DeviceBindCameraActivity.getAdapter(this.activity));
                        DeviceBindCameraActivity.getAdapter(this.activity).setOnItemClickListener(new CameraItemClickListener(this));
                        break;
                    }
                    // A null or empty list means there is nothing to bind, so the user is asked to
                    // add a camera and the screen closes.
                    this.activity.showToastShort(this.activity.getString(R.string.camera_bind_txt_pls_add_camera));
                    this.activity.finish();
                    break;
                } catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), activity.TAG);
                    // Returning skips super.handleMessage after a parse failure.
                    return;
                }
            case 1:
                String text = (String) message.obj;
                if (text != null) {
                    this.activity.showToastShort(text);
                    break;
                }
                break;
            case 2:
                this.activity.isClickAdd = false;
                // A current position of -1 means no camera is selected, so the reply is reported
                // as an unbind; any other position reports a bind.
                if (DeviceBindCameraActivity.getCurPosition(this.activity).intValue() == -1) {
                    this.activity.showToastShort(this.activity.getString(R.string.lora_horn_txt_unbind_success));
                } else {
                    this.activity.showToastShort(this.activity.getString(R.string.lora_horn_txt_bind_success));
                }
                this.activity.finish();
                break;
            case 3:
                // Clearing isClickAdd on failure, as on success, keeps the flag from staying set
                // after the request has ended.
                this.activity.isClickAdd = false;
                String failText = (String) message.obj;
                if (failText != null) {
                    this.activity.showToastShort(failText);
                    break;
                }
                break;
        }
        super.handleMessage(message);
    }
}
