/*
 * Receives results of a camera device-config request and fills the white-light settings screen
 * from them. The success and failure callbacks only log. onFunSDKResult decodes the payload to a
 * JSON string and stores it on the activity as lightJson. It then pulls out the Camera.WhiteLight
 * object and maps it through the activity's Gson to XmLightEntity. The brightness, work mode and
 * motion-trigger rows are shown only for fields the device returned.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.XmLightEntity;
import com.lib.MsgContent;
import com.manager.device.config.DevConfigManager;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class CameraLightConfigListener implements DevConfigManager.OnDevConfigResultListener {
    final CameraLightSetActivity activity;

    public CameraLightConfigListener(CameraLightSetActivity cameraLightSetActivity2) {
        this.activity = cameraLightSetActivity2;
    }

    @Override
    public final void onSuccess(String devId, int operationType, Object result) {
        // A String is logged as it is, and any other result is serialized with fastjson first so
        // its content is readable in the log.
        if (result instanceof String) {
            Log.e("result..00", "" + ((String) result));
        } else {
            Log.e("result..", "" + JSON.toJSONString(result));
        }
    }

    /**
     * Only the error code errorId is logged. No message is shown to the user.
     */
    @Override
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        CameraLogUtils.logIntAndString(errorId, "", "result..");
    }


    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
        Log.e("result..111", "" + msgContent);
        if (msgContent != null) {
            byte[] data = msgContent.pData;
            String configJson = "";
            // A non-empty payload is decoded to text. When pData is null or empty, Arrays.toString
            // gives "null" or "[]", neither of which is a JSON object, so the JSONObject
            // constructor below throws and the catch leaves the views unchanged.
            if (data != null && data.length > 0) {
                configJson = com.basic.G.ToString(data);
            } else {
                configJson = Arrays.toString(data);
            }
            try {
                // lightJson is assigned before parsing, so it holds the raw text even when parsing
                // fails.
                this.activity.lightJson = configJson;
                String optString = new JSONObject(configJson).optString("Camera.WhiteLight");
                XmLightEntity xmLightEntity = (XmLightEntity) CameraLightSetActivity.getGson(this.activity).fromJson(optString, XmLightEntity.class);
                // A missing Camera.WhiteLight key gives an empty string, and a null entity skips
                // every view update below.
                if (xmLightEntity != null) {
                    Log.e("xmLightEntity", xmLightEntity.toString());
                    // Each row becomes visible only when its field came back non-null; otherwise
                    // its layout keeps its current visibility.
                    if (xmLightEntity.Brightness != null) {
                        this.activity.layoutLightNum.setVisibility(View.VISIBLE);
                        this.activity.tvLightNum.setText(xmLightEntity.Brightness + "");
                    }
                    if (xmLightEntity.WorkMode != null) {
                        this.activity.layoutControlMode.setVisibility(View.VISIBLE);
                        // Close, Auto and Intelligent map to control_mode3, control_mode1 and
                        // control_mode2. Any other value leaves the row visible with its previous
                        // text.
                        if (TextUtils.equals(xmLightEntity.WorkMode, "Close")) {
                            this.activity.tvControlMode.setText(this.activity.getResources().getString(R.string.control_mode3));
                        } else if (TextUtils.equals(xmLightEntity.WorkMode, "Auto")) {
                            this.activity.tvControlMode.setText(this.activity.getResources().getString(R.string.control_mode1));
                        } else if (TextUtils.equals(xmLightEntity.WorkMode, "Intelligent")) {
                            this.activity.tvControlMode.setText(this.activity.getResources().getString(R.string.control_mode2));
                        }
                    }
                    if (xmLightEntity.MoveTrigLight != null) {
                        this.activity.layoutLightTime.setVisibility(View.VISIBLE);
                        this.activity.layoutSensit.setVisibility(View.VISIBLE);
                        // Only levels 1, 3 and 5 map to low, middle and high. For example, level 2
                        // shows the sensitivity row but leaves tvSensit's text unchanged.
                        int level = xmLightEntity.MoveTrigLight.Level;
                        if (level == 1) {
                            this.activity.tvSensit.setText(this.activity.getResources().getString(R.string.camera_alarm_sensitivity_low));
                        } else if (level == 3) {
                            this.activity.tvSensit.setText(this.activity.getResources().getString(R.string.camera_alarm_sensitivity_middle));
                        } else if (level == 5) {
                            this.activity.tvSensit.setText(this.activity.getResources().getString(R.string.camera_alarm_sensitivity_high));
                        }
                        // Duration gets an "s" suffix, so 10 is shown as "10s".
                        this.activity.tvLightTime.setText(xmLightEntity.MoveTrigLight.Duration + "s");
                    }
                }
            } catch (JSONException e) {
                // A parse failure is only printed, and nothing is shown to the user.
                e.printStackTrace();
            }
        }
    }
}
