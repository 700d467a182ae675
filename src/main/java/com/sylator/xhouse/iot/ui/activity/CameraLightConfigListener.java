/*
 * Receives device-configuration results for a camera's white light and shows them on
 * CameraLightSetActivity. The success and failure callbacks only log. The raw SDK result path
 * stores the reply text in the activity's lightJson and parses its "Camera.WhiteLight" object into
 * an XmLightEntity with the activity's Gson. It then reveals and fills the brightness,
 * control-mode, sensitivity and duration rows for whichever fields are present.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
    public final void onSuccess(String str, int i, Object obj) {
        // Strings are logged as they are; any other object is first serialised to JSON with
        // fastjson.
        if (obj instanceof String) {
            Log.e("result..00", "" + ((String) obj));
        } else {
            Log.e("result..", "" + JSON.toJSONString(obj));
        }
    }

    @Override
    public final void onFailed(String str, int i, String str2, int i2) {
        // Only the int error code i2 reaches the log helper; the other arguments are not logged.
        CameraLogUtils.logIntAndString(i2, "", "result..");
    }


    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
        Log.e("result..111", "" + msgContent);
        if (msgContent != null) {
            byte[] bArr = msgContent.pData;
            String str = "";
            // Non-empty payloads are passed to com.basic.G.ToString. A null or empty array becomes
            // "null" or "[]" through Arrays.toString, which JSONObject then rejects with a
            // JSONException that is caught below.
            if (bArr != null && bArr.length > 0) {
                str = com.basic.G.ToString(bArr);
            } else {
                str = Arrays.toString(bArr);
            }
            try {
                // lightJson is assigned before parsing, so it keeps the raw text even when the
                // parse below fails.
                this.activity.lightJson = str;
                String optString = new JSONObject(str).optString("Camera.WhiteLight");
                XmLightEntity xmLightEntity = (XmLightEntity) CameraLightSetActivity.getGson(this.activity).fromJson(optString, XmLightEntity.class);
                // A null entity skips every UI update. Rows are only made visible here and never
                // hidden, so fields missing from a later reply leave the earlier rows on screen.
                if (xmLightEntity != null) {
                    Log.e("xmLightEntity", xmLightEntity.toString());
                    if (xmLightEntity.Brightness != null) {
                        this.activity.layoutLightNum.setVisibility(View.VISIBLE);
                        this.activity.tvLightNum.setText(xmLightEntity.Brightness + "");
                    }
                    if (xmLightEntity.WorkMode != null) {
                        this.activity.layoutControlMode.setVisibility(View.VISIBLE);
                        // WorkMode "Close", "Auto" and "Intelligent" map to control_mode3,
                        // control_mode1 and control_mode2. Any other value shows the row but
                        // leaves its text unchanged.
                        if (TextUtils.equals(xmLightEntity.WorkMode, "Close")) {
                            TextView textView = this.activity.tvControlMode;
                            textView.setText(this.activity.getResources().getString(R.string.control_mode3));
                        } else if (TextUtils.equals(xmLightEntity.WorkMode, "Auto")) {
                            TextView textView2 = this.activity.tvControlMode;
                            textView2.setText(this.activity.getResources().getString(R.string.control_mode1));
                        } else if (TextUtils.equals(xmLightEntity.WorkMode, "Intelligent")) {
                            TextView textView3 = this.activity.tvControlMode;
                            textView3.setText(this.activity.getResources().getString(R.string.control_mode2));
                        }
                    }
                    if (xmLightEntity.MoveTrigLight != null) {
                        this.activity.layoutLightTime.setVisibility(View.VISIBLE);
                        this.activity.layoutSensit.setVisibility(View.VISIBLE);
                        // Levels 1, 3 and 5 select the low, middle and high sensitivity text.
                        // Other levels, for example 2, leave tvSensit as it was.
                        int i = xmLightEntity.MoveTrigLight.Level;
                        if (i == 1) {
                            TextView textView4 = this.activity.tvSensit;
                            textView4.setText(this.activity.getResources().getString(R.string.camera_alarm_sensitivity_low));
                        } else if (i == 3) {
                            TextView textView5 = this.activity.tvSensit;
                            textView5.setText(this.activity.getResources().getString(R.string.camera_alarm_sensitivity_middle));
                        } else if (i == 5) {
                            TextView textView6 = this.activity.tvSensit;
                            textView6.setText(this.activity.getResources().getString(R.string.camera_alarm_sensitivity_high));
                        }
                        TextView textView7 = this.activity.tvLightTime;
                        // Duration is shown in seconds with an "s" suffix, so 30 becomes "30s".
                        textView7.setText(xmLightEntity.MoveTrigLight.Duration + "s");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
