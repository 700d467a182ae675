/*
 * Handles the reply to an fVideo.Volume read. The reply is turned into JSON text, either as given
 * or through JSON.toJSONString, and wrapped under an "fVideo.Volume" key so it can be parsed as
 * one object. With type 4 it posts an XMConfigEvent that carries the current left volume. Any
 * other type builds a new body with DeviceConfigHelper.buildVolumeJson and writes it on channel 0,
 * with AddDeviceCallback2 as the result listener. Failures only log the error id.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import org.greenrobot.eventbus.EventBus;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音量配置读取回调：type为4时上报当前音量，否则写入新的音量值
 */
public final class VolumeConfigListener implements DeviceManager.OnDevManagerListener {

    final int type;

    final int value;

    public VolumeConfigListener(int type, int value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void onFailed(String devId, int id, String jsonName, int errorId) {
        CameraLogUtils.logStringAndInt("error=", errorId, "error.....");
    }

    @Override
    public void onSuccess(String devId, int id, Object data) {
        String json = null;
        if(data instanceof String){
            json = (String) data;
        }else{
            json = JSON.toJSONString(data);
        }
        // value is the level to write, and it is used only when type is not 4.
        int volume = value;
        int eventhandler_type =type ;
        try {
            // Example: a reply {"fVideo.Volume.[0]":{...}} becomes
            // {"fVideo.Volume":{"fVideo.Volume.[0]":{...}}}. A reply that is an array leaves
            // devoiceval null, so nothing is posted or written. Text that is not valid JSON throws
            // and is caught below.
            String jsonData = "{\"fVideo.Volume\":"+json+"}";
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONObject devoiceval = jsonObject.optJSONObject("fVideo.Volume");

            Log.e("info..","mName="+"fVideo.Volume"+",json="+json+",jsonData="+jsonData);
            if(devoiceval!=null){
                if(4 == eventhandler_type){
                    // getJSONObject throws JSONException if the indexed entry is missing; the
                    // catch below logs it, and no event is posted in that case.
                    JSONObject object = devoiceval.getJSONObject("fVideo.Volume.[0]");
                    int leftVolume = object.optInt("LeftVolume",0);
                    Log.e("leftVolume==",""+devoiceval.toString());
                    EventBus.getDefault().post(new XMConfigEvent(4,true,leftVolume));
                }else{
                    String devvoice = DeviceConfigHelper.buildVolumeJson(volume);
                    DevConfigInfo devConfigInfo1 = DevConfigInfo.create(new AddDeviceCallback2(value));
                    devConfigInfo1.setJsonName("fVideo.Volume");
                    devConfigInfo1.setChnId(0);
                    devConfigInfo1.setJsonData(devvoice);
                    DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devConfigInfo1);
                }
            }
        } catch (JSONException e) {
            Log.e("error111",e.toString());
            e.printStackTrace();
        }
        Log.e("devConfigManager", json);

    }

}
