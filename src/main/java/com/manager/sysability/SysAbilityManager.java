/*
 * Keeps a cache of per-device capability beans in pellaNiaMap, keyed by serial number, and fills
 * it by asking FunSDK for capability sets one device at a time or in batches of up to 20. Queries
 * answer from the cache at once and, when a refresh is wanted, send a request whose reply comes
 * back through OnFunSDKResult under a sequence number that maps to the waiting listener. Replies
 * update the shared beans in place and keep devSupportCloudCount equal to the cached devices
 * reporting "xmc.service.support", telling the cloud listener when it may have changed. The
 * cloud-storage helpers turn the cached channel strings into a state code or a list of usable
 * channels. getInstance registers this object with FunSDK before any request, and release clears
 * everything and unregisters it.
 */
package com.manager.sysability;

import android.content.Context;
import android.os.Message;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.bean.SysDevAbilityInfoBean;
import com.manager.db.DevDataCenter;
import com.utils.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("unused,unchecked")
public class SysAbilityManager implements IFunSDKResult{
    /**
     * Shared instance; release sets it back to null so the next getInstance builds a new one.
     */
    public static SysAbilityManager instance;
    /**
     * Handle from FunSDK.GetId that routes SDK results to this object's OnFunSDKResult; release
     * sets it to -1.
     */
    public int sdkUserId;
    /**
     * Serial number to SysDevAbilityInfoBean; the map object is also the lock for every cache read
     * and write, except isCanMonitor and the batch reply branch.
     */
    public Map pellaNiaMap;
    /**
     * Sequence number (the listener's hashCode) to the listener waiting for a single-device reply;
     * release clears it and sets it to null.
     */
    public HashMap listenerMap = new HashMap();
    /**
     * Outstanding replies per sequence number. One listener reused for several devices shares one
     * entry, so the count keeps it registered until its last reply arrives. It is guarded by its
     * own lock.
     */
    private final HashMap<Integer, Integer> pendingCountMap = new HashMap<>();
    /**
     * Cached devices whose capability set reports "xmc.service.support". Replies and removeData
     * move it up and down, and removeAllData resets it to 0.
     */
    public final AtomicInteger devSupportCloudCount = new AtomicInteger();
    public OnSysAbilityResultListener.OnHasDevSupportCloudListener hasDevSupportCloudListener;

    public final HashMap needRefreshFlowStateMap = new HashMap();// <devId,true>
    /**
     * Receives the serial numbers parsed from each batch reply; each updateAllPellaNia call
     * replaces it.
     */
    public OnSysAbilityResultListener.OnAllPellaNiaResultListener allPellaNiaResultListener;


    public SysAbilityManager() {
        pellaNiaMap = new HashMap();
        // sdkUserId is still its default 0 here when passed to GetId.
        sdkUserId = FunSDK.GetId(sdkUserId, this);
    }

    public static SysAbilityManager getInstance() {
        synchronized (SysAbilityManager.class) {
            if (instance == null) {// 第一次调用的时候
                instance = new SysAbilityManager();
            } else {
                // Each later call calls init again, passing the current handle back to GetId.
                instance.init();
            }
            return instance;
        }
    }

    public void init() {
        sdkUserId = FunSDK.GetId(sdkUserId, this);
    }

    public void release() {
        // Clearing the cache first lets the cloud listener hear false once before it is dropped
        // below.
        removeAllData();
        if (null != listenerMap) {
            listenerMap.clear();
            listenerMap = null;
        }
        synchronized (pendingCountMap) {
            pendingCountMap.clear();
        }
        if(null != hasDevSupportCloudListener) {
            hasDevSupportCloudListener = null;
        }
        instance = null;
        FunSDK.UnRegUser(sdkUserId);
        sdkUserId = -1;
    }

    /**
     * 从设备列表更新所有设备的能力集
     */
    public void updateAllPellaNia(Context context,OnSysAbilityResultListener.OnAllPellaNiaResultListener resultListener) {
        // Stores the listener before sending, because batch replies read this field. A second call
        // replaces the first caller's listener even if its replies are still pending.
        this.allPellaNiaResultListener = resultListener;
        List<String> devList = DevDataCenter.getInstance().getDevList();
        // Unseen devices get a fresh bean in the cache before the request goes out, so they are
        // cached even if no reply arrives.
        if(devList != null && pellaNiaMap != null) {
            ArrayList<SysDevAbilityInfoBean> list = new ArrayList<>();
            for(String sn : devList) {//sn
                SysDevAbilityInfoBean abilityInfoBean = null;
                synchronized (pellaNiaMap) {
                    if(!pellaNiaMap.containsKey(sn)){
                        abilityInfoBean = new SysDevAbilityInfoBean(sn);
                        pellaNiaMap.put(sn,abilityInfoBean);
                    }else{
                        abilityInfoBean = (SysDevAbilityInfoBean) pellaNiaMap.get(sn);
                    }
                    list.add(abilityInfoBean);
                }
                // Requests go out in chunks of 20: 45 devices give requests of 20 and 20 here, and
                // the remaining 5 go out after the loop.
                if(list.size() == 20) {
                    String sysPellaNia = buildBatchRequest(list);
                    LogUtils.debugInfo("[APP_CAPS->]","send:"+"20");
                    FunSDK.SysBatchGetDevCapabilitySet(sdkUserId, sysPellaNia, 0);
                    list.clear();
                }
            }
            if(!list.isEmpty()) {
                String sysPellaNia = buildBatchRequest(list);
                LogUtils.debugInfo("[APP_CAPS->]","send:"+list.size());
                FunSDK.SysBatchGetDevCapabilitySet(sdkUserId, sysPellaNia, 0);
            }
        }
    }
    public String packageName;
    public void setPackageName(String pkgName){
        packageName = pkgName;
    }
    /**
     * Builds
     * {"ver":2,"caps":["xmc.service"],"appType":packageName,"snList":[{"tp":...,"sn":...},...]}.
     * appType is left out when packageName is empty. A null bean adds an empty object. Any
     * exception makes it return "" instead of the JSON.
     */
    public final String buildBatchRequest(ArrayList<SysDevAbilityInfoBean> list) {
        JSONObject json = new JSONObject();
        try {
            json.put("ver", 2);
            String[] caps = {"xmc.service"};
            json.put("caps",caps);
            if(!StringUtils.isStringNULL(packageName)){
                json.put("appType", packageName);
            }
            JSONArray array = new JSONArray();
            for(SysDevAbilityInfoBean info : list) {
                JSONObject object = new JSONObject();
                if(info != null){
                    object.put("tp",info.getDevType());
                    object.put("sn",info.getDevId());
                    //使用本地默认值，后续用能力集返回替换
                    HashMap<String, Object> configSupport = (HashMap) info.getConfigSupports();
                    if(configSupport != null) {
                        configSupport.put("xmc.service",false);
                        configSupport.put("devId",info.getDevId());
                    }
                }
                array.add(object);
            }
            json.put("snList",array);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        System.out.println("sysPellaNia:"+json.toString());
        return json.toString();
    }

    /**---------------------------------------------网络获取能力集-------------------------------------------------------------------------**/

    /**
     * 获取设备能力集
     */
    public void getSysPellaNiaInfos(Context context, String devId, boolean isUpdate, OnSysAbilityResultListener<SysDevAbilityInfoBean> listener, String ... cmds) {
        // A cached bean is reported at once with isNotify false. An unknown device always triggers
        // a request, whatever isUpdate says. Callbacks run while pellaNiaMap is locked.
        try{
            // With no cache the listener is told null with isNotify false and nothing is
            // requested.
            if (pellaNiaMap == null) {
                notifyResult(listener, null, false);
                return;
            }
            synchronized (pellaNiaMap) {
                SysDevAbilityInfoBean bean = null;
                if (pellaNiaMap.containsKey(devId)) {
                    bean = (SysDevAbilityInfoBean) pellaNiaMap.get(devId);
                    if(listener != null) {
                        listener.onSupportResult(bean, false);
                    }
                }

                // Also reached when the key exists but maps to null; that entry is then replaced
                // by a fresh bean.
                if(bean == null) {
                    bean = new SysDevAbilityInfoBean(devId);
                    pellaNiaMap.put(devId, bean);
                    isUpdate = true;
                }

                if (isUpdate) {
                    requestAbility(context, listener, bean, cmds);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            notifyResult(listener, null, false);
        }
    }

    /**
     * 获取设备能力集
     * @param cmds   获取指定能力
     */
    public void isSupports(Context context, String devId, boolean isUpdate, OnSysAbilityResultListener<Map<String, Object>> listener, String ... cmds) {
        try{
            if (pellaNiaMap == null) {
                notifyResult(listener, new HashMap<String, Object>(), false);
                return;
            }
            synchronized (pellaNiaMap) {
                SysDevAbilityInfoBean bean = null;
                if (pellaNiaMap.containsKey(devId)) {
                    bean = (SysDevAbilityInfoBean) pellaNiaMap.get(devId);
                    if(bean != null) {
                        notifyResult(listener, bean.getConfigSupports(), false);
                    }
                } else {
                    // An unknown device forces a request, whatever isUpdate was.
                    isUpdate = true;
                }

                if (isUpdate) {
                    if(bean == null) {
                        bean = new SysDevAbilityInfoBean(devId);
                        pellaNiaMap.put(devId, bean);
                    }
                    requestAbility(context, listener, bean, cmds);
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
            notifyResult(listener, new HashMap<String, Object>(), false);
        }
    }

    /**
     * 获取设备能力集，总是向服务请求
     * @param cmds   获取指定能力
     */
    public void isSupportsRefreshFromService(Context context, String devId, OnSysAbilityResultListener<Map<String, Object>> listener, String ... cmds) {
        try{
            if (pellaNiaMap == null) {
                notifyResult(listener, new HashMap<String, Object>(), false);
                return;
            }
            synchronized (pellaNiaMap) {
                SysDevAbilityInfoBean bean = null;
                if (pellaNiaMap.containsKey(devId)) {
                    bean = (SysDevAbilityInfoBean) pellaNiaMap.get(devId);
                }
                if(bean == null) {
                    bean = new SysDevAbilityInfoBean(devId);
                    pellaNiaMap.put(devId, bean);
                }
                requestAbility(context, listener, bean, cmds);
            }
        }catch(Exception e) {
            e.printStackTrace();
            notifyResult(listener, new HashMap<String, Object>(), false);
        }
    }

    /**
     * 获取设备是否支持指定能力
     * @return 本地缓存中是否支持
     */
    public boolean isSupport(Context context, String devId, String cmd, boolean isUpdate, OnSysAbilityResultListener<Boolean> listener) {
        try{
            if (pellaNiaMap == null) {
                if(listener != null) {
                    listener.onSupportResult(false, false);
                }
                return false;
            }
            synchronized (pellaNiaMap) {
                SysDevAbilityInfoBean bean = null;
                boolean flag = false;
                if (pellaNiaMap.containsKey(devId)) {
                    bean = (SysDevAbilityInfoBean) pellaNiaMap.get(devId);
                    if(bean != null) {
                        flag = bean.isConfigSupport(cmd, false);
                        if(listener != null) {
                            listener.onSupportResult(flag, false);
                        }
                    }
                } else {
                    isUpdate = true;
                }
                if (isUpdate) {
                    if(bean == null) {
                        bean = new SysDevAbilityInfoBean(devId);
                        pellaNiaMap.put(devId, bean);
                    }
                    requestAbility(context, listener, bean, cmd);
                }
                return flag;
            }
        }catch(Exception e){
            e.printStackTrace();
            if(listener != null) {
                listener.onSupportResult(false, false);
            }
        }
        return false;
    }

    /**
     * 向服务请求设备能力集，请求失败时直接回调默认结果
     */
    public final void requestAbility(Context context, OnSysAbilityResultListener listener, SysDevAbilityInfoBean info, String ... cmds) {
        // Without a listener or a context nothing is sent and nobody is called back.
        if(listener == null) {
            return;
        }
        if(context == null) {
            return;
        }
        int seq = listener.hashCode();
        listenerMap.put(seq, listener);
        synchronized (pendingCountMap) {
            Integer pending = pendingCountMap.get(seq);
            pendingCountMap.put(seq, pending == null ? 1 : pending + 1);
        }
        // The bean's request JSON is built with the current packageName, so setPackageName must
        // come before requests that need it.
        info.setPackageName(packageName);//适配应用的特定APP_TYPE返回
        if (FunSDK.SysGetDevCapabilitySet(sdkUserId, info.getSendJson(context, cmds), seq) < 0) {
            takeListener(seq);
            // Only the first implemented interface is inspected, and its type argument is compared
            // by identity. HashMap gets an empty map and Boolean gets false. Anything else,
            // including Map or a listener with no type argument, gets null.
            Type[] sourceTypeArray = listener.getClass().getGenericInterfaces();
            //  解析接口泛型，只限实现一个接口,设置回调结果
            if(sourceTypeArray.length > 0){
                try {
                    Type sourceType =  sourceTypeArray[0];
                    if(sourceType instanceof ParameterizedType) {
                        Type realType = ((ParameterizedType) sourceType).getActualTypeArguments()[0];
                        if(realType != null) {
                            if(realType == HashMap.class){
                                listener.onSupportResult(new HashMap<String, Object>(),true);
                                return;
                            }else if(realType == Boolean.class){
                                listener.onSupportResult(false,true);
                                return;
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            listener.onSupportResult(null, true);
        }
    }

    /**
     * Returns the listener stored under seq, or null, and lowers its pending count, removing both
     * entries when the count is 1 or missing. Example: one listener used for 3 devices has count
     * 3; the first two replies leave it at 2 and then 1, and the third removes it while still
     * returning it.
     */
    private OnSysAbilityResultListener takeListener(int seq) {
        synchronized (pendingCountMap) {
            OnSysAbilityResultListener listener = (OnSysAbilityResultListener) listenerMap.get(seq);
            Integer pending = pendingCountMap.get(seq);
            if (pending == null || pending <= 1) {
                pendingCountMap.remove(seq);
                listenerMap.remove(seq);
            } else {
                pendingCountMap.put(seq, pending - 1);
            }
            return listener;
        }
    }

    /**
     * Returns the indices of channels whose enable flag is "true" and whose expiry, in Unix
     * seconds, is positive and still ahead. Example: enable "true_true_false" and expiry
     * "T+60_T-60_T+60" at time T give [0]. Returns null for an unknown device, a missing or
     * non-string value, different lengths, or an unparsable expiry.
     */
    public List<Integer> getNormalUseChnList(Context context,String devId){
        try {
            if (pellaNiaMap == null) {
                return null;
            }
            synchronized (pellaNiaMap) {
                SysDevAbilityInfoBean bean = null;
                if(pellaNiaMap.containsKey(devId)){
                    bean = (SysDevAbilityInfoBean) pellaNiaMap.get(devId);
                } else {
                    return null;
                }
                if(bean != null) {
                    Map<String, Object> map = bean.getConfigSupports();
                    //判断是否为云存后开启通道
                    String[] enableChannels = null;
                    String[] expireTimeChannels = null;
                    if(map.containsKey("xmc.css.vid.enable.channels") && map.get("xmc.css.vid.enable.channels") instanceof String){
                        String flags = (String) map.get("xmc.css.vid.enable.channels");
                        if(flags != null){
                            // Both strings are '_'-separated, one entry per channel, and are
                            // matched by position.
                            enableChannels = flags.split("_");
                        }
                    }

                    if(map.containsKey("xmc.css.vid.expirationtime.channels") && map.get("xmc.css.vid.expirationtime.channels") instanceof String){
                        String expirationTimes = (String) map.get("xmc.css.vid.expirationtime.channels");
                        if(expirationTimes != null){
                            expireTimeChannels = expirationTimes.split("_");
                        }
                    }
                    if(enableChannels != null && expireTimeChannels != null && enableChannels.length==expireTimeChannels.length){
                        List<Integer> channels = new ArrayList<>();
                        try {
                            for(int i=0;i<expireTimeChannels.length;i++){
                                long expireValue = Long.parseLong(expireTimeChannels[i]);
                                if(expireValue>0 && "true".equals(enableChannels[i])) {
                                    long nowTime = System.currentTimeMillis()/1000;
                                    if(expireValue>nowTime){
                                        channels.add(i);
                                    }
                                }
                            }
                            // An empty list means the strings were valid but no channel qualifies;
                            // null means they could not be used.
                            return channels;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 参数检测设备是否开通云套餐,0-未开通，1-通道开通未过期，2-通道开通已过期，3-一个通道都没有开通
     */
    public int checkDevChnCloudState(String[] enableChannel,String[] expireTimeChannel){
        int type = 0;
        try {
            if(enableChannel == null || expireTimeChannel == null){
                return type;
            }
            if(enableChannel.length != expireTimeChannel.length){
                return type;
            }
            type = 3;
            for(int i=0;i<expireTimeChannel.length;i++){
                long expireValue = Long.parseLong(expireTimeChannel[i]);
                // Channels that are not enabled, or whose expiry is 0 or less, leave the result
                // unchanged, so all such channels give 3.
                if(expireValue>0 && "true".equals(enableChannel[i])) {
                    long nowTime = System.currentTimeMillis()/1000;
                    if(expireValue>nowTime){
                        type = 1;
                        break;
                    }else{
                        type = 2;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return type;
    }
    /**
     * Needs a non-null map. The three flags are unboxed, so a key that is present with a null or
     * non-Boolean value throws out of this method. Valid per-channel strings take priority;
     * otherwise a supported device gives 1 if normal, else 2 if enabled, else 3, and an
     * unsupported one gives 0.
     */
    public int getDevCloudStorageState(Map<String, Object> map) {
        boolean support = false;
        boolean enable = false;
        boolean normal = false;
        if(map.containsKey("xmc.css.vid.support")) {
            support = (Boolean) map.get("xmc.css.vid.support");
        }
        if(map.containsKey("xmc.css.vid.enable")) {
            enable = (Boolean) map.get("xmc.css.vid.enable");
        }
        if(map.containsKey("xmc.css.vid.normal")) {
            normal = (Boolean) map.get("xmc.css.vid.normal");
        }
        String[] enableChannel = null;
        String[] expireTimeChannel = null;
        if(map.containsKey("xmc.css.vid.enable.channels") && map.get("xmc.css.vid.enable.channels") instanceof String){
            String flags = (String) map.get("xmc.css.vid.enable.channels");
            if(flags != null){
                enableChannel = flags.split("_");
            }
        }

        if(map.containsKey("xmc.css.vid.expirationtime.channels") && map.get("xmc.css.vid.expirationtime.channels") instanceof String){
            String expirationTimes = (String) map.get("xmc.css.vid.expirationtime.channels");
            if(expirationTimes != null){
                expireTimeChannel = expirationTimes.split("_");
            }
        }
        if(support && enableChannel != null && expireTimeChannel != null && enableChannel.length==expireTimeChannel.length){
            return checkDevChnCloudState(enableChannel,expireTimeChannel);
        }
        if(support) {
            if(normal) {
                return 1;
            }
            if(enable) {
                return 2;
            }
            return 3;
        }
        return 0;
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        switch (msg.what) {
            case 5089: {
                // 设备返回的能力集
                try {
                    String sn = ByteArrayUtils.ToString(msgContent.pData);
                    // The listener is taken before the result code is checked, so a failed reply
                    // also releases its registration; it is then told null with isNotify true.
                    OnSysAbilityResultListener listener = takeListener(msgContent.seq);
                    if(msg.arg1 < 0) {//获取设备能力集失败
                        notifyResult(listener, null, true);
                        return 0;
                    }
                    if (pellaNiaMap == null) {
                        // The listener was already taken here, so it is never called back for this
                        // reply.
                        break;
                    }
                    synchronized (pellaNiaMap) {
                        SysDevAbilityInfoBean bean = null;
                        //判断设备是否已经存在，不存在的加入来
                        boolean isFirstAdd = false;
                        if (pellaNiaMap.containsKey(sn)) {
                            bean = (SysDevAbilityInfoBean) pellaNiaMap.get(sn);
                            if(bean != null && bean.isConfigSupport("xmc.service.support")) {
                                isFirstAdd = false;
                            } else {
                                isFirstAdd = true;
                            }
                        } else {
                            isFirstAdd = true;
                            bean = new SysDevAbilityInfoBean(sn);
                            pellaNiaMap.put(sn, bean);
                        }
                        // Parses into the existing bean, so anyone already holding it sees the new
                        // values.
                        bean.parseJson(msgContent.str);
                        if(isFirstAdd) {//之前没有的
                            if(bean.isConfigSupport("xmc.service.support")) {
                                devSupportCloudCount.incrementAndGet();
                            }
                        } else if(!bean.isConfigSupport("xmc.service.support")) {
                            devSupportCloudCount.decrementAndGet();
                        }
                        // notifyBeanResult picks the result form from the listener's declared
                        // type.
                        notifyBeanResult(listener, bean);
                        // The cloud listener hears after every successful single reply, even when
                        // the count did not change.
                        if(hasDevSupportCloudListener != null) {
                            hasDevSupportCloudListener.onHasDevSupportCloud(hasDevSupportCloud());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Batch replies carry no per-listener registration; the shared
            // allPellaNiaResultListener is used, and on failure it is not called at all.
            case 5092: {
                // 批量获取的能力集
                OnSysAbilityResultListener.OnAllPellaNiaResultListener listener = allPellaNiaResultListener;
                if (msg.arg1 < 0) {
                    return 0;
                }
                List<String> needAddDev = new ArrayList<>();
                if (!StringUtils.isStringNULL(msgContent.str)) {
                    if (pellaNiaMap == null) {
                        // The cache is rebuilt as an ArrayMap if it was null, unlike the HashMap
                        // built in the constructor.
                        pellaNiaMap = new ArrayMap();
                    }
                    try {
                        String json = msgContent.str;
                        JSONObject allJson = JSON.parseObject(json);
                        if(allJson != null && allJson.containsKey("capsList")) {
                            JSONArray array = allJson.getJSONArray("capsList");
                            if(array != null) {
                                for(int i = 0;i < array.size();i++) {
                                    SysDevAbilityInfoBean sysDev;
                                    JSONObject object = array.getJSONObject(i);
                                    if(object != null && object.containsKey("sn")) {
                                        String sn = object.getString("sn");
                                        boolean isFirstAdd = false;
                                        if(pellaNiaMap.containsKey(sn)) {
                                            sysDev = (SysDevAbilityInfoBean) pellaNiaMap.get(sn);
                                            if(sysDev != null && sysDev.isConfigSupport("xmc.service.support")) {
                                                isFirstAdd = false;
                                            } else {
                                                isFirstAdd = true;
                                            }
                                        }else{
                                            sysDev = new SysDevAbilityInfoBean(sn);
                                            pellaNiaMap.put(sn,sysDev);
                                            isFirstAdd = true;
                                        }

                                        // Each capsList entry's own JSON is parsed into the cached
                                        // bean, and the same count rules as the single reply apply
                                        // below.
                                        sysDev.parseJson(object.toJSONString());
                                        needAddDev.add(sn);

                                        if(isFirstAdd && sysDev.isConfigSupport("xmc.service.support")) {
                                            devSupportCloudCount.incrementAndGet();
                                        } else if(!isFirstAdd && !sysDev.isConfigSupport("xmc.service.support")) {
                                            devSupportCloudCount.decrementAndGet();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a JSON error the listener gets an empty list, but beans already
                        // updated in this loop keep their new values.
                        needAddDev.clear();
                    }
                }
                LogUtils.debugInfo("[APP_CAPS->]","receive:"+needAddDev.size());
                // The list holds every serial number parsed from this reply, including devices
                // that were not in the cache before.
                if(listener != null) {
                    listener.onUpdateAllPellaNiaResult(needAddDev);
                }
                break;
            }
            default:
                break;
        }
        return 0;
    }

    /**
     * Lowers the count only if the removed bean supported the service, keeping it equal to the
     * supporting cached beans. The cloud listener is notified even when the device was not cached.
     */
    public void removeData(String sn) {
        if(pellaNiaMap != null) {
            synchronized (pellaNiaMap) {
                if(pellaNiaMap.containsKey(sn)) {
                    SysDevAbilityInfoBean bean = (SysDevAbilityInfoBean) pellaNiaMap.get(sn);
                    if(bean != null && bean.isConfigSupport("xmc.service.support")) {
                        devSupportCloudCount.decrementAndGet();
                    }
                    pellaNiaMap.remove(sn);
                }
            }
        }
        if(hasDevSupportCloudListener != null) {
            hasDevSupportCloudListener.onHasDevSupportCloud(hasDevSupportCloud());
        }
    }

    /**
     * The count is reset with the map, so the cloud listener then always hears false.
     */
    public void removeAllData() {
        if(pellaNiaMap != null) {
            synchronized (pellaNiaMap) {
                pellaNiaMap.clear();
            }
        }

        if(devSupportCloudCount != null) {
            devSupportCloudCount.set(0);
        }

        if(hasDevSupportCloudListener != null) {
            hasDevSupportCloudListener.onHasDevSupportCloud(hasDevSupportCloud());
        }
    }

    /**
     * isNotify is passed through: false for answers from the cache, true for answers from a reply
     * or a failed request.
     */
    public static void notifyResult (OnSysAbilityResultListener listener, Map<String, Object> supports, boolean isNotify) {
        if(listener == null) {
            return;
        }
        listener.onSupportResult(supports, isNotify);
    }

    /**
     * The callback's argument type follows the listener's first interface: Boolean gets the bean's
     * no-argument isConfigSupport, SysDevAbilityInfoBean gets the bean itself, and anything else,
     * including HashMap, gets the config map.
     */
    public static void notifyBeanResult (OnSysAbilityResultListener listener, SysDevAbilityInfoBean info) {
        if(listener == null) {
            return;
        }
        Type[] sourceTypeArray = listener.getClass().getGenericInterfaces();
        //  解析接口泛型，只限实现一个接口,设置回调结果
        if(sourceTypeArray.length > 0){
            try {
                Type sourceType = sourceTypeArray[0];
                if(sourceType instanceof ParameterizedType) {
                    Type realType = ((ParameterizedType) sourceType).getActualTypeArguments()[0];
                    if(realType != null) {
                        if(realType == Boolean.class){
                            listener.onSupportResult(info.isConfigSupport(), true);
                            return;
                        }else if(realType == SysDevAbilityInfoBean.class){
                            listener.onSupportResult(info, true);
                            return;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        listener.onSupportResult(info.getConfigSupports(), true);
    }

    /**
     * 是否有ipc设备支持云存
     */
    public boolean hasDevSupportCloud() {
        if(devSupportCloudCount != null) {
            synchronized (devSupportCloudCount) {
                return  devSupportCloudCount.get() > 0;
            }
        }
        return false;
    }

    /**
     * 设置是否包含支持云存的ipc设备回调监听
     */
    public void setOnHasDevSupportCloudListener(OnSysAbilityResultListener.OnHasDevSupportCloudListener listener) {
        this.hasDevSupportCloudListener = listener;
    }

    /**
     * 添加设备声音、信号、流量刷新校验变量
     */
    public void addNeedRefreshFlowState(String sn) {
        if(needRefreshFlowStateMap != null) {
            needRefreshFlowStateMap.put(sn, true);
        }
    }
    /**
     * 获取设备是否需要刷新校验变量
     */
    public boolean isNeedRefreshFlowState(String sn) {
        boolean ret = false;
        if(needRefreshFlowStateMap != null && needRefreshFlowStateMap.containsKey(sn)) {
            ret = (boolean) needRefreshFlowStateMap.get(sn);
        }

        return ret;
    }
    /**
     * 移除设备声音、信号、流量刷新校验变量
     */
    public void removeNeedRefreshFlowState(String sn) {
        if(needRefreshFlowStateMap != null && needRefreshFlowStateMap.containsKey(sn)) {
            needRefreshFlowStateMap.remove(sn);
        }
    }
    /**
     * True only when "xmc.css.vid.support" is true and both channel keys exist, whatever their
     * contents; unlike getNormalUseChnList, no expiry is checked.
     */
    public boolean isDevChnCloud(Context context,String devId){
        try {
            if (pellaNiaMap == null) {
                return false;
            }
            synchronized (pellaNiaMap) {
                SysDevAbilityInfoBean bean = null;
                if(pellaNiaMap.containsKey(devId)){
                    bean = (SysDevAbilityInfoBean) pellaNiaMap.get(devId);
                } else {
                    return false;
                }
                if(bean != null) {
                    Map<String, Object> map = bean.getConfigSupports();
                    //判断是否为云存后开启通道
                    boolean support = false;
                    if(map.containsKey("xmc.css.vid.support")) {
                        support = (Boolean) map.get("xmc.css.vid.support");
                    }
                    if(support) {
                        if(map.containsKey("xmc.css.vid.enable.channels") && map.containsKey("xmc.css.vid.expirationtime.channels")){
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the cache without its lock. A null map, an unknown device or a null bean gives true;
     * otherwise only local flow states 0 and 1 give true.
     */
    public boolean isCanMonitor(String devId){
        if(pellaNiaMap != null){
            SysDevAbilityInfoBean ability = (SysDevAbilityInfoBean) pellaNiaMap.get(devId);
            if(ability != null){
                int localFlowState = ability.getLocalFlowState();
                return localFlowState==1 || localFlowState==0;
            }
        }
        return true;
    }
}
