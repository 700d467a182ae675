/*
 * Receives the device's StorageInfo reply for the record settings screen. On success it turns the
 * result object back into JSON and parses it into the activity's StorageConfig. If that parse
 * succeeds, it writes total and remaining capacity, formatted as sizes, into the two TF card
 * labels. On failure it only logs the two codes, and the labels keep their previous text.
 */
package com.sylator.xhouse.iot.jiefeng.videoconfig.view;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;
import com.utils.XUtils;

public final class StorageInfoListener implements DeviceManager.OnDevManagerListener {

    private final DevRecordSetActivity activity;

    public StorageInfoListener(DevRecordSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, int i, Object o) {
        Log.e("ddddd", JSON.toJSONString(o));
        // The result is serialized to JSON and parsed into the activity's shared StorageConfig;
        // the labels change only when that parse returns true.
        if(DevRecordSetActivity.getConfig(activity).parseJson(JSON.toJSONString(o))){
            DevRecordSetActivity.getTvTf(activity).setText(XUtils.getFileSizeByMB(DevRecordSetActivity.getConfig(activity).getTotalCapacity()));
            DevRecordSetActivity.getTvTfRemainCapacity(activity).setText(XUtils.getFileSizeByMB(DevRecordSetActivity.getConfig(activity).getRemainCapacity()));
        }
    }

    @Override
    public void onFailed(String s, int i, String s1, int i1) {
        // Only the two error codes are logged.
        CameraLogUtils.logIntPair(i, i1,"===","ddddd");
    }
}
