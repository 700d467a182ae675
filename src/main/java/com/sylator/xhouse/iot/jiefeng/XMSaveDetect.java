/*
 * Static helpers that read and write camera device settings through DeviceManager's per-device
 * config manager, each request naming a JSON config and a channel. Most settings follow a
 * read-then-write chain: a get method asks for the current config, its success callback turns the
 * reply into a bean or a JSON string, and then calls the matching change method, which sends the
 * edited config back. Outcomes reach the rest of the app as GroupEvent or XMConfigEvent posts on
 * the default EventBus, keyed by a small integer code. No state is kept between calls; the
 * anonymous listeners capture only the final parameters they need. Because replies arrive through
 * callbacks, a write in these chains happens only after its read has succeeded.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.basic.G;
import com.sylator.xhouse.iot.entity.GroupEvent;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.lib.MsgContent;
import com.lib.sdk.bean.AlarmInfoBean;
import com.lib.sdk.bean.HandleConfigData;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.config.DevConfigManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and only static methods, so callers never create an instance.
 */
public class XMSaveDetect  {
    /**
     * 获取设备移动侦测部分信息
     * 当前是否开启 是否发送给人等
     */
    public static void getMotionDetect(String devId, final boolean isSelect, final int type){
        // Reads Detect.MotionDetect on channel 0. The listener captures isSelect and type so
        // changeDetect gets them once the reply arrives. With type 0 a successful write posts a
        // GroupEvent, with type 2 an XMConfigEvent, and with any other type nothing is posted.
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                AlarmInfoBean infoBean = null;
                // The reply may be a raw JSON string or an already built bean. A string is parsed
                // into AlarmInfoBean, and infoBean stays null if that parse reports failure.
                if (jsonData instanceof String){

                    HandleConfigData conf = new HandleConfigData<AlarmInfoBean>();
                    if (conf.getDataObj((String)jsonData,AlarmInfoBean.class)){
                        infoBean = (AlarmInfoBean) conf.getObj();
                    }
                }else {
                    // Any reply that is not a string is taken to be the bean itself.
                    infoBean = (AlarmInfoBean) jsonData;
                }
                if (infoBean == null) {
                    // Reported like a failed read.
                    EventBus.getDefault().post(new GroupEvent(2,false, 0));
                    return;
                }
                Log.e("devConfigManager",infoBean.toString());
                // devSn from the reply is used as the target, so the write goes to the device that
                // answered.
                changeDetect(devSn,infoBean,isSelect,type);

            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {

                Log.e("error.....","error="+errorId);
                // The third argument here is the int error id, whereas changeDetect's failure path
                // passes a boolean in the same position.
                EventBus.getDefault().post(new GroupEvent(2,false, errorId));

            }
        });
        devInfo.setJsonName("Detect.MotionDetect");
        devInfo.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devInfo);
    }

    /**
     * Sets Enable on the caller's bean in place, so that object shows the new state even if the
     * write then fails. Sends the whole bean back as Detect.MotionDetect on channel 0.
     */
    public static void changeDetect(String devId, final AlarmInfoBean alarmInfoBean, final boolean isChecked, final int type) {
        alarmInfoBean.Enable = isChecked;
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                // Success events depend on type (0 gives GroupEvent(2,true,isChecked), 2 gives
                // XMConfigEvent(2,isChecked,0), and anything else only logs). Failure always posts
                // GroupEvent(2,false,isChecked), whatever the type.
                if (type == 0){
                    EventBus.getDefault().post(new GroupEvent(2,true , isChecked));
                }else if (type == 2){
                    EventBus.getDefault().post(new XMConfigEvent(2,isChecked,0));
                }
                Log.e("设置成功","成功");
            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {
                EventBus.getDefault().post(new GroupEvent(2,false, isChecked));
                Log.e("设置成功","失败"+errorId);
            }
        });
        devInfo.setJsonName("Detect.MotionDetect");
        devInfo.setChnId(0);
        new HandleConfigData<AlarmInfoBean>();
        // Builds the outgoing JSON from the full config name for channel 0, the literal "0x08" and
        // the edited bean.
        String value= HandleConfigData.getSendData(HandleConfigData.getFullName("Detect.MotionDetect", 0), "0x08", alarmInfoBean);
        devInfo.setJsonData(value);
        Log.e("devConfigManager",value);

        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devInfo);

    }
    ////移动侦测加声音///////////////////////////
    public static void getMotionDetectvoice(String devId, final boolean isSelect, final int type){
        // Makes the same read as getMotionDetect but hands the bean to changeDetectvoice, whose
        // outcome depends on neither isSelect nor type.
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                AlarmInfoBean infoBean = null;
                if (jsonData instanceof String){

                    HandleConfigData conf = new HandleConfigData<AlarmInfoBean>();
                    if (conf.getDataObj((String)jsonData,AlarmInfoBean.class)){
                        infoBean = (AlarmInfoBean) conf.getObj();
                    }
                }else {
                    infoBean = (AlarmInfoBean) jsonData;
                }
                // A missing bean is posted as a read failure here, even though the voice write
                // itself posts no events.
                if (infoBean == null) {
                    // Reported like a failed read.
                    EventBus.getDefault().post(new GroupEvent(2,false, 0));
                    return;
                }
                Log.e("devConfigManager",infoBean.toString());
                changeDetectvoice(devSn,infoBean,isSelect,type);

            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {

                Log.e("error.....","error="+errorId);
                EventBus.getDefault().post(new GroupEvent(2,false, errorId));

            }
        });
        devInfo.setJsonName("Detect.MotionDetect");
        devInfo.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devInfo);
    }
    /**
     * Turns voice on with VoiceType 24 and forces Enable to false whatever isChecked says,
     * changing the passed bean in place. EventHandler must be non-null, or the first line throws
     * NullPointerException.
     */
    public static void changeDetectvoice(String devId, final AlarmInfoBean alarmInfoBean, boolean isChecked, final int type) {
        alarmInfoBean.EventHandler.VoiceEnable= true;
        alarmInfoBean.EventHandler.VoiceType=24;
        alarmInfoBean.Enable = false;

        // Success and failure are only logged, so nothing on the EventBus learns the outcome of
        // this write.
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {

                Log.e("设置成功","成功");
            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {

                Log.e("设置成功","失败"+errorId);
            }
        });
        devInfo.setJsonName("Detect.MotionDetect");
        devInfo.setChnId(0);
        new HandleConfigData<AlarmInfoBean>();
        String value= HandleConfigData.getSendData(HandleConfigData.getFullName("Detect.MotionDetect", 0), "0x08", alarmInfoBean);
        devInfo.setJsonData(value);
        Log.e("devConfigManager",value);

        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devInfo);
    }

    /**
     * 设备保存移动侦测信息
     */
    public static void saveMotionDetect(String devId,final String jsonData, final boolean isSelect, final int type){
        // A null payload returns at once, with no request and no event, so a listener waiting for
        // a GroupEvent hears nothing.
        if(jsonData==null){
            return;
        }
        // Posts the same success and failure events as changeDetect, using isSelect in place of
        // isChecked.
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                if (type == 0){
                    EventBus.getDefault().post(new GroupEvent(2,true , isSelect));
                }else if (type == 2){
                    EventBus.getDefault().post(new XMConfigEvent(2,isSelect,0));

                }
                Log.e("设置成功","成功");
            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {
                EventBus.getDefault().post(new GroupEvent(2,false, isSelect));

                Log.e("设置成功","失败"+errorId);
            }
        });
        devInfo.setJsonName("Detect.MotionDetect");
        devInfo.setChnId(0);
        // The caller's string is sent unchanged, and nothing from the device's current config is
        // merged in.
        devInfo.setJsonData(jsonData);
        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devInfo);
    }

    /**
     * Reads Simplify.Encode on channel -1. With type 0 it posts the device's current resolution as
     * XMConfigEvent(0,true,resolution). With any other type it ignores that value and calls
     * changeCameraInfo with the caller's resolution and the raw reply.
     */
    public static void getCameraDetect(String devId,final  int resolution,final  int type){
        final EncodeConfigSimplify mEncode = new EncodeConfigSimplify("Simplify.Encode");
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                String json = "";
                if (jsonData instanceof String){
                    json = (String) jsonData;
                }else{
                    // A reply that is not a string is serialized back to JSON with fastjson, so
                    // onParse always receives a string.
                    json = JSON.toJSONString(jsonData);
                }
                mEncode.onParse(json);
                Log.e("jsondata==。", json);
                int  mResolution = mEncode.getmResolution();
                if(type==0){
                    EventBus.getDefault().post(new XMConfigEvent(0, true, mResolution));
                }else{
                    changeCameraInfo(devSn,json,resolution);
                }

            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {
                // Failures are only logged, and no event is posted.
                Log.e("jsondata==。", devSn + "errorID" + errorId);

            }
        });
        devInfo.setJsonName("Simplify.Encode");
        devInfo.setChnId(-1);
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devInfo);

    }
    /**
     * Parses the current encode JSON, overwrites its resolution, and sends the result of
     * getSendMsg. The same mEncode object later parses the device's reply, and the quality read
     * from it is posted as XMConfigEvent(1,true,quality).
     */
    public static void changeCameraInfo(String devId,String json,final int resolution){

        final EncodeConfigSimplify mEncode = new EncodeConfigSimplify("Simplify.Encode");
        mEncode.onParse(json);
        mEncode.setmResolution(resolution);
        Log.e("valuess", "" + resolution);
        // Returns without sending when json is null, but only after it has already gone to onParse
        // and setmResolution.
        if(json==null){
            return;
        }
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                String json = "";
                if (jsonData instanceof String){
                    json = (String) jsonData;
                }else{
                    json = JSON.toJSONString(jsonData);
                }
                // Parses the reply into the same object that built the request, then reads quality
                // from it.
                mEncode.onParse(json);
                Log.e("jsondata==。", json);
                int value = mEncode.getmQuality();
                Log.e("exQuality==", mEncode.getExQuality() + "===" + value);
                EventBus.getDefault().post(new XMConfigEvent(1, true, value));

            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {
                Log.e("jsondata==。", devSn + "errorID" + errorId);

            }
        });
        devInfo.setJsonName("Simplify.Encode");
        devInfo.setChnId(-1);
        devInfo.setJsonData(mEncode.getSendMsg());
        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devInfo);

    }

    /**
     * 获取音量
     */
    public static void getVolumeDetect(String devId,final  int voice1,final  int type){
        Log.e("点击了","dianjile"+devId);
        // Reads fVideo.Volume on channel 0 and passes the reply to onParsevolume. Type becomes the
        // mode code and voice1 the volume to write.
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                String json = "";
                if (jsonData instanceof String){
                    json = (String) jsonData;
                }else{
                    json = JSON.toJSONString(jsonData);
                }

                // Called before the reply is logged, so a volume write may already be under way by
                // the time the log line appears.
                onParsevolume(devSn,json,type,voice1);
                Log.e("devConfigManager",json);

            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {
                Log.e("error.....","error="+errorId);
            }
        });
        devInfo.setJsonName("fVideo.Volume");
        devInfo.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devInfo);
    }
    /**
     * Wraps the reply under an fVideo.Volume key so JSONObject can parse it, then takes it back
     * out. If the reply is not a JSON object (an array, for example), optJSONObject gives null and
     * the method returns false with no event. Invalid JSON also returns false, through the catch.
     * A return of true means an event or a write was issued, not that a write succeeded.
     */
    public static boolean onParsevolume(String devId, String json, int code,final int value ) {
        try {
            String jsonData = "{\"fVideo.Volume\":" + json + "}";
            JSONObject object = new JSONObject(jsonData).optJSONObject("fVideo.Volume");
            Log.e("info..", "mName=fVideo.Volume,json=" + json+",jsonData="+jsonData);
            if(object!=null) {
                // Code 4 only reports LeftVolume (0 if absent) as XMConfigEvent(4,true,level).
                // Every other code writes the value. For example, code 3 with value 60 sends
                // LeftVolume 60 and RightVolume 60, then posts XMConfigEvent(5,true,60) on
                // success.
                if (4 == code) {

                    int value1 = object.optInt("LeftVolume",0);
                    EventBus.getDefault().post(new XMConfigEvent(4, true, value1));
                }
                else {
                    String json2 = getSendVolumMsg(value);
                    DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
                        @Override
                        public void onSuccess(String devSn, int msgId, Object jsonData) {
                            Log.e("设置音量成功","设置音量成功"+value);
                            EventBus.getDefault().post(new XMConfigEvent(5, true, value));

                        }

                        // A failed volume write posts nothing.
                        @Override
                        public void onFailed(String devSn, int msgId, String jsonName, int errorId) {
                        }

                    });
                    devInfo.setJsonName("fVideo.Volume");
                    devInfo.setChnId(0);
                    devInfo.setJsonData(json2);
                    DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devInfo);
                }
                return true;
            }
            return false;
        } catch (JSONException e) {

            Log.e("error111",e.toString());
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Produces
     * {"Name":"fVideo.Volume","fVideo.Volume":[{"AudioMode":"Single","LeftVolume":v,"RightVolume":v}]},
     * so both sides always get the same level. Returns null only if a put throws.
     */
    public static String getSendVolumMsg(int value) {
        JSONObject object = new JSONObject();
        try {

            object.put("Name", "fVideo.Volume");
            JSONArray jsonArray = new JSONArray();
            JSONObject object1 = new JSONObject();

            object1.put("AudioMode", "Single");
            object1.put("LeftVolume", value);
            object1.put("RightVolume", value);

            jsonArray.put(object1);
            object.put("fVideo.Volume", jsonArray);


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return object.toString();
    }

    /**
     * 获取设备系统信息
     */
    public static void getVersionDetect(String devId,final  int value,final  int type){
        Log.e("点击了","dianjile"+devId);
        // Reads SystemInfo on channel 0. The reply is only logged, and no event is posted from
        // here.
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                String json = "";
                if (jsonData instanceof String){
                    json = (String) jsonData;
                }else{
                    json = JSON.toJSONString(jsonData);
                }

                Log.e("jsondata",json);

            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {
                Log.e("error.....","error="+errorId);
            }
        });
        devInfo.setJsonName("SystemInfo");
        devInfo.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devInfo);
    }
    /**
     * Uses the same wrap-and-extract parsing as onParsevolume. Only code 6 posts anything:
     * HardWareVersion as a String (empty if absent) under event id 4, the same id onParsevolume
     * uses for an int volume. Other codes return true without posting.
     */
    public static boolean onParseversion(String devId, String json, int code,int type ) {
        try {
            String jsonData = "{\"SystemInfo\":" + json + "}";
            JSONObject object = new JSONObject(jsonData).optJSONObject("SystemInfo");
            Log.e("info..", "mName=SystemInfo,json=" + json+",jsonData="+jsonData);
            if(object!=null) {
                if (6==code) {

                    String value = object.optString("HardWareVersion");
                    EventBus.getDefault().post(new XMConfigEvent(4, true, value));
                }
                return true;
            }
            return false;
        } catch (JSONException e) {

            Log.e("error111",e.toString());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取 报警列表
     */
    public static void getAlarmList(String devId, boolean isSelect, final int type){
        Log.e("devConfigManager1111","调用");

        // Reads Ability.VoiceTipType on channel -1 and forwards the raw reply to onParseAlarmList
        // with the caller's type.
        DevConfigInfo devInfo = DevConfigInfo.create(new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devSn, int msgId, Object jsonData) {
                String json = "";
                if (jsonData instanceof String){
                    json = (String) jsonData;
                }else{
                    json = JSON.toJSONString(jsonData);
                }
                Log.e("devConfigManager1111",json.toString());
                onParseAlarmList(devSn,json, type);

            }

            @Override
            public void onFailed(String devSn, int msgId, String jsonName, int errorId) {
                Log.e("error.....", "error=" + errorId);
            }
        });
        devInfo.setJsonName("Ability.VoiceTipType");
        devInfo.setChnId(-1);
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devInfo);
    }
    /**
     * Does not parse the reply. The wrapped jsonData only feeds the log, and the raw string is
     * posted as XMConfigEvent(type,true,json), so receivers must parse it themselves. A null json
     * returns false with no event.
     */
    public static boolean onParseAlarmList(String devId, String json, int type ) {
        try {
            String jsonData = "{\"Ability.VoiceTipType\":"+json+"}";
            Log.e("info..", "mName=Ability.VoiceTipType,json=" + json+",jsonData="+jsonData);
            if (json != null) {
                EventBus.getDefault().post(new XMConfigEvent(type, true, json));
                return true;
            } else {
            return false;
        }
        } catch (Exception e) {
            Log.e("error111", e.toString());
            e.printStackTrace();
            return false;
        }

    }

    public static void dealWithCheckFunSupport(final String devId, final String jsonName, final int channel ){

        // Reads any config by name and channel to check whether the device offers it. Results are
        // only logged. This listener type also receives the raw SDK message through
        // onFunSDKResult.
        DevConfigInfo devInfo = DevConfigInfo.create(new DevConfigManager.OnDevConfigResultListener() {
            @Override
            public void onSuccess(String s, int i, Object o) {
                if (o instanceof String){
                    Log.e("获取成功",(String) o);
                }else {
                    Log.e("获取成功", JSON.toJSONString(o));
                }

            }

            @Override
            public void onFailed(String s, int i, String s1, int i1) {
                // According to its own log text, error -11406 means the device does not support
                // this config or the name is not a config type. Other ids are logged as a plain
                // read failure.
                if (i1 == -11406){
                    Log.e("获取失败","该配置设备不支持或者不是配置类型");
                }else {
                    Log.e("获取失败","数据获取失败"+i1);

                }

            }

            @Override
            public void onFunSDKResult(Message msg, MsgContent ex) {
                // Results with a negative msg.arg1 are dropped before ex.pData is logged.
                if (msg.arg1 < 0) {
                    return;
                }
                new HandleConfigData<>();
                Log.e("获取返回", G.ToStringJson(ex.pData));
            }
        });

        devInfo.setJsonName(jsonName);
        devInfo.setChnId(channel);
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devInfo);

    }
    public static   void  saveConfig(final String devId, final String jsonName, final  int chnId,String jsonData){
        // Writes any named config on any channel with caller-supplied JSON. On success it reads
        // the same config back through dealWithCheckFunSupport, so the stored value shows up in
        // the log. No EventBus events are posted on either path.
        DevConfigInfo devInfo = DevConfigInfo.create(new DevConfigManager.OnDevConfigResultListener() {
            @Override
            public void onSuccess(String s, int i, Object o) {
               Log.e("设置成功","设置成功");
               // s is the device id the result came back for, so the check-back read goes to that
               // device.
               XMSaveDetect.dealWithCheckFunSupport(s, jsonName, chnId);

            }

            @Override
            public void onFailed(String s, int i, String s1, int i1) {
                Log.e("设置失败","设置失败=="+i1);
            }

            @Override
            public void onFunSDKResult(Message msg, MsgContent ex) {
               Log.e("设置成功","设置"+ex.toString());
            }
        });
        devInfo.setJsonName(jsonName);
        devInfo.setChnId(chnId);
        Log.e("jsonData",""+jsonData);
        devInfo.setJsonData(jsonData);
        DeviceManager.getInstance().getDevConfigManager(devId).setDevConfig(devInfo);

    }
    /**
     * Writes BrowserLanguage on channel -1, even though the log tags in its listener say "get".
     * The request is built and sent inside the try, so a JSONException means nothing is sent, and
     * the caller is not told.
     */
    public   static void setBrowserLanguage(final String deviceId, int languageType){
        DevConfigInfo devInfo = DevConfigInfo.create(new DevConfigManager.OnDevConfigResultListener() {
            @Override
            public void onSuccess(String s, int i, Object o) {
                if (o instanceof String){
                    Log.e("语言获取成功",(String) o);
                }else {
                    Log.e("语言获取成功", JSON.toJSONString(o));
                }

            }

            @Override
            public void onFailed(String s, int i, String s1, int i1) {
                if (i1 == -11406){
                    Log.e("语言获取失败","该配置设备不支持或者不是配置类型");
                }else {
                    Log.e("语言获取失败","数据获取失败"+i1);

                }

            }

            @Override
            public void onFunSDKResult(Message msg, MsgContent ex) {
                if (msg.arg1 < 0) {
                    return;
                }
                new HandleConfigData<>();
                Log.e("获取返回", G.ToStringJson(ex.pData));
            }
        });
        devInfo.setJsonName("BrowserLanguage");
        devInfo.setChnId(-1);
        JSONObject object = new JSONObject();
        try {
            object.put("Name","BrowserLanguage");
            // Ret and SessionID are fixed literals, sent the same on every call.
            object.put("Ret",100);
            object.put("SessionID","0x0000000f");
            JSONObject object1 = new JSONObject();
            object1.put("BrowserLanguageType",languageType);
            object.put("BrowserLanguage",object1);
            // Puts Name again with the same value, which leaves the object unchanged.
            object.put("Name","BrowserLanguage");
            devInfo.setJsonData(object.toString());
            DeviceManager.getInstance().getDevConfigManager(deviceId).setDevConfig(devInfo);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
