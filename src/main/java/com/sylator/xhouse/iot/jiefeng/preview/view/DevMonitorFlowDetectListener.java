/*
 * Receives the device's detect-track config result and copies it into the owning
 * DevMonitorFlowActivity. On success it parses the returned JSON string, stores the enable flag,
 * builds a fresh DetectTrackBean and refreshes the follow toggle icon, the return-time label and
 * the sensitivity label. onFunSDKResult and onFailed have empty bodies, so only a successful reply
 * changes the screen.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.lib.MsgContent;
import com.lib.sdk.bean.DetectTrackBean;
import com.manager.device.config.DevConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevMonitorFlowDetectListener implements DevConfigManager.OnDevConfigResultListener {
    final DevMonitorFlowActivity activity;

    public DevMonitorFlowDetectListener(DevMonitorFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFunSDKResult(Message msg, MsgContent ex) {
    }

    @Override
    public final void onSuccess(String json, int id, Object object) {
        // Only String payloads are handled; any other type, including null, is skipped.
        if (object instanceof String) {
            Log.e("回调的数据","" + object);
            String data = (String) object;
            try {
                if(!TextUtils.isEmpty(data)) {
                    // Expects a nested object under the key "Detect.DetectTrack"; getJSONObject
                    // throws when that key is missing, and the throw is rethrown below.
                    JSONObject food = new JSONObject((String) object);
                    JSONObject foodObject = food.getJSONObject("Detect.DetectTrack");
                    // optInt gives 0 for a missing key, so an absent Enable shows the closed icon.
                    int enable = foodObject.optInt("Enable");
                    activity.enableCur=enable;
                    if(enable==1) {
                        DevMonitorFlowActivity.getImgMoveFollow(activity).setImageResource(R.mipmap.open);
                    }else {
                        DevMonitorFlowActivity.getImgMoveFollow(activity).setImageResource(R.mipmap.close);
                    }
                    // A new bean replaces the earlier one on each reply, so the return-time dialog
                    // and sensitivity menu later edit the latest device values.
                    activity.detectTrackBean = new DetectTrackBean();
                    int returnTime=foodObject .optInt("ReturnTime");

                    int sensitivity=foodObject .optInt("Sensitivity");
                    activity.detectTrackBean.setEnable(activity.enableCur);
                    activity. detectTrackBean.setSensitivity(sensitivity);
                    activity.detectTrackBean.setReturnTime(returnTime);
                    // Label is in seconds, e.g. ReturnTime 30 is shown as "30s".
                    DevMonitorFlowActivity.getTvTime(activity).setText(activity.detectTrackBean.getReturnTime()+"s");
                    // Sensitivity 0, 1 and 2 map to the low, middle and high strings; any other
                    // value leaves the label's previous text.
                    if(activity.detectTrackBean.getSensitivity()==0){
                        DevMonitorFlowActivity.getTvSence(activity).setText(activity.getResources().getString(R.string.camera_alarm_sensitivity_low));
                    }else if(activity.detectTrackBean.getSensitivity() == 1){
                        DevMonitorFlowActivity.getTvSence(activity).setText(activity.getResources().getString(R.string.camera_alarm_sensitivity_middle));
                    }else if(activity.detectTrackBean.getSensitivity() == 2){
                        DevMonitorFlowActivity.getTvSence(activity).setText(activity.getResources().getString(R.string.camera_alarm_sensitivity_high));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON ends in an unchecked exception instead of being ignored.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public final void onFailed(String json, int id, String message, int error){
    }
}
